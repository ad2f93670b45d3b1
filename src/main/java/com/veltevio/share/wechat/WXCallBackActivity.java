/*
 * Receives result callbacks from the WeChat open SDK. onCreate and onNewIntent hand the incoming
 * intent to the IWXAPI, with this activity as the handler. onResp turns each response into an app
 * event and then finishes. Share responses become a ShareEvent carrying the current user's ID,
 * posted on the app event bus; a successful login authorization passes its code to WxLoginHelper.
 */
package com.veltevio.share.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import platform.AppInstance;

import q7.AccountInfo;
import share.ShareEvent;

import log.Logger;

import s7.WxLoginHelper;

public class WXCallBackActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI wxApi;
	public AccountInfo accountInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read once here; every ShareEvent posted from onResp uses this account's user ID.
		accountInfo = AppInstance.get().getAccountInfo();
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, AppInstance.get().getWxAppId(), false);
			// The app ID from AppInstance is used both to create the API and to register it.
			// handleIntent then dispatches the launching intent to onReq or onResp.
			wxApi.registerApp(AppInstance.get().getWxAppId());
			wxApi.handleIntent(getIntent(), this);
		} else {
			finish();
		}
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent reflects the latest callback, then reuses the
		// wxApi created in onCreate.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Logger.error("TAG_WXEntry", "transaction : " + resp.transaction);

		// share results: 1 = cancelled, 2 = succeeded, 3 = failed
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				ShareEvent shareEvent = new ShareEvent().setResult(1).setUserId(accountInfo.getUserId());
				AppInstance.get().getEventBus().post(shareEvent);
			}
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				ShareEvent shareEvent = new ShareEvent().setResult(3).setUserId(accountInfo.getUserId());
				AppInstance.get().getEventBus().post(shareEvent);
			}
			break;
		case BaseResp.ErrCode.ERR_OK:
			if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				ShareEvent shareEvent = new ShareEvent().setResult(2).setUserId(accountInfo.getUserId());
				AppInstance.get().getEventBus().post(shareEvent);
			} else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp instanceof SendAuth.Resp) {
				WxLoginHelper.handleAuthCode(((SendAuth.Resp)resp).code);
			}
			break;
		// Any other error code is reported with the same result value as ERR_SENT_FAILED.
		default:
			if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
				ShareEvent shareEvent = new ShareEvent().setResult(3).setUserId(accountInfo.getUserId());
				AppInstance.get().getEventBus().post(shareEvent);
			}
			break;
		}
		// Runs after every response type and code, so the activity closes once a result is
		// handled.
		finish();
	}
}
