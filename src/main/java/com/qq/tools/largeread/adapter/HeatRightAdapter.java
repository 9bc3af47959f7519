/*
 * Lists food entries in a RecyclerView, each row showing a name and its calories per 100 g. Every
 * row uses the same icon, chosen from a fixed list by the index set through setSelectedPosition.
 * setData replaces the contents and rebinds all rows. Tapping a row opens FoodDetailActivity with
 * the entry serialized to JSON under the "food" extra.
 */
package com.qq.tools.largeread.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FoodCalories;

import com.qq.tools.largeread.activity.FoodDetailActivity;

import com.qq.tools.largeread.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import databinding.ItemHeatBinding;

public final class HeatRightAdapter extends RecyclerView.Adapter<HeatRightAdapter.HeatViewHolder> {

    private final Context context;
    /**
     * The adapter keeps its own list, so later changes to the list passed to setData do not reach
     * it.
     */
    private final List<FoodCalories> items = new ArrayList<>();
    /**
     * Eleven icons, so valid indexes run from 0 to 10.
     */
    private final List<Integer> iconIds;
    /**
     * Shared by all rows; a value outside 0–10 makes iconIds.get throw IndexOutOfBoundsException
     * when a row is bound.
     */
    private int iconIndex;

    public HeatRightAdapter(Context context) {
        this.context = context;
        iconIds = CollectionsKt.listOf(
                R.drawable.category_icon0, R.drawable.category_icon1,
                R.drawable.category_icon2, R.drawable.category_icon3,
                R.drawable.category_icon4, R.drawable.category_icon5, R.drawable.category_icon6,
                R.drawable.category_icon7, R.drawable.category_icon8,
                R.drawable.category_icon9, R.drawable.category_icon10);
    }

    public final class HeatViewHolder extends RecyclerView.ViewHolder {
        private final ItemHeatBinding binding;

        public HeatViewHolder(ItemHeatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemHeatBinding getBinding() {
            return binding;
        }

    }

    public final void setData(List<FoodCalories> tempList) {
        items.clear();
        items.addAll(tempList);
        notifyDataSetChanged();
    }

    /**
     * No notify call is made, so only rows bound after this call pick up the new icon.
     */
    public final void setSelectedPosition(int index) {
        iconIndex = index;
    }

    @Override
    public HeatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHeatBinding binding = ItemHeatBinding.inflate(LayoutInflater.from(context), parent, false);
        return new HeatViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HeatViewHolder holder, int position) {
        FoodCalories foodCalories = items.get(position);
        Log.d("pppppp", " 输出结果》》" + foodCalories.getFoodName());
        // All rows get the same icon, because the index does not depend on position.
        holder.getBinding().ivIcon.setImageResource(iconIds.get(iconIndex));
        holder.getBinding().tvName.setText(foodCalories.getFoodName());
        holder.getBinding().tvHeat.setText("热量：" + foodCalories.getKcal() + "(每100g)");
        // The lambda captures this row's entry, so each click opens the item that was bound to
        // that holder.
        holder.getBinding().itemLayout.setOnClickListener(v -> openFoodDetail(this, foodCalories, v));
    }

    /**
     * The adapter is passed in explicitly because the method is static; its context is used both
     * to build and to start the intent.
     */
    private static final void openFoodDetail(HeatRightAdapter adapter, FoodCalories foodCalories, View view) {
        Intent intent = new Intent(adapter.context, FoodDetailActivity.class);
        intent.putExtra("food", foodCalories.toJson());
        adapter.context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
