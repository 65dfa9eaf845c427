/*
 * Tests the promo fragment that shows one other app and links to its market page. Each test hosts
 * a new AppPromoFragment in a bare AppCompatActivity and reads its view. setUp resets the app,
 * selects the stub server and flags when a request on the app's queue finishes. The tests cover a
 * fetched app, a cached app that outlasts a failed fetch, and the empty view when no app is
 * stored.
 */
package unnamed;

import static com.syvalio.workout.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.syvalio.workout.FitnessApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPromoFragmentTest {
    private AppCompatActivity activity;
    private boolean fetched;

    @Before
    public void setUp() throws Exception {
        freshApp();
        useServer();
        FitnessApplication.getInstance().getRequestQueue().addRequestEventListener(
                (request, event) -> fetched |= event == RequestQueue.RequestEvent.REQUEST_FINISHED);
    }

    private View open() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPromoFragment fragment = new AppPromoFragment();
        // commitNow attaches the fragment synchronously, so its view exists when getView is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void panelShowsAFetchedAppAndATapOpensItsMarketPage() throws Exception {
        View panel = open();
        waitFor(() -> text(panel, R.id.app_name).length() > 0);
        String name = text(panel, R.id.app_name);
        // Either of the two fetched apps may be shown, so the expected description and market id
        // follow from the name on screen.
        String id = name.equals("Step Counter") ? "steps" : "timer";
        assertEquals(id.equals("steps") ? "Counts your daily steps." : "A simple interval timer for any workout.", text(panel, R.id.description));
        assertTrue(AppPreferences.getInstance().getOtherApps().contains("Interval Timer"));
        ImageView button = (ImageView) panel.findViewById(R.id.action_button);
        // Constant states are compared because each getDrawable call returns a new drawable for
        // the same resource.
        assertSame(activity.getResources().getDrawable(R.drawable.fetchapptab).getConstantState(), button.getDrawable().getConstantState());
        ImageView icon = (ImageView) panel.findViewById(R.id.icon);
        // Runs the paused main clock in 50 ms steps until the image loader delivers the icon.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return icon.getDrawable() != null; });
        assertTrue(icon.getDrawable() != null);

        // Both the whole panel and its action button open the same market page.
        for (View tapped : new View[] {panel, button}) {
            tapped.performClick();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.example." + id, market.getDataString());
        }
    }

    @Test
    public void cachedAppOutlastsAFailedFetchAndNoAppShowsTheEmptyView() throws Exception {
        useNoServer();
        AppPreferences.getInstance().setOtherApps("[{\"logo\":\"x\",\"title\":\"Cached\",\"description\":\"d\",\"category\":\"c\"}]");
        View cached = open();
        assertEquals("Cached", text(cached, R.id.app_name));
        // After the failed fetch the cached app stays visible and the empty view stays hidden.
        waitFor(() -> fetched);
        assertEquals(View.VISIBLE, cached.findViewById(R.id.app_name).getVisibility());
        assertEquals(View.GONE, cached.findViewById(R.id.empty).getVisibility());

        // With no stored apps and no server, only the empty view shows, and tapping the panel
        // starts nothing.
        AppPreferences.getInstance().setOtherApps("");
        View empty = open();
        waitFor(() -> empty.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        for (int id : new int[] {R.id.title, R.id.app_name, R.id.description, R.id.icon, R.id.action_button}) {
            assertEquals(View.GONE, empty.findViewById(id).getVisibility());
        }
        empty.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
