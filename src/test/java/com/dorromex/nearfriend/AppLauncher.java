package com.dorromex.nearfriend;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app under Robolectric as Android starts it (README "Start"). Without -Dnearfriend.baseUrl
 * it first starts the backend stand-in in this process on a free port and points the app at it
 * (BackendTest.useBackend). Then the manifest's application and its launcher activity: it runs for
 * -Dlaunch.seconds (default 10), following the activities the app starts, and prints every screen it
 * reaches with its visible texts. -Dlaunch.taps=a,b taps the shown texts a, then b, as a user would
 * (an entry field_id=text types the text into that field);
 * -Dlaunch.runs=2 starts the app a second time on the same data. Not a test: surefire runs it only
 * when named.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        if (System.getProperty("nearfriend.baseUrl") == null) {
            BackendServer backend = BackendServer.start(0);
            BackendTest.useBackend(backend.getPort());
            System.out.println("[app] backend stand-in in this process on port " + backend.getPort());
        }
        for (int i = 1; i <= Integer.getInteger("launch.runs", 1); i++) {
            System.out.println("[app] run " + i);
            List<String> taps = new ArrayList<>(Arrays.asList(System.getProperty("launch.taps", "").split(",")));
            taps.remove("");
            AppRun run = new AppRun();
            run.launch();
            String shown = null;
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 10);
            while (System.currentTimeMillis() < end) {
                run.runFor(200);
                String now = run.describe();
                if (!now.equals(shown)) {
                    System.out.println("[app] " + now);
                    shown = now;
                }
                if (!taps.isEmpty() && (taps.get(0).contains("=") ? type(run, taps.get(0).split("=", 2)) : run.tap(taps.get(0)))) {
                    System.out.println("[app] tapped " + taps.remove(0));
                }
            }
        }
    }

    /** Types text into the current screen's field with the id name, as in edit_account=13900000001; false if none shows. */
    private static boolean type(AppRun run, String[] fieldAndText) {
        int id = run.current().getResources().getIdentifier(fieldAndText[0], "id", run.current().getPackageName());
        if (id == 0 || run.current().findViewById(id) == null) {
            return false;
        }
        run.type(id, fieldAndText[1]);
        return true;
    }
}
