package event;

/** Posted after the update check answered: the settings red dot is refreshed. */
public class UpdateCheckEvent {
}
