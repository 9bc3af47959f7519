/*
 * Displays a clock in three text views for hours, minutes and seconds, refreshed by a runnable
 * that reposts itself on a handler every second. Each field slides in with an animation only when
 * its value differs from the previous tick. onCreate starts the loop, and onDestroy must remove
 * it, or the runnable keeps rescheduling itself against a destroyed screen.
 */
package com.qq.tools.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import base.BaseActivity;
import com.qq.tools.largeread.R;
import utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrentTimeActivity extends BaseActivity {
    private TextView hourView;
    private TextView minuteView;
    private TextView secondView;
    /**
     * The empty starting values differ from any formatted time, so the first tick animates all
     * three fields.
     */
    private String lastHour = "";
    private String lastMinute = "";
    private String lastSecond = "";
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on
     * that thread and may touch the views.
     */
    private Handler handler = new Handler();
    private Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateTime();
            // The next run is scheduled after this update finishes, so each interval is one second
            // plus the work time.
            handler.postDelayed(this, 1000);
        }
    };

    private void startTicking() {
        // A zero delay shows the time at once instead of leaving the views blank for the first
        // second.
        handler.postDelayed(ticker, 0);
    }

    private void stopTicking() {
        handler.removeCallbacks(ticker);
    }

    @SuppressLint("SetTextI18n")
    private void updateTime() {
        // One instant is formatted for all three fields, so they always agree.
        Date now = new Date();
        String currentHour = new SimpleDateFormat("HH", Locale.getDefault()).format(now);
        // From 09:59:59 to 10:00:00 all three values change and all three animate. From 10:00:00
        // to 10:00:01 only seconds does.
        if (!currentHour.equals(lastHour)) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_exit_out_anim);
            hourView.startAnimation(animation);
        }
        hourView.setText(currentHour + " : ");
        lastHour = currentHour;

        String currentMinute = new SimpleDateFormat("mm", Locale.getDefault()).format(now);
        if (!currentMinute.equals(lastMinute)) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_exit_out_anim);
            minuteView.startAnimation(animation);
        }
        minuteView.setText(currentMinute + " : ");
        lastMinute = currentMinute;

        String currentSecond = new SimpleDateFormat("ss", Locale.getDefault()).format(now);
        if (!currentSecond.equals(lastSecond)) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_exit_out_anim);
            secondView.startAnimation(animation);
        }
        secondView.setText(currentSecond);
        lastSecond = currentSecond;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        setContentView(R.layout.activity_current_time);

        hourView = findViewById(R.id.tv_hours);
        minuteView = findViewById(R.id.tv_minutes);
        secondView = findViewById(R.id.tv_seconds);

        startTicking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTicking();
    }
}
