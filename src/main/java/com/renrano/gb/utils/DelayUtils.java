/*
 * Runs a callback no earlier than duration milliseconds after startTime, measured with
 * System.currentTimeMillis.
 */
package com.renrano.gb.utils;

import java.util.concurrent.TimeUnit;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DelayUtils {
    public static void runAfterDelay(long startTime, long duration, final DelayCallback callback){
        long endTime = System.currentTimeMillis();
        // Example: startTime 1000, now 1300 and duration 500 give an offset of 300, so the timer
        // waits the remaining 200 ms and the callback runs on the main thread.
        final long offset = endTime - startTime;
        if (offset < duration){
            Observable
                    .timer(duration + startTime - endTime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            callback.onDelayed();
                        }
                    });
        }else {
            // Enough time has already passed, so the callback runs at once on the caller's thread.
            callback.onDelayed();
        }
    }

    public interface DelayCallback{
        void onDelayed();
    }
}
