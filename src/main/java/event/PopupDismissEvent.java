package event;

/** A drop-down popup (the sort picker) was closed. */
public class PopupDismissEvent {
}
