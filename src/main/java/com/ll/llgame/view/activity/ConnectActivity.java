package com.ll.llgame.view.activity;

/**
 * A screen that only passes the user on: the application skips its first-activity start-up for
 * it, and page analytics do not count its resumes.
 */
public class ConnectActivity extends BaseActivity {
}
