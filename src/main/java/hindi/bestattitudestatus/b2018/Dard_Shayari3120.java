/*
 * Shows one stored shayari at a time from a local SQLite table and lets the user step backward and
 * forward, copy it, share it or open the store page, and it remembers the last position. onCreate
 * opens the database and seeds it once with rows numbered 1 to 5. It then reads the saved position
 * from SharedPreferences to pick the starting row. The field i is the shared position: the buttons
 * change it, nextprevious re-queries the row whose Joksno equals i, and SaveData writes it back
 * when Back is pressed.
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

public class Dard_Shayari3120 extends Activity implements View.OnClickListener {

	AlertDialog.Builder builder;
	TextView textView1, textView2;
	Button button1, button2, button3, button4, button5;
	SQLiteDatabase db;
    Cursor cur;
	/**
	 * Current row number, 1-based, matching the Joksno column; it starts at 1 and is stored as
	 * text.
	 */
	int i = 1;
	ClipboardManager clipBoard;
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	Intent intent;
	private static final String LOG_TAG = "InterstitialSample";
	SharedPreferences sharedString;
	SharedPreferences.Editor storeData;
	String savedData;
	/**
	 * Preferences file name used by onCreate, SaveData and GetData alike.
	 */
	String myFile = "MySharedDataFile4";
	/**
	 * Prefix completed with the package name to form the store link used by the share and store
	 * buttons.
	 */
	String storeLink = "https://play.google.com/store/apps/details?id=";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Opened here so the saved-position check further down can read it.
		sharedString = getSharedPreferences(myFile, Activity.MODE_PRIVATE);

		setContentView(R.layout.love);

		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		// Create the InterstitialAd and set the adUnitId.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest
				.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2")				.build();

		// The interstitial is requested once here and is shown only from the forward button, and
		// only when isLoaded reports true.
		interstitialAd.loadAd(adRequest);

		// load banner add
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequestBanner = new AdRequest.Builder()
				.addTestDevice("YOUR_TEST_DEVICE_ID_1").
						addTestDevice("YOUR_TEST_DEVICE_ID_2")
				.build();
		;
		mAdView.loadAd(adRequestBanner);

		// Each button is raised above overlapping views and routed to onClick.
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
//Creacte Database
		dbcreate();
// Fill the table
		insert();
// Retrieve data from SharedPreferences
		GetData();
		// A missing Jno_Second key means nothing was saved yet, so row 1 is shown; otherwise
		// savedData holds the last position, e.g. "3", which becomes i = 3, and row 3 is fetched.
		String values = sharedString.getString("Jno_Second", null);
		if (values == null) {
			select();
			// Column index 1 is Uname, the shayari text, since SELECT * returns Joksno then Uname.
			textView1.setText(cur.getString(1).toString());
			textView2.setText("दर्द शायरी");
		} else {
			i = Integer.parseInt(savedData);
			cur = db.rawQuery("SELECT * FROM Login WHERE joksno='" + i
					+ "'", null);
			cur.moveToFirst();
			textView1.setText(cur.getString(1).toString());
			textView2.setText("दर्द शायरी");

		}
	}


//----------------------------------------------------------SetOrientation--------------------------------------------------------------------------------------------

	public void setOrientation() {
		// The orientation is requested only when it is not already portrait.
		int current = getRequestedOrientation();
		if (current != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
//--------------------------------------------------SaveDate-----------------------------------------------------------------------------------------------
	public void SaveData() {
		storeData = sharedString.edit();
		// i is stored as a string, e.g. i = 4 is saved as "4"; commit writes synchronously before
		// returning.
		storeData.putString("Jno_Second", i + "");
		storeData.commit();
	}
// ------------------------------------Get Save Date-------------------------------------------------------------------------------------------

	public void GetData() {
		sharedString = getSharedPreferences(myFile, Activity.MODE_PRIVATE);
		// onCreate parses savedData only when the key is present, so this default value is not
		// parsed there.
		savedData = sharedString.getString("Jno_Second", sharedString + "");
	}

//------------------------------------onKey() Method----------------------------------------------------------------------------------------------------

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Saves only on the first Back event, ignoring auto-repeats; the default Back handling
		// still runs afterward.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			SaveData();
		}
		return super.onKeyDown(keyCode, event);
	}

