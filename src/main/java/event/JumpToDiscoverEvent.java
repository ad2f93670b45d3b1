package event;

/** Asks the main screen to show the discover tab's find-game page. */
public class JumpToDiscoverEvent {
}
