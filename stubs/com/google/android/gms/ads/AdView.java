// Stand-in for the Google Mobile Ads banner (not served by any registry here): a plain, empty View. No ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mAdRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	/** Keeps the request; the banner stays empty. */
	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	/**
	 * Exists only in this stub; the real AdView has no such getter.
	 */
	public AdRequest getAdRequest() {
		return mAdRequest;
	}
}
