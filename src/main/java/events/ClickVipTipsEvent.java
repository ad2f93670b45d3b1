package events;

/** The goods detail's VIP row was tapped: its rebate tips are to show. */
public class ClickVipTipsEvent {
}
