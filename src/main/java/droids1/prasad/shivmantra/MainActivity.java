/*
 * Shows a splash image that pulses between normal and double zoom, then moves to
 * SaiMantraActivity, preferably through an interstitial ad. onCreate starts loading the ad and
 * schedules the first zoom on a Handler. The two Runnables then reschedule each other, using the
 * shared count field to know when to stop. onContinue either shows the loaded ad, whose close
 * callback opens the next screen, or opens that screen at once.
 */
package droids1.prasad.shivmantra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mkfpsvfwsrrhwwtu.AdController;

import uk.co.senab.photoview.PhotoViewAttacher;

public class MainActivity extends Activity {

	ImageView ivBG;
	private PhotoViewAttacher mAttacher;
	private InterstitialAd interstitial;
	private static final String AD_UNIT_ID_INTERSTITIALS = "YOUR_AD_UNIT_ID";
	Handler handler;
	AdView adView;
	public static final String TAG = "AMBE";





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		 // The listed devices receive test ads instead of live ones for this request.
		 AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("CD3413D35DD70C3629CFFDDD1958387C")
	        .addTestDevice("6E5BDFBC96D79D2D4619794BD742877C")
	        .addTestDevice("54E0F3E154D9E50F5A5A695ABAEC217F")
	        .addTestDevice("D358396043A9A232C55D613BBF9D3C98")
	        .addTestDevice("26815B2ED7068AC3782822D0CEDBF634")
	        .addTestDevice("A25AA9DF05CB0BABA42B9CA7CAE62E59")
	        .addTestDevice("C704D3196D0C1AC5F60C2B1B0B5590BF")
	        .addTestDevice("E92E42BFE558F416AC228690A8D3C865")
	        .build();
		 
		 


		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID_INTERSTITIALS);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {

				super.onAdFailedToLoad(errorCode);

				// When the AdMob load fails, a fallback AdController is built and starts loading
				// its own ad.
				leadboltInterstitial = new AdController(MainActivity.this,
						"YOUR_LEADBOLT_SECTION_ID");
				leadboltInterstitial.loadAd();

			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
					// Closing a shown interstitial is what moves the splash flow on after
					// onContinue.
					openSaiMantraActivity();
			}
		});

		ivBG = findViewById(R.id.ivSplashBG);
		
		ivBG.setImageDrawable(getResources().getDrawable(R.drawable.bg));
		
		// Create View Attacher
		mAttacher = new PhotoViewAttacher(ivBG);
		// FIT_XY stretches the image to fill the view and ignores its aspect ratio.
		mAttacher.setScaleType(ImageView.ScaleType.FIT_XY);

		// Start the Animation
		handler = new Handler();
		handler.postDelayed(runnableZoom, 2000);

	}

	// Fallback interstitial, created when the AdMob interstitial fails to load
	private AdController leadboltInterstitial;

	private void openSaiMantraActivity() {
		
		Intent i = new Intent(MainActivity.this, SaiMantraActivity.class);
		startActivity(i);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return here.
		finish();

	}
    /**
     * Each run raises count, then zooms to 2x about the view's centre with animation, and queues
     * runnableBack 500 ms later.
     */
    Runnable runnableZoom = new Runnable() {
	
	@Override
	public void run() {
		count++;
		mAttacher.setScale(2.0f, ivBG.getWidth() / 2,
				ivBG.getHeight() / 2, true);
		handler.postDelayed(runnableBack, 500);
		
	}
};
Runnable runnableBack = new Runnable() {
	
	@Override
	public void run() {
		
		mAttacher.setScale(1.0f, ivBG.getWidth() / 2,
				ivBG.getHeight() / 2, true);
		// Trace: at count 1 and count 2 another zoom is queued, and at count 3 the chain ends.
		// That gives three pulses about a second apart.
		if(count>2)
		{
			handler.removeCallbacks(runnableBack);
			handler.removeCallbacks(runnableZoom);
		}
		else
		handler.postDelayed(runnableZoom, 500);
	}
};




/**
 * Shared by both Runnables and only ever incremented, so the pulse sequence runs once per activity
 * instance.
 */
volatile int count=0;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean mReturn = false;
		switch (item.getItemId()) {
		case R.id.rate_app:
			Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW);
			// The market scheme opens this app's own store page; startActivity throws
			// ActivityNotFoundException if no app handles it.
			intent1.setData(Uri.parse("market://details?id=" + getPackageName()));
			startActivity(intent1);
			mReturn = true;

			break;

		default:
			mReturn = super.onOptionsItemSelected(item);
			break;
		}

		return mReturn;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Shows the interstitial only once it has finished loading, leaving navigation to onAdClosed.
	 * Otherwise it goes straight on, so the user never waits for an ad.
	 */
	public void onContinue(View v) {
		if (interstitial != null)

		{

			if (interstitial.isLoaded()) {
				interstitial.show();
			} else {
				openSaiMantraActivity();

			}

		} else {
			openSaiMantraActivity();

		}

	}

	public void onMoreApps(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://search?q=pub:"
				+ "Example Publisher"));
		startActivity(i);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clears any zoom still applied when the activity returns to the foreground.
		mAttacher.setScale(1.0f, ivBG.getWidth() / 2,
				ivBG.getHeight() / 2, true);
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
}
