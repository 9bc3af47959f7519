/*
 * Turns the typed text into its Base64 encoding or its MD5 hex digest, depending on the spinner
 * choice, and shows the result below. The spinner listener stores the chosen name, and the button
 * handler compares that name with two literals to pick the encoder.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.qq.tools.largeread.R;

import base.BaseActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextEncryptActivity extends BaseActivity {

    private EditText inputEdit;
    private Button encryptButton;
    private TextView resultText;
    private Spinner algorithmSpinner;
    /**
     * Set only by the spinner listener from the adapter's items, so those items must match the
     * literals the button compares against.
     */
    private String selectedAlgorithm;
    private ArrayAdapter<String> algorithmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_encrypt);

        findViewById(R.id.backButton).setOnClickListener(
            v -> finish()
        );

        inputEdit = findViewById(R.id.inputEdit);
        encryptButton = findViewById(R.id.encryptButton);
        resultText = findViewById(R.id.resultText);
        algorithmSpinner = findViewById(R.id.algorithmSpinner);

        // 设置Spinner的数据源
        algorithmAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        // The order fixes the positions: 0 is Base64 and 1 is MD5.
        algorithmAdapter.addAll("Base64", "MD5");
        algorithmSpinner.setAdapter(algorithmAdapter);

        // 设置Spinner的选择监听器
        algorithmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedAlgorithm = algorithmAdapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });

        // 设置按钮点击监听器
        encryptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputText = inputEdit.getText().toString();
                // Stays empty when the selected name matches neither literal.
                String encryptedText = "";

                if (selectedAlgorithm.equals("Base64")) {
                    encryptedText = encodeBase64(inputText);
                } else if (selectedAlgorithm.equals("MD5")) {
                    encryptedText = md5Hex(inputText);
                }

                resultText.setText(encryptedText);
            }
        });
    }

    private String encodeBase64(String inputText) {
        // Encodes the UTF-8 bytes. With DEFAULT flags the output ends in a newline, so "hi" shows
        // as "aGk=" followed by a line break.
        return Base64.encodeToString(inputText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    private String md5Hex(String inputText) {
        String hashedText = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] messageDigestBytes = messageDigest.digest(inputText.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 digest bytes as an unsigned number, so a first byte of 0x80 or
            // more does not make the value negative.
            BigInteger bigInteger = new BigInteger(1, messageDigestBytes);
            // Padded to 32 hex digits, so a digest starting with 0x0a gives "0a...".
            hashedText = String.format("%032x", bigInteger);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // If the algorithm is not available, the empty string is returned.
        return hashedText;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
