/*
 * Shows one of nineteen HTML-formatted story texts in a scrolling text view whose font size the
 * reader can change, picking the text by the integer "id" extra of the launching intent. onCreate
 * reads the saved size step from the "fontsize" preferences and applies it through fontSize(int)
 * before display() fills in the text. The options menu opens a seek-bar dialog (fontSize()) that
 * resizes the text as the bar moves, and also offers share, rate and more-apps intents.
 * fontSize(int) writes the step to preferences on every call, and the fSize field keeps the
 * current step for the dialog.
 */
package apps.anand.ansuljherahasya;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class SecondActivity extends Activity {
	ScrollView sv1;
	TextView tv;
	int id;
	/**
	 * Size step: fontSize(int) maps steps 0 to 10 onto text sizes, and the default of 1 read in
	 * onCreate gives 20.
	 */
	int fSize;
	Intent i;
	SharedPreferences prefs; // stores the chosen font size under the key "size"
	SharedPreferences.Editor edit;
	private  StartAppAd startAppAd = new StartAppAd(this);
	SeekBar sb;
	/**
	 * Set in onCreate and read by shareApp and rateUs to build store addresses. It is static, so
	 * every instance shares it.
	 */
	public static String PACKAGE_NAME;
	

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		PACKAGE_NAME = getApplicationContext().getPackageName();
		sv1= (ScrollView) findViewById(R.id.scrollViewRead);
	   	tv= (TextView)findViewById(R.id.txtDetails);
	   	tv.setText("");
	   	prefs = getSharedPreferences("fontsize", MODE_PRIVATE); //"fontsize" is the file name
		edit=prefs.edit();
	   	// A missing key gives step 1. Applying the step before display() means the text is already
	   	// sized when it appears.
	   	this.fSize = prefs.getInt("size", 1);
	   	fontSize(fSize);
		i=getIntent();
		// getExtras() returns null for an intent without extras, so the caller must supply "id".
		// An id outside 1 to 19 matches no case in display(), and the view keeps the empty text
		// set above.
		id=i.getExtras().getInt("id");
		sv1.setOnTouchListener(new View.OnTouchListener(){

		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    // Passes each touch to the activity's own onTouchEvent. Returning false lets the
		    // ScrollView still handle the touch and scroll.
		    onTouchEvent(event);
		        return false;
		    }});
		display();
	}
	
	/* code to show pop up dialog for increase fonts */
	void fontSize(){
		View dialoglayout = getLayoutInflater().inflate(R.layout.custom_dialog, null);
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("Font Size");
		b.setView(dialoglayout);
		sb=(SeekBar) dialoglayout.findViewById(R.id.seekBar1);
		// The bar starts at the current step. The dialog layout must contain seekBar1, or sb is
		// null here.
		sb.setProgress(this.fSize);
		sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The text resizes on every bar change, and fontSize(int) also commits the step,
				// so the new size persists even if the dialog closes without OK.
				fontSize(progress);
				SecondActivity.this.fSize=progress;
			}  
			@Override  
			public void onStartTrackingTouch(SeekBar seekBar) {  
			}  
			@Override  
			public void onStopTrackingTouch(SeekBar seekBar) {  
				  }
		}); 
		
		/* ok Button to save the new font size */
		b.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Commits the same step that dragging already saved, which keeps the preference
				// equal to fSize.
				edit.putInt("size", SecondActivity.this.fSize);
				edit.commit();
				sb.setProgress(SecondActivity.this.fSize);
				
			}
		});
		b.show();
	}
	// share the app 
	void shareApp(){
		// The shared text is a fixed sentence, a store address built from the package name, and
		// then the whole story on screen.
		String str="Read More Mysterious Stories From  https://play.google.com/store/apps/details?id="+PACKAGE_NAME+" "+tv.getText().toString();
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = " ";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, str);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	void rateUs(){
		Intent  i = new Intent(Intent.ACTION_VIEW); 
		// Only an installed app that handles the market scheme can open this. Without one,
		// startActivity throws ActivityNotFoundException.
		i.setData(Uri.parse("market://details?id="+PACKAGE_NAME));		      
		startActivity(i);
	}
	
	void moreApps(){
		Intent i = new  Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
		startActivity(i);
	}
	//display the details....
		void display(){
			// Scrolls back to the top before replacing the text, so a new story opens at its
			// start.
			sv1.scrollTo(0, 0);
			switch(id){
				
			case 1:
				tv.setText(Html.fromHtml(getString(R.string.btn1details)));
				break;
			case 2:
				tv.setText(Html.fromHtml(getString(R.string.btn2details)));
				break;
			case 3:
				tv.setText(Html.fromHtml(getString(R.string.btn3details)));
				break;
			case 4:
				tv.setText(Html.fromHtml(getString(R.string.btn4details)));
				break;
			case 5:
				tv.setText(Html.fromHtml(getString(R.string.btn5details)));
				break;
			case 6:
				tv.setText(Html.fromHtml(getString(R.string.btn6details)));
				break;
			case 7:
				tv.setText(Html.fromHtml(getString(R.string.btn7details)));
				break;
			case 8:
				tv.setText(Html.fromHtml(getString(R.string.btn8details)));
				break;
			case 9:
				tv.setText(Html.fromHtml(getString(R.string.btn9details)));
				break;
			case 10:
				tv.setText(Html.fromHtml(getString(R.string.btn10details)));
				break;
			case 11:
				tv.setText(Html.fromHtml(getString(R.string.btn11details)));
				break;
			case 12:
				tv.setText(Html.fromHtml(getString(R.string.btn12details)));
				break;
			case 13:
				tv.setText(Html.fromHtml(getString(R.string.btn13details)));
				break;
			case 14:
				tv.setText(Html.fromHtml(getString(R.string.btn14details)));
				break;
			case 15:
				tv.setText(Html.fromHtml(getString(R.string.btn15details)));
				break;
			case 16:
				tv.setText(Html.fromHtml(getString(R.string.btn16details)));
				break;
			case 17:
				tv.setText(Html.fromHtml(getString(R.string.btn17details)));
				break;
				case 18:
					tv.setText(Html.fromHtml(getString(R.string.btn18details)));
					break;
		case 19:
					tv.setText(Html.fromHtml(getString(R.string.btn19details)));
					break;
				}
		}
	/* font size */
	void fontSize(int size){
		// Each step adds 5 to a base of 15, so size = 15 + 5 × step; for example, step 3 gives 30.
		// Steps outside 0 to 10 change nothing and store nothing.
		switch (size) {
		case 0:
			edit.putInt("size", 0);
			tv.setTextSize(15f);
			break;
		case 1:
			edit.putInt("size", 1);
			tv.setTextSize(20f);
			break;
		case 2:
			edit.putInt("size", 2);
			tv.setTextSize(25f);
			break;
		case 3:
			edit.putInt("size", 3);
			tv.setTextSize(30f);
			break;
		case 4:
			edit.putInt("size", 4);
			tv.setTextSize(35f);
			break;
		case 5:
			edit.putInt("size", 5);
			tv.setTextSize(40f);
			break;
		case 6:
			edit.putInt("size", 6);
			tv.setTextSize(45f);
			break;
		case 7:
			edit.putInt("size", 7);
			tv.setTextSize(50f);
			break;
		case 8:
			edit.putInt("size", 8);
			tv.setTextSize(55f);
			break;
		case 9:
			edit.putInt("size", 9);
			tv.setTextSize(60f);
			break;
		case 10:
			edit.putInt("size", 10);
			tv.setTextSize(65f);
			break;
		default:
			break;
		}
		// Commits synchronously, even when the default case put nothing.
		edit.commit();
	}
	/* menu code */
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.first, menu);
			return true;
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
		    // Handle item selection
		    switch (item.getItemId()) {
		        case R.id.menuFontSize:
		        	fontSize();
		            return true;
		        case R.id.menuShare:
		        	shareApp();
		            return true;
		        case R.id.menuRateUs:
		        	rateUs();
		            return true;
		        case R.id.menuMoreApps:
		        	moreApps();
		            return true;
		        default:
		            return super.onOptionsItemSelected(item);
		    }
		}
		@Override
	    public void onBackPressed() {
			// The ad object handles the back press first, and then the normal back handling closes
			// the activity.
			startAppAd.onBackPressed();
			super.onBackPressed();
	    }

}
