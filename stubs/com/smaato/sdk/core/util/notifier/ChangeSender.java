/* Small working replacement for the Smaato SDK core (a library not served): only the members the project calls. */
package com.smaato.sdk.core.util.notifier;

/** A notifier that is handed its new values. */
public interface ChangeSender<T> extends ChangeNotifier<T> {
    void newValue(T value);
}
