/*
 * Runs every test once for each of two screen classes under Robolectric. Each run opens the
 * screen's own SQLite file by name and checks the text shown against rows of table Login, keyed by
 * Joksno. It also checks toasts, the clipboard and started intents through Robolectric shadows.
 * Each test builds a fresh activity in open, so any seeding the screen does has already happened
 * before the database is read.
 */
package hindi.bestattitudestatus.b2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Both twin screens, started as Android starts them, do every job of ../shared/JOBS.md. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ShayariScreenTest {

	/**
	 * The name pattern labels each run with its screen class, the first element of each array
	 * below.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		// Each array fills the constructor in order: screen class, expected title and database
		// file name.
		return Arrays.asList(
				new Object[] { Romentic_Shayari3120.class, "रोमेंटिक शायरी", "Romentic.db" },
				new Object[] { Dard_Shayari3120.class, "दर्द शायरी", "Dard.db" });
	}

	private final Class<? extends Activity> screen;
	private final String title;
	private final String dbName;
	private Activity activity;
	private SQLiteDatabase db;

	public ShayariScreenTest(Class<? extends Activity> screen, String title, String dbName) {
		this.screen = screen;
		this.title = title;
		this.dbName = dbName;
	}

	@Before
	public void open() {
		// setup() runs create, start and resume, so the screen is fully shown and its data written
		// before any assertion.
		activity = Robolectric.buildActivity(screen).setup().get();
		// This uses the same name and app storage as the screen, so it reads what the screen
		// wrote. If the screen made no file, an empty one is created and the queries then fail.
		db = activity.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
	}

	@After
	public void close() {
		// Each test opens its own handle, so it is closed here.
		db.close();
	}

	private String shown() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	/**
	 * Rows are 1-based positions, 1 to 5. The result of moveToFirst is not checked, so a missing
	 * row throws on getString.
	 */
	private String row(int n) {
		try (Cursor c = db.rawQuery("SELECT Uname FROM Login WHERE Joksno=?", new String[] { "" + n })) {
			c.moveToFirst();
			return c.getString(0);
		}
	}

	@Test
	public void opensOnFirstShayariWithTitleInPortrait() {
		// Exactly five rows are expected; seeding twice would break this.
		assertEquals(5, DatabaseUtils.queryNumEntries(db, "Login"));
		assertFalse(row(1).isEmpty());
		assertEquals(row(1), shown());
		assertEquals(title, ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
	}

	@Test
	public void nextAndPreviousMoveByOneAndStopAtBothEnds() {
		// Trace: previous on row 1 stays put and toasts. Next, next gives 3, previous gives 2.
		// Four nexts give 3, 4, 5, and the last one stays on 5 and toasts.
		click(R.id.button1);
		assertEquals(row(1), shown());
		assertEquals("This is the first shayari", ShadowToast.getTextOfLatestToast());
		click(R.id.button2);
		click(R.id.button2);
		click(R.id.button1);
		assertEquals(row(2), shown());
		for (int n = 0; n < 4; n++)
			click(R.id.button2);
		assertEquals(row(5), shown());
		assertEquals("This is the last shayari", ShadowToast.getTextOfLatestToast());
		click(R.id.button1);
		assertEquals(row(4), shown());
	}

	@Test
	public void copyPutsShownShayariOnClipboard() {
		// Moving to row 2 first proves copy takes the current row, not the first.
		click(R.id.button2);
		click(R.id.button3);
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(row(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsShayariAndStoreLinkThroughChooser() {
		click(R.id.button4);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// Only the start and end of the text are checked; anything between them may vary.
		assertTrue(text.startsWith(row(1)));
		assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=hindi.bestattitudestatus.b2018"));
	}

	@Test
	public void rateViewsStoreLink() {
		click(R.id.button5);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=hindi.bestattitudestatus.b2018",
				view.getDataString());
	}

	@Test
	public void backKeepsPositionForReopenedScreenWithoutAddingRows() {
		click(R.id.button2);
		click(R.id.button2);
		// The back key is sent straight to onKeyDown. A brand-new activity must then show row 3,
		// so the position is kept outside the activity instance. Reopening must not insert rows
		// again.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity = Robolectric.buildActivity(screen).setup().get();
		assertEquals(row(3), shown());
		assertEquals(5, DatabaseUtils.queryNumEntries(db, "Login"));
		// Previous from the restored row 3 gives 2, so the restored position is the live index.
		click(R.id.button1);
		assertEquals(row(2), shown());
	}

	@Test
	public void interstitialLoadsAtStartAndNextShowsIt() {
		// Reads the private field by its name, so renaming the field breaks this test. With the
		// stub, loadAd sets loaded and show clears it, so false afterwards proves next called
		// show.
		InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
		assertTrue(ad.isLoaded());
		click(R.id.button2);
		assertFalse(ad.isLoaded());
	}
}
