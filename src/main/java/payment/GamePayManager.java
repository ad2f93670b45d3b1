package payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ll.llgame.module.gp_pay.ui.PayQrWebActivity;
import com.ll.llgame.module.pay.api.GPSDKGamePayment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import fb.UserInfoManager;
import he.GPPayCenter;
import he.PayChannelFactory;
import net.NetResult;
import order.PayChannelParam;
import order.PayResult;
import order.PrepayResult;
import proto.BillRequest;
import proto.RechargeResponse;
import proto.RechargeStateEnum;
import qrpay.AppConfig;
import recharge.RechargeApi;
import request.NetworkExecutor;

/**
 * The pay flow of a platform-coin recharge: the channels the pay config offers, the order the
 * server makes (prepay), and the payment, through the pay SDK (a stand-in in stubs/he: no channel
 * takes money, it answers unpaid) or, for the QR channel, the QR page. prepay and pay block:
 * worker threads only.
 */
public final class GamePayManager {
    /** The QR channel: paid by scanning the order's pay page. */
    public static final int CHANNEL_QR = 2048;

    private static final GamePayManager INSTANCE = new GamePayManager();

    private final List<Integer> channelIds = new ArrayList<>();
    private int channel;
    private int channelType;
    private String nonce = "";
    private float price;
    private GPSDKGamePayment payment;
    private String sessionId = "";

    private GamePayManager() {
    }

    public static GamePayManager getInstance() {
        return INSTANCE;
    }

    /** The channels of the last pay config. */
    public synchronized void setChannelIds(List<Integer> ids) {
        channelIds.clear();
        channelIds.addAll(ids);
    }

    public synchronized List<Integer> getChannelIds() {
        return new ArrayList<>(channelIds);
    }

    public List<Integer> getChannels() {
        return getChannelIds();
    }

    public void selectChannel(int channelId) {
        channel = channelId;
        GPPayCenter.getSingleton().setPayChannel(channelId);
    }

    public int getChannel() {
        return channel;
    }

    /** The channel a row of the channel list shows. */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    /** The price of one platform coin in yuan. */
    public void setPrice(float price) {
        this.price = price;
    }

    /** Sent back with the prepay: the nonce of the pay config it was made from. */
    public String getPayExtra() {
        return nonce;
    }

    /** Starts a payment: a new pay session for it. */
    public void initPayment(GPSDKGamePayment payment) {
        this.payment = payment;
        sessionId = UUID.randomUUID().toString();
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Asks the server for an unpaid order of the amount by the channel (blocking). */
    public PrepayResult prepay(PayChannelParam param, boolean unified, Object extra) {
        NetResult net = NetworkExecutor.call("rechargePrepay", BillRequest.newBuilder()
                .setUin(UserInfoManager.getUserInfo().getUin()).setAmount(param.amount)
                .setChannelId(param.channelId).setNonce(param.payExtra == null ? "" : param.payExtra).build());
        PrepayResult result = new PrepayResult();
        if (net.code == NetResult.SESSION_EXPIRED) {
            result.code = 1001;
            return result;
        }
        if (net.code != NetResult.SUCCESS || !(net.data instanceof RechargeResponse)) {
            result.code = -1;
            return result;
        }
        RechargeResponse response = (RechargeResponse) net.data;
        result.code = response.getRet();
        result.message = response.getMsg();
        if (response.getRet() == 0) {
            result.prepayId = response.getOrder().getPrepayId();
            result.nonce = response.getOrder().getNonce();
            result.orderId = response.getOrder().getOrderId();
            result.payId = response.getOrder().getPayId();
            result.payUrl = response.getOrder().getPayUrl();
            result.amount = response.getOrder().getAmount();
        }
        return result;
    }

    /** The payment of the prepaid order by the channel; null when the pay config did not offer it. */
    public PayChannelParam buildPayParam(int channelId, String sessionId, int itemCount, PrepayResult prepay,
                                         Activity activity) {
        if (prepay == null || !getChannelIds().contains(channelId)) {
            return null;
        }
        PayChannelParam param = new PayChannelParam(sessionId);
        param.channelId = channelId;
        param.itemCount = itemCount;
        param.activity = activity;
        param.prepayId = prepay.prepayId;
        param.nonceStr = prepay.nonce;
        param.amount = (float) prepay.amount;
        param.orderId = prepay.orderId;
        param.payId = prepay.payId;
        param.payUrl = prepay.payUrl;
        return param;
    }

    /**
     * Pays (blocking). The QR channel shows the order's pay page until the order ends or the user
     * leaves, then asks the server: 9000 if paid, else 4000. The other channels go through the pay
     * SDK's channel, which answers as it was paid.
     */
    public PayResult pay(PayChannelParam param) {
        if (param.channelId == CHANNEL_QR) {
            CountDownLatch closed = new CountDownLatch(1);
            AppConfig page = new AppConfig(param.payUrl, param.orderId, param.payId);
            new Handler(Looper.getMainLooper()).post(() -> PayQrWebActivity.launch(param.activity, page, closed::countDown));
            try {
                closed.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new PayResult(6001);
            }
            NetResult net = RechargeApi.queryRechargeStatus(param.orderId, param.payId);
            boolean paid = net.data instanceof RechargeResponse
                    && ((RechargeResponse) net.data).getRechargeState().getState() == RechargeStateEnum.XXPayRechargeState_Succeed;
            return new PayResult(paid ? 9000 : 4000);
        }
        return new PayResult(PayChannelFactory.create(param.channelId)
                .paySync(new ie.PayChannelParam(payment, param.prepayId)));
    }

    /** Tells the pay centre how the payment ended (0 paid, 4 cancelled, 1000 failed). */
    public void notifyPayResult(int code) {
        GPPayCenter.getSingleton().notifyPayResult(code);
    }
}
