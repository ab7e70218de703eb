/*
 * Collects age and height as text, stores them in public static fields, and moves on to
 * Gender_Page once both fields hold text. The height is also parsed into height_val, which
 * Result_Page reads to compute BMI, so the value crosses activities without intent extras. Back
 * returns to About_Page.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Enter_Height_Age_Page extends Activity
{
	EditText age, height;
	public static String age_str, height_str;
	/**
	 * Static so Result_Page can read it after this activity finishes; it is in centimetres, since
	 * Result_Page divides it by 100.
	 */
	public static double height_val;
	LinearLayout layout, strip1;
	Ad_Details ad = new Ad_Details();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_height_age_page);
		layout = (LinearLayout) findViewById(R.id.Ad1);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner(this);
		layout = (LinearLayout) findViewById(R.id.Ad2);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner1(this);
		 
		 
		age = (EditText) findViewById(R.id.age);
		height = (EditText) findViewById(R.id.height);
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				age_str = age.getText().toString();
				height_str = height.getText().toString();
				// If parsing fails, as for "1,70", the exception is only logged: height_val keeps
				// its previous value (0.0 on first use) and the length check below still lets the
				// page advance.
				try {
                    height_val = Double.parseDouble(height.getText().toString());
                }catch (NumberFormatException e)
                {
                    Log.e("Number Format Exception",""+e);
                }
				if(age_str.length()>0 && (height_str.length()>0 ))
				{
				// CLEAR_TOP with SINGLE_TOP reuses a Gender_Page already in the task, clearing the
				// activities above it, instead of stacking a new copy.
				startActivity(new Intent(getApplicationContext(),Gender_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Enter Your Height and Age", Toast.LENGTH_SHORT).show();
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
