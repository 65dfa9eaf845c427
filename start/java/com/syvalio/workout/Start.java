/*
 * Keeps a stack of activity controllers that open, play, settle and report share: open pushes,
 * settle pops finished screens and pushes newly started ones, play and report act on the top. The
 * run's order is fixed: start the server and set it as proxy, open the first screen, settle, then
 * play and settle once per step, report, and stop the server.
 */
package com.syvalio.workout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import workoutserver.WorkoutServer;

/**
 * The start: runs the app as a phone would, under Robolectric, with the workout server replacement
 * as its HTTP proxy. It opens the launcher activity (or -Dscreen=class), plays the steps of -Dsteps
 * ("click:id", "menu:id", "wait:seconds", "back"), following the activities they start, lets the
 * main looper settle, prints the texts of the screen on top and writes its PNG (-Dpng). It is run
 * by name and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Top of the deque is the screen on view; those below stay stopped until it finishes.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        WorkoutServer server = WorkoutServer.start(0);
        // The proxy is set before any activity opens, so the app's first requests already reach
        // the server.
        WorkoutServer.useAsProxy(server.getPort());
        String screen = System.getProperty("screen", "");
        // With no screen property the package's launch intent is used; otherwise an explicit
        // intent for the named class.
        open(screen.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen)));
        settle();
        // An empty property splits into one empty string, which the check skips; steps are also
        // skipped once every screen has closed.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (!step.isEmpty() && !screens.isEmpty()) {
                play(step);
                settle();
            }
        }
        report();
        server.stop();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped, as when a new activity comes to the front.
            screens.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void play(String step) {
        Activity top = screens.peek().get();
        String[] parts = step.split(":", 2);
        // A showing dialog takes clicks and back before the activity does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing();
        switch (parts[0]) {
            case "click":
                View root = inDialog ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
                // The id is looked up in the app first, then in the framework; a missing view
                // stops the run with its name.
                View view = root.findViewById(id(top, parts[1]));
                if (view == null) {
                    throw new IllegalArgumentException("No view " + parts[1] + " on the screen");
                }
                view.performClick();
                break;
            case "menu":
                // "home" maps to the framework's up button id.
                shadowOf(top).clickMenuItem("home".equals(parts[1])
                        ? android.R.id.home : id(top, parts[1]));
                break;
            case "wait":
                // Runs the looper in 50 ms slices, e.g. "wait:2" makes 40 slices covering 2000 ms.
                for (long ms = Long.parseLong(parts[1]) * 1000; ms > 0; ms -= 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                }
                break;
            case "back":
                if (inDialog) {
                    dialog.cancel();
                } else {
                    top.onBackPressed();
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
    }

    private static int id(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // Falls back to the framework's ids; 0 when neither package has the name.
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * Runs the main looper, with real time for the network threads and a little of the app's own
     * time as on a phone, until the screen's texts have stood still for a second (ten at most);
     * follows started activities and leaves finished ones.
     */
    private void settle() throws Exception {
        String last = null;
        // still counts rounds with unchanged texts; each round sleeps 50 ms, so 20 still rounds is
        // about a second and the 200-round cap about ten.
        for (int still = 0, round = 0; still < 20 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
            if (screens.isEmpty()) {
                return;
            }
            Activity top = screens.peek().get();
            List<Intent> started = new ArrayList<>();
            // Drains every start request; ones without a component cannot be built and are
            // dropped.
            for (Intent next; (next = shadowOf(top).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    started.add(next);
                }
            }
            // A finished top is destroyed; the screen beneath resumes only when nothing new was
            // started, since open would stop it again at once.
            if (top.isFinishing()) {
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty() && started.isEmpty()) {
                    screens.peek().restart().start().resume();
                }
            }
            for (Intent next : started) {
                open(next);
            }
            // With every screen closed the texts count as empty, so the loop still settles.
            String now = screens.isEmpty() ? "" : String.join("\n", texts(screens.peek().get().getWindow().getDecorView()));
            still = now.equals(last) ? still + 1 : 0;
            last = now;
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Collects the shown, non-empty TextViews depth first; anything else that is a ViewGroup
        // is searched through its children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private void report() throws Exception {
        if (screens.isEmpty()) {
            System.out.println("The app has closed.");
            return;
        }
        // Lets fades and other short animations end before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity top = screens.peek().get();
        View root = top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getSimpleName() + " (" + top.getTitle() + ")");
        for (String text : texts(root)) {
            System.out.println("  " + text.replace("\n", " "));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println("  " + text.replace("\n", " "));
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Measured and laid out at the window's current size so the bitmap matches what is on
        // screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written to target/screen.png unless the png property names another path.
        File png = new File(System.getProperty("png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png);
    }
}
