package mc;

import android.view.View;
import android.view.ViewGroup;

import proto.GameSoftDataEx;
import proto.SoftData;

/**
 * A part of the game detail page: the page adds its view with its layout params, tells it its host
 * and gives it the game's record, then the extended record (which may be missing).
 */
public interface HostedView {
    /** Views that need no host keep none. */
    default void setHost(Host host) {
    }

    void setSoftData(SoftData softData);

    void setSoftDataEx(GameSoftDataEx softDataEx);

    View getView();

    ViewGroup.LayoutParams getViewLayoutParams();
}
