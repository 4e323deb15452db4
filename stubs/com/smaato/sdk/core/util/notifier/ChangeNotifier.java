/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util.notifier;

/** Tells its listeners each new value. */
public interface ChangeNotifier<T> {
    void addListener(Listener<T> listener);

    interface Listener<T> {
        void onNextValue(T value);
    }
}
