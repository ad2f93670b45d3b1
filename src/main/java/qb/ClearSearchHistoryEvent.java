package qb;

/** Posted when the user clears the search history. */
public class ClearSearchHistoryEvent {
}
