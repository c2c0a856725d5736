/*
 * Checks that starting the app's launcher activity under Robolectric writes the clipboard as many
 * times as the stored "ClearTimes" preference asks, shows the "Clear Clipboard !!" toast and
 * finishes the activity.
 */
package info.mitalix.clearclipboardhistory;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClearClipboardHistoryTest {

	@Test
	public void launcherIconOverwritesClipboardClearTimesTimes() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// A one-element array lets the listener lambda increment a counter that the loop resets
		// and reads.
		int[] writes = new int[1];
		cm.addPrimaryClipChangedListener(() -> writes[0]++);
		String[] clearTimes = { null, "", "3" };
		// Paired by index with clearTimes: null expects 10 writes, an empty string 20, and "3"
		// exactly 3.
		int[] expected = { 10, 20, 3 };
		for (int c = 0; c < clearTimes.length; c++) {
			PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ClearTimes", clearTimes[c]).commit();
			writes[0] = 0;
			// The activity class comes from the launch intent, and create() runs its onCreate,
			// where the clipboard writes happen.
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().get();
			assertEquals(expected[c], writes[0]);
			assertEquals("Clear Clipboard !!", ShadowToast.getTextOfLatestToast());
			assertTrue(activity.isFinishing());
		}
	}
}
