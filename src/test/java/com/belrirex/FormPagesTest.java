/*
 * Drives the form pages under Robolectric as a user would: each test builds a page, taps views by
 * id and checks the toast shown, where the page went, and the drawings and static values it left.
 * Navigation is read from the recorded next-started intent, so a following page is built
 * separately rather than reached by launching. Static fields such as name_str, height_val and
 * Bodytype_value outlive a page, so tests preset them to prove that a click changed them.
 */
package com.belrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
		// Resolves the manifest's launcher entry, so this fails if the launcher activity is no
		// longer Enter_Name_Page.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belrirex");
		assertEquals(Enter_Name_Page.class.getName(), launch.getComponent().getClassName());
		Activity page = Robolectric.buildActivity(Enter_Name_Page.class, launch).setup().get();
		LinearLayout ad = (LinearLayout) page.findViewById(R.id.Ad);
		// The one child of the Ad container is the strip from Ad_Details.layout_strip, and the
		// strip's single child is the banner placed in it.
		assertEquals(1, ad.getChildCount());
		assertEquals(1, ((LinearLayout) ad.getChildAt(0)).getChildCount());
	}

	@Test
	public void enterNamePageNeedsANameToGoOn()
	{
		Enter_Name_Page page = start(Enter_Name_Page.class);
		click(page, R.id.next);
		assertStayedWithToast("Please Enter Your Name", page);
		((EditText) page.findViewById(R.id.name)).setText("Ann");
		click(page, R.id.next);
		assertEquals("Ann", Enter_Name_Page.name_str);
		assertWentTo(Enter_Height_Age_Page.class, page);
	}

	@Test
	public void backButtonLeavesThroughExitPage()
	{
		Enter_Name_Page page = start(Enter_Name_Page.class);
		click(page, R.id.back);
		assertWentTo(Exit_Page.class, page);
		// The intent is only recorded, so Exit_Page is built on its own to test its buttons.
		Exit_Page exit = start(Exit_Page.class);
		click(exit, R.id.no);
		assertWentTo(Enter_Name_Page.class, exit);
		exit = start(Exit_Page.class);
		click(exit, R.id.yes);
		assertTrue(exit.isFinishing());
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void enterHeightAgePageNeedsBothAndParsesTheHeight()
	{
		Enter_Height_Age_Page page = start(Enter_Height_Age_Page.class);
		EditText age = (EditText) page.findViewById(R.id.age), height = (EditText) page.findViewById(R.id.height);
		age.setText("30");
		click(page, R.id.next);
		assertStayedWithToast("Please Enter Your Height and Age", page);
		age.setText("");
		height.setText("175.5");
		click(page, R.id.next);
		assertStayedWithToast("Please Enter Your Height and Age", page);
		age.setText("30");
		// Cleared first so the later 175.5 can only come from this click's parsing, not from an
		// earlier test.
		Enter_Height_Age_Page.height_val = 0;
		click(page, R.id.next);
		assertEquals(175.5, Enter_Height_Age_Page.height_val, 0);
		assertWentTo(Gender_Page.class, page);
	}

	@Test
	public void genderPageShowsThePickAndNeedsOne()
	{
		Gender_Page page = start(Gender_Page.class);
		click(page, R.id.next);
		assertStayedWithToast("Please Select Your Gender", page);
		click(page, R.id.male);
		assertDrawn(R.drawable.male_selected, page, R.id.male);
		assertDrawn(R.drawable.female, page, R.id.female);
		click(page, R.id.female);
		assertDrawn(R.drawable.male, page, R.id.male);
		assertDrawn(R.drawable.female_selected, page, R.id.female);
		click(page, R.id.next);
		assertWentTo(Select_Bodytype_Page.class, page);
	}

	@Test
	public void aboutPageShowsTheAppsNameAndWhatItDoes()
	{
		About_Page page = start(About_Page.class);
		assertEquals(page.getString(R.string.app_name), ((TextView) page.findViewById(R.id.app_name)).getText().toString());
		assertEquals(page.getString(R.string.about), ((TextView) page.findViewById(R.id.about)).getText().toString());
	}

	@Test
	public void selectBodytypePageSetsTheValueAndNeedsATapOnEachVisit()
	{
		// A value left from an earlier visit must not count as a choice: Next still refuses until
		// an image is tapped.
		Select_Bodytype_Page.Bodytype_value = 2;
		Select_Bodytype_Page page = start(Select_Bodytype_Page.class);
		click(page, R.id.next);
		assertStayedWithToast("Please Select Your Bodytype", page);
		int[] images = {R.id.skinny, R.id.normal, R.id.fat};
		int[] plain = {R.drawable.skinny, R.drawable.normal, R.drawable.fat};
		int[] selected = {R.drawable.skinny_selected, R.drawable.normal_selected, R.drawable.fat_selected};
		// Taps fat, skinny, then normal; each tap sets index plus one, e.g. tapping index 2 (fat)
		// sets 3, and only the tapped image shows its selected drawing.
		for (int tapped : new int[] {2, 0, 1})
		{
			click(page, images[tapped]);
			assertEquals(tapped + 1, Select_Bodytype_Page.Bodytype_value);
			for (int i = 0; i < 3; i++)
				assertDrawn(i == tapped ? selected[i] : plain[i], page, images[i]);
		}
		click(page, R.id.next);
		assertWentTo(Scanning_Page.class, page);
	}

	@Test
	public void backKeyOnTheFormPages()
	{
		assertBackGoesTo(Exit_Page.class, start(Enter_Name_Page.class));
		// The three later form pages all send back to About_Page, not to the page before them.
		assertBackGoesTo(About_Page.class, start(Enter_Height_Age_Page.class));
		assertBackGoesTo(About_Page.class, start(Gender_Page.class));
		assertBackGoesTo(About_Page.class, start(Select_Bodytype_Page.class));
		assertBackGoesTo(Enter_Name_Page.class, start(About_Page.class));
	}

	static void assertStayedWithToast(String toast, Activity page)
	{
		// The latest toast text, no recorded start and a page that is not finishing together mean
		// the page refused to move on.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());
		assertFalse(page.isFinishing());
	}

	static void assertDrawn(int drawable, Activity page, int id)
	{
		// Reads which drawable resource the view's background was made from.
		assertEquals(drawable, shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId());
	}
}
