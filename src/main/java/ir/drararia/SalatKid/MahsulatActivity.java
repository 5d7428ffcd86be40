package ir.drararia.SalatKid;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The maker's other apps, each opening its market page
 * */
public class MahsulatActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.app_titles)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		// The row position indexes app_packages, so that array must keep the order and length of
		// app_titles; a shorter array throws ArrayIndexOutOfBoundsException.
		i.setData(Uri.parse("market://details?id="
				+ getResources().getStringArray(R.array.app_packages)[position]));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// no app store on this device: stay on the list
		}
	}
}
