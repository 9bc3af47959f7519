/*
 * Shows a handwriting pad sized from the screen width and lets the user clear it, close the screen
 * or save the drawing as a PNG. onCreate reads the header and footer layout heights and the
 * display width, builds the pad with the computed size, adds it to the container and then wires
 * the buttons. The save button checks the pad's path first. It then renders the pad with toBitmap
 * and passes the result to saveBitmap, which writes it to one fixed file. The pad is cleared only
 * when the write succeeds.
 */
package com.qq.tools.largeread.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.tools.largeread.R;

import widget.HandwritePadView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写板
 *
 */
public class WritePadActivity extends AppCompatActivity {
    //画板
    private HandwritePadView padView;
    //画板容器
    private FrameLayout padContainer;
    //header
    private LinearLayout headerLayout;
    //footer
    private LinearLayout footerLayout;
    //保存按钮
    private Button saveButton;
    //清屏按钮
    private Button clearButton;
    //返回按钮
    private Button closeButton;

    /**
     * 保存
     * Returns false when the file could not be written.
     */
    public boolean saveBitmap(Bitmap bitmap) {
        // The name and directory are fixed, so every save replaces the previous signature image.
        File file = new File("/sdcard/hqhsh/", "1.png");
        // Creates the directory when it is missing; the boolean result is ignored, so a failure
        // here only shows up later as a failed stream open.
        file.getParentFile().mkdirs();
        // Removes any earlier file so the new image is written into a fresh file.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, and Android ignores the quality argument for this format, so 90 has
            // no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i("writePad", "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_pad);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Releases any pad held by this instance before a new one is created and added below.
        if (padView != null) {
            padView.clear();
            padView = null;
        }
        //判断手机是横屏还是竖屏
        int orientation = getResources().getConfiguration().orientation;
        padContainer = findViewById(R.id.flPad);
        headerLayout = findViewById(R.id.llHeader);
        footerLayout = findViewById(R.id.llFooter);
        //获取屏幕宽和高
        //获取header和footer高度
        int headerHeight = headerLayout.getLayoutParams().height;
        int footHeight = footerLayout.getLayoutParams().height;
        int headerFooterHeight = headerHeight + footHeight;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // The pad height comes from the width alone, for example 1080 px wide gives (int)(1080 /
        // 1.8) = 600.
        int screenHeight = (int) (screenWidth / 1.8);
        // The header and footer sum is added and then subtracted, so padHeight equals
        // screenHeight, e.g. 600 in the example above.
        int padHeight = screenHeight + headerFooterHeight - headerFooterHeight;
        int padWidth = screenWidth;

        // The pad uses the full screen width and the derived height; 5 is passed as the last
        // constructor argument.
        padView = new HandwritePadView(WritePadActivity.this, padWidth, padHeight, 5);
        padContainer.addView(padView);
        // Focus goes to the pad once it is attached to the container.
        padView.requestFocus();

        saveButton = findViewById(R.id.btnSave);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path from the pad means nothing has been drawn yet, so the user is
                // asked to sign instead of saving a blank image.
                if (padView.getPath().isEmpty()) {
                    Toast.makeText(WritePadActivity.this, "请挥笔写下您的大名", Toast.LENGTH_SHORT).show();
                } else {
                    // The bitmap is rendered with a factor of 1.8 (18.0f / 10) before it is
                    // written.
                    if (!saveBitmap(padView.toBitmap(18.0f / 10))) {
                        // The drawing stays on the pad so the user can try again.
                        Toast.makeText(WritePadActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(WritePadActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    // Clearing happens only after a successful write, so a failed save keeps the
                    // strokes.
                    padView.clear();
                }
            }
        });

        clearButton = findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                padView.clear();
            }
        });

        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
