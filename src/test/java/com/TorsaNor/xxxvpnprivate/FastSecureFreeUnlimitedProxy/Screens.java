/*
 * Test helper that starts activities from intents the way the app would. It records each
 * controller so closeAll can end them, advances the paused main looper, and reads state off the
 * screens. Tests call start, launch or follow to open screens and idle to let time pass, then
 * describe or colourOf to inspect the result. closeAll must run after each test so that started
 * screens do not carry over.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as Android would start them. */
public final class Screens {
    /**
     * Static and shared by all tests, in start order; only closeAll empties it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Screens() {
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, so an intent without one fails here with a
        // NullPointerException.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // A short idle lets work posted during setup run before the caller inspects the activity.
        idle(Duration.ofMillis(100));
        return controller.get();
    }

    /** Starts the next activity that the given one asked for. */
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // Removes the recorded intent from the shadow's queue, so each started activity can be
        // followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(next);
    }

    public static void idle(Duration duration) {
        // Moves the paused main looper's clock forward and runs every task due within the
        // duration; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The colour high in the middle of the image shown, once the background image loads are in. */
    public static int colourOf(ImageView view) throws InterruptedException {
        // Twenty rounds of 100 ms of looper time and 50 ms of real sleep, about one real second,
        // let image loads that finish off the main thread post their results back.
        for (int i = 0; i < 20; i++) {
            idle(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Fails with ClassCastException if the drawable is not a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Samples at half the width and a quarter of the height, e.g. (50, 25) on a 100 by 100
        // bitmap.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    /** The activity's name and the texts on show, as a user reads the screen. */
    public static String describe(Activity activity) {
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName() + ":");
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // A view that is not shown is skipped with all its children, so only text a user could see
        // is collected.
        if (!view.isShown()) {
            return;
        }
        // TextViews with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Pauses, stops and destroys every activity a test started, then lets the process lifecycle
     * settle, so that the next test starts from a stopped app.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : started) {
            try {
                // Each lifecycle step runs in order; an activity the app already ended may throw,
                // and is then skipped.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        // Cleared before idling, so no controller is closed twice.
        started.clear();
        idle(Duration.ofSeconds(2));
    }
}
