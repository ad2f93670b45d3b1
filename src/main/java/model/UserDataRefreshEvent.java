package model;

/** Posted when the mine tab is pulled to refresh, so other pages reload the user's data. */
public class UserDataRefreshEvent {
}
