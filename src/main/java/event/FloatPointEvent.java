package event;

/** Posted when the launch data has a new floating icon for the main screen: it is shown again. */
public class FloatPointEvent {
}
