package contract;

import android.app.Activity;

import g.PageHost;

/** A page of reserved games or prizes, as its presenter sees it. */
public interface ReservationListView {
    PageHost getProvider();

    Activity getActivity();
}
