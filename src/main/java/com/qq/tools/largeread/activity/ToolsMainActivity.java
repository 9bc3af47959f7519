/*
 * Hosts the app's three main pages in a pager that a radio group switches between: the magnifier,
 * the tool list and the settings page. It initializes the database query helper before building
 * the pages. Permission results are forwarded to the magnifier page.
 */
package com.qq.tools.largeread.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.ui.magnifier.MagnifierFragment;
import app.ui.magnifier.SettingsFragment;
import app.ui.magnifier.ToolListFragment;

import com.qq.tools.largeread.adapter.TabPagerAdapter;
import com.qq.tools.largeread.view.NoScrollVP;

import com.qq.tools.largeread.R;

import base.BaseActivity;

import data.orm.DbQuery;

import java.util.ArrayList;
import java.util.List;

public class ToolsMainActivity extends BaseActivity {
    /**
     * Holds the first page so permission results can be handed to it.
     */
    private MagnifierFragment permissionHandler;
    List<String> permissionList=new ArrayList<>();
    String[] permissions=new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<Fragment> fragmentList=new ArrayList<>();

    void initViewPager(){

        final NoScrollVP viewPager=findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);

        List<Fragment> list=new ArrayList<>();
        permissionHandler=new MagnifierFragment();
        list.add(permissionHandler);
        list.add(new ToolListFragment());
        list.add(new SettingsFragment());


        // The list order fixes the page indices the radio listener uses: 0 is the magnifier, 1 the
        // tool list, 2 settings.
        TabPagerAdapter adapter=new TabPagerAdapter(this.getSupportFragmentManager(),list);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        ((RadioGroup)findViewById(R.id.tabRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId==R.id.firstTabButton){
                    // Passing false switches the page without the scroll animation.
                    viewPager.setCurrentItem(0,false);
                }else if(checkedId==R.id.toolsTabButton){
                    viewPager.setCurrentItem(1,false);
                }else if(checkedId==R.id.settingsTabButton){
                    viewPager.setCurrentItem(2,false);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_tools_main);

        // Runs before initViewPager creates the pages.
        DbQuery.init(this);


        initViewPager();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the magnifier page, which asks for the permissions.
        if(this.permissionHandler!=null){
            // permissionHandler is null only if results arrive before initViewPager has run.
            this.permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
