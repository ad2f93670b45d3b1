package paymodel;

import java.io.Serializable;

/** A payment made on a web or H5 page; data names the order whose result is asked for on return. */
public class PayChannelParam implements Serializable {
    public String data;

    public PayChannelParam(String data) {
        this.data = data;
    }
}
