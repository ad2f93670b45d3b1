package notifyitem;

import android.view.View;

import com.veltevio.chat_lib.ui.view.TimeCountDownView;

import scrollitem.RedPackageScrollItem;

/**
 * A countdown on the banner: red packages open at countDownTime (ms since the epoch); while it
 * counts down a "remind me" button shows, and the item goes when it ends.
 */
public class RedEnvelopeNotifyItem extends RedPackageScrollItem {
    private final long countDownTime;
    private View.OnClickListener notifyClickListener;
    private TimeCountDownView.CountDownFinishListener countDownExtra;

    public RedEnvelopeNotifyItem(int id, long countDownTime) {
        super(TYPE_NOTIFY);
        this.id = id;
        this.countDownTime = countDownTime;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public boolean isShowNotify() {
        return notifyClickListener != null;
    }

    public View.OnClickListener getNotifyClickListener() {
        return notifyClickListener;
    }

    public void setNotifyClickListener(View.OnClickListener listener) {
        notifyClickListener = listener;
    }

    public TimeCountDownView.CountDownFinishListener getCountDownExtra() {
        return countDownExtra;
    }

    public void setCountDownExtra(TimeCountDownView.CountDownFinishListener listener) {
        countDownExtra = listener;
    }
}
