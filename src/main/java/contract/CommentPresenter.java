package contract;

/** Sends the buyer's comment on a finished purchase. */
public interface CommentPresenter {
    void attachView(CommentView view);

    /** type 1 good, 2 bad (text says why). */
    void commitComment(String orderNum, int type, String text);

    void release();
}
