package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The pages' ad helper: each page adds the strip made by layout_strip to its ad container, then
 * puts a banner into it. It also opens the app's store page for the rate dialog.
 */
public class Ad_Details
{
	/**
	 * Set by layout_strip and used by banner, so layout_strip must run before either AdMobBanner
	 * call or banner throws NullPointerException.
	 */
	LinearLayout strip;

	public LinearLayout layout_strip(Activity activity)
	{
		strip = new LinearLayout(activity);
		strip.setOrientation(LinearLayout.VERTICAL);
		return strip;
	}

	public void AdMobBanner(Activity activity)
	{
		banner(activity);
	}

	public void AdMobBanner1(Activity activity)
	{
		banner(activity);
	}

	void banner(Activity activity)
	{
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		strip.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void rateMe(Activity activity)
	{
		// A market: URI needs a store app to handle it; with none, startActivity throws
		// ActivityNotFoundException.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
