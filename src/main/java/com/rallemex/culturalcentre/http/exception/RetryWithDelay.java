/*
 * Handler for RxJava's retryWhen. Each upstream error either becomes a timer that triggers one
 * more attempt, or is re-emitted as an error that ends the sequence.
 */
package com.rallemex.culturalcentre.http.exception;

import com.rallemex.culturalcentre.common.GetApplication;
import com.rallemex.culturalcentre.http.NetUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private int count = 3; //尝试次数
    /**
     * Counts retries for the whole instance and is not reset in this class, so streams sharing one
     * instance share one budget.
     */
    private int retryCount; //当前重试次数
    private long increaseDelay = 1000; //重试等待时间

    public RetryWithDelay() {

    }

    public RetryWithDelay(int count) {
        this.count = count;
    }

    public RetryWithDelay(int count, long delay) {
        this.count = count;
        this.increaseDelay = delay;
    }


    @Override
    public Observable<?> apply(@NonNull Observable<? extends Throwable> observable) throws Exception {
        return observable.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            //只有在网络连接的情况下才重试，否则告诉调用者
            if (NetUtils.isConnected(GetApplication.getContext()) && ++retryCount <= count) {
                return Observable.timer(increaseDelay, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
