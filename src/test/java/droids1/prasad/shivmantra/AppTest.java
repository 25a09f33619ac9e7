/*
 * Drives MainActivity under Robolectric with the main looper's clock advanced by hand, checking
 * the splash zoom timing, the ad step before Continue opens the next screen, the store links and
 * menu, and QuickToast's layout. Tests act, run due main-thread tasks with idleUntil, then read
 * the started intent.
 */
package droids1.prasad.shivmantra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.google.android.gms.ads.InterstitialAd;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;
import uk.co.senab.photoview.PhotoViewAttacher;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private static final String NEXT_SCREEN = "#Intent;component=droids1.prasad.shivmantra/.SaiMantraActivity;end";

	private static void idleUntil(long uptime) {
		// Moves the paused main looper to an absolute uptime, running every task due by then;
		// passing the current uptime runs only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	private static void press(Activity activity, String text) {
		var found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view with that text; throws if there is none.
		found.get(0).performClick();
	}

	private static String started(Activity activity) {
		// Takes the next started intent off the queue, so each is read once; throws if nothing was
		// started.
		return shadowOf(activity).getNextStartedActivity().toUri(0);
	}

	@Test
	public void splashZoomsThreeTimesAndResetsOnResume() throws Exception {
		long created = SystemClock.uptimeMillis();
		var controller = Robolectric.buildActivity(MainActivity.class).setup();
		ImageView background = controller.get().findViewById(R.id.ivSplashBG);
		assertEquals(R.drawable.bg, shadowOf(background.getDrawable()).getCreatedFromResId());
		var field = MainActivity.class.getDeclaredField("mAttacher");
		field.setAccessible(true);
		PhotoViewAttacher attacher = (PhotoViewAttacher) field.get(controller.get());
		// Samples 1900 to 4900 ms after creation in 500 ms steps: scale 1 at 1900, 2900, 3900 and
		// 4900 and scale 2 at 2400, 3400 and 4400, so there are three zoom-ins, each undone, and
		// nothing is left queued.
		for (int time = 1900; time < 5000; time += 500) {
			idleUntil(created + time);
			assertEquals(time % 1000 == 900 ? 1 : 2, attacher.getScale(), 0.01);
		}
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

		// Zooms by hand and then cycles pause and resume; by 5200 ms the scale is expected back at
		// 1.
		attacher.setScale(2);
		controller.pause().resume();
		idleUntil(created + 5200);
		assertEquals(1, attacher.getScale(), 0.01);
	}

	@Test
	public void failedAdLoadsFallbackAndContinueMovesOn() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The no-fill answer to loadAd is posted to the main looper, which setup has run, and this
		// log line shows that the fallback was loaded.
		assertEquals("No ad served for section YOUR_LEADBOLT_SECTION_ID",
				ShadowLog.getLogsForTag("AdController").get(0).msg);
		press(activity, "Continue");
		assertEquals(NEXT_SCREEN, started(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void continueWithLoadedAdWaitsForItToClose() {
		// Must come before the build, since the next loadAd reads and clears this flag.
		InterstitialAd.fillNextLoad();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		press(activity, "Continue");
		// show posts onAdClosed rather than calling it, so nothing starts until the looper runs.
		assertNull(shadowOf(activity).getNextStartedActivity());
		idleUntil(SystemClock.uptimeMillis());
		assertEquals(NEXT_SCREEN, started(activity));
	}

	@Test
	public void moreAppsAndRateAppOpenStorePages() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		press(activity, "More Apps");
		assertEquals("market://search?q=pub:Example Publisher", started(activity));
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals("Rate App", menu.findItem(R.id.rate_app).getTitle());
		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.rate_app)));
		assertEquals("market://details?id=droids1.prasad.shivmantra", started(activity));
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(0)));
	}

	@Test
	public void quickToastShowsLayoutAloneOrInParent() {
		var context = RuntimeEnvironment.getApplication();
		// With a null parent the toast uses its own inflated layout, with the icon set, both texts
		// in their views, and gravity and duration passed through.
		QuickToast.displayToastFromResource(context, Toast.LENGTH_LONG, Gravity.TOP, null, "Title", "Desc");
		Toast toast = ShadowToast.getLatestToast();
		assertNotNull(((ImageView) toast.getView().findViewById(R.id.ivIcon)).getDrawable());
		assertTrue(ShadowToast.showedCustomToast("Title", R.id.tvTitle));
		assertTrue(ShadowToast.showedCustomToast("Desc", R.id.tvDesc));
		assertEquals(Gravity.TOP, toast.getGravity());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());

		var parent = new FrameLayout(context);
		QuickToast.displayToastFromResource(context, Toast.LENGTH_SHORT, Gravity.TOP, parent, "Title", "Desc");
		// Given a parent, the toast's view is that parent itself.
		assertSame(parent, ShadowToast.getLatestToast().getView());
	}
}
