package qb;

/** The buyer commented on an order: the purchase records reload. */
public class AccountCommentSuccessEvent {
}
