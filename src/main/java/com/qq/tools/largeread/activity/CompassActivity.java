/*
 * Shows a live compass. An orientation-sensor listener registered in onCreate passes each new
 * azimuth reading to the custom compass view, and onDestroy unregisters it so readings stop once
 * the screen is gone.
 */
package com.qq.tools.largeread.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.qq.tools.largeread.view.ChaosCompassView;

import base.BaseActivity;
import com.qq.tools.largeread.R;

public class CompassActivity extends BaseActivity {

    private ChaosCompassView compassView;
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    private float heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composs);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        compassView = findViewById(R.id.compass_view);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorListener = new CompassListener();
        // SENSOR_DELAY_GAME asks for frequent updates so the dial turns smoothly. The registration
        // lasts until onDestroy, not only while the screen is visible.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(sensorListener);
    }

    private class CompassListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For the orientation sensor, values[0] is the azimuth in degrees, 0 to 360, measured
            // from magnetic north.
            heading = event.values[0];
            compassView.setVal(heading);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // No action needed
        }
    }
}
