package theme

/** A screen that sets its own status bar colours instead of the app's theme. */
interface Themed
