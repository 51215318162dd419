/*
 * Runs a payment through the Alipay SDK's PayTask off the main thread and reports the outcome on
 * the main thread. pay starts a worker thread that blocks in payV2, wraps the result map in a
 * message with what set to 2088, and sends it to a handler bound to the main looper. The handler
 * parses the map with PayResult and calls onPaySuccess when the status equals "9000", otherwise
 * onPayFailed. onPayStarted fires from pay itself, right after the thread starts.
 */
package com.renrano.gb.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayHelper {
    /**
     * Read when the result arrives, not when pay is called, so clearing or replacing it while a
     * payment runs changes who hears the outcome.
     */
    private PayCallback callback;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2088: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.toString();
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // Any status other than "9000", including null, counts as a failure.
                    if(TextUtils.equals(resultStatus, "9000")){
                        if(callback != null){
                            callback.onPaySuccess();
                        }
                    }else{
                        if(callback != null){
                            callback.onPayFailed();
                        }
                    }
                    break;
                }
            }
        }
    };

    public void clearCallback(){
        callback = null;
    }

    public void pay(AppCompatActivity activity, String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //调用支付宝统一SDK支付
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = 2088;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // When pay is called on the main thread, onPayStarted always runs first, because the
        // handler cannot process the result until this call returns.
        if(callback != null){
            callback.onPayStarted();
        }
    }

    public void setCallback(PayCallback callback){
        this.callback = callback;
    }

    public interface PayCallback{
        void onPayStarted();
        void onPaySuccess();
        void onPayFailed();
    }
}
