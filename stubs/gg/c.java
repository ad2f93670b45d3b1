// Stand-in for the NewbieGuide library's (com.github.huburt-Hu:NewbieGuide, not served by Maven
// Central) highlight options, under the names the app calls.
package gg;

import android.view.View;

/** Options of a highlighted area: a is told of a tap on it. */
public class c {
    public View.OnClickListener a;
}
