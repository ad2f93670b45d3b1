package event;

/** Posted when the user's platform coins may have changed: after a recharge and when the pay config arrives. */
public class RechargeRefreshEvent {
}
