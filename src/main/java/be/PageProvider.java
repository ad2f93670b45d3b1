package be;

import com.ll.llgame.view.activity.BaseActivity;

/** A screen that lends its activity to a presenter: answers reach it while the activity lives. */
public interface PageProvider {
    BaseActivity getBaseActivity();
}
