/*
 * Measures how fast this app itself receives data by sampling its own cumulative received-byte
 * count from the system network statistics once a second and turning the differences into instant,
 * peak and average rates. The toggle button stops a running test, or starts one once
 * READ_PHONE_STATE is granted, either at once or later through onRequestPermissionsResult.
 * startSpeedTest resets the counters and schedules a Timer task that calls readRxBytes, which asks
 * getNetworkType for the connection type and readSubscriberId for the subscriber id. The task
 * updates the shared counters on the timer thread, and showSpeed posts the three figures to the UI
 * thread.
 */
package com.qq.tools.largeread.activity;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseActivity;
import com.qq.tools.largeread.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 网速测试Activity
 */
public class NetworkSpeedActivity extends BaseActivity {

    private Button toggleButton;
    private TextView instantSpeedView;
    private TextView peakSpeedView;
    private TextView averageSpeedView;
    /**
     * Obtained in startSpeedTest only on API 23 and above, and read by readRxBytes under the same
     * version check.
     */
    private NetworkStatsManager networkStatsManager;

    /**
     * Decides whether the next press of the toggle button stops or starts a test.
     */
    private boolean testing = false;
    private Timer timer;
    /**
     * The cumulative received-byte count at the previous sample; each tick subtracts it from the
     * new count.
     */
    private long lastRxBytes;
    private long lastTickTime; // ms since the test started, at the previous tick
    /**
     * Sum of the per-tick deltas since the test began, used for the average.
     */
    private long totalRxBytes;
    private long peakSpeed;
    private int sampleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toggleButton = findViewById(R.id.button_toggle);
        instantSpeedView = findViewById(R.id.text_instant_speed);
        peakSpeedView = findViewById(R.id.text_peak_speed);
        averageSpeedView = findViewById(R.id.text_average_speed);
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 must match the code checked in onRequestPermissionsResult, or a
                // grant would not start the test.
                if (testing) {
                    stopSpeedTest();
                } else if (ContextCompat.checkSelfPermission(NetworkSpeedActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NetworkSpeedActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                } else {
                    startSpeedTest();
                }
            }
        });
    }

    private void startSpeedTest() {
        toggleButton.setText("停止测速");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkStatsManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
        }
        getNetworkType();
        // Kept final so the timer task can turn wall-clock time into milliseconds since the start.
        final long startTime = System.currentTimeMillis();
        testing = true;
        // Baseline read before the first tick, so the first delta counts only bytes received after
        // the test began.
        lastRxBytes = readRxBytes();
        totalRxBytes = 0;
        peakSpeed = 0;
        sampleCount = 0;
        // Zero marks the start, so the first interval covers the whole first second.
        lastTickTime = 0;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis() - startTime;
                long current = readRxBytes();
                // Instant speed is bytes received since the previous sample divided by the time
                // since that sample; e.g. 240000 bytes over a 1000 ms tick gives 240000 Bytes/s.
                long speed = (current - lastRxBytes) * 1000 / (currentTime - lastTickTime);
                // Peak is the largest instant speed seen since the test began.
                peakSpeed = Math.max(peakSpeed, speed);
                totalRxBytes += current - lastRxBytes;
                sampleCount++;
                // Total bytes over the elapsed time; e.g. 720000 bytes after 3000 ms gives 240000.
                long avg = totalRxBytes * 1000 / currentTime;
                showSpeed(speed, peakSpeed, avg);
                // Moving the baseline forward makes the next tick measure only its own interval.
                lastRxBytes = current;
                lastTickTime = currentTime;
            }
        };
        // The first sample runs after one second, then every second, on the Timer's own background
        // thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopSpeedTest() {
        toggleButton.setText("开始测速");
        testing = false;
        // The timer is null before any test and after a stop or destroy, so cancelling twice is
        // avoided.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void showSpeed(final long instantSpeed, final long peak, final long average) {
        // Called from the timer thread, so the view updates are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instantSpeedView.setText(instantSpeed + " Bytes/s");
                peakSpeedView.setText(peak + " Bytes/s");
                averageSpeedView.setText(average + " Bytes/s");
            }
        });
    }

    /**
     * Returns null when no telephony service is available; the result is passed as the subscriber
     * id to queryDetails.
     */
    private String readSubscriberId() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getSubscriberId();
        } else {
            return null;
        }
    }

    // 需要申请android.permission#READ_PHONE_STATE权限
    private int getNetworkType() {
        // Cellular with the permission and one of five listed radio types gives TYPE_MOBILE, Wi-Fi
        // gives TYPE_WIFI, and anything else gives -1, including API levels below 23 and other
        // radio types.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capability = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capability != null) {
                    if (capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            int networkType = telephonyManager.getNetworkType();
                            // queryDetails takes a ConnectivityManager type, not the radio type.
                            if (networkType == TelephonyManager.NETWORK_TYPE_LTE
                                    || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                                    || networkType == TelephonyManager.NETWORK_TYPE_UMTS
                                    || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                                    || networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                                return ConnectivityManager.TYPE_MOBILE;
                            }
                        }
                    } else if (capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return ConnectivityManager.TYPE_WIFI;
                    }
                }
            }
        }
        return -1;
    }

    private long readRxBytes() {
        long pkgRxBytes = 0;
        try {
            int uid = Process.myUid();
            int type = getNetworkType();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Querying from time 0 to now yields the app's whole received history, so each
                // call returns a running total that only ticks turn into rates.
                NetworkStats networkStatsDetail = networkStatsManager.queryDetails(type, readSubscriberId(), 0, System.currentTimeMillis());
                NetworkStats.Bucket bucket = new NetworkStats.Bucket();
                while (networkStatsDetail.hasNextBucket()) {
                    networkStatsDetail.getNextBucket(bucket);
                    // The history comes in time buckets, so every bucket for this app's uid is
                    // added up.
                    if (bucket.getUid() == uid) {
                        pkgRxBytes += bucket.getRxBytes();
                    }
                }
                // Releases the query result once all buckets have been read.
                networkStatsDetail.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below API 23 no query runs, so the result is 0.
        return pkgRxBytes;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the task from posting updates once the activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request code 1 starts the test; a denial leaves the button showing its
        // start label.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startSpeedTest();
        }
    }
}
