/*
 * Lists content items and opens a detail screen when one is tapped, except for items of the
 * excerpt type, which are shown in full under their author and do nothing on tap. Other items show
 * their title and a content preview cut to three lines. setData replaces the list and redraws
 * every row, and with no list set the adapter shows nothing.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.tools.largeread.R;

import com.qq.tools.largeread.activity.DetailActivity;
import com.qq.tools.largeread.model.BaseModel;

import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {
    private List<BaseModel> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        return new ContentViewHolder(view, parent.getContext());
    }

    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final Context context;

        public ContentViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }

        @SuppressLint("SetTextI18n")
        public void bind(BaseModel item) {
            // A new listener is set on each bind so that the click always refers to the item this
            // recycled view now shows.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Calls equals on the type itself, so every item must have a non-null type.
                    if(item.getType().equals("短句摘抄")){
                        return;
                    }
                    // The context is the one from the RecyclerView's parent, captured when the
                    // holder was created, and it is used to start the activity.
                    Intent intent = new Intent(context, DetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", item);
                    // The item is passed under data with the integer 3 under type; DetailAdapter's
                    // rows send the same pair.
                    bundle.putInt("type",3);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            TextView titleText = itemView.findViewById(R.id.title_text);
            if(item.getType().equals("短句摘抄")){
                titleText.setText(item.getAuthor());
            }else{
                titleText.setText(item.getTitle());
            }

            TextView contentText = itemView.findViewById(R.id.content_text);
            contentText.setText(item.getContent());
            // Only non-excerpt content is cut to three lines with an ellipsis; excerpts undo
            // this, as a recycled view may have been limited.
            if(!item.getType().equals("短句摘抄")){
                contentText.setMaxLines(3);
                contentText.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                contentText.setMaxLines(Integer.MAX_VALUE);
                contentText.setEllipsize(null);
            }

        }
    }
}
