/*
 * Shows a titled list of records passed in the intent, with the serialized list under "list" and
 * the heading under "title". onCreate sets up the RecyclerView and asks createAdapter for its
 * adapter. Subclasses override createAdapter to present the same records another way, as
 * CelebrityListActivity does by author.
 */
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
import com.qq.tools.largeread.R;

import java.util.List;

/**
 * 分类下的内容列表
 */
public class SecondListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poetry_list);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Unchecked cast, so the extra must be a serializable List of BaseModel. It is handed to
        // createAdapter exactly as read.
        List<BaseModel> list = (List<BaseModel>) intent.getSerializableExtra("list");
        TextView textView = findViewById(R.id.author);
        textView.setText(intent.getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter runs inside onCreate after the layout manager is set, so overrides see
        // only state that exists by this point.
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
