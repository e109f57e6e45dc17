// Stand-in for Google Mobile Ads, which can't be had here: loaded once loadAd ran, and show
// displays nothing but uses the ad up, as a real one is shown only once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// This stub is loaded at once, while the real ad loads over the network and reports
		// isLoaded false until that finishes.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This displays nothing, whereas the real interstitial shows a full-screen ad.
	 */
	public void show() {
		loaded = false;
	}
}
