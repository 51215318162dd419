/*
 * Bridges WeChat SDK callbacks into the app. Static helpers keep one shared IWXAPI and send login
 * authorization requests. WeChat opens this activity with a result, and the activity passes its
 * intent to the SDK so that onReq or onResp runs. Static authPending and authState carry the login
 * context from sendAuthRequest to onResp, which posts one EventBus event and closes the activity.
 */
package com.renrano.gb.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renrano.apparms.utils.AppUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.eventbus.WXEvent;
import com.renrano.gb.model.eventbus.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static IWXAPI api;
    /**
     * True between an authorization request and its response; decides which event onResp posts.
     */
    private static boolean authPending;

    private static String authState;

    public static boolean isWeChatInstalled(Context context) {
        if (getApi().isWXAppInstalled()) {
            return true;
        } else {
            Toast.makeText(context.getApplicationContext(), "您还未安装微信客户端！", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public static IWXAPI getApi() {
        // Built once, with the application context, and registered with the app ID only at
        // creation.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(AppUtils.getApplication(), "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }
        return api;
    }

    /**
     * 做登录授权
     */
    public static void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        authState = "app_wechat";
        req.state = authState;
        getApi().sendReq(req);
        // Set after sending so that the SendAuth response reaching onResp is routed as a login
        // result.
        authPending = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        try {
            // A non-SDK intent or a handling error leaves nothing to show, so the activity closes.
            if (!getApi().handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getApi().handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        // A request of type 3 also sets authPending, so a following SendAuth response is posted as
        // a login.
        if (baseReq.getType() == 3) {
            authPending = true;
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        boolean result = true;
        int dataStringId;
        // result is true only for ERR_OK; every code also picks a message resource for WXEvent.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                dataStringId = R.string.errcode_success;
                result = true;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                dataStringId = R.string.errcode_cancel;
                result = false;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                dataStringId = R.string.errcode_deny;
                result = false;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                dataStringId = R.string.errcode_unsupported;
                result = false;
                break;
            default:
                dataStringId = R.string.errcode_unknown;
                result = false;
                break;
        }
        // For example, a successful login posts WXLoginEvent(true, code, "app_wechat"); the next
        // check is the exact opposite, so each response posts exactly one event.
        if (authPending && baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            EventBus.getDefault().post(new WXLoginEvent(result, code, authState));
        }
        if (!(authPending && baseResp instanceof SendAuth.Resp)) {
            EventBus.getDefault().post(new WXEvent(result, dataStringId));
        }
        // Cleared so that later non-login responses fall through to WXEvent.
        authPending = false;
        finish();
    }
}
