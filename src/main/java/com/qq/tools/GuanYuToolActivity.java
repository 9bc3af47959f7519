/*
 * Shows the app's label and the version name read from the package manager, with a back button
 * that closes the screen.
 */
package com.qq.tools;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;
import com.qq.tools.largeread.R;

/**
 * 关于工具页面,显示应用名称和版本号
 */
public class GuanYuToolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_yu_tool);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView nameView = findViewById(R.id.tv_title);
        TextView versionView = findViewById(R.id.tv_content);
        PackageManager packageManager = getPackageManager();
        nameView.setText(getApplicationInfo().loadLabel(packageManager));
        try {
            // Looks up this app's own package. On NameNotFoundException the version view keeps
            // whatever text the layout gave it.
            versionView.setText("版本号：" + packageManager.getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
