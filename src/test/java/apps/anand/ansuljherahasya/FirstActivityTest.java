/*
 * Finds the launcher activity from the package's launch intent instead of naming it, then starts
 * it and taps button7. It checks that the next started activity is SecondActivity with extra "id"
 * 7.
 */
package apps.anand.ansuljherahasya;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
	@Test
	public void launcherOpensAndAButtonStartsItsStory() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Loads the launcher class named by the launch intent. asSubclass throws
		// ClassCastException if that class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		activity.findViewById(R.id.button7).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
		// The default of 0 makes a missing extra fail, since story ids start at 1.
		assertEquals(7, started.getIntExtra("id", 0));
	}
}
