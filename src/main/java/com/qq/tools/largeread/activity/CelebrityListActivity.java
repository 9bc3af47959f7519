/*
 * Shows one row per distinct author in the passed list, each paired with that author's works. Both
 * lists go to PoetryAdapter in matching order.
 */
package com.qq.tools.largeread.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CelebrityUtils;
import app.ui.list.PoetryAdapter;
import com.qq.tools.largeread.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 名家列表: 每位作者一行, 点开是该作者的作品
 */
public class CelebrityListActivity extends SecondListActivity {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(List<BaseModel> list) {
        // Holds one representative record per author, in first-seen order. Index i here lines up
        // with index i of authorLists.
        List<BaseModel> authors = CelebrityUtils.listFieldValues("author", list);
        List<List<BaseModel>> authorLists = new ArrayList<>();
        for (BaseModel author : authors) {
            List<BaseModel> works = new ArrayList<>();
            for (BaseModel item : list) {
                // Each author rescans the whole list, and works keep the list's order. For
                // example, records 李白, 杜甫, 李白 give authors [李白, 杜甫] and works [[first, third],
                // [second]].
                if (author.getAuthor().equals(item.getAuthor())) {
                    works.add(item);
                }
            }
            authorLists.add(works);
        }
        PoetryAdapter poetryAdapter = new PoetryAdapter();
        poetryAdapter.setData(authors);
        poetryAdapter.setDataLists(authorLists);
        return poetryAdapter;
    }

}
