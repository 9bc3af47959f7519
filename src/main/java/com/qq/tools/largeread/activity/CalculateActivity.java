package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.model.Calculator;
import base.BaseActivity;
import res.LayoutIds;
import res.ViewIds;

/**
 * 计算器,计算输入的算式并显示结果
 */
public class CalculateActivity extends BaseActivity {
    private EditText inputEdit;
    private TextView resultView;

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
        setContentView(LayoutIds.activity_calculate);
        findViewById(ViewIds.iv_back).setOnClickListener(v -> finish());
        inputEdit = findViewById(ViewIds.et_input);
        resultView = findViewById(ViewIds.tv_result);
        findViewById(ViewIds.btn_equal).setOnClickListener(v -> calculate());
    }
}
