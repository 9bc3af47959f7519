/*
 * Converts a number typed in a chosen base into binary, octal, decimal and hexadecimal labels.
 * Every text edit calls updateConversions, which parses the trimmed input with the radix at the
 * spinner position and writes all four labels. Choosing another base clears the input, and that
 * change fires the watcher again, so the labels fall back to their bare prefixes.
 */
package com.qq.tools.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import base.BaseActivity;
import com.qq.tools.largeread.R;

public class DecimalConvertActivity extends BaseActivity {
    private EditText inputEdit;
    private TextView binaryView;
    private TextView octalView;
    private TextView decimalView;
    private TextView hexView;
    private Spinner baseSpinner;

    @SuppressLint("SetTextI18n")
    private void updateConversions() {
        String input = inputEdit.getText().toString().trim();
        // Empty or whitespace-only text shows only the prefixes, with no value.
        if (input.isEmpty()) {
            binaryView.setText("二进制：");
            octalView.setText("八进制：");
            decimalView.setText("十进制：");
            hexView.setText("十六进制：");
            return;
        }

        // The text is parsed in the selected base (decimal_types lists 2, 8, 10, 16 in order), so a
        // digit outside that base such as "9" in octal throws NumberFormatException, and any value
        // beyond the long range does too.
        long value = Long.parseLong(input, new int[]{2, 8, 10, 16}[baseSpinner.getSelectedItemPosition()]);
        // The selected entry's label picks the switch arm below, while the radix above came from
        // the position, so both rely on the same array order.
        String inputType = baseSpinner.getSelectedItem().toString();

        // Every arm writes the same four conversions, because the parsed long no longer depends on
        // the input base. For hex input "ff" the value is 255, and the labels read 11111111, 377,
        // 255 and ff.
        switch (inputType) {
            case "二进制":
                // The string arms must match the entries in R.array.decimal_types exactly; an
                // unmatched selection leaves the views untouched.
                binaryView.setText("二进制：" + Long.toBinaryString(value));
                // Negative values print their two's-complement bits in the binary, octal and hex
                // forms. Decimal input "-1" gives 64 ones in binary, 1777777777777777777777 in
                // octal and ffffffffffffffff in hex, while the decimal label shows -1.
                octalView.setText("八进制：" + Long.toOctalString(value));
                decimalView.setText("十进制：" + value);
                hexView.setText("十六进制：" + Long.toHexString(value));
                break;
            case "八进制":
                binaryView.setText("二进制：" + Long.toBinaryString(value));
                octalView.setText("八进制：" + Long.toOctalString(value));
                decimalView.setText("十进制：" + value);
                hexView.setText("十六进制：" + Long.toHexString(value));
                break;
            case "十进制":
                binaryView.setText("二进制：" + Long.toBinaryString(value));
                octalView.setText("八进制：" + Long.toOctalString(value));
                decimalView.setText("十进制：" + value);
                hexView.setText("十六进制：" + Long.toHexString(value));
                break;
            case "十六进制":
                binaryView.setText("二进制：" + Long.toBinaryString(value));
                octalView.setText("八进制：" + Long.toOctalString(value));
                decimalView.setText("十进制：" + value);
                hexView.setText("十六进制：" + Long.toHexString(value));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decimal_convert);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        baseSpinner = findViewById(R.id.spinner_base);
        inputEdit = findViewById(R.id.et_number);
        binaryView = findViewById(R.id.tv_binary);
        octalView = findViewById(R.id.tv_octal);
        decimalView = findViewById(R.id.tv_decimal);
        hexView = findViewById(R.id.tv_hex);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.decimal_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        baseSpinner.setAdapter(adapter);

        baseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing keeps old digits from being reparsed in the new base. The listener can
                // also fire when the adapter is first attached, which only clears an already empty
                // field.
                inputEdit.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, so the labels always track the current text.
                updateConversions();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
