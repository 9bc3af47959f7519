/*
 * Shows one author's poems passed in by the launching Intent. The "author" extra fills the header,
 * and the serialized "list" extra is handed to a DetailAdapter shown in a vertical RecyclerView.
 * The back button finishes the screen.
 */
package com.qq.tools.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.DetailAdapter;
import com.qq.tools.largeread.R;

import java.util.List;

/**
 * 诗词清单Activity
 */
public class PoetryListActivity extends AppCompatActivity {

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
        // An unchecked raw cast: the element type is whatever the sender put in, and the value is
        // null if the extra is absent.
        List list = (List) intent.getSerializableExtra("list");
        String author = intent.getStringExtra("author");
        TextView textView = findViewById(R.id.author);
        textView.setText(author);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DetailAdapter detailAdapter = new DetailAdapter();
        detailAdapter.setData(list);
        recyclerView.setAdapter(detailAdapter);
    }

}
