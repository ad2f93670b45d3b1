package event;

/** The user's reservations or wishes changed (reserved, wished, signed in or out): buttons refresh. */
public class ReservationChangeEvent {
}
