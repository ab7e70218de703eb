/*
 * Checks Result_Page after a scan: the weight and BMI it shows, the rate dialog and its stored
 * choice, the scan-again and back routes, and the pictures written by share and save. The setup
 * sets the static values the earlier pages would leave, so each page starts from a known height
 * and weight.
 */
package com.belrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ResultPageTest extends PageTest
{
	/** As the earlier pages leave them after a scan. */
	@Before
	public void scanned()
	{
		// 175.9 cm counts as 175 whole centimetres, so the BMI is 60 / (1.75 times 1.75), about
		// 19.59.
		Enter_Height_Age_Page.height_val = 175.9;
		Scanning_Page.weightval = 60;
		Scanning_Page.weight_str = "60";
	}

	@Test
	public void showsTheWeightAndTheBmiOfTheWholeCentimetres()
	{
		Result_Page page = start(Result_Page.class);
		assertEquals("Weight : 60 Kg", ((TextView) page.findViewById(R.id.weight_val)).getText().toString());
		// Built with float math so its text matches the float the page formats.
		assertEquals("BMI : " + (60 / (1.75f * 1.75f)) + " Kg/m2", ((TextView) page.findViewById(R.id.bmi_val)).getText().toString());
	}

	@Test
	public void rateDialogShowsUntilYesIsTapped()
	{
		Result_Page page = start(Result_Page.class);
		assertTrue(page.dialog.isShowing());
		page.dialog.findViewById(R.id.no_button_onnet).performClick();
		assertFalse(page.dialog.isShowing());
		assertNull(shadowOf(page).getNextStartedActivity());

		// No stores nothing, so a fresh page shows the dialog again.
		page = start(Result_Page.class);
		assertTrue(page.dialog.isShowing());
		page.dialog.findViewById(R.id.yes_button_onnet).performClick();
		Intent rate = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.belrirex"), rate.getData());
		assertFalse(page.dialog.isShowing());
		// Yes stores RATEME as false, and the next page then never creates the dialog.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(page).getBoolean("RATEME", true));
		assertNull(start(Result_Page.class).dialog);
	}

	@Test
	public void scanAgainAndBack()
	{
		Result_Page page = start(Result_Page.class);
		click(page, R.id.scanagain);
		assertWentTo(Scanning_Page.class, page);
		page = start(Result_Page.class);
		click(page, R.id.back);
		assertWentTo(Enter_Name_Page.class, page);
		// The back button and the back key both lead to Enter_Name_Page.
		assertBackGoesTo(Enter_Name_Page.class, start(Result_Page.class));
	}

	@Test
	public void shareWritesTheResultsPictureAndOpensTheChooser()
	{
		Result_Page page = start(Result_Page.class);
		click(page, R.id.share);
		assertTrue(new File(Environment.getExternalStorageDirectory(), "hi.jpg").length() > 0);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		// The shared picture is referenced by its path under /sdcard, the same file checked above.
		assertEquals(Uri.parse("file:///sdcard/hi.jpg"), share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Weight Scanner", share.getStringExtra(Intent.EXTRA_TITLE));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Weight Scanner\n"));
	}

	@Test
	public void saveWritesTheWeightsPictureIntoWeightMachine()
	{
		Result_Page page = start(Result_Page.class);
		click(page, R.id.save);
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Weight_Machine").listFiles();
		assertEquals(1, saved.length);
		// Exactly one file, named picture, eight digits, T, six digits, then .jpg.
		assertTrue(saved[0].getName().matches("picture\\d{8}T\\d{6}\\.jpg") && saved[0].length() > 0);
		assertEquals("Image Saved in Weight_Machine folder", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveThatCannotWriteSaysSo() throws Exception
	{
		// A plain file takes the folder's name, so the folder can't be made and the save falls
		// into its error toast.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "Weight_Machine").createNewFile());
		click(start(Result_Page.class), R.id.save);
		assertEquals("Some Thing Went Worng Please Restart The Application", ShadowToast.getTextOfLatestToast());
	}
}
