/*
 * Computes BMI from the height entered on Enter_Height_Age_Page and the weight left by
 * Scanning_Page, shows both, and offers to rescan, return to Enter_Name_Page, share a picture of
 * the result, or save a picture of the weight line. On each creation it shows a rate dialog until
 * the user taps Yes, which stores RATEME as false in the default shared preferences. Sharing and
 * saving both copy a view through its drawing cache and write the bitmap to external storage.
 * Share hands the file to a chooser, while save goes through saveImageToExternalStorage and turns
 * any of its exceptions into a toast.
 */
package com.belrirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Result_Page extends Activity
{

	Dialog dialog;
	TextView BMI_value = null;
	TextView weight_value = null;

	SharedPreferences pref;
	RelativeLayout result_layout;
	LinearLayout layout;
	Ad_Details ad = new Ad_Details();
	/**
	 * Defaults to true so that a first run, with no RATEME stored, shows the dialog.
	 */
	boolean askToRate = true;
	Bitmap bitmap;
	float bmi_value, bmiStep;
	LinearLayout strip1;
	float slim_val_max = 20.0f, slim_val_min = 17.0f;
	float avg_val_max = 25.0f, avg_val_min = 21.0f;
	float fat_val_max = 30.0f, fat_val_min = 26.0f;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result_page);
		layout = (LinearLayout) findViewById(R.id.Ad1);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner(this);

		layout = (LinearLayout) findViewById(R.id.Ad2);
		strip1 = ad.layout_strip(this); // Initializing Layout_strip
		layout.addView(strip1);
		ad.AdMobBanner1(this); 
		 
		result_layout = (RelativeLayout) findViewById(R.id.result_layout);

		 
		weight_value = (TextView) findViewById(R.id.weight_val);
		BMI_value = (TextView) findViewById(R.id.bmi_val); 

		// The cast truncates, so 170.9 becomes 170 and All_Height is 1.7 m. A height below 1 gives
		// 0, and the float division below then yields Infinity or NaN instead of throwing.
		int height = (int) Enter_Height_Age_Page.height_val; 
		 	
		float All_Height = height / 100f;
		float All_Weight = Scanning_Page.weightval;

		// BMI is kg / m²: with 65 kg and 1.7 m, 65 / 2.89 ≈ 22.49. All_Weight is the int weightval
		// widened to float, so no integer division occurs.
		bmi_value = (All_Weight / (All_Height *All_Height)); 
		// weight_str is the reading that Scanning_Page left when its timer ended, weightval as text.
		weight_value.setText("Weight : " + Scanning_Page.weight_str +" "+"Kg");
		// The float is appended unrounded, so the text can show several decimal places.
		BMI_value.setText("BMI : " + ( bmi_value ) +" "+"Kg/m2");
		 
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		askToRate = pref.getBoolean("RATEME", true);
		if (askToRate) {
			showRateDialog();
		}

		findViewById(R.id.scanagain).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						Scanning_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						Enter_Name_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
		findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawing cache is enabled only long enough to copy it. createBitmap takes a
				// copy, so disabling the cache afterwards does not affect bitmap.
				result_layout.setDrawingCacheEnabled(true);
				result_layout.buildDrawingCache(true);
				bitmap = Bitmap.createBitmap(result_layout.getDrawingCache());
				result_layout.setDrawingCacheEnabled(false);
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// The snapshot is encoded in memory first and then written in one call. The file
				// name is fixed, so each share overwrites the previous file.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + "hi.jpg");
				try {
					f.createNewFile();
					FileOutputStream fo = new FileOutputStream(f);
					fo.write(bytes.toByteArray());
					fo.close();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getApplicationContext(),
							"Some Thing Went Worng Please Restart The Application",
							Toast.LENGTH_SHORT).show();
					// Returning here keeps the share intent from pointing at a file that may not
					// have been written.
					return;
				}
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/"
						+ "hi.jpg"));
				share.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
				// EXTRA_TEXT carries the app name and a store address built from the package name,
				// so it follows whatever package the app is installed under.
				share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)
						+ "\n" + " " + "\n"
						+ " https://play.google.com/store/apps/details?id="
						+ getApplicationContext().getPackageName());

				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	/**
	 * Builds a full-screen dialog from dialog_rate. Yes calls ad.rateMe and stores RATEME as false
	 * so later results skip the dialog; No only dismisses it, so it returns on the next
	 * Result_Page. setCancelable(false) means Back cannot close it, and one of the two buttons
	 * must be tapped.
	 */
	public void showRateDialog() {
		dialog = new Dialog(Result_Page.this,
				android.R.style.Theme_NoTitleBar_Fullscreen); // Dialogue box

		// requestFeature has to run before setContentView, which fixes the window's features.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_rate);
		Button YesButton = (Button) dialog.findViewById(R.id.yes_button_onnet);
		Button NoButton = (Button) dialog.findViewById(R.id.no_button_onnet);

		YesButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.rateMe(Result_Page.this);
				SharedPreferences.Editor editor = pref.edit();
				editor.putBoolean("RATEME", false);
				// commit writes synchronously, so the flag is stored before the dialog closes.
				editor.commit();
				dialog.cancel();
			}
		});

		NoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	 
	}

	/**
	 * Only weight_value is captured, not the whole result_layout, so the saved picture holds the
	 * weight line alone. Any exception from the capture or the write, including the
	 * RuntimeException thrown by saveImageToExternalStorage, ends in the error toast instead of
	 * the success toast.
	 */
	void save() {
		try {
			weight_value.setDrawingCacheEnabled(true);
			weight_value.buildDrawingCache(true);
			bitmap = Bitmap.createBitmap(weight_value.getDrawingCache());
			weight_value.setDrawingCacheEnabled(false);
			saveImageToExternalStorage(bitmap);
			Toast.makeText(getApplicationContext(), "Image Saved in Weight_Machine folder",
					Toast.LENGTH_LONG).show();
			      
		} catch (Exception e) {
			      
			Toast.makeText(getApplicationContext(),
					"Some Thing Went Worng Please Restart The Application",
					Toast.LENGTH_SHORT).show();
			        
		}

	}

	 

	/**
	 * Writes b as a JPEG at quality 100 into Weight_Machine under external storage and creates the
	 * folder when it is missing. The name is picture plus a stamp of year, month, day, 'T', hour,
	 * minute and second. Two saves within the same second therefore target the same name, and the
	 * older file is deleted first.
	 */
	void saveImageToExternalStorage(Bitmap b) {

		Calendar c = Calendar.getInstance();

		SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
		String timeStamp = sf.format(new Date());

		String fullPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Weight_Machine/";

		try {
			File dir = new File(fullPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			File file = new File(fullPath, "picture" + timeStamp + ".jpg");
			if (file.exists())
				file.delete();
			file.createNewFile();

			OutputStream fOut = new FileOutputStream(file);

			b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();

		} catch (Exception e) {
			// Errors are logged and passed on, so save() shows its error toast.
			Log.e("saveToExternalStorage()", e.getMessage());
			throw new RuntimeException(e);
		}

	}
	@Override
    public void onBackPressed()
    {
        // Both the back button and Back lead to Enter_Name_Page, which restarts data entry from
        // the name.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),Enter_Name_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
