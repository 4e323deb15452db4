/*
 * Reports network connectivity changes through a debounced change sender that listeners reach via
 * getStatusNotifier. On API 28 and above, a default-network callback sends a value when a network
 * becomes available or is lost. Older versions register a broadcast receiver for connectivity
 * actions instead. The value sent carries no data, so observers learn only that something changed
 * and must query the state themselves.
 */
package com.smaato.sdk.core.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.core.util.notifier.ChangeSender;
import com.smaato.sdk.core.util.notifier.ChangeSenderUtils;

public class ConnectionStatusWatcher {

    /**
     * Static, so it is shared by every instance in the process and set only by the first instance
     * that registers on API 28+.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private static SomaNetworkCallback networkCallback;

    @NonNull
    private final ChangeSender<Whatever> changeSender;

    ConnectionStatusWatcher(@NonNull Logger logger, @NonNull Application application) {
        // Both receiver paths feed this one sender, so the debouncing applies no matter how the
        // change was detected.
        changeSender = ChangeSenderUtils.createDebounceChangeSender(Whatever.INSTANCE, 500L);

        Objects.requireNonNull(application, "Parameter application cannot be null for ConnectionStatusWatcher::new");
        Objects.requireNonNull(logger, "Parameter logger cannot be null for ConnectionStatusWatcher::new");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Once a callback exists, later instances skip registration, so their own senders
            // receive no network events on these versions.
            if (networkCallback == null) {
                // Registration only happens if the system returns a ConnectivityManager.
                Objects.onNotNull(application.getSystemService(ConnectivityManager.class),
                        this::registerNetworkCallback);
            }
        } else {
            final BroadcastReceiver broadcastReceiver = new ConnectionBroadcastReceiver(changeSender);
            application.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void registerNetworkCallback(ConnectivityManager connectivityManager) {
        networkCallback = new SomaNetworkCallback(changeSender);
        // The callback follows whichever network the system treats as the default.
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @NonNull
    public ChangeNotifier<Whatever> getStatusNotifier() {
        // Exposed as ChangeNotifier so callers can observe changes but not send values.
        return changeSender;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    static final class SomaNetworkCallback extends ConnectivityManager.NetworkCallback {

        @NonNull
        private final ChangeSender<Whatever> changeSender;

        private SomaNetworkCallback(@NonNull ChangeSender<Whatever> changeSender) {
            this.changeSender = Objects.requireNonNull(changeSender, "Parameter changeSender cannot be null for SomaNetworkCallback::new");
        }

        @Override
        public final void onAvailable(Network network) {
            changeSender.newValue(Whatever.INSTANCE);
        }

        @Override
        public final void onLost(Network network) {
            changeSender.newValue(Whatever.INSTANCE);
        }
    }

    static final class ConnectionBroadcastReceiver extends BroadcastReceiver {
        @NonNull
        private final ChangeSender<Whatever> changeSender;

        private ConnectionBroadcastReceiver(@NonNull ChangeSender<Whatever> changeSender) {
            this.changeSender = Objects.requireNonNull(changeSender, "Parameter changeSender cannot be null for ConnectionBroadcastReceiver::new");
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Sends on every connectivity broadcast without reading the intent.
            changeSender.newValue(Whatever.INSTANCE);
        }
    }
}
