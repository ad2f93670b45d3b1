package be;

import android.app.Activity;

/** Whatever can name the activity it belongs to. */
public interface ActivityProvider {
    Activity getActivity();
}
