package com.ll.llgame.view.widget.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.WidgetShareDialogBinding;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;

import platform.AppInstance;
import share.ShareEvent;
import share.ShareInfo;
import util.ToastUtils;

/**
 * The share sheet: a bottom dialog listing the channels (ShareChannelLayout). WeChat moments (1)
 * and friends (2) are sent through the WeChat SDK; the result comes back on the EventBus from the
 * WeChat callback screen and is handed to the share's callback with the channel chosen. Where
 * WeChat is not installed the share is reported failed and the user told so.
 */
public class ShareDialogHelper {

    public static Dialog createDialog(Activity activity, ShareInfo info) {
        Dialog dialog = new Dialog(activity, R.style.ChooseImageDialogTheme);
        WidgetShareDialogBinding binding =
                WidgetShareDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        binding.cancelButton.setText(R.string.cancel);
        binding.cancelButton.setGravity(Gravity.CENTER);
        binding.cancelButton.setOnClickListener(v -> dialog.dismiss());
        binding.channelLayout.setVisibleChannels(Arrays.asList(1, 2));
        binding.channelLayout.setShareChannelClick(channel -> {
            dialog.dismiss();
            share(activity, info, channel);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** The name the game detail and the comment screen use. */
    public static Dialog create(Activity activity, ShareInfo info) {
        return createDialog(activity, info);
    }

    /** Sends the page to the channel; false (and the callback told of a failure) when it can't. */
    public static boolean share(Context context, ShareInfo info, int channel) {
        IWXAPI api = null;
        if (channel == 1 || channel == 2) {
            String appId = AppInstance.get().getWxAppId();
            api = WXAPIFactory.createWXAPI(context, appId, false);
            api.registerApp(appId);
        }
        if (api == null || !api.isWXAppInstalled()) {
            ToastUtils.show(context.getString(R.string.gp_game_webview_no_wx_tips));
            info.notify(new ShareEvent().setChannel(channel).setResult(ShareEvent.RESULT_FAIL));
            return false;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = info.getUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = info.getTitle();
        message.description = info.getContent();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = channel == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        ResultListener listener = new ResultListener(info, channel);
        listener.listen();
        if (!api.sendReq(req)) {
            AppInstance.get().getEventBus().unregister(listener);
            info.notify(new ShareEvent().setChannel(channel).setResult(ShareEvent.RESULT_FAIL));
            return false;
        }
        return true;
    }

    /** Waits for the one result of a share sent, tells the share's callback, then stops. */
    public static final class ResultListener {
        private final ShareInfo info;
        private final int channel;

        ResultListener(ShareInfo info, int channel) {
            this.info = info;
            this.channel = channel;
        }

        void listen() {
            AppInstance.get().getEventBus().register(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onShareEvent(ShareEvent event) {
            AppInstance.get().getEventBus().unregister(this);
            info.notify(new ShareEvent().setChannel(channel).setResult(event.getResult())
                    .setUserId(event.getUserId()));
        }
    }
}
