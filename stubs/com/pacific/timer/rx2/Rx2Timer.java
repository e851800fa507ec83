// Replacement for com.pacific.timer.rx2.Rx2Timer (rx-timer library), written for this project.
// A countdown timer on RxJava 2: emits take, take-1, ..., 0 on the main thread, one every period.
// Only the members the app calls: builder()...build(), start(), stop().
package com.pacific.timer.rx2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class Rx2Timer {

    private final long initialDelay;
    private final long period;
    private final int take;
    private final TimeUnit unit;
    private final Consumer<Long> onEmit;
    private final Consumer<Throwable> onError;
    private final Action onComplete;
    private Disposable disposable;

    private Rx2Timer(Builder builder) {
        this.initialDelay = builder.initialDelay;
        this.period = builder.period;
        this.take = builder.take;
        this.unit = builder.unit;
        this.onEmit = builder.onEmit;
        this.onError = builder.onError;
        this.onComplete = builder.onComplete;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Starts (or restarts) the countdown from {@code take}. */
    public synchronized void start() {
        stop();
        final long count = take;
        disposable = Observable.interval(initialDelay, period, unit)
                .take(count + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) {
                        return count - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        onEmit != null ? onEmit : tick -> { },
                        onError != null ? onError : Throwable::printStackTrace,
                        onComplete != null ? onComplete : () -> { });
    }

    /** Cancels the countdown; no further callbacks are delivered. */
    public synchronized void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public static final class Builder {
        private long initialDelay = 0;
        private long period = 1;
        private int take = 60;
        private TimeUnit unit = TimeUnit.SECONDS;
        private Consumer<Long> onEmit;
        private Consumer<Throwable> onError;
        private Action onComplete;

        private Builder() {
        }

        public Builder initialDelay(long initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder period(long period) {
            this.period = period;
            return this;
        }

        public Builder take(int take) {
            this.take = take;
            return this;
        }

        public Builder unit(TimeUnit unit) {
            this.unit = unit;
            return this;
        }

        public Builder onEmit(Consumer<Long> onEmit) {
            this.onEmit = onEmit;
            return this;
        }

        public Builder onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public Builder onComplete(Action onComplete) {
            this.onComplete = onComplete;
            return this;
        }

        public Rx2Timer build() {
            if (take < 0) {
                throw new IllegalArgumentException("take must be >= 0");
            }
            if (period <= 0) {
                throw new IllegalArgumentException("period must be > 0");
            }
            if (unit == null) {
                throw new IllegalArgumentException("unit must not be null");
            }
            return new Rx2Timer(this);
        }
    }
}
