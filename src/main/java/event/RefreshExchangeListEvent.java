package event;

/** Posted when the sort order of the accounts for sale changed: the lists reload. */
public class RefreshExchangeListEvent {
}
