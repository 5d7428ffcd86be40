/*
 * Shows the ordered steps of wudu, one per line in a custom font, and replaces the default back
 * action with a jump to the main activity.
 */
package ir.drararia.SalatKid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * The steps of wudu, in order
 * */
public class VozooActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vozoo);

		TextView txtSteps = (TextView) findViewById(R.id.txtSteps);
		txtSteps.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/YEKAN.TTF"));
		txtSteps.setTextSize(20);
		// Joins the array entries with newlines, so three steps show as three lines.
		txtSteps.setText(TextUtils.join("\n",
				getResources().getStringArray(R.array.vozoo_steps)));
	}

	@Override
	public void onBackPressed() {
		// Not calling super leaves the default back handling out; this activity finishes and
		// starts a new main activity instead.
		Intent i = new Intent(getApplicationContext(), main.class);
		finish();
		startActivity(i);
	}
}
