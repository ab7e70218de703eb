/*
 * Lets the user pick one of three body types and stores the pick as 1, 2 or 3 in the static
 * Bodytype_value, which Scanning_Page reads to choose its weight range. It continues to
 * Scanning_Page only after a pick. Each image's listener sets its own selected drawable and resets
 * the other two, so after a tap only the tapped image shows as selected. Two ad strips are
 * attached to the Ad1 and Ad2 containers first, and Back goes to About_Page.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Select_Bodytype_Page extends Activity

{
	ImageView skinny, normal, fat;

	LinearLayout layout, strip1;
	/**
	 * Static, so it keeps the last choice across instances. It is 0 before any choice, and
	 * Scanning_Page treats 0 like 3.
	 */
	public static int Bodytype_value = 0;

	Ad_Details ad = new Ad_Details();
	/**
	 * Per-instance flag, so a new instance needs a fresh tap even when Bodytype_value already
	 * holds an earlier choice.
	 */
	int selected = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_bodytype_page);
		layout = (LinearLayout) findViewById(R.id.Ad1);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner(this);
		layout = (LinearLayout) findViewById(R.id.Ad2);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner1(this);

	
		skinny = (ImageView) findViewById(R.id.skinny);
		normal = (ImageView) findViewById(R.id.normal);
		fat = (ImageView) findViewById(R.id.fat);

		skinny.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				selected = 1;
				Bodytype_value = 1;
				skinny.setBackgroundResource(R.drawable.skinny_selected);
				normal.setBackgroundResource(R.drawable.normal);
				fat.setBackgroundResource(R.drawable.fat);
			}
		});
		normal.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				selected = 1;
				Bodytype_value = 2;
				normal.setBackgroundResource(R.drawable.normal_selected);
				skinny.setBackgroundResource(R.drawable.skinny);
				fat.setBackgroundResource(R.drawable.fat);
			}
		});
		fat.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				selected = 1;
				Bodytype_value = 3;
				fat.setBackgroundResource(R.drawable.fat_selected);
				skinny.setBackgroundResource(R.drawable.skinny);
				normal.setBackgroundResource(R.drawable.normal);
			}
		});

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// selected is only ever set to 1, by any of the three listeners, so any one tap is
				// enough to continue.
				if (selected == 1)
				{
					startActivity(new Intent(getApplicationContext(),Scanning_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				
					finish();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Select Your Bodytype", Toast.LENGTH_SHORT).show();
				}

			}
		});

		
		 
	}
	@Override
    public void onBackPressed()
    {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),About_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

}
