// Stand-in for the Google Mobile Ads interstitial: with no ad server, a load answers on the main
// thread with no fill (code 3) unless a test lets it fill; show() stands for showing and closing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private static boolean fillNext;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public static void fillNextLoad() {
		fillNext = true;
	}

	/**
	 * Ignored here. The real ad keeps the unit ID for its loads.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		boolean fills = fillNext;
		fillNext = false;
		handler.post(() -> {
			if (fills) {
				loaded = true;
			} else {
				listener.onAdFailedToLoad(3);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		handler.post(listener::onAdClosed);
	}
}
