// Stand-in for the fallback ad network's interstitial: with no ad server, nothing is shown.
package com.mkfpsvfwsrrhwwtu;

import android.app.Activity;
import android.util.Log;

public class AdController {

	private final String sectionId;

	public AdController(Activity activity, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i("AdController", "No ad served for section " + sectionId);
	}
}
