/*
 * Displays numbered shayari one at a time from a local SQLite table, lets the user step back and
 * forward, copy, share or open the store page, and keeps the reading position across launches.
 * onCreate opens the database, seeds it when empty, then picks the start row: row 1 if no position
 * is saved, otherwise the stored number. Each button press moves the row counter i and re-queries
 * through nextprevious. Pressing back writes i to shared preferences, which the next onCreate
 * reads through GetData. Banner and interstitial ads load at startup, and the interstitial appears
 * on a later next press.
 */
package hindi.bestattitudestatus.b2018;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Shows romantic shayari read from a local database, with ads and a reading
 * position that is kept in shared preferences.
 */
public class Romentic_Shayari3120 extends Activity implements
		View.OnClickListener {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	private InterstitialAd interstitialAd;

	AlertDialog.Builder builder;
	/**
	 * Number of the shown row, matching the text key Joksno; it starts at 1 and is kept within 1
	 * and the row count by onClick.
	 */
	int i = 1;
	SharedPreferences sharedString;
	SharedPreferences.Editor storeData;
	/**
	 * Raw saved position read by GetData and parsed into i only when the key exists.
	 */
	String savedData;
	String myFile = "MySharedDataFile14";
	TextView textView1, textView2;
	SQLiteDatabase db;
	Cursor cur;
	Button button1, button2, button3, button4, button5;
	ClipboardManager clipBoard;
	String storeLink = "https://play.google.com/store/apps/details?id=";
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		sharedString = getSharedPreferences(myFile, Activity.MODE_PRIVATE);
		setContentView(R.layout.love);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		    // The interstitial is requested here so it can be ready by the time the next button
		    // checks isLoaded.
		    interstitialAd = new InterstitialAd(this);
		    interstitialAd.setAdUnitId(AD_UNIT_ID);
		    AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.addTestDevice("CC66E1C198989EE8EB816E3BF6F92B08").build();
		    interstitialAd.loadAd(adRequest);
		

		 // Get the ad view from the layout.
		    AdView adView = findViewById(R.id.adView);

		    // Initiate a generic request to load it with an ad.
		    AdRequest adRequestBanner = new AdRequest.Builder()
		.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
		.addTestDevice("CC66E1C198989EE8EB816E3BF6F92B08").build();

		    adView.loadAd(adRequestBanner);

		button1 = findViewById(R.id.button1);
		button1.bringToFront();
		button1.setOnClickListener(this);

		button2 = findViewById(R.id.button2);
		button2.bringToFront();
		button2.setOnClickListener(this);

		button3 = findViewById(R.id.button3);
		button3.bringToFront();
		button3.setOnClickListener(this);

		button4 = findViewById(R.id.button4);
		button4.bringToFront();
		button4.setOnClickListener(this);

		button5 = findViewById(R.id.button5);
		button5.bringToFront();
		button5.setOnClickListener(this);

		textView1 = findViewById(R.id.textView1);
		textView2 = findViewById(R.id.textView2);

	setOrientation();
		
		clipBoard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		
		// Order matters: the table must exist before insert seeds it, and GetData must fill
		// savedData before the branch below parses it.
		dbcreate();
		insert();
		GetData();
		String values = sharedString.getString("Jno_Second", null);
		// A missing key means no position was ever saved, so reading starts at row 1; otherwise a
		// saved "3" sets i to 3 and row '3' is loaded.
		if (values == null) {
			select();
			// Column 1 is Uname, the shayari text, because SELECT * returns Joksno first and Uname
			// second.
			textView1.setText(cur.getString(1).toString());
			textView2.setText("रोमेंटिक शायरी");
		} else {
			i = Integer.parseInt(savedData);

			// code for getting joke of current index from the database
			cur = db.rawQuery("SELECT * FROM Login WHERE joksno='"
					+ i + "'", null);
			cur.moveToFirst();
			textView1.setText(cur.getString(1).toString());
			textView2.setText("रोमेंटिक शायरी");

		}

		

	}

	public void setOrientation(){
		// The orientation is set only when it differs, which avoids requesting portrait again when
		// it is already in effect.
		int current = getRequestedOrientation();
		if( current != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	
	
	public void SaveData() {
		
		storeData = sharedString.edit();
		// The position is stored as a string, so GetData and Integer.parseInt read it back in the
		// same form; commit writes it at once.
		storeData.putString("Jno_Second", "" + i );
		storeData.commit();
	}

	public void GetData() {

		sharedString = getSharedPreferences(myFile, Activity.MODE_PRIVATE);
		savedData = sharedString.getString("Jno_Second", "" + sharedString);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, so holding the key does not save again on repeated
		// key events; the press still goes to the superclass and closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
		
			SaveData();
		}
		return super.onKeyDown(keyCode, event);
	}
	

	public void dbcreate() {
		try {
			db = openOrCreateDatabase("Romentic.db",
					SQLiteDatabase.CREATE_IF_NECESSARY, null);
			// Both columns are VARCHAR, so row numbers are stored and matched as text such as '1'
			// rather than as integers.
			db.execSQL("CREATE TABLE IF NOT EXISTS Login("
					+ "Joksno VARCHAR," + "Uname VARCHAR"
					
					+ ");");
		} catch (SQLException e) {
			// A failure here is printed and swallowed, and the later calls then run with whatever
			// db holds.
			System.out.print(e);
		}
	}

	public void nextprevious() {
		// The previous cursor is closed before cur is replaced, so only one open cursor is kept
		// for the shown row.
		cur.close();
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno='" + i
				+ "'", null);
		cur.moveToFirst();
		textView1.setText(cur.getString(1).toString());
		textView2.setText("रोमेंटिक शायरी");
	}

	/**
	 * Closes the shown row's cursor and the database when the screen goes away.
	 */
	@Override
	protected void onDestroy() {
		cur.close();
		db.close();
		super.onDestroy();
	}

	/**
	 * Fills Login with the shayari, numbered from "1", only while it is empty, so that
	 * reopening adds nothing twice.
	 */
	public void insert() {
		if (DatabaseUtils.queryNumEntries(db, "Login") > 0)
			return;
		String[] shayari = { "तेरी मुस्कान में खो जाता हूँ,\nतुझे देखूँ तो सब भूल जाता हूँ।",
				"चाँद भी शरमा जाए तेरे आगे,\nदिल मेरा बस तुझ ही को माँगे।",
				"हर धड़कन में नाम तेरा लिखा है,\nइस दिल ने बस तुझ को ही चुना है।",
				"तू पास हो तो मौसम भी गाता है,\nतेरे बिना हर पल ठहर जाता है।",
				"आँखों में तेरी मेरा जहान बसता है,\nतेरे साथ ही ये दिल हँसता है।" };
		for (int n = 0; n < shayari.length; n++) {
			// Values are bound as arguments, and n + 1 makes the keys run "1" to "5" for the five
			// entries in the array.
			db.execSQL("INSERT INTO Login(Joksno,Uname) VALUES(?,?);",
					new Object[] { "" + (n + 1), shayari[n] });
		}
	}

	/**
	 * Leaves cur on row 1.
	 */
	public void select() {
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno=?",
				new String[] { "1" });
		cur.moveToFirst();
	}

	/**
	 * Previous and next stop at the first and last row; next then shows the interstitial once it
	 * has loaded.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			if (i > 1) {
				i--;
				nextprevious();
			} else {
				Toast.makeText(this, "This is the first shayari", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.button2:
			// With five rows, i at 5 fails this check, so the toast shows and i stays at 5.
			if (i < DatabaseUtils.queryNumEntries(db, "Login")) {
				i++;
				nextprevious();
			} else {
				Toast.makeText(this, "This is the last shayari", Toast.LENGTH_SHORT).show();
			}
			// The interstitial is checked after the move or the toast, so it can appear even when
			// the user is already on the last row.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			break;
		case R.id.button3:
			// Only the shayari text is copied, not the heading in textView2.
			clipBoard.setText(textView1.getText());
			Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button4:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// The shared text is the shayari, a blank line, and then the store link with this
			// app's package name appended.
			intent.putExtra(Intent.EXTRA_TEXT, textView1.getText() + "\n\n" + storeLink + getPackageName());
			startActivity(Intent.createChooser(intent, "Share via"));
			break;
		case R.id.button5:
			// Opens this app's store listing, built from the same link prefix as the share text.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink + getPackageName()));
			startActivity(intent);
			break;
		}
	}
}
