package com.renrano.gb.model.net;

import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.utils.RouteDispatcher;
import com.renrano.gb.utils.DebugLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 接口调用通用结果处理
 */
public abstract class BaseHttpResultSubscriber<T> implements Observer<HttpResult<T>> {
    /**
     * Provides the Subscriber with a new item to observe.
     * <p>
     * The {@code Observable} may call this method 0 or more times.
     * <p>
     * The {@code Observable} will not call this method again after it calls either {@link #onComplete} or
     * {@link #onError}.
     *
     * @param tHttpResult the item emitted by the Observable
     */
    @Override
    public final void onNext(HttpResult<T> tHttpResult) {
        // Runs before either branch so the loading indicator closes on success and on server-side
        // failure alike.
        dismissLoading();
        // A response without a success field has it false, so it goes to the error hint path.
        if (tHttpResult.isSuccess()) {
            // Passes resultObj as is, which is null if the response had none.
            onSuccess(tHttpResult.getResultObj());
        } else {
            onProcessErrorHint(
                    tHttpResult.getShowType(),
                    tHttpResult.getRedirectUrl(),
                    tHttpResult.getResultView());
        }
    }

    /**
     * Does nothing by default. Subclasses that show a loading indicator override this to close it.
     */
    protected void dismissLoading() {
        // 隐藏 ProgressDialog
    }

    /**
     * @param data 对应的实体类
     */
    protected abstract void onSuccess(T data);

    /**
     * 提供showType对应的处理方式
     */
    protected void onProcessErrorHint(int showType, String redirectUrl, String resultView) {
        // Routing depends on showType, which is 0 when the response omits it.
        RouteDispatcher.dispatch(showType, redirectUrl, resultView);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    /**
     * Notifies the Subscriber that the {@code Observable} has experienced an error condition.
     * <p>
     * If the {@code Observable} calls this method, it will not thereafter call {@link #onNext} or
     * {@link #onComplete}.
     *
     * @param e the exception encountered by the Observable
     */
    @Override
    public void onError(Throwable e) {
        // Closes loading here too, since an errored stream never reaches onNext or onComplete.
        dismissLoading();
        ToastUtils.show("网络不给力");
        DebugLogger.error("HttpHelper Subscriber On Error: " + e.toString());
    }

    /**
     * Notifies the Subscriber that the {@code Observable} has finished sending push-based notifications.
     * <p>
     * The {@code Observable} will not call this method if it calls {@link #onError}.
     */
    @Override
    public void onComplete() {
        DebugLogger.debug("HttpHelper Subscriber On Completed");
    }
}
