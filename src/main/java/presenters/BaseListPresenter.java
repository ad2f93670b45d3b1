package presenters;

import contract.ReservationListPresenter;
import contract.ReservationListView;

/** A reserved-games or prizes list's presenter: the view it answers is given or attached. */
abstract class BaseListPresenter implements ReservationListPresenter {
    protected ReservationListView view;

    BaseListPresenter(ReservationListView view) {
        this.view = view;
    }

    @Override
    public void attachView(ReservationListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
