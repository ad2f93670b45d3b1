package contract;

/** The withdraw page: its info, and a withdrawal in fen. */
public interface WithdrawPresenter {
    void attachView(WithdrawView view);

    void loadInfo();

    void withdraw(long fen);

    void detachView();
}
