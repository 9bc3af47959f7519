/*
 * Collects feedback text. Text that is not blank is written to the private "feedback" preferences
 * under "content", then the screen thanks the user and closes. Blank input only shows a prompt.
 */
package com.qq.tools.largeread.fragment;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import base.BaseActivity;
import com.qq.tools.largeread.R;

/**
 * 意见反馈页面,反馈内容保存在SharedPreferences中
 */
public class ClockFeedBackActivity extends BaseActivity {
    private EditText inputEdit;

    private void submit() {
        // Trimmed first, so input made only of spaces counts as empty.
        String content = inputEdit.getText().toString().trim();
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every submit overwrites the single "content" key, so only the latest feedback is kept.
        // apply writes to disk in the background.
        getSharedPreferences("feedback", MODE_PRIVATE).edit().putString("content", content).apply();
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_feed_back);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        inputEdit = findViewById(R.id.et_input);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }
}
