package com.qq.tools.largeread.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import base.BaseActivity;
import res.LayoutIds;
import res.ViewIds;

/**
 * 意见反馈页面,反馈内容保存在SharedPreferences中
 */
public class ClockFeedBackActivity extends BaseActivity {
    private EditText inputEdit;

    private void submit() {
        String content = inputEdit.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        getSharedPreferences("feedback", MODE_PRIVATE).edit().putString("content", content).apply();
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_clock_feed_back);
        findViewById(ViewIds.iv_back).setOnClickListener(v -> finish());
        inputEdit = findViewById(ViewIds.et_input);
        findViewById(ViewIds.btn_submit).setOnClickListener(v -> submit());
    }
}
