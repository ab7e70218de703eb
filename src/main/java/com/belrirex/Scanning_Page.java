/*
 * Runs a timed scan whose result is a random weight: onCreate draws weightval from a range chosen
 * by Select_Bodytype_Page.Bodytype_value. Holding the thumb image starts a sound, a looping
 * vibration, a sweeping scan line, a six-second CountDownTimer and a thread that counts the
 * display up toward weightval. Lifting the finger before the timer ends restarts the page, which
 * draws a new weight, and plays a buzzer with a warning toast. When the timer finishes it sets
 * weight_str and opens Result_Page, which reads the static weightval and weight_str.
 */
package com.belrirex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Scanning_Page extends Activity {
    CountDownTimer cdt;
    ImageView thumb, scan_line, wave_animation;
    TextView weight_value;
    Thread thread;
    MediaPlayer mplay;
    int scanStep;
    /**
     * scanState guards the one-time start. cancel at 1 makes a release restart the page, and
     * timerFinished at 1 marks a completed scan; onFinish is where both change. value1 is tested
     * before vibrating.
     */
    int scanState = 0, value1 = 0, cancel = 1, timerFinished = 0;
    SharedPreferences pref;
    Animation mAnimation;
    AnimationDrawable startAnimation;
    LinearLayout layout, strip1;
    FrameLayout value_layout;
    int val;

    final Handler handler = new Handler();
    private int progressStatus = 0;
    /**
     * Static so Result_Page can read the reading after this activity finishes.
     */
    public static String weight_str;
    public Vibrator vibrator;
    Ad_Details ad = new Ad_Details();
    /**
     * Public static so Result_Page can compute BMI from it; each onCreate overwrites it.
     */
    public static int weightval = 0;
    /**
     * Bounds in kilograms for each body type. The max is exclusive, because nextInt(n) returns 0
     * to n-1.
     */
    int slim_weightval_max = 50, slim_weightval_min = 40;
    int avg_weightval_max = 65, avg_weightval_min = 50;
    int fat_weightval_max = 80, fat_weightval_min = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_page);
        mplay = MediaPlayer.create(getApplicationContext(), R.raw.buzz1);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // scanState == 1 means no scan has started on this instance yet.
        scanState = 1;
        thumb = (ImageView) findViewById(R.id.thumb);
        wave_animation = (ImageView) findViewById(R.id.wave_animation);
        scan_line = (ImageView) findViewById(R.id.scan_line);
        weight_value = (TextView) findViewById(R.id.value);
        if (Select_Bodytype_Page.Bodytype_value == 1) {
            Random random = new Random();
            // nextInt(50 - 40) + 40 gives 40 to 49. The same pattern yields 50 to 64 for type 2
            // and 60 to 79 in the else branch, which also catches Bodytype_value 0, its value
            // before any choice.
            weightval = random.nextInt(slim_weightval_max - slim_weightval_min) + slim_weightval_min;
            val = weightval;
        } else if (Select_Bodytype_Page.Bodytype_value == 2) {
            Random random = new Random();
            weightval = random.nextInt(avg_weightval_max - avg_weightval_min) + avg_weightval_min;
            val = weightval;
        } else {
            Random random = new Random();
            weightval = random.nextInt(fat_weightval_max - fat_weightval_min) + fat_weightval_min;
            val = weightval;
        }
        weight_value.setText("");

        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

        int screenHeight = localDisplayMetrics.heightPixels;
        scan_line.setVisibility(View.INVISIBLE);
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "digital-7.ttf");
        weight_value.setTypeface(typeface);

        // The line travels down by half minus a sixth of the screen height, that is a third of it:
        // on a 1920-pixel screen, 960 - 320 = 640 pixels. Each term is rounded down by integer
        // division.
        mAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, screenHeight / 2
                - screenHeight / 6);
        mAnimation.setDuration(800);
        mAnimation.setFillAfter(true);
        // The line sweeps up and down for as long as the scan runs.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);

        thumb.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The wave drawable is reset and restarted on every touch event, moves included,
                // not only on the first press.
                wave_animation
                        .setBackgroundResource(R.drawable.wave_animation);
                startAnimation = (AnimationDrawable) wave_animation.getBackground();
                startAnimation.start();
                // The scanState check ensures the timer and thread start once per instance. A
                // Thread can be started only once, so a second start would throw.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && scanState == 1) {
                    scanState = 2;
                    mplay.start();
                    startCountDownTimer();
                    createCountThread();
                    thread.start();
                    scan_line.setVisibility(View.VISIBLE);
                    scan_line.startAnimation(mAnimation);
                    // With repeat index 0, the pattern loops from its start until vibrator.cancel:
                    // pause 0 ms, buzz 200, pause 100, buzz 300, pause 400.
                    long[] pattern = {0, 200, 100, 300, 400};
                    if (value1 == 0) {
                        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(pattern, 0);
                    }

                }
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    mplay.stop();
                    scan_line.clearAnimation();
                    scan_line.setVisibility(View.INVISIBLE);
                    // cancel is still 1 before onFinish, so an early release stops the timer and
                    // opens a fresh Scanning_Page, and this instance finishes.
                    if (cancel == 1) {
                        cdt.cancel();
                        startAnimation.stop();
                        startActivity(new Intent(getApplicationContext(),
                                Scanning_Page.class));
                        finish();
                    }
                    vibrator.cancel();
                    // timerFinished becomes 1 only in onFinish, so the buzzer and toast play only
                    // for an early release.
                    if (timerFinished == 0) {
                        // The buzz1 player, already stopped above, is released and replaced by one
                        // that plays the buzzer sound.
                        mplay.release();
                        mplay = MediaPlayer.create(getApplicationContext(),
                                R.raw.buzzer);
                        mplay.start();
                        Toast.makeText(getApplicationContext(),
                                "Scan upto 5 sec", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return true;
            }

        });
    }

    /**
     * Builds, but does not start, a thread that adds 1 to progressStatus every 100 ms until it
     * reaches weightval. Each value is posted through handler, because views may only be changed
     * on the main thread. At this rate a weight of 65 takes 6.5 s, longer than the 6 s timer, so
     * the display can stop short of the reading.
     */
    void createCountThread() {
        thread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (progressStatus < weightval) {
                    progressStatus += 1;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            weight_value.setText("" + progressStatus);
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    void startCountDownTimer() {
        try {
            // Runs for 6000 ms with a 2000 ms tick interval. onTick does nothing, so only onFinish
            // has an effect, and a release before 6 s counts as early.
            cdt = new CountDownTimer(6*1000, 2*1000) {
                @Override
                public void onTick(long millisUntilFinished)
                {

                }

                @Override
                public void onFinish() {
                    // onFinish runs on the main thread, like the touch listener, so cancel and
                    // timerFinished are read and written on one thread.
                    cdt.cancel();
                    // Setting cancel and timerFinished here keeps a later ACTION_UP from restarting
                    // the page or sounding the buzzer.
                    cancel = 2;
                    timerFinished = 1;
                    scan_line.clearAnimation();
                    scan_line.setVisibility(View.INVISIBLE);
                    if (mplay.isPlaying())
                        mplay.stop();
                    vibrator.cancel();

                    // The reading is weightval itself, as the counting thread may not have shown it
                    // yet.
                    weight_str = "" + weightval;

                    startActivity(new Intent(getApplicationContext(),
                            Result_Page.class));
                    finish();
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Back returns to the body-type choice.
        startActivity(new Intent(getApplicationContext(),Select_Bodytype_Page.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
