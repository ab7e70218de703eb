/*
 * Shows the about layout; back returns to Enter_Name_Page and closes this page.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class About_Page extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_page);
	}
	@Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // CLEAR_TOP with SINGLE_TOP reuses an Enter_Name_Page already on the stack instead of
        // stacking a new one.
        startActivity(new Intent(getApplicationContext(),Enter_Name_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
