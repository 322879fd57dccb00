/*
 * Shows the launch screen's nineteen buttons. Tapping one starts SecondActivity with an int extra
 * "id" from 1 to 19, which names the story to show. The order of the buttons array decides which
 * button maps to which number.
 */
package apps.anand.ansuljherahasya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class FirstActivity extends Activity {
	int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
			R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11, R.id.button12, R.id.button13,
			R.id.button14, R.id.button15, R.id.button16, R.id.button17, R.id.button18, R.id.button19 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		// Button N opens story N on the reading screen.
		for (int n = 0; n < buttons.length; n++) {
			// A final copy is captured for the listener. Index 0 (button1) gives id 1, and index 6
			// (button7) gives 7.
			final int id = n + 1;
			findViewById(buttons[n]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(FirstActivity.this, SecondActivity.class);
					i.putExtra("id", id);
					startActivity(i);
				}
			});
		}
	}
}
