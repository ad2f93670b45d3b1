package model;

/** Asks the mine tab to reload the user's figures. */
public class RefreshUserDataEvent {
}
