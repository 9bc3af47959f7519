package com.qq.tools;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import base.BaseActivity;
import res.LayoutIds;
import res.ViewIds;

/**
 * 协议页面,显示标题并在WebView中加载协议地址
 */
public class XieYiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_xie_yi);
        findViewById(ViewIds.iv_back).setOnClickListener(v -> finish());
        TextView titleView = findViewById(ViewIds.tv_title);
        titleView.setText(getIntent().getStringExtra("TITLE"));
        WebView webView = findViewById(ViewIds.web_view);
        webView.loadUrl(getIntent().getStringExtra("CONTENT"));
    }
}
