/*
 * Shows a column of food type names with one selected at a time: the selected row is white and the
 * others are grey. Tapping a name makes it the selection, redraws the old and new rows, then
 * queries the database for every FoodCalories row of that type and hands the position and results
 * to the listener. setSelectedPosition moves the selection from code in the same way, without the
 * query.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemFoodBinding;
import app.model.FoodCalories;

import java.util.List;

import data.orm.DbQuery;

public final class FoodTypeAdapter extends RecyclerView.Adapter<FoodTypeAdapter.FoodViewHolder> {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first row shows as selected before any tap or setSelectedPosition call.
     */
    private int selectedPosition;
    private final OnFoodTypeClickListener itemClick;

    public FoodTypeAdapter(Context context, final List<String> list, OnFoodTypeClickListener itemClick) {
        this.context = context;
        this.list = list;
        this.itemClick = itemClick;
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFoodBinding binding = ItemFoodBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new FoodViewHolder(binding);
    }

    /**
     * The old and the new row are both redrawn, so only one row shows white.
     */
    public final void setSelectedPosition(int position) {
        int lastIndex = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(lastIndex);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        String foodType = list.get(position);
        Log.d("pppppp","lastIndex>>"+selectedPosition+" pos>>"+position+"name>>"+foodType);
        if (selectedPosition != position) {
            holder.getBinding().container.setBackgroundColor(Color.parseColor("#FFEBEBEB"));
        } else {
            holder.getBinding().container.setBackgroundColor(Color.WHITE);
        }
        holder.getBinding().nameText.setText(foodType);
        holder.getBinding().nameText.setOnClickListener(view ->{
                // A tap on the row that is already selected skips the redraw but still runs the
                // query and calls the listener.
                if (selectedPosition != position) {
                    int lastIndex = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(position);
                    // Guards against -1 as the previous selection, which can only happen if a
                    // caller passes -1 to setSelectedPosition.
                    if (lastIndex != -1) {
                        notifyItemChanged(lastIndex);
                    }
                }
            // The query matches foodType exactly through a bound argument and runs on the thread
            // that handles the click.
            final List<FoodCalories> foodList = DbQuery.createQuery("foodType=?", foodType).find(FoodCalories.class);
            Log.d("pppppp","foodList>>"+foodList.size());
            // itemClick may be null, in which case the selection still changes but the query
            // result is dropped.
            if (null != itemClick) {
                itemClick.onFoodTypeClick(position, foodList);
            }
                }
        );
        }

    public final class FoodViewHolder extends RecyclerView.ViewHolder {
        private final ItemFoodBinding binding;

        public FoodViewHolder(ItemFoodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemFoodBinding getBinding() {
            return binding;
        }
    }

    public interface OnFoodTypeClickListener {
        void onFoodTypeClick(int position, List<FoodCalories> foodList);
    }
}
