/*
 * Shows one row per category, with its type as the title and, for the first four rows, a
 * background chosen by position. setData must be called for rows to appear, and setDataLists
 * supplies a parallel list of item lists indexed the same way. A tap on row i sends dataLists[i]
 * and that row's type to the second-level screen, or, for the last row, to the celebrity screen
 * along with that row's author.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.tools.largeread.R;

import com.qq.tools.largeread.activity.CelebrityListActivity;
import com.qq.tools.largeread.activity.SecondListActivity;
import com.qq.tools.largeread.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private List<BaseModel> data;
    /**
     * Parallel to data: entry i is the list passed on when row i is tapped. Setting it does not
     * redraw anything, since it is read only when a row is clicked.
     */
    private List<List<BaseModel>> dataLists;

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view, parent.getContext());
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
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(data.get(position));
        // The position is captured when the row is bound and is used for every later click on this
        // holder until it is bound again.
        int itemPosition = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                Bundle bundle  = new Bundle();
                // The last category opens the celebrity list, the others a plain second-level list
                if(itemPosition == data.size()-1){
                    intent =new Intent(holder.context,CelebrityListActivity.class);
                    bundle.putString("author",data.get(itemPosition).getAuthor());
                }else{
                    intent = new Intent(holder.context, SecondListActivity.class);
                }
                // The list is cast to Serializable so it fits in the Bundle, so the List object
                // held in dataLists must be serializable at runtime.
                bundle.putSerializable("list", (Serializable) dataLists.get(itemPosition));
                bundle.putString("title", data.get(itemPosition).getType());
                intent.putExtras(bundle);
                holder.context.startActivity(intent);
            }
        });


    }

    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public CategoryViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        public void bind(BaseModel item) {
            TextView titleText = itemView.findViewById(R.id.title_text);
            titleText.setText(item.getType());
            ImageView imageView = itemView.findViewById(R.id.icon_image);
            // Backgrounds are chosen by adapter position, not by item: rows 0 to 3 each get their
            // own drawable, and any later row gets none set here.
            switch (getAdapterPosition()){
                case 0:
                    imageView.setBackgroundResource(R.drawable.category_bg_0);
                    break;
                case 1:
                    imageView.setBackgroundResource(R.drawable.category_bg_1);
                    break;
                case 2:
                    imageView.setBackgroundResource(R.drawable.category_bg_2);
                    break;
                case 3:
                    imageView.setBackgroundResource(R.drawable.category_bg_3);
                    break;
            }
        }
    }
}
