package mc;

import android.app.Activity;
import android.content.Context;

import be.ActivityProvider;

/** The game detail page as the views it holds see it: its activity. */
public interface Host extends ActivityProvider {
    @Override
    Activity getActivity();

    default Context getContext() {
        return getActivity();
    }
}
