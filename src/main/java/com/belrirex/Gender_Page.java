/*
 * Asks the user to pick male or female before moving on. Each tap sets the selected flag and swaps
 * the two images' backgrounds so only the tapped one shows its selected drawing. Next checks the
 * flag and either opens Select_Bodytype_Page or shows a toast and stays. Back goes to About_Page
 * rather than to the page before.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Gender_Page extends Activity
{
	ImageView male, female;
	/**
	 * Per-instance flag: Next is blocked until male or female is tapped.
	 */
	int selected = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gender_page);

		male = (ImageView) findViewById(R.id.male);
		female = (ImageView) findViewById(R.id.female);

		male.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Stays 1 once set; a later tap on the other image only swaps the drawings, and
				// which image was tapped is not kept in this class.
				selected = 1;
				male.setBackgroundResource(R.drawable.male_selected);
				female.setBackgroundResource(R.drawable.female);
			}
		});
		female.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				selected = 1;
				female.setBackgroundResource(R.drawable.female_selected);
				male.setBackgroundResource(R.drawable.male);
			}
		});

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (selected == 1)
				{
					startActivity(new Intent(getApplicationContext(),Select_Bodytype_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please Select Your Gender", Toast.LENGTH_SHORT).show();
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
