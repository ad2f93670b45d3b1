package impl

import contract.MessageView
import presenter.BaseMessagePresenter

/** The like messages (tab 8), shown as like rows. */
class LikePresenter(view: MessageView) : BaseMessagePresenter(view, 8, 8)
