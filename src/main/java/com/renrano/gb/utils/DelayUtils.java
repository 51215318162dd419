package com.renrano.gb.utils;

import java.util.concurrent.TimeUnit;

public class DelayUtils {
    public static void runAfterDelay(long startTime, long duration, final DelayCallback callback){
        long endTime = System.currentTimeMillis();
        final long offset = endTime - startTime;
        // Waits only the remaining time: startTime 1000, duration 500 and now 1200 give 300 ms. If
        // the duration has already passed, the callback runs at once on the caller's thread.
        if (offset < duration){
            g.a.l_2
                    .a(duration + startTime - endTime, TimeUnit.MILLISECONDS)
                    .b(g.a.a0.a.c())
                    .a(g.a.t.b.a.a())
                    .b(new g.a.w.e_2<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            callback.onDelayed();
                        }
                    });
        }else {
            callback.onDelayed();
        }
    }

    public interface DelayCallback{
        void onDelayed();
    }
}
