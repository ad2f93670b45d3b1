package events;

/** A goods item left the market while open: lists of orders and goods reload. */
public class RefreshOrderEvent {
}
