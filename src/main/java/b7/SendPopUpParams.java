package b7;

/** The send popup's parameters, under the name the wallet screen builds them by. */
public class SendPopUpParams extends RedPackageSendParams {

    /** The popup's callback, under the name the wallet screen implements. */
    public interface Callback extends RedPackageSendParams.Callback {
    }
}
