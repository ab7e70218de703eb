package com.belrirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the page tests share: start a page as the program does, tap its views, see where it goes. */
@RunWith(RobolectricTestRunner.class)
public abstract class PageTest
{
	static <T extends Activity> T start(Class<T> page)
	{
		// setup runs create, start and resume, so the listeners set in onCreate are in place.
		return Robolectric.buildActivity(page).setup().get();
	}

	static void click(Activity page, int id)
	{
		page.findViewById(id).performClick();
	}

	/** Asserts that the page started the given page next and has finished. */
	static void assertWentTo(Class<?> expected, Activity page)
	{
		Intent next = shadowOf(page).getNextStartedActivity();
		// Comparing names makes a missing start fail as an assertion, not a NullPointerException.
		assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
		assertEquals(true, page.isFinishing());
	}

	static void assertBackGoesTo(Class<?> expected, Activity page)
	{
		// Calls onBackPressed directly; no key event is dispatched.
		page.onBackPressed();
		assertWentTo(expected, page);
	}
}
