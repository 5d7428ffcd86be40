// Stand-in for the Pushe push-notification SDK, which no registry here serves:
// it only logs that the app initialized it.
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

public final class Pushe {

	public static void initialize(Context context, boolean showDialog) {
		Log.i("Pushe", "initialized for " + context.getPackageName());
	}
}
