/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util.notifier;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChangeSenderUtils {
    private ChangeSenderUtils() {
    }

    /**
     * A sender that tells its listeners, on the main looper, the last value it was handed once
     * debounceMs have passed with no newer one.
     */
    public static <T> ChangeSender<T> createDebounceChangeSender(T initialValue, long debounceMs) {
        return new DebounceChangeSender<>(initialValue, debounceMs);
    }

    private static final class DebounceChangeSender<T> implements ChangeSender<T> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Listener<T>> listeners = new CopyOnWriteArrayList<>();
        private final Runnable deliver = this::deliver;
        private final long debounceMs;
        private volatile T value;

        DebounceChangeSender(T initialValue, long debounceMs) {
            this.value = initialValue;
            this.debounceMs = debounceMs;
        }

        @Override
        public void addListener(Listener<T> listener) {
            listeners.add(listener);
        }

        @Override
        public void newValue(T newValue) {
            value = newValue;
            main.removeCallbacks(deliver);
            main.postDelayed(deliver, debounceMs);
        }

        private void deliver() {
            for (Listener<T> listener : listeners) {
                listener.onNextValue(value);
            }
        }
    }
}
