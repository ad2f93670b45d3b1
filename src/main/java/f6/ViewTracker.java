package f6;

import android.view.View;

import log.Logger;

/** A tap on one of the group chat's entries, written to the log (there is no analytics server). */
public class ViewTracker {
    public static void track(View view) {
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        Logger.info("ViewTracker", "clicked " + name);
    }
}
