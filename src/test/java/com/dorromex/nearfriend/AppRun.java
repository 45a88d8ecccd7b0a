package com.dorromex.nearfriend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a run: starts the manifest's launcher activity as Android would, runs the
 * main looper (fake time for the app's delays, real time for its network replies) and follows every
 * activity the app starts.
 */
public class AppRun {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;

    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(screen, intent).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return current;
    }

    /** Runs the app until the current screen is of the given type; fails after timeoutMillis of real time. */
    public <T extends Activity> T waitFor(Class<T> screen, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!screen.isInstance(current)) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("expected " + screen.getSimpleName() + " but the app shows " + describe());
            }
            step();
        }
        return screen.cast(current);
    }

    /** Runs the looper for about the given real time, following started activities. */
    public Activity runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            step();
        }
        return current;
    }

    private void step() {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            start(next);
            return;
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Types the text into the current screen's text field with the id. */
    public void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
    }

    /** Clicks the visible clickable view of the current screen that shows the text; false if none does. */
    public boolean tap(String text) {
        View view = find(current.getWindow().getDecorView(), text);
        if (view == null || !view.performClick()) {
            return false;
        }
        ShadowLooper.idleMainLooper();
        return true;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && view.hasOnClickListeners() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The current screen's name and its visible texts. */
    public String describe() {
        if (current == null) {
            return "no screen";
        }
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return current.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
