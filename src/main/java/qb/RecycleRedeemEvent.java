package qb;

/** A recycled account was redeemed: lists of the user's accounts reload. */
public class RecycleRedeemEvent {
}
