// Stand-in for the Google Mobile Ads SDK's AdView, which no registry reached here serves: a plain
// grey placeholder of the banner's size that fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context)
	{
		super(context);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setGravity(Gravity.CENTER);
	}

	public void setAdSize(AdSize size)
	{
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void loadAd(AdRequest request)
	{
		setText("Ad");
	}
}
