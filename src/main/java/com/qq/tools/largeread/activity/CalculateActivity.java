/*
 * Evaluates the typed expression with Calculator when the equals button is pressed, and shows the
 * result or 算式错误.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.model.Calculator;
import base.BaseActivity;
import com.qq.tools.largeread.R;

/**
 * 计算器,计算输入的算式并显示结果
 */
public class CalculateActivity extends BaseActivity {
    private EditText inputEdit;
    private TextView resultView;

    /**
     * Reads the field again on each press. Any exception from evaluate, of whatever type, ends in
     * the error text rather than closing the screen.
     */
    private void calculate() {
        try {
            resultView.setText(Calculator.evaluate(inputEdit.getText().toString()));
        } catch (Exception e) {
            // Calculator throws on division by zero and on input it cannot read
            resultView.setText("算式错误");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        inputEdit = findViewById(R.id.et_input);
        resultView = findViewById(R.id.tv_result);
        findViewById(R.id.btn_equal).setOnClickListener(v -> calculate());
    }
}
