/*
 * Robolectric tests for the story screen. Each test opens SecondActivity with the same "id" extra
 * that FirstActivity sends. The tests check the rendered HTML story, the font-size dialog and its
 * saved "fontsize" preference, the share chooser, the store links in the options menu, and that
 * back finishes the screen. Helpers open a story, select a menu item by title, and read the shown
 * text and its size in sp.
 */
package apps.anand.ansuljherahasya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	static final String PACKAGE = "apps.anand.ansuljherahasya";

	/* opens story n with the intent that FirstActivity sends */
	static SecondActivity open(int n) {
		Context context = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(SecondActivity.class,
				new Intent(context, SecondActivity.class).putExtra("id", n)).setup().get();
	}

	/**
	 * Builds a fresh RoboMenu on every call and lets the activity fill it. It then selects the
	 * first item whose title matches exactly, and both calls must return true. A title not found
	 * fails the test.
	 */
	static void tap(SecondActivity activity, String title) {
		Menu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		for (int n = 0; n < menu.size(); n++)
			if (menu.getItem(n).getTitle().equals(title)) {
				assertTrue(activity.onOptionsItemSelected(menu.getItem(n)));
				return;
			}
		fail("no menu item " + title);
	}

	static float textSize(SecondActivity activity) {
		TextView tv = (TextView) activity.findViewById(R.id.txtDetails);
		// Dividing pixels by scaledDensity gives sp, so a 20 sp size reads back as 20 on any
		// screen density.
		return tv.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
	}

	static String story(SecondActivity activity) {
		return ((TextView) activity.findViewById(R.id.txtDetails)).getText().toString();
	}

	@Test
	public void eachStoryShowsItsOwnTextAsHtmlAtTheTopAtTheDefaultSize() {
		for (int n = 1; n <= 19; n++) {
			SecondActivity activity = open(n);
			Context context = activity.getApplicationContext();
			// Looks up the string resource by name, for example btn7details when n is 7, so all
			// nineteen stories are checked without listing their ids.
			String html = context.getString(context.getResources().getIdentifier("btn" + n + "details", "string", PACKAGE));
			TextView tv = (TextView) activity.findViewById(R.id.txtDetails);
			assertTrue(html.startsWith("<b>"));
			// Matching against Html.fromHtml output shows that the view holds parsed HTML, not raw
			// tags. The leading <b> must give a bold span at index 0.
			assertEquals(Html.fromHtml(html).toString(), tv.getText().toString());
			Spanned text = (Spanned) tv.getText();
			assertEquals(Typeface.BOLD, text.getSpans(0, text.length(), StyleSpan.class)[0].getStyle());
			assertEquals(0, activity.findViewById(R.id.scrollViewRead).getScrollY());
			assertEquals(20f, textSize(activity), 0.01f);
		}
	}

	@Test
	public void fontSizeDialogResizesAtOnceAndTheNextStoryKeepsTheSize() {
		SecondActivity activity = open(1);
		tap(activity, "Font Size");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Font Size", shadowOf(dialog).getTitle());
		SeekBar bar = (SeekBar) dialog.findViewById(R.id.seekBar1);
		// The bar starts at 1, the stored default, and the default size is 20 sp.
		assertEquals(1, bar.getProgress());
		assertEquals(10, bar.getMax());

		bar.setProgress(10);
		// The size changes while the bar moves and is saved before any button is pressed. Progress
		// 10 gives 65 sp, 3 gives 30 sp and 1 gives 20 sp, which fits 15 + 5 × progress.
		assertEquals(65f, textSize(activity), 0.01f);
		assertEquals(10, activity.getSharedPreferences("fontsize", Context.MODE_PRIVATE).getInt("size", -1));
		bar.setProgress(3);
		assertEquals(30f, textSize(activity), 0.01f);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog is only dismissed once the main looper runs. After that, the last value, 3,
		// is the one that stays stored.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals(3, activity.getSharedPreferences("fontsize", Context.MODE_PRIVATE).getInt("size", -1));

		// A new screen reads the stored 3 back, so it opens at 30 sp and its dialog's bar starts
		// at 3.
		SecondActivity next = open(2);
		assertEquals(30f, textSize(next), 0.01f);
		tap(next, "Font Size");
		assertEquals(3, ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void shareSendsTheStoreLinkAndTheStoryThroughAChooser() {
		SecondActivity activity = open(4);
		tap(activity, "Share");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The expected text has two spaces before the link and one before the story, so a change
		// to that spacing breaks this test.
		assertEquals("Read More Mysterious Stories From  https://play.google.com/store/apps/details?id=" + PACKAGE
				+ " " + story(activity), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateUsAndMoreAppsOpenTheirStorePages() {
		SecondActivity activity = open(1);
		tap(activity, "Rate Us");
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=" + PACKAGE, rate.getDataString());
		tap(activity, "More Apps");
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", more.getDataString());
	}

	@Test
	public void backClosesTheScreen() {
		SecondActivity activity = open(1);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
