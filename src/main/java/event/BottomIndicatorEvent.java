package event;

/** Shows or hides the main screen's bottom tab bar. */
public class BottomIndicatorEvent {
    private final boolean show;

    public BottomIndicatorEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
