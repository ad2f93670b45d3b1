package event;

/** Asks the main screen to show the floating icon's popup ad; the state is reported with it. */
public class FloatAdEvent {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
