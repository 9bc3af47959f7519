/*
 * Shows the title passed under the extra "TITLE" and loads the extra "CONTENT" into the web view;
 * the back button closes the screen.
 */
package com.qq.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import base.BaseActivity;
import com.qq.tools.largeread.R;

/**
 * 协议页面,显示标题并在WebView中加载协议地址
 */
public class XieYiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(getIntent().getStringExtra("TITLE"));
        WebView webView = findViewById(R.id.web_view);
        // The CONTENT extra goes to loadUrl unchanged, so senders must pass an address rather than
        // page text.
        webView.loadUrl(getIntent().getStringExtra("CONTENT"));
    }
}
