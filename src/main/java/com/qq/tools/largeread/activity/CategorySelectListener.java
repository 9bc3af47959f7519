/*
 * Connects the category list to the food list: a tapped category's index and food rows are passed
 * straight to the right-hand adapter.
 */
package com.qq.tools.largeread.activity;

import com.qq.tools.largeread.adapter.HeatRightAdapter;

import app.ui.list.FoodTypeAdapter;

import java.util.List;

import app.model.FoodCalories;

// Shows the foods of the tapped category in the right-hand list.
public final class CategorySelectListener implements FoodTypeAdapter.OnFoodTypeClickListener {

    /**
     * The right-hand adapter this listener updates; it is the same instance the activity attaches
     * to the food list.
     */
    private final HeatRightAdapter adapter;

    CategorySelectListener(HeatRightAdapter heatRightAdapter) {
        this.adapter = heatRightAdapter;
    }

    @Override
    public void onFoodTypeClick(int position, List<FoodCalories> foodList) {
        // The food list gets the category adapter's rows as is and runs no query of its own.
        this.adapter.setSelectedPosition(position);
        this.adapter.setData(foodList);
    }
}
