package com.belrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FormPagesTest extends PageTest
{
	@Test
	public void launcherStartsEnterNamePageWithItsAdStrip()
	{
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belrirex");
		assertEquals(Enter_Name_Page.class.getName(), launch.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(Enter_Name_Page.class, launch).setup().get();
		LinearLayout ad = (LinearLayout) page.findViewById(R.id.Ad);
		assertEquals(1, ad.getChildCount());
		assertEquals(1, ((LinearLayout) ad.getChildAt(0)).getChildCount());
	}
}
