package me;

import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import ie.PayChannelParam;

/** Stand-in for the payment SDK (a billing service): a payment by WeChat app. */
public class PayAppParam extends PayChannelParam {
    public PayAppParam(GPSDKGamePayment payment, String payToken) {
        super(payment, payToken);
    }
}
