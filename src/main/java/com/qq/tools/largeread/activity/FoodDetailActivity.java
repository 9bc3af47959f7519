/*
 * Decodes the FoodCalories JSON passed under "food" and fills the detail views with its name and
 * nutrients. Energy is labelled per 100 g and the other values in grams. The title bar reads 食物详情,
 * and its back button closes the screen.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.FoodCalories;
import com.qq.tools.largeread.R;

/**
 * Shows one food, passed as FoodCalories JSON under "food": its name and its energy,
 * carbohydrate, protein and fat per 100 g.
 */
public class FoodDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText("食物详情");

        // All the text views below read this decoded object, so the sender must put a JSON string
        // of a FoodCalories under "food". For example, a kcal of 52 shows as 热量：52(每100g).
        FoodCalories food = FoodCalories.companion.fromJson(getIntent().getStringExtra("food"), FoodCalories.class);
        ((TextView) findViewById(R.id.tv_food_name)).setText(food.getFoodName());
        ((TextView) findViewById(R.id.tv_kcal)).setText("热量：" + food.getKcal() + "(每100g)");
        ((TextView) findViewById(R.id.tv_carbohydrate)).setText("碳水化合物：" + food.getCarbohydrate() + "g");
        ((TextView) findViewById(R.id.tv_protein)).setText("蛋白质：" + food.getProtein() + "g");
        ((TextView) findViewById(R.id.tv_fat)).setText("脂肪：" + food.getFat() + "g");
    }
}
