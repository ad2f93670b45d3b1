package model;

/** Posted after a recharge succeeded: the mine tab reloads the user's figures. */
public class RechargeSuccessEvent {
}
