/*
 * Fills the screen with a RulerView built in code; there is no layout file or back button.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;

import base.BaseActivity;

import com.qq.tools.largeread.view.RulerView;

/**
 * 尺子
 */
public class RulerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerView(this));
    }
}
