/*
 * Tests the scan page's hold-to-scan flow. Pressing the thumb starts the animation, scan line,
 * vibration, sound and a counting thread; holding past the five-second timer opens Result_Page
 * with the shown weight, and lifting early buzzes and restarts the page. Time is moved by idling
 * the main looper.
 */
package com.belrirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ScanningPageTest extends PageTest
{
	/** The host's part: MediaPlayer.create finds the raw sounds only once they are registered. */
	@Before
	public void registerSounds()
	{
		// Each sound is registered as 1000 ms long with no preparation delay.
		for (int raw : new int[] {R.raw.buzz1, R.raw.buzzer})
			ShadowMediaPlayer.addMediaInfo(sound(raw), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static DataSource sound(int raw)
	{
		// Matches the data source a raw sound gets when it is created, which the asserts compare
		// against.
		return DataSource.toDataSource("android.resource://com.belrirex/" + raw);
	}

	static void touch(View view, int action)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	@Test
	public void holdingForTheFullTimeGoesToTheResult() throws Exception
	{
		Select_Bodytype_Page.Bodytype_value = 1;
		Scanning_Page page = start(Scanning_Page.class);
		View thumb = page.findViewById(R.id.thumb);
		touch(thumb, MotionEvent.ACTION_DOWN);
		assertTrue(page.startAnimation.isRunning());
		assertEquals(View.VISIBLE, page.findViewById(R.id.scan_line).getVisibility());
		assertTrue(shadowOf(page.vibrator).isVibrating());
		assertTrue(page.mplay.isPlaying());
		// Waits for the counting thread, then runs the UI updates it posted so the text holds the
		// final weight.
		page.thread.join();
		ShadowLooper.idleMainLooper();
		TextView value = (TextView) page.findViewById(R.id.value);
		assertEquals("" + Scanning_Page.weightval, value.getText().toString());

		// Six seconds passes the five-second scan limit, ending the scan.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertWentTo(Result_Page.class, page);
		assertEquals(value.getText().toString(), Scanning_Page.weight_str);
		assertEquals(View.INVISIBLE, page.findViewById(R.id.scan_line).getVisibility());
		assertFalse(shadowOf(page.vibrator).isVibrating());
		// Lifting after the page has moved on neither toasts nor switches to the buzzer sound.
		touch(thumb, MotionEvent.ACTION_UP);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(sound(R.raw.buzz1), shadowOf(page.mplay).getDataSource());
		// The Result_Page intent was taken at assertWentTo, so null means the lift started nothing
		// more.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void aHeavyReadingStillCountingWhenTheTimerEndsGoesWholeToTheResult()
	{
		// With no join the counting may still run when time is up, yet weight_str still holds the
		// full weightval.
		Select_Bodytype_Page.Bodytype_value = 3;
		Scanning_Page page = start(Scanning_Page.class);
		touch(page.findViewById(R.id.thumb), MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertWentTo(Result_Page.class, page);
		assertEquals("" + Scanning_Page.weightval, Scanning_Page.weight_str);
	}

	@Test
	public void liftingEarlyBuzzesAndRestartsTheScan()
	{
		Scanning_Page page = start(Scanning_Page.class);
		View thumb = page.findViewById(R.id.thumb);
		touch(thumb, MotionEvent.ACTION_DOWN);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		touch(thumb, MotionEvent.ACTION_UP);
		assertWentTo(Scanning_Page.class, page);
		assertEquals(sound(R.raw.buzzer), shadowOf(page.mplay).getDataSource());
		assertTrue(page.mplay.isPlaying());
		assertEquals("Scan upto 5 sec", ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(page.vibrator).isVibrating());
		// The timer from the early press must not fire after the restart.
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void weightFallsInTheBodytypesRange()
	{
		// Each row is bodytype, lowest and highest weight, both inclusive; 60 pages per bodytype
		// check the value each onCreate draws.
		int[][] ranges = {{1, 40, 49}, {2, 50, 64}, {3, 60, 79}};
		for (int[] range : ranges)
		{
			Select_Bodytype_Page.Bodytype_value = range[0];
			for (int i = 0; i < 60; i++)
			{
				Robolectric.buildActivity(Scanning_Page.class).create();
				assertTrue(range[0] + ": " + Scanning_Page.weightval, Scanning_Page.weightval >= range[1] && Scanning_Page.weightval <= range[2]);
			}
		}
	}

	@Test
	public void backKeyGoesToSelectBodytypePage()
	{
		assertBackGoesTo(Select_Bodytype_Page.class, start(Scanning_Page.class));
	}
}
