/*
 * Sends share requests to QQ, Weibo and WeChat on behalf of an activity and relays platform
 * results to one OnShareResultCallBack. register keeps one manager per activity in a static map,
 * and unRegister removes it and clears its references. share dispatches on ShareType: QQ receives
 * the logo URL directly, while Weibo and WeChat first load the logo into a Bitmap on an IO thread
 * with RxJava and send on the main thread. QQ and Weibo results arrive through the IUiListener and
 * WbShareCallback methods, which need the activity to forward onActivityResult and onNewIntent.
 * For WeChat, only a failed logo load is reported here.
 */
package com.renrano.gb.model;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.utils.DensityUtils;
import com.renrano.gb.model.status.IEnum;
import com.renrano.gb.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/*
    分享管理器
*/
public class ShareManager implements IUiListener, WbShareCallback {

    /**
     * Maps each registered activity to its manager; created on the first register call, and
     * entries stay until unRegister removes them.
     */
    private static HashMap<AppCompatActivity, ShareManager> list;
    /**
     * Context for every SDK call and image load; release sets it to null.
     */
    private AppCompatActivity sActivity;
    /**
     * Created on the first Weibo share and kept so onNewIntent can pass result intents to it; the
     * Weibo result consumer also uses it as a signal that the manager is still live.
     */
    private WbShareHandler mWbShareHandler;
    /**
     * May be null; every result method checks it before calling, so results are dropped when no
     * callback is set.
     */
    private OnShareResultCallBack mOnShareResultCallBack;
    private ShareManager(AppCompatActivity activity) {
        WeakReference<AppCompatActivity> activityWeakReference = new WeakReference<>(activity);
        sActivity = activityWeakReference.get();
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so at time 1234 "webpage" gives
        // "webpage1234" and a null type gives just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @NonNull
    private ImageObject getImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }
    @NonNull
    private TextObject getTextObject(String title, String shareDesc, String targetUrl) {
        TextObject textObject = new TextObject();
        textObject.title = title;
        textObject.text = shareDesc;
        textObject.actionUrl = targetUrl;
        return textObject;
    }

    private WebpageObject getWebpageObj(String title, String shareDesc, String targetUrl,Bitmap defaultBitmap) {
        WebpageObject mediaObject = new WebpageObject();
        // A fresh GUID is generated on every call, so each shared webpage object gets its own
        // identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = shareDesc;
        mediaObject.setThumbImage(defaultBitmap);
        mediaObject.actionUrl = targetUrl;
        mediaObject.defaultText = "Webpage 默认文案";
        return mediaObject;
    }

    private void qqShare(String title,String shareDesc,String logoUrl,String targetUrl) {
        // A new Tencent instance is made for every QQ share; passing this as the listener routes
        // results to onComplete, onCancel and onError once onActivityResult forwards the data.
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", sActivity);
        Bundle params = new Bundle();
        params.putString("title", title);// 标题
        params.putString("summary", shareDesc);// 分享摘要
        params.putString("imageUrl", logoUrl);// Logo URL
        params.putString("targetUrl", targetUrl);// 分享后跳转URL
        params.putString("appName", "GB");// 应用名称
        params.putString("site", "http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app");// 网站名称
        mTencent.shareToQQ(sActivity, params, this);
    }

    /**
     * Returns the existing manager for an activity that is already registered, so a callback set
     * earlier is kept; otherwise it creates and stores a new one.
     */
    public static ShareManager register(AppCompatActivity activity) {
        if (list == null) {
            list = new HashMap<>();
        }
        ShareManager shareManager = list.get(activity);
        if (shareManager == null){
            shareManager = new ShareManager(activity);
            list.put(activity,shareManager);
        }
        return shareManager;
    }

    /**
     * Dropping the handler also makes a pending Weibo image load exit without sharing, because its
     * consumer checks mWbShareHandler.
     */
    private void release() {
        sActivity = null;
        mWbShareHandler = null;
        mOnShareResultCallBack = null;
    }

