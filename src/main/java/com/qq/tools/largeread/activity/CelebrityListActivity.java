package com.qq.tools.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CelebrityUtils;
import app.ui.list.PoetryAdapter;
import com.qq.tools.largeread.model.BaseModel;
import res.IdRes;
import res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 名家列表: 每位作者一行, 点开是该作者的作品
 */
public class CelebrityListActivity extends AppCompatActivity {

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
        List<BaseModel> authors = CelebrityUtils.listFieldValues("author", list);
        List<List<BaseModel>> authorLists = new ArrayList<>();
        for (BaseModel author : authors) {
            List<BaseModel> works = new ArrayList<>();
            for (BaseModel item : list) {
                if (author.getAuthor().equals(item.getAuthor())) {
                    works.add(item);
                }
            }
            authorLists.add(works);
        }
        RecyclerView recyclerView = findViewById(IdRes.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PoetryAdapter poetryAdapter = new PoetryAdapter();
        poetryAdapter.setData(authors);
        poetryAdapter.setDataLists(authorLists);
        recyclerView.setAdapter(poetryAdapter);
    }

}
