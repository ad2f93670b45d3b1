package qb;

/** An order's time to pay ran out (the pay countdown reached zero): paying is closed. */
public class CountDownTimeEvent {
}