    /**
     * register must have been called for this activity first; otherwise list or the removed entry
     * is null and this throws NullPointerException.
     */
    public static void unRegister(AppCompatActivity activity) {
        ShareManager remove = list.remove(activity);
        remove.release();
    }

    private void wbShare(String title, String description, String logoUrl, String targetUrl,boolean isPopupWindow) {

        // The handler is created and registerApp is called only once per manager; later Weibo
        // shares reuse it.
        if (mWbShareHandler == null){
            mWbShareHandler = new WbShareHandler(sActivity);
            mWbShareHandler.registerApp();
        }
        final WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        // The blocking image load runs on the IO scheduler, and the message is built and sent on
        // the main thread because observeOn switches threads before subscribe.
        Observable
                .just(logoUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String can) {
                        try {
                            try {
                                try {
                                    // Requests a square image half the screen width, for example
                                    // 540 by 540 on a screen 1080 pixels wide; get() blocks the IO
                                    // thread until the load finishes, and a non-null bitmap is
                                    // returned straight away.
                                    Bitmap bitmap = ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(DensityUtils.getScreenWidth(sActivity) / 2, DensityUtils.getScreenWidth(sActivity) / 2).get()).getBitmap();
                                    if (bitmap != null) return bitmap;
                                } catch (InterruptedException e) {
                                    // Interrupt and execution failures are only printed, and
                                    // control falls through to the 108 by 108 request below.
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                            } catch (Throwable e) {
                                // the thumbnail request is still made before an unexpected error is passed on
                                ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(108, 108).get()).getBitmap();
                                throw e;
                            }
                            // fall back to a 108x108 thumbnail
                            return ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(108, 108).get()).getBitmap();
                        } catch (Throwable thrown) {
                            // sneakyThrow lets checked exceptions leave apply unchanged; RxJava
                            // then delivers them to the error consumer, which reports
                            // onWbShareFail.
                            throw sneakyThrow(thrown);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // If the manager was released while the image loaded, the bitmap is
                        // discarded and nothing is shared.
                        if (mWbShareHandler == null) return;
                        weiboMultiMessage.textObject = getTextObject(title,description,targetUrl);
                        // The same bitmap serves both as the image object and as the webpage
                        // thumbnail.
                        weiboMultiMessage.imageObject = getImageObject(bitmap);
                        weiboMultiMessage.mediaObject = getWebpageObj(title,description,targetUrl,bitmap);
                        // share always passes false here, so the share is sent without the popup
                        // window option.
                        mWbShareHandler.shareMessage(weiboMultiMessage,isPopupWindow);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any load failure goes through the Weibo failure path, which ends in
                        // onShareError.
                        onWbShareFail();
                    }
                });
    }

    private void wxShare(int type,String title,String description,String logoUrl,String targetUrl){

        // Returns silently when WeChat is not installed; no callback of any kind is made.
        if (!WXEntryActivity.isWeChatInstalled(sActivity)){
            return;
        }
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        WXWebpageObject localWXWebpageObject = new WXWebpageObject();
        localWXWebpageObject.webpageUrl = targetUrl;
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
        localWXMediaMessage.title = title;
        localWXMediaMessage.description = description;

        Observable
                .just(logoUrl)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, Bitmap>() {
                    @Override
                    public Bitmap apply(String can) {
                        try {
                            try {
                                try {
                                    // Here the first attempt is already 108 by 108, so the
                                    // fallback below repeats a request of the same size.
                                    Bitmap bitmap = ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(108, 108).get()).getBitmap();
                                    if (bitmap != null) return bitmap;
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                            } catch (Throwable e) {
                                // the thumbnail request is still made before an unexpected error is passed on
                                ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(108, 108).get()).getBitmap();
                                throw e;
                            }
                            return ((BitmapDrawable) ImageLoader.with(sActivity).load(can).submit(108, 108).get()).getBitmap();
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    }

                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        localWXMediaMessage.setThumbImage(bitmap);
                        req.message = localWXMediaMessage;
                        // type comes from share: 0 for WEIXIN_FRIENDS and 1 for WEIXIN_CIRCLE,
                        // which match the WeChat SDK values for a chat session and the timeline.
                        req.scene = type;
                        // Sent through the shared API object from WXEntryActivity; the WeChat
                        // response does not pass back through this manager.
                        WXEntryActivity.getApi().sendReq(req);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only a failed logo load is reported for WeChat, as onShareError.
                        if (mOnShareResultCallBack != null){
                            mOnShareResultCallBack.onShareError();
                        }
                    }
                });
    }

    /**
     * The host activity must call this from its own onActivityResult, or QQ results never reach
     * onComplete, onCancel or onError.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onCancel() {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareCancel();
        }
    }

    @Override
    public void onComplete(Object response) {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareSuccess();
        }
    }

    @Override
    public void onError(UiError error) {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareError();
        }
    }

    /**
     * The host activity must forward new intents here; they are ignored until a Weibo share has
     * created the handler.
     */
    public void onNewIntent(Intent intent) {
        if (mWbShareHandler != null){
            mWbShareHandler.doResultIntent(intent,this);
        }
    }

    @Override
    public void onWbShareCancel() {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareCancel();
        }
    }

    @Override
    public void onWbShareFail() {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareError();
        }
    }

    @Override
    public void onWbShareSuccess() {
        if (mOnShareResultCallBack != null){
            mOnShareResultCallBack.onShareSuccess();
        }
    }

    public void setOnShareResultCallBack(OnShareResultCallBack mOnShareResultCallBack) {
        this.mOnShareResultCallBack = mOnShareResultCallBack;
    }

    /**
     * Each of the four ShareType values has a case; a null type makes the switch throw
     * NullPointerException.
     */
    public void share(ShareType type, String title, String description, String logoUrl, String targetUrl) {

        switch (type) {
            case WEIXIN_FRIENDS:
                wxShare(0,title,description,logoUrl,targetUrl);
                break;
            case WEIXIN_CIRCLE:
                wxShare(1,title,description,logoUrl,targetUrl);
                break;
            case WEIBO:
                wbShare(title,description,logoUrl,targetUrl,false);
                break;
            case QQ:
                qqShare(title,description,logoUrl,targetUrl);
                break;
        }
    }

    /**
     * Each value carries a code from 2001 to 2004 plus display names and a description, read
     * through the IEnum getters.
     */
    public enum ShareType implements IEnum {
        QQ("2001", "QQ", "QQ", "分享到QQ"),
        WEIBO("2002", "WEIBO", "WEIBO", "分享到微博"),
        WEIXIN_FRIENDS("2003","WEIXIN_FRIENDS","微信好友","分享到微信好友"),
        WEIXIN_CIRCLE("2004","WEIXIN_CIRCLE","朋友圈","分享到朋友圈");
        private String code, chineseName, englishName, description;
        /**
         * The English name is the second argument and the Chinese name the third, so
         * WEIXIN_FRIENDS gets English "WEIXIN_FRIENDS" and Chinese "微信好友".
         */
        ShareType(String code, String englishName, String chineseName, String description) {
            this.code = code;
            this.englishName = englishName;
            this.chineseName = chineseName;
            this.description = description;
        }
        @Override
        public String getCode() {
            return code;
        }
        /**
         * Linear search over all values; "2003" returns WEIXIN_FRIENDS, while an unknown code or
         * null returns null because equals never matches it.
         */
        public static ShareType getByCode(String code){
            for (ShareType one : ShareType.values()) {
                if (one.getCode().equals(code)){
                    return one;
                }
            }
            return null;
        }
        @Override
        public String getChineseName() {
            return chineseName;
        }
        @Override
        public String getEnglishName() {
            return englishName;
        }
        @Override
        public String getDescription() {
            return description;
        }
    }

    /**
     * Receives QQ and Weibo outcomes, and only errors for WeChat; each method is called on the
     * thread the SDK or RxJava delivers on.
     */
    public interface OnShareResultCallBack{
        void onShareSuccess();
        void onShareCancel();
        void onShareError();
    }
}
