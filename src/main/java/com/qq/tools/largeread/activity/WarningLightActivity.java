/*
 * Shows a blinking warning light by switching between two views through handler messages that
 * reschedule each other, with a close button that finishes the screen.
 */
package com.qq.tools.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.tools.largeread.R;

import base.BaseActivity;

public class WarningLightActivity extends BaseActivity {
    private LinearLayout closeLayout;

    private View warningOnView;
    private View warningOffView;

    private void initViews() {
        warningOnView = findViewById(R.id.warningOnView);
        warningOffView = findViewById(R.id.warningOffView);
        closeLayout = findViewById(
                R.id.closeLayout);
        closeLayout.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_light);
        initViews();
        // The first message, what 1, arrives 200 ms after creation and shows the on view; a full
        // on-and-off cycle then takes 400 ms.
        blinkHandler.sendEmptyMessageDelayed(1, 200);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message of any kind, so no callback touches the views
        // after the activity is destroyed.
        blinkHandler.removeCallbacksAndMessages(null);
    }

    // 每 200 毫秒在两种显示状态之间切换
    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Each message sets both views, so after any message exactly one of the two is
                    // visible.
                    warningOnView.setVisibility(View.VISIBLE);
                    warningOffView.setVisibility(View.GONE);
                    // Messages keep scheduling each other until onDestroy removes them.
                    blinkHandler.sendEmptyMessageDelayed(2, 200);

                    break;
                }
                case 2: {
                    warningOnView.setVisibility(View.GONE);
                    warningOffView.setVisibility(View.VISIBLE);
                    blinkHandler.sendEmptyMessageDelayed(1, 200);
                    break;
                }
            }
        }
    };
}
