package event;

/** Posted (sticky) when the download manager closes and the main screen shows again. */
public class MainActivityEvent {
}
