package com.renrano.gb.model.net;

import com.renrano.gb.utils.DebugLogger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Desc: 接口调用结果处理
 */
public class HttpSubscriber<T> implements Observer<T> {
    /**
     * Provides the Subscriber with a new item to observe.
     * <p>
     * The {@code Observable} may call this method 0 or more times.
     * <p>
     * The {@code Observable} will not call this method again after it calls either {@link #onComplete} or
     * {@link #onError}.
     *
     * @param t the item emitted by the Observable
     */
    @Override
    public void onNext(T t) {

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
        // Only logs. Unlike BaseHttpResultSubscriber, no message is shown to the user and no
        // loading state is touched.
        DebugLogger.error("HttpHelper Subscriber On Error: " + e.toString());
    }

    /**
     * Notifies the Subscriber that the {@code Observable} has finished sending push-based notifications.
     * <p>
     * The {@code Observable} will not call this method if it calls {@link #onError}.
     */
    @Override
    public void onComplete() {
        // Only logs. Called only after a stream finishes without error.
        DebugLogger.debug("HttpHelper Subscriber On Completed");
    }
}
