/*
 * Decodes the file named by the "path" extra and shows it in an ImageView built in code, scaled to
 * fit with its aspect ratio kept.
 */
package com.qq.tools.largeread.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import base.BaseActivity;

/**
 * Shows the image file named by the extra "path".
 */
public class ImagePreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // decodeFile gives null for a file it cannot decode, and the view then stays empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        setContentView(imageView);
    }
}
