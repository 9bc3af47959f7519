/*
 * Lists one row per poet, titled with the item's author, and opens the poetry list screen on tap.
 * A tap passes the matching entry of dataLists as list and the row's author as author, so
 * dataLists must be indexed the same way as data and be set before a row is tapped.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.tools.largeread.R;

import com.qq.tools.largeread.activity.PoetryListActivity;
import com.qq.tools.largeread.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class PoetryAdapter extends RecyclerView.Adapter<PoetryAdapter.PoetryViewHolder> {
    private List<BaseModel> data;
    /**
     * Parallel to data. setDataLists does not redraw, because its entries are only read when a row
     * is clicked.
     */
    private List<List<BaseModel>> dataLists;

    @Override
    public PoetryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poetry, parent, false);
        return new PoetryViewHolder(view, parent.getContext());
    }

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public void setDataLists(List<List<BaseModel>> dataList){
        this.dataLists = dataList;
    }
    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(PoetryViewHolder holder, int position) {
        holder.bind(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.context, PoetryListActivity.class);
                Bundle bundle = new Bundle();
                // Unlike CategoryAdapter, this reads the position at click time through
                // getAdapterPosition, so it reflects moves made since the row was bound. The entry
                // is cast to Serializable for the Bundle, so the stored list must be serializable
                // at runtime.
                bundle.putSerializable("list", (Serializable) dataLists.get(holder.getAdapterPosition()));
                bundle.putString("author", data.get(holder.getAdapterPosition()).getAuthor());
                intent.putExtras(bundle);
                holder.context.startActivity(intent);
            }
        });
    }

    protected static class PoetryViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public PoetryViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        public void bind(BaseModel item) {
            TextView nameText = itemView.findViewById(R.id.title_text);
            nameText.setText(item.getAuthor());
        }
    }
}
