/*
 * Drives ConnectionStatusWatcher and SomaGdprUtils under Robolectric and prints what they give, so
 * the printed output, not assertions, shows their behaviour. The first half fakes a network being
 * lost, coming back and being lost again through the callback the watcher registered. Between
 * these events it advances the main looper's simulated clock. The second half prints the GDPR data
 * built from several CmpData inputs.
 */
package com.smaato.sdk.core.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import com.smaato.sdk.core.gdpr.CmpData;
import com.smaato.sdk.core.gdpr.SomaGdprUtils;
import com.smaato.sdk.core.gdpr.SubjectToGdpr;
import com.smaato.sdk.core.log.Logger;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls the Smaato core's entry points on input made here and prints the results
 * (run: mvn -q test -Dtest=SmaatoCoreExample).
 */
@RunWith(RobolectricTestRunner.class)
public class SmaatoCoreExample {

    @Test
    public void run() {
        System.out.println("== Connection status watcher");
        Application application = RuntimeEnvironment.getApplication();
        ConnectionStatusWatcher watcher = new ConnectionStatusWatcher(new Logger() {
        }, application);
        // Robolectric's clock is simulated, so the offsets printed count only the time advanced by
        // the idleFor calls below.
        long start = SystemClock.uptimeMillis();
        watcher.getStatusNotifier().addListener(value -> System.out.println(
                "status changed (" + value + ") at +" + (SystemClock.uptimeMillis() - start) + " ms"));
        // Takes the first callback registered with the shadowed ConnectivityManager; if the
        // watcher registered none, next() throws NoSuchElementException.
        ConnectivityManager.NetworkCallback network = shadowOf(application.getSystemService(ConnectivityManager.class))
                .getNetworkCallbacks().iterator().next();
        System.out.println("network lost at +0 ms, available at +200 ms, lost at +1000 ms");
        // A null Network is passed, so the callback must not use its argument.
        network.onLost(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        network.onAvailable(null);
        // 200 + 800 puts the second loss at +1000 ms; the last idle then runs anything that falls
        // due up to +2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        network.onLost(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        System.out.println("== GDPR gate (vendor bit 82 set unless said)");
        // 82 characters with only the last one '1'; the unset case below inverts this to 81 '1's
        // then a '0'.
        String vendor82 = "0".repeat(81) + "1";
        SomaGdprUtils gdpr = new SomaGdprUtils();
        System.out.println(gdpr.createSomaGdprData(new CmpData(SubjectToGdpr.CMP_GDPR_DISABLED, "0", "", "")));
        System.out.println(gdpr.createSomaGdprData(new CmpData(SubjectToGdpr.CMP_GDPR_ENABLED, "0", "101", vendor82)));
        System.out.println(gdpr.createSomaGdprData(new CmpData(SubjectToGdpr.CMP_GDPR_ENABLED, "1", "", "")));
        System.out.println(gdpr.createSomaGdprData(new CmpData(SubjectToGdpr.CMP_GDPR_UNKNOWN, "", "", "")));
        for (String purposes : new String[]{"101", "001", "100"}) {
            System.out.println("purposes " + purposes + ": "
                    + gdpr.createSomaGdprData(new CmpData(SubjectToGdpr.CMP_GDPR_ENABLED, "BOconsent", purposes, vendor82)));
        }
        System.out.println("vendor bit 82 unset: " + gdpr.createSomaGdprData(
                new CmpData(SubjectToGdpr.CMP_GDPR_ENABLED, "BOconsent", "101", "1".repeat(81) + "0")));
    }
}
