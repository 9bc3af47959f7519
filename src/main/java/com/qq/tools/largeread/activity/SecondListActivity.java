package com.qq.tools.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ContentAdapter;
import com.qq.tools.largeread.model.BaseModel;
import res.IdRes;
import res.LayoutIds;

import java.util.List;

/**
 * 分类下的内容列表
 */
public class SecondListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_poetry_list);
        findViewById(IdRes.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        List<BaseModel> list = (List<BaseModel>) intent.getSerializableExtra("list");
        TextView textView = findViewById(IdRes.author);
        textView.setText(intent.getStringExtra("title"));
        RecyclerView recyclerView = findViewById(IdRes.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAdapter(list));
    }

    /**
     * The records of the category, each row through ContentAdapter.
     */
    protected RecyclerView.Adapter<?> createAdapter(List<BaseModel> list) {
        ContentAdapter contentAdapter = new ContentAdapter();
        contentAdapter.setData(list);
        return contentAdapter;
    }

}
