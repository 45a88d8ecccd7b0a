package com.dorromex.nearfriend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** Runs the app until the condition holds; fails after timeoutMillis of real time. */
    public void waitUntil(BooleanSupplier condition, long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out on " + describe());
            }
            runFor(50);
        }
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
        View view = findText(current.getWindow().getDecorView(), text, true);
        if (view == null || !view.performClick()) {
            return false;
        }
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Taps the text shown in an activity or under a view: the view showing it, or the row around it that takes clicks. */
    public static void tapShown(Object where, String text) {
        View root = root(where);
        View view = findText(root, text, false);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            throw new AssertionError("\"" + text + "\" takes no click");
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first shown text view under root that shows the text (only one with a click listener, if asked). */
    public static View findText(View view, String text, boolean clickable) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && (!clickable || view.hasOnClickListeners()) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text, clickable);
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
        return current.getClass().getSimpleName() + " " + texts(current.getWindow().getDecorView());
    }

    /** The texts shown in an activity or under a view, in view order. */
    public static List<String> texts(Object where) {
        List<String> texts = new ArrayList<>();
        collect(root(where), texts);
        return texts;
    }

    /** The colour that a view draws at its centre, as the screen shows it. */
    public static int colourAtCentre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static View root(Object where) {
        return where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
    }

    /** The latest dialog's window. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the row at position of a list or grid, as a user would. */
    public static void tapRow(AdapterView<?> list, int position) {
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        if (child == null) {
            child = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(child, position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** Hands a finished screen's result to the screen that started it for a result, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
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
