/*
 * Shows the app's main menu, where eight text buttons get the same font, a 20-unit text size and a
 * bounce-in animation, and taps route to other screens. Six buttons share one listener that opens
 * VozooActivity for img_m0 or PlayerActivity for the rest, passing the tapped view's tag as "kind"
 * and closing the menu. The rate button opens this app's store listing, and the other-apps button
 * opens MahsulatActivity on top of the menu. An analytics session is started in onStart and ended
 * in onStop, so it spans the time the menu is visible.
 */
package ir.drararia.SalatKid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import co.ronash.pushe.Pushe;

import com.flurry.android.FlurryAgent;

public class main extends Activity {

    boolean doubleBackToExitPressedOnce;
    Integer k;

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Pushe.initialize(this, true);

        View.OnClickListener listener = new View.OnClickListener() {
            // The tag is cast to CharSequence, so each of the six views needs a text tag. A tag of
            // another type makes the cast throw a ClassCastException, and a missing tag puts a
            // null "kind" extra.
            public void onClick(View view) {

                Intent intent;
                if (view.getId() == R.id.img_m0) {
                    intent = new Intent(getApplicationContext(), VozooActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), PlayerActivity.class);
                }
                intent.putExtra("kind", (CharSequence) view.getTag());
                // Finishing before the start takes the menu off the back stack, so pressing back
                // on the next screen does not return to this instance.
                finish();
                startActivity(intent);
            }
        };

        final TextView img_m1 = (TextView) findViewById(R.id.img_m1);
        TextView img_m2 = (TextView) findViewById(R.id.img_m2);
        TextView img_m3 = (TextView) findViewById(R.id.img_m3);
        TextView img_m4 = (TextView) findViewById(R.id.img_m4);
        TextView img_m5 = (TextView) findViewById(R.id.img_m5);
        final TextView img_m0 = (TextView) findViewById(R.id.img_m0);
        final TextView imgRate = (TextView) findViewById(R.id.imgRate);
        final TextView imgOtherApp = (TextView) findViewById(R.id.imgOtherApp);
        img_m0.setTextSize(20);
        img_m1.setTextSize(20);
        img_m2.setTextSize(20);
        img_m3.setTextSize(20);
        img_m4.setTextSize(20);
        img_m5.setTextSize(20);
        imgRate.setTextSize(20);
        imgOtherApp.setTextSize(20);

        // Each call builds a separate Typeface from the same asset file, so the font is loaded
        // eight times.
        img_m0.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        img_m1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        img_m2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        img_m3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        img_m4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        img_m5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        imgRate.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        imgOtherApp.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/YEKAN.TTF"));
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_enter);
        // Anim() returns a new animation on every call, so each view gets its own random duration
        // and the items land one after another.
        img_m0.startAnimation(Anim());
        img_m1.startAnimation(Anim());
        img_m2.startAnimation(Anim());
        img_m3.startAnimation(Anim());
        img_m4.startAnimation(Anim());
        img_m5.startAnimation(Anim());
        imgRate.startAnimation(Anim());
        imgOtherApp.startAnimation(Anim());

        img_m1.setOnClickListener(listener);
        img_m2.setOnClickListener(listener);
        img_m3.setOnClickListener(listener);
        img_m4.setOnClickListener(listener);
        img_m5.setOnClickListener(listener);
        img_m0.setOnClickListener(listener);


        imgRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The listing is chosen by this app's own package name, so the link follows the
                // package if it is renamed.
                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // no app store on this device: stay on the menu
                }
            }
        });

        imgOtherApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(main.this, MahsulatActivity.class);
                // Unlike the shared listener, this does not finish the menu, so back from
                // MahsulatActivity returns here.
                startActivity(i);

            }
        });
    }

    // Vertical bounce-in with a randomized duration between 1.5 and 2.5 seconds
    public static Animation Anim() {
        // The X scale stays at 1 and the Y scale grows from 0 to 1 around the default pivot at the
        // view's top-left, so each view unfolds downward from its top edge.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(
                        1.0f,
                        1.0f,
                        0.0f,
                        1.0f
                );
        scaleAnimation.setInterpolator(new BounceInterpolator());
        double duration = 1500;
        // Math.random() is in [0, 1), so the rounded addition is 0 to 1000. For example, 0.4237
        // gives 423.7, which rounds to 424, for a total of 1924 ms.
        duration += Math.round(Math.random() * 1000);
        scaleAnimation.setDuration((long) duration);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

}
