/*
 * Lists items with their title and full content, and each row opens the detail screen for its item
 * when tapped. setData replaces the list and redraws all rows, and an unset list shows no rows.
 * The tap sends the same Bundle as a non-excerpt tap in ContentAdapter: the item under data and
 * the integer 3 under type.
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

import com.qq.tools.largeread.activity.DetailActivity;
import com.qq.tools.largeread.model.BaseModel;

import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {
    private List<BaseModel> data;

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        return new DetailViewHolder(view, parent.getContext());
    }

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public DetailViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        public void bind(BaseModel item) {
            // Set on every bind so that a recycled row opens the item it shows now, not one it
            // showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The item goes in without conversion, which compiles only because BaseModel
                    // is Serializable.
                    bundle.putSerializable("data", item);
                    bundle.putInt("type",3);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            TextView titleText = itemView.findViewById(R.id.title_text);
            titleText.setText(item.getTitle());
            TextView contentText = itemView.findViewById(R.id.content_text);
            contentText.setText(item.getContent());
        }
    }
}
