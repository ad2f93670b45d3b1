package contract;

import g.PageHost;
import net.NetResult;

/** The comment screen: told whether the comment on a purchase was taken. */
public interface CommentView {
    PageHost getPages();

    void onCommentSuccess();

    /** The comment was refused (the answer's AccountExchangeProto tells why) or not answered (null data). */
    void onCommentError(NetResult error);
}
