/*
 * Notification tab of MyMessageBaseFragment: pages come from a new NotificationPresenter, with its
 * own empty text.
 */
package com.ll.llgame.module.message.view.fragment

import contract.MessagePresenter
import presenter.NotificationPresenter

class MyNotificationFragment : MyMessageBaseFragment() {
    override fun createPresenter(): MessagePresenter {
        return NotificationPresenter(this)
    }

    override fun getEmptyText(): String {
        return "暂无通知消息"
    }
}
