/*
 * Shows ambient light from the default light sensor: the latest value, the average, maximum and
 * minimum of the last five readings, and a three-level brightness label. The listener is
 * registered in onResume and removed in onPause, so readings arrive only while the screen is in
 * the foreground. Each reading goes through addSample, which pushes it into the history and
 * recomputes the statistics over the filled slots, and then updateViews writes the figures.
 * resetReadings shows zeros until the first reading.
 */
package com.qq.tools.largeread.activity;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import base.BaseActivity;
import com.qq.tools.largeread.R;

/**
 * 光敏传感器Activity
 */
public class PhotosensitizerActivity extends BaseActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor lightSensor;
    private float currentLux;
    private float averageLux;
    private float maxLux;
    private float minLux;
    /**
     * Newest reading first at index 0; older readings move toward the end and the oldest drops
     * off.
     */
    private float[] luxHistory;
    private int sampleCount; // filled history slots, at most luxHistory.length
    private TextView levelView;
    private TextView currentView;
    private TextView averageView;
    private TextView maxView;
    private TextView minView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photosensitizer);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        levelView = findViewById(R.id.text_level);
        currentView = findViewById(R.id.text_current);
        averageView = findViewById(R.id.text_average);
        maxView = findViewById(R.id.text_max);
        minView = findViewById(R.id.text_min);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Five slots set how many readings the average, max and min cover.
        luxHistory = new float[5];
        resetReadings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this, lightSensor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only light readings are handled; values[0] holds the lux value.
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            addSample(event.values[0]);
            updateViews();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void addSample(float value) {
        // Shifts every reading one slot toward the end, dropping the last; e.g. [3,2,1,0,0]
        // becomes [3,3,2,1,0] before slot 0 takes the new value.
        System.arraycopy(luxHistory, 0, luxHistory, 1, luxHistory.length - 1);
        luxHistory[0] = value;
        currentLux = luxHistory[0];
        // Until five samples arrive, only the filled slots count; e.g. one reading of 50 gives 50.
        sampleCount = Math.min(sampleCount + 1, luxHistory.length);
        averageLux = computeAverage();
        maxLux = computeMax();
        minLux = computeMin();
    }

    /**
     * addSample raises sampleCount to at least 1 before this runs, so the division never uses
     * zero.
     */
    private float computeAverage() {
        float sum = 0;
        for (int i = 0; i < sampleCount; i++) {
            sum += luxHistory[i];
        }
        return sum / sampleCount;
    }

    private float computeMax() {
        // Starting from the most negative float lets any reading replace it.
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < sampleCount; i++) {
            float v = luxHistory[i];
            if (v > max) {
                max = v;
            }
        }
        return max;
    }

    private float computeMin() {
        // Starting from the largest float lets any reading replace it.
        float min = Float.MAX_VALUE;
        for (int i = 0; i < sampleCount; i++) {
            float v = luxHistory[i];
            if (v < min) {
                min = v;
            }
        }
        return min;
    }

    /**
     * Leaves the history and sampleCount alone; it only zeroes the shown figures.
     */
    private void resetReadings() {
        currentLux = 0;
        averageLux = 0;
        maxLux = 0;
        minLux = 0;
        updateViews();
    }

    @SuppressLint("SetTextI18n")
    private void updateViews() {
        currentView.setText(currentLux + "lux");
        averageView.setText(averageLux + "lux");
        maxView.setText(maxLux + "lux");
        minView.setText(minLux + "lux");
        // Below 10 lux shows 昏暗, 10 up to under 100 shows 适中, and 100 or more shows 明亮; e.g. 50
        // lux gives 适中.
        if (currentLux < 10) {
            levelView.setText("昏暗");
        } else if (currentLux >= 10 && currentLux < 100) {
            levelView.setText("适中");
        } else {
            levelView.setText("明亮");
        }
    }
}
