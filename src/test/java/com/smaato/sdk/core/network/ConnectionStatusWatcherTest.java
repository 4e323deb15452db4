/*
 * Checks that ConnectionStatusWatcher debounces network changes. Its constructor registers a
 * network callback with the ConnectivityManager, and the test pulls that callback from the shadow
 * and calls it directly. Two changes 300 ms apart produce nothing until 500 ms after the last one,
 * then exactly one Whatever.INSTANCE. idleFor advances the main looper's simulated clock, so no
 * real time passes.
 */
package com.smaato.sdk.core.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Whatever;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectionStatusWatcherTest {

    @Test
    public void changesCloserThan500MsReachListenersOnce500MsAfterTheLast() {
        Application application = RuntimeEnvironment.getApplication();
        // An anonymous Logger with an empty body, which compiles only because Logger declares
        // nothing left to implement.
        ConnectionStatusWatcher watcher = new ConnectionStatusWatcher(new Logger() {
        }, application);
        List<Whatever> heard = new ArrayList<>();
        watcher.getStatusNotifier().addListener(heard::add);
        ConnectivityManager.NetworkCallback network = shadowOf(application.getSystemService(ConnectivityManager.class))
                .getNetworkCallbacks().iterator().next();
        ShadowLooper main = shadowOf(Looper.getMainLooper());

        network.onAvailable(null);
        main.idleFor(Duration.ofMillis(300));
        network.onLost(null);
        // At 499 ms after the loss listeners have heard nothing; one more millisecond reaches 500
        // and delivers a single event.
        main.idleFor(Duration.ofMillis(499));
        assertEquals(0, heard.size());
        main.idleFor(Duration.ofMillis(1));
        assertEquals(asList(Whatever.INSTANCE), heard);
    }
}
