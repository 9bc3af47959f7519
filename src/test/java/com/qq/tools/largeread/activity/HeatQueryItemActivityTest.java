/*
 * Robolectric tests drive the food-calorie screen through its view binding. start builds and
 * resumes the activity, laidOut forces a list to measure and lay out so its view holders exist,
 * and row and rows read one bound row or the adapter's size. The tests check that the foods are
 * seeded once into the foodcalories table, that category taps filter the food list, that search
 * matches exact names only, and that a food row opens a detail screen whose labels are compared as
 * one joined string.
 */
package com.qq.tools.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qq.tools.largeread.R;

import data.orm.Operator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeatQueryItemActivityTest {

    private static HeatQueryItemActivity start() {
        return Robolectric.buildActivity(HeatQueryItemActivity.class).setup().get();
    }

    /**
     * RecyclerView binds view holders only during layout, so without this measure and layout
     * findViewHolderForAdapterPosition finds no row. The very tall exact height lets rows far down
     * the list be bound as well, not just the first few.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 9000);
        return list;
    }

    /**
     * Lays the list out again before every lookup, because a click may have changed the adapter's
     * data since the last layout.
     */
    private static View row(RecyclerView list, int position, int id) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void search(HeatQueryItemActivity activity, String name) {
        activity.getBinding().searchInput.setText(name);
        activity.getBinding().searchButton.performClick();
    }

    @Test
    public void seedsTheFoodsOnce() {
        // Starting the activity twice checks that seeding does not repeat: the count stays 112
        // instead of doubling.
        start();
        start();
        Cursor cursor = Operator.findBySQL("select count(*) from foodcalories");
        cursor.moveToFirst();
        assertEquals(112, cursor.getInt(0));
        cursor.close();
    }

    @Test
    public void eachCategoryTapListsItsFoodsWithItsIcon() {
        HeatQueryItemActivity activity = start();
        RecyclerView types = activity.getBinding().typeRecyclerView;
        RecyclerView foods = activity.getBinding().foodRecyclerView;
        // Expected food count for each category, in adapter order; 10+5+10+10+11+7+16+13+14+9+7
        // sums to 112, the seeded total.
        int[] counts = {10, 5, 10, 10, 11, 7, 16, 13, 14, 9, 7};
        assertEquals(11, rows(types));
        for (int i = 0; i < 11; i++) {
            row(types, i, R.id.name_text).performClick();
            assertEquals(counts[i], rows(foods));
            ImageView icon = (ImageView) row(foods, 0, R.id.iv_icon);
            // The first food's icon must come from the resource named after the category's
            // position, so tapping category 3 gives category_icon3.
            assertEquals("category_icon" + i, activity.getResources()
                    .getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
        }
    }

    @Test
    public void searchFindsTheExactNameOnlyAndIgnoresBlank() {
        HeatQueryItemActivity activity = start();
        RecyclerView foods = activity.getBinding().foodRecyclerView;
        search(activity, "米饭");
        assertEquals(1, rows(foods));
        assertEquals("米饭", ((TextView) row(foods, 0, R.id.tv_name)).getText().toString());
        // A blank search leaves the previous single result in place. Searching "米" then gives zero
        // rows, which shows matching is on the whole name and not on a prefix.
        search(activity, "");
        assertEquals(1, rows(foods));
        search(activity, "米");
        assertEquals(0, rows(foods));
    }

    @Test
    public void foodRowOpensItsDetail() {
        HeatQueryItemActivity activity = start();
        search(activity, "米饭");
        row(activity.getBinding().foodRecyclerView, 0, R.id.item_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), intent.getComponent().getClassName());

        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, intent).setup().get();
        String shown = "";
        // Joins each label with a trailing bar so a single assertion checks both the order and the
        // formatting: two decimals, units and the per-100g note.
        for (int id : new int[] {R.id.tv_food_name, R.id.tv_kcal, R.id.tv_carbohydrate, R.id.tv_protein, R.id.tv_fat}) {
            shown += ((TextView) detail.findViewById(id)).getText() + "|";
        }
        assertEquals("米饭|热量：116.00(每100g)|碳水化合物：25.90g|蛋白质：2.60g|脂肪：0.30g|", shown);
        // The back button must finish the detail activity.
        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }
}
