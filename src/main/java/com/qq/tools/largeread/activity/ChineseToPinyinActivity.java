/*
 * Converts the trimmed text from an input field to pinyin when the button is pressed. Each
 * character in the basic CJK ideograph range is replaced by the first pinyin entry found for it,
 * and every other character is copied unchanged into the result view.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import entry.PinyinEntry;
import pinyin.PinyinUtils;
import com.qq.tools.largeread.R;

import java.util.List;

public class ChineseToPinyinActivity extends BaseActivity {
    private EditText inputText;
    private Button convertButton;
    private TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinse_to_pinyin);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        inputText = findViewById(R.id.et_input);
        convertButton = findViewById(R.id.btn_convert);
        resultText = findViewById(R.id.tv_result);

        convertButton.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            // Whitespace-only input trims to empty and just clears the result.
            if (!TextUtils.isEmpty(text)) {
                String pinyin = toPinyin(text);
                resultText.setText(pinyin);
            } else {
                resultText.setText("");
            }
        });
    }

    /**
     * Syllables are joined with no separator, so "中a" becomes the first pinyin of 中 followed
     * directly by "a".
     */
    private String toPinyin(String text) {
        StringBuilder pinyinBuilder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (isChineseChar(c)) {
                List<PinyinEntry> entries = PinyinUtils.getEntries(String.valueOf(c));
                // A character with no entries is dropped from the output instead of being copied.
                if (!entries.isEmpty()) {
                    pinyinBuilder.append(entries.get(0).getPinyin());
                }
            } else {
                pinyinBuilder.append(c);
            }
        }
        return pinyinBuilder.toString();
    }

    private boolean isChineseChar(char c) {
        // Tests a single UTF-16 unit, so characters outside this range are copied as they are,
        // including those stored as surrogate pairs.
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
