package h5pay;

import paymodel.PayChannelParam;

/** A payment on an H5 page. */
public class PayH5Param extends PayChannelParam {
    public PayH5Param(String data) {
        super(data);
    }
}
