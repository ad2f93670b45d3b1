package qb;

/** Posted when what the recharge-offer list shows has changed (a recharge was paid). */
public class DataChangeEvent {
}