//-----------------------------------create database function---------------------------------------------------------------------------------------------
	public void dbcreate() {
		try {
			db = openOrCreateDatabase("Dard.db",
					SQLiteDatabase.CREATE_IF_NECESSARY, null);

			// Both columns are VARCHAR, so row numbers are text and lookups compare against quoted
			// strings; IF NOT EXISTS keeps existing rows across launches.
			db.execSQL("CREATE TABLE IF NOT EXISTS Login(Joksno VARCHAR,Uname VARCHAR);");
		} catch (SQLException exception) {
			System.out.print(exception);
		}
	}
//----------------------------------------Select previous and next----------------------------------------------------------------------------------	
	public void nextprevious() {
		// The previous cursor is closed before being replaced, so only one stays open.
		cur.close();
		// SQLite identifiers are case-insensitive, so joksno matches Joksno; i = 2 becomes the
		// literal '2', matching the text stored by insert.
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno='" + i + "'",
				null);
		cur.moveToFirst();
		textView1.setText(cur.getString(1).toString());
	textView2.setText("दर्द शायरी");
	}
//----------------------------------------Close the database----------------------------------------------------------------------------------
	protected void onDestroy() {
		// Releases the cursor and the database when the activity is destroyed.
		cur.close();
		db.close();
		super.onDestroy();
	}
//----------------------------------------Fill the table once----------------------------------------------------------------------------------
	public void insert() {
		// Seeds only an empty table, so relaunching does not duplicate rows.
		if (DatabaseUtils.queryNumEntries(db, "Login") > 0)
			return;
		String[] shayari = { "टूटे दिल की आवाज़ कोई सुनता नहीं,\nजो चला गया वो फिर लौटता नहीं।",
				"आँसू भी अब चुपचाप बहते हैं,\nहम दर्द को ही अपना कहते हैं।",
				"यादें तेरी रात भर जगाती हैं,\nतन्हाई हर पल सताती है।",
				"मुस्कान के पीछे दर्द छुपा रखा है,\nहमने हर ग़म को अपना बना रखा है।",
				"वो वादे जो तूने तोड़ दिए,\nहमें तन्हा राहों पर छोड़ दिए।" };
		for (int n = 0; n < shayari.length; n++) {
			// Index n is stored as row n+1, so index 0 becomes Joksno "1"; values are passed as
			// bound parameters.
			db.execSQL("INSERT INTO Login(Joksno,Uname) VALUES(?,?);",
					new Object[] { "" + (n + 1), shayari[n] });
		}
	}
//----------------------------------------Select first row----------------------------------------------------------------------------------
	public void select() {
		// Fetches the first row through a bound parameter and positions the cursor on it.
		cur = db.rawQuery("SELECT * FROM Login WHERE joksno=?",
				new String[] { "1" });
		cur.moveToFirst();
	}
//----------------------------------------Buttons----------------------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// Steps back; at i = 1 a toast is shown and i stays unchanged.
			if (i > 1) {
				i--;
				nextprevious();
			} else {
				Toast.makeText(this, "This is the first shayari", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.button2:
			// The limit is the live row count: with 5 rows, pressing at i = 5 shows the toast
			// instead of advancing. The interstitial check below runs on every press, including at
			// the last row.
			if (i < DatabaseUtils.queryNumEntries(db, "Login")) {
				i++;
				nextprevious();
			} else {
				Toast.makeText(this, "This is the last shayari", Toast.LENGTH_SHORT).show();
			}
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			break;
		case R.id.button3:
			// Copies the currently shown shayari text.
			clipBoard.setText(textView1.getText());
			Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show();
			break;
		case R.id.button4:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// Sends the text, a blank line, then the store link.
			intent.putExtra(Intent.EXTRA_TEXT, textView1.getText() + "\n\n" + storeLink + getPackageName());
			startActivity(Intent.createChooser(intent, "Share via"));
			break;
		case R.id.button5:
			// Opens the store page through ACTION_VIEW.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink + getPackageName()));
			startActivity(intent);
			break;
		}
	}
}
