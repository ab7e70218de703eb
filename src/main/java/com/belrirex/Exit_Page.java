/*
 * Confirms leaving the app: yes finishes this page and starts nothing, while no goes back to
 * Enter_Name_Page and finishes this page.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Exit_Page extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_page);

		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Enter_Name_Page finished before starting this page, so finishing it closes the app.
				finish();
			}
		});
		findViewById(R.id.no).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The flags reuse an Enter_Name_Page still on the stack, clearing pages above it,
				// instead of starting a second copy.
				startActivity(new Intent(getApplicationContext(),Enter_Name_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
	}
}
