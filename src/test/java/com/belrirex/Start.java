package com.belrirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, in the host's place: asks the package manager for the manifest's MAIN/LAUNCHER
 * activity, starts it under Robolectric and prints each view's id and its text or hint.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(page, launch).setup().get();
		System.out.println(page.getSimpleName());
		print(activity.findViewById(android.R.id.content));
	}

	void print(View view)
	{
		// Views without an id, and the content root, are walked but not printed.
		if (view.getId() != View.NO_ID && view.getId() != android.R.id.content)
		{
			String text = "";
			if (view instanceof TextView)
				text = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText().toString() : "(" + ((TextView) view).getHint() + ")";
			// getResourceEntryName gives the id's name as written in the layout, not its number.
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
