package event;

/** An account of the user's was recycled: the games with rights show the news and reload. */
public class RecycleSuccessEvent {
}
