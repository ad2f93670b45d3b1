package model;

/** Asks the mine tab to show the user in its top bar. */
public class TopBarUserEvent {
}
