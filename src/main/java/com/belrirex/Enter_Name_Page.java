/*
 * Asks for a name, keeps it in the static name_str, and opens Enter_Height_Age_Page once it is
 * non-empty. The back button and the system Back key both go to Exit_Page. A single ad strip is
 * attached to the Ad container before the input is wired.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Enter_Name_Page extends Activity
{
	EditText name;
	/**
	 * Public static so the text stays readable after this activity finishes.
	 */
	public static String name_str;
	LinearLayout layout, strip1;
	Ad_Details ad = new Ad_Details();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enter_name_page);

		layout = (LinearLayout) findViewById(R.id.Ad);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner(this);

		 
		name = (EditText) findViewById(R.id.name);
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				name_str = name.getText().toString();
				// Only emptiness is checked, so a name made only of spaces passes.
				if(name_str.length()>0)
				{
				startActivity(new Intent(getApplicationContext(),Enter_Height_Age_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
				}
				else{
					Toast.makeText(getApplicationContext(), "Please Enter Your Name", Toast.LENGTH_SHORT).show();
				}
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
 
			startActivity(new Intent(getApplicationContext(),Exit_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			finish();
				
			}
		});
		 
		
	}
	@Override
    public void onBackPressed()
    {
        // super.onBackPressed finishes this activity by default; the explicit startActivity then
        // opens Exit_Page instead of whatever lay below in the task.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Exit_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
