/*
 * Shows foods by category: a left list of eleven fixed category names and a right list of the
 * foods stored under the chosen one. On creation it sets up the ORM, seeds the food table when the
 * first category has no rows, then lists the rows for the category name sent in the launching
 * intent. Taps on the left list reach the right adapter through CategorySelectListener, and the
 * search button replaces the right list with rows whose name equals the typed text. The binding
 * created in onCreate is used for every view.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qq.tools.largeread.adapter.HeatRightAdapter;

import app.ui.list.FoodTypeAdapter;

import databinding.ActivityHeatQueryItemBinding;

import java.util.List;
import java.util.Objects;

import app.model.FoodCalories;

import data.orm.DbQuery;

import java.util.Arrays;

public final class HeatQueryItemActivity extends AppCompatActivity {

    /**
     * Null until onCreate inflates it; it is read through getBinding so that use before then fails
     * at once.
     */
    private ActivityHeatQueryItemBinding binding;
    /**
     * Category name from the launching intent, used as the foodType filter for the first
     * right-hand list; it is null when the extra is missing.
     */
    private String selectedName;
    /**
     * Index into the category list built in onCreate; it is 0, the first category, when the intent
     * has no extra, and both adapters receive it as their selection.
     */
    private int selectedPosition;

    /**
     * Throws NullPointerException if called before onCreate assigns the binding, for example from
     * a constructor or field initializer.
     */
    public final ActivityHeatQueryItemBinding getBinding() {
        return Objects.requireNonNull(this.binding);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, as any Activity subclass must call through to the framework before
        // setting up its own views.
        super.onCreate(savedInstanceState);
        // Inflation has to happen before every getBinding call below, because the field stays null
        // until this assignment.
        this.binding = ActivityHeatQueryItemBinding.inflate(getLayoutInflater());
        // The binding's root becomes the content view, so the title bar, lists and search views
        // are reached through binding fields.
        setContentView(getBinding().getRoot());
        getBinding().titleBar.titleText.setText("全部分类");
        // Back just closes this screen and returns no result to the caller.
        getBinding().titleBar.backButton.setOnClickListener((view) -> {
                finish();
        });
        // The index and the name arrive as separate extras, so the highlighted category and the
        // listed foods agree only if the caller sends a matching pair, for example position 2 with
        // the third name in the list below.
        selectedPosition = getIntent().getIntExtra("SELECT_ITEM_POSITION", 0);
        selectedName = getIntent().getStringExtra("SELECT_ITEM_NAME");
        // Nothing opens this screen after the launcher, so it sets up the ORM itself, as the
        // launcher does, before the first query.
        DbQuery.init(this);
        // Seeding runs after ORM setup and before the first query, so on a fresh install the first
        // open already has rows to list.
        seedFoodData();
        // List order fixes the indexes: 0 is the category seedFoodData checks and 10 is the last.
        // Each string must equal the foodType text the seed stores, because rows are matched on
        // exact text.
        List<String> categories = Arrays.asList(new String[]{"谷薯芋、杂豆、主食", "蛋类、肉类及制品", "奶类及制品", "蔬菜及菌藻", "坚果、大豆及制品", "饮料", "食用油、油脂及制品", "调味品", "零食、点心、冷饮", "菜肴", "其他"});
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager instance
        // cannot be attached to two views.
        getBinding().typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().foodRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before the category adapter because the listener handed to that adapter must
        // wrap this same instance.
        HeatRightAdapter heatRightAdapter = new HeatRightAdapter(this);
        FoodTypeAdapter foodTypeAdapter = new FoodTypeAdapter(this, categories, new CategorySelectListener(heatRightAdapter));
        getBinding().typeRecyclerView.setAdapter(foodTypeAdapter);
        // Highlights the incoming category; later taps move the highlight through the adapter and
        // the listener.
        foodTypeAdapter.setSelectedPosition(selectedPosition);
        getBinding().foodRecyclerView.setAdapter(heatRightAdapter);
        // String.valueOf turns a missing name into the text "null", which matches no seeded
        // category, so the right list then starts empty. A name that matches exactly, such as the
        // first list entry, returns the 10 rows the seed writes for it.
        List<FoodCalories> categoryFoods = DbQuery.createQuery("foodType=?", String.valueOf(selectedName)).find(FoodCalories.class);
        // Logging the name with the row count shows when a missing or mismatched name has produced
        // zero rows.
        Log.d("pppppp", "itemClickName>>" + selectedName + " oneList>>" + categoryFoods.size());
        heatRightAdapter.setData(categoryFoods);
        // The right adapter gets the same index the left list highlights, just as a tap does
        // through the listener.
        heatRightAdapter.setSelectedPosition(selectedPosition);
        // The lookup runs synchronously inside the click callback and reads the input as it is at
        // the moment of the tap.
        getBinding().searchButton.setOnClickListener((view) -> {
            Editable searchStr = getBinding().searchInput.getText();
            // isEmpty covers both null and zero-length text, so empty input leaves the current
            // list unchanged. Input of spaces only passes this check and is searched as typed.
            if (!TextUtils.isEmpty(searchStr)) {
                // Exact match on the food name
                List<FoodCalories> searchList = DbQuery.createQuery("foodName=?", searchStr.toString()).find(FoodCalories.class);
                Log.d("pppppp", "Search>>" + searchList.size());
                // The results replace the category rows even when the list is empty, while the
                // left list keeps its highlight. Typing a full seeded name finds its row, but part
                // of a name finds none because the match is exact.
                heatRightAdapter.setData(searchList);
            }
        });
    }

    // Fills the food table once; skipped when the first category already has rows.
    public final void seedFoodData() {
        // The returned database is not used; the call is made before the check query runs.
        DbQuery.getDatabase();
        // Whether seeding is needed is judged from the first category alone, the one written first
        // below; rows under other categories are not examined.
        List<FoodCalories> foodList = DbQuery.createQuery("foodType=?", "谷薯芋、杂豆、主食").find(FoodCalories.class);
        // A non-empty result means an earlier run already seeded the table, so nothing is written
        // again and no duplicates appear; only the count is logged.
        if (!foodList.isEmpty()) {
            Log.d("ppppp", "foodList>>" + foodList.size());

        } else {
            // Arguments are the category, the food name and four numeric values kept as strings;
            // the category text must match an entry of the category list exactly, or the row is
            // never listed under any category.
            FoodCalories masterFood = new FoodCalories("谷薯芋、杂豆、主食", "紫薯", "133.00", "31.70", "1.20", "0.30");
            masterFood.save();
            FoodCalories masterFood2 = new FoodCalories("谷薯芋、杂豆、主食", "煮面条", "107.00", "22.80", "3.90", "0.40");
            masterFood2.save();
            FoodCalories masterFood3 = new FoodCalories("谷薯芋、杂豆、主食", "全麦面包", "254.00", "43.10", "12.30", "3.55");
            masterFood3.save();
            FoodCalories masterFood4 = new FoodCalories("谷薯芋、杂豆、主食", "红薯", "86.00", "20.12", "1.57", "0.10");
            masterFood4.save();
            FoodCalories masterFood5 = new FoodCalories("谷薯芋、杂豆、主食", "马铃薯", "81.00", "17.80", "2.60", "0.20");
            masterFood5.save();
            FoodCalories masterFood6 = new FoodCalories("谷薯芋、杂豆、主食", "鲜玉米", "112.00", "22.80", "4.00", "1.20");
            masterFood6.save();
            FoodCalories masterFood7 = new FoodCalories("谷薯芋、杂豆、主食", "米饭", "116.00", "25.90", "2.60", "0.30");
            masterFood7.save();
            FoodCalories masterFood8 = new FoodCalories("谷薯芋、杂豆、主食", "馒头", "223.00", "47.00", "7.00", "1.10");
            masterFood8.save();
            FoodCalories masterFood9 = new FoodCalories("谷薯芋、杂豆、主食", "燕麦片", "338.00", "77.40", "10.10", "0.20");
            masterFood9.save();
            FoodCalories masterFood10 = new FoodCalories("谷薯芋、杂豆、主食", "小米粥", "46.00", "8.40", "1.40", "0.70");
            masterFood10.save();
            // The second category's block starts here; from this point each block follows the list
            // order, so a category's rows are stored together.
            FoodCalories masterFood11 = new FoodCalories("蛋类、肉类及制品", "冻虾仁", "48.00", "0.00", "10.40", "0.70");
            masterFood11.save();
            FoodCalories masterFood12 = new FoodCalories("蛋类、肉类及制品", "鸡腿", "146.00", "0.00", "20.20", "7.20");
            masterFood12.save();
            FoodCalories masterFood13 = new FoodCalories("蛋类、肉类及制品", "巴沙鱼", "79.34", "0.00", "15.70", "1.80");
            masterFood13.save();
            FoodCalories masterFood14 = new FoodCalories("蛋类、肉类及制品", "鲑鱼（三文鱼）", "139.00", "0.00", "17.20", "7.80");
            masterFood14.save();
            FoodCalories masterFood15 = new FoodCalories("蛋类、肉类及制品", "猪小排", "295.00", "0.00", "16.80", "25.30");
            masterFood15.save();
            FoodCalories masterFood16 = new FoodCalories("奶类及制品", "特仑苏牛奶", "74.04", "5.00", "3.60", "4.40");
            masterFood16.save();
            FoodCalories masterFood17 = new FoodCalories("奶类及制品", "全脂牛奶粉", "478.00", "51.70", "20.10", "21.20");
            masterFood17.save();
            FoodCalories masterFood18 = new FoodCalories("奶类及制品", "脱脂奶粉", "360.70", "51.16", "36.20", "0.91");
            masterFood18.save();
            FoodCalories masterFood19 = new FoodCalories("奶类及制品", "法国百吉福 低脂芝士片", "195.00", "3.00", "12.00", "11.00");
            masterFood19.save();
            FoodCalories masterFood20 = new FoodCalories("奶类及制品", "伊利 高钙低脂奶", "42.78", "4.70", "3.00", "1.30");
            masterFood20.save();
            FoodCalories masterFood21 = new FoodCalories("奶类及制品", "蒙牛 不添加蔗糖风味酸奶", "64.53", "6.00", "2.90", "3.20");
            masterFood21.save();
            FoodCalories masterFood22 = new FoodCalories("奶类及制品", "光明 巴氏杀菌乳", "75.05", "6.00", "3.40", "4.20");
            masterFood22.save();
            FoodCalories masterFood23 = new FoodCalories("奶类及制品", "百吉福 芝士片", "282.38", "1.80", "15.50", "24.00");
            masterFood23.save();
            FoodCalories masterFood24 = new FoodCalories("奶类及制品", "酸奶（调味）", "88.00", "11.90", "3.00", "3.20");
            masterFood24.save();
            FoodCalories masterFood25 = new FoodCalories("奶类及制品", "低脂牛奶", "43.00", "5.00", "2.90", "1.30");
            masterFood25.save();
            FoodCalories masterFood26 = new FoodCalories("蔬菜及菌藻", "香蕉", "93.00", "22.00", "1.40", "0.20");
            masterFood26.save();
            FoodCalories masterFood27 = new FoodCalories("蔬菜及菌藻", "黄瓜", "16.00", "2.90", "0.80", "0.20");
            masterFood27.save();
            FoodCalories masterFood28 = new FoodCalories("蔬菜及菌藻", "西兰花", "27.00", "3.70", "3.50", "0.60");
            masterFood28.save();
            FoodCalories masterFood29 = new FoodCalories("蔬菜及菌藻", "猕猴桃", "61.00", "14.50", "0.80", "0.60");
            masterFood29.save();
            FoodCalories masterFood30 = new FoodCalories("蔬菜及菌藻", "苹果", "53.00", "13.70", "0.40", "0.20");
            masterFood30.save();
            FoodCalories masterFood31 = new FoodCalories("蔬菜及菌藻", "柚子", "42.00", "9.50", "0.80", "0.20");
            masterFood31.save();
            FoodCalories masterFood32 = new FoodCalories("蔬菜及菌藻", "圣女果", "25.00", "5.80", "1.00", "0.20");
            masterFood32.save();
            FoodCalories masterFood33 = new FoodCalories("蔬菜及菌藻", "红心火龙果", "50.00", "12.30", "1.10", "0.25");
            masterFood33.save();
            FoodCalories masterFood34 = new FoodCalories("蔬菜及菌藻", "番茄", "15.00", "3.30", "0.90", "0.20");
            masterFood34.save();
            FoodCalories masterFood35 = new FoodCalories("蔬菜及菌藻", "橘子", "44.00", "10.20", "0.80", "0.10");
            masterFood35.save();
            FoodCalories masterFood36 = new FoodCalories("坚果、大豆及制品", "千张", "262.00", "5.50", "24.50", "16.00");
            masterFood36.save();
            FoodCalories masterFood37 = new FoodCalories("坚果、大豆及制品", "豆浆", "31.00", "1.20", "3.00", "1.60");
            masterFood37.save();
            FoodCalories masterFood38 = new FoodCalories("坚果、大豆及制品", "栗子", "214.00", "46.20", "4.80", "1.50");
            masterFood38.save();
            FoodCalories masterFood39 = new FoodCalories("坚果、大豆及制品", "豆腐脑（带卤）", "48.00", "5.40", "2.60", "1.80");
            masterFood39.save();
            FoodCalories masterFood40 = new FoodCalories("坚果、大豆及制品", "花生", "313.00", "13.00", "12.00", "25.40");
            masterFood40.save();
            FoodCalories masterFood41 = new FoodCalories("坚果、大豆及制品", "腰果（熟）", "615.00", "20.40", "24.00", "50.90");
            masterFood41.save();
            FoodCalories masterFood42 = new FoodCalories("坚果、大豆及制品", "巴旦木", "540.00", "27.80", "19.90", "42.90");
            masterFood42.save();
            FoodCalories masterFood43 = new FoodCalories("坚果、大豆及制品", "核桃（干）", "646.00", "19.10", "14.90", "58.80");
            masterFood43.save();
            FoodCalories masterFood44 = new FoodCalories("坚果、大豆及制品", "豆浆（甜）", "34.00", "4.90", "2.40", "0.50");
            masterFood44.save();
            FoodCalories masterFood45 = new FoodCalories("坚果、大豆及制品", "黑芝麻", "559.00", "24.00", "19.10", "46.10");
            masterFood45.save();
            FoodCalories masterFood46 = new FoodCalories("坚果、大豆及制品", "开心果", "631.00", "21.90", "20.60", "53.00");
            masterFood46.save();
            FoodCalories masterFood47 = new FoodCalories("饮料", "可乐", "45.00", "11.20", "0.00", "0.00");
            masterFood47.save();
            FoodCalories masterFood48 = new FoodCalories("饮料", "椰树牌椰汁", "51.15", "7.00", "0.60", "2.30");
            masterFood48.save();
            FoodCalories masterFood49 = new FoodCalories("饮料", "啤酒", "43.00", "3.55", "0.46", "0.00");
            masterFood49.save();
            FoodCalories masterFood50 = new FoodCalories("饮料", "可口可乐", "34.42", "8.60", "0.00", "0.00");
            masterFood50.save();
            FoodCalories masterFood51 = new FoodCalories("饮料", "芬达橙味汽水", "19.12", "4.60", "0.00", "0.00");
            masterFood51.save();
            FoodCalories masterFood52 = new FoodCalories("饮料", "维他奶无蔗糖", "32.74", "2.30", "2.30", "1.60");
            masterFood52.save();
            FoodCalories masterFood53 = new FoodCalories("饮料", "NFC橙汁", "49.00", "10.00", "0.60", "0.00");
            masterFood53.save();
            // This is the largest block, with 16 rows.
            FoodCalories masterFood54 = new FoodCalories("食用油、油脂及制品", "花生油", "899.00", "0.00", "0.00", "99.90");
            masterFood54.save();
            FoodCalories masterFood55 = new FoodCalories("食用油、油脂及制品", "黄油", "888.00", "0.00", "1.40", "98.00");
            masterFood55.save();
            FoodCalories masterFood56 = new FoodCalories("食用油、油脂及制品", "菜籽油", "899.00", "0.00", "0.00", "99.90");
            masterFood56.save();
            FoodCalories masterFood57 = new FoodCalories("食用油、油脂及制品", "欧丽薇兰 橄榄油", "813.58", "0.00", "0.00", "92.00");
            masterFood57.save();
            FoodCalories masterFood58 = new FoodCalories("食用油、油脂及制品", "豆油", "899.00", "0.00", "0.00", "99.90");
            masterFood58.save();
            FoodCalories masterFood59 = new FoodCalories("食用油、油脂及制品", "辣椒油", "900.00", "0.00", "0.00", "100.00");
            masterFood59.save();
            FoodCalories masterFood60 = new FoodCalories("食用油、油脂及制品", "椰子油", "899.00", "0.00", "0.00", "99.90");
            masterFood60.save();
            FoodCalories masterFood61 = new FoodCalories("食用油、油脂及制品", "玉米油", "900.00", "0.10", "0.00", "99.90");
            masterFood61.save();
            FoodCalories masterFood62 = new FoodCalories("食用油、油脂及制品", "混合油（菜+棕）", "900.00", "0.10", "0.00", "99.90");
            masterFood62.save();
            FoodCalories masterFood63 = new FoodCalories("食用油、油脂及制品", "橄榄油", "899.00", "0.00", "0.00", "99.90");
            masterFood63.save();
            FoodCalories masterFood64 = new FoodCalories("食用油、油脂及制品", "菜花籽油", "899.00", "0.00", "0.00", "99.90");
            masterFood64.save();
            FoodCalories masterFood65 = new FoodCalories("食用油、油脂及制品", "安佳 淡奶油", "350.00", "3.70", "2.30", "36.40");
            masterFood65.save();
            FoodCalories masterFood66 = new FoodCalories("食用油、油脂及制品", "olivoila  初榨橄榄油", "884.32", "0.00", "0.00", "100.00");
            masterFood66.save();
            FoodCalories masterFood67 = new FoodCalories("食用油、油脂及制品", "Fula植物油", "826.00", "0.00", "0.00", "92.00");
            masterFood67.save();
            FoodCalories masterFood68 = new FoodCalories("食用油、油脂及制品", "春明 香油", "898.00", "0.20", "0.00", "99.70");
            masterFood68.save();
            FoodCalories masterFood69 = new FoodCalories("食用油、油脂及制品", "色拉油", "898.00", "0.00", "0.00", "99.80");
            masterFood69.save();
            FoodCalories masterFood70 = new FoodCalories("调味品", "蚝油", "114.00", "21.00", "2.80", "1.00");
            masterFood70.save();
            FoodCalories masterFood71 = new FoodCalories("调味品", "榨菜", "33.00", "6.50", "2.20", "0.30");
            masterFood71.save();
            FoodCalories masterFood72 = new FoodCalories("调味品", "蜂蜜", "321.00", "75.60", "0.40", "1.90");
            masterFood72.save();
            FoodCalories masterFood73 = new FoodCalories("调味品", "醋", "31.00", "4.90", "2.10", "0.30");
            masterFood73.save();
            FoodCalories masterFood74 = new FoodCalories("调味品", "生抽", "20.00", "0.00", "4.80", "0.10");
            masterFood74.save();
            FoodCalories masterFood75 = new FoodCalories("调味品", "白砂糖", "400.00", "99.90", "0.00", "0.00");
            masterFood75.save();
            FoodCalories masterFood76 = new FoodCalories("调味品", "酱油", "63.00", "10.10", "5.60", "0.10");
            masterFood76.save();
            FoodCalories masterFood77 = new FoodCalories("调味品", "番茄酱", "83.00", "16.90", "4.90", "0.20");
            masterFood77.save();
            FoodCalories masterFood78 = new FoodCalories("调味品", "芝麻酱", "630.00", "22.70", "19.00", "52.70");
            masterFood78.save();
            // This row stores 0.00 for all four numeric values; it is saved and listed like any
            // other row.
            FoodCalories masterFood79 = new FoodCalories("调味品", "食盐", "0.00", "0.00", "0.00", "0.00");
            masterFood79.save();
            FoodCalories masterFood80 = new FoodCalories("调味品", "腐乳（红）", "153.00", "8.20", "12.00", "8.10");
            masterFood80.save();
            FoodCalories masterFood81 = new FoodCalories("调味品", "苹果醋", "21.00", "0.93", "0.00", "0.00");
            masterFood81.save();
            FoodCalories masterFood82 = new FoodCalories("调味品", "雪菜", "38.60", "8.70", "1.50", "1.60");
            masterFood82.save();
            FoodCalories masterFood83 = new FoodCalories("零食、点心、冷饮", "月饼（五仁）", "424.00", "64.00", "8.00", "16.00");
            masterFood83.save();
            FoodCalories masterFood84 = new FoodCalories("零食、点心、冷饮", "蛋糕", "348.00", "67.10", "8.60", "5.10");
            masterFood84.save();
            FoodCalories masterFood85 = new FoodCalories("零食、点心、冷饮", "巧克力", "589.00", "53.40", "4.30", "40.10");
            masterFood85.save();
            FoodCalories masterFood86 = new FoodCalories("零食、点心、冷饮", "蛋黄酥", "388.00", "76.90", "11.70", "3.90");
            masterFood86.save();
            FoodCalories masterFood87 = new FoodCalories("零食、点心、冷饮", "锅巴（小米）", "554.00", "54.60", "6.00", "36.90");
            masterFood87.save();
            FoodCalories masterFood88 = new FoodCalories("零食、点心、冷饮", "奥利奥 夹心饼干（经典原味）", "484.25", "67.80", "4.80", "21.10");
            masterFood88.save();
            FoodCalories masterFood89 = new FoodCalories("零食、点心、冷饮", "蛋挞", "376.00", "41.10", "4.10", "21.70");
            masterFood89.save();
            FoodCalories masterFood90 = new FoodCalories("零食、点心、冷饮", "红薯干", "338.00", "83.90", "2.40", "0.10");
            masterFood90.save();
            FoodCalories masterFood91 = new FoodCalories("零食、点心、冷饮", "饼干", "435.00", "71.70", "9.00", "12.70");
            masterFood91.save();
            FoodCalories masterFood92 = new FoodCalories("零食、点心、冷饮", "奶油蛋糕", "379.00", "56.50", "7.20", "13.90");
            masterFood92.save();
            FoodCalories masterFood93 = new FoodCalories("零食、点心、冷饮", "蛋糕（巧克力）", "437.00", "40.20", "4.70", "30.40");
            masterFood93.save();
            FoodCalories masterFood94 = new FoodCalories("零食、点心、冷饮", "西式蛋糕", "316.00", "63.80", "7.80", "3.40");
            masterFood94.save();
            FoodCalories masterFood95 = new FoodCalories("零食、点心、冷饮", "锅巴（豆香）", "528.00", "62.80", "7.60", "30.60");
            masterFood95.save();
            FoodCalories masterFood96 = new FoodCalories("零食、点心、冷饮", "牛奶饼干", "408.00", "80.30", "8.10", "6.10");
            masterFood96.save();
            // Rows for the tenth category, index 9 in the list, start here.
            FoodCalories masterFood97 = new FoodCalories("菜肴", "酸菜鱼", "79.24", "2.78", "12.11", "2.28");
            masterFood97.save();
            FoodCalories masterFood98 = new FoodCalories("菜肴", "炒白菜", "29.60", "2.81", "1.22", "1.63");
            masterFood98.save();
            FoodCalories masterFood99 = new FoodCalories("菜肴", "红烧肉", "496.60", "3.88", "8.13", "49.83");
            masterFood99.save();
            FoodCalories masterFood100 = new FoodCalories("菜肴", "花菜炒肉", "82.93", "4.44", "7.33", "4.36");
            masterFood100.save();
            FoodCalories masterFood101 = new FoodCalories("菜肴", "红烧豆腐", "89.69", "7.24", "4.23", "5.20");
            masterFood101.save();
            FoodCalories masterFood102 = new FoodCalories("菜肴", "清炒芹菜", "38.68", "5.01", "1.23", "1.87");
            masterFood102.save();
            FoodCalories masterFood103 = new FoodCalories("菜肴", "蔬菜沙拉", "39.04", "6.07", "1.14", "1.38");
            masterFood103.save();
            FoodCalories masterFood104 = new FoodCalories("菜肴", "清蒸大闸蟹", "113.84", "1.13", "14.99", "5.47");
            masterFood104.save();
            FoodCalories masterFood105 = new FoodCalories("菜肴", "凉拌黄瓜", "42.00", "3.79", "1.03", "2.59");
            masterFood105.save();
            // The last block. Once it is saved, the first-category check on later launches finds
            // rows and skips this branch.
            FoodCalories masterFood106 = new FoodCalories("其他", "伊利老酸奶", "87.20", "10.00", "3.20", "3.80");
            masterFood106.save();
            FoodCalories masterFood107 = new FoodCalories("其他", "澳佳宝 鱼油", "600.00", "0.00", "0.00", "66.67");
            masterFood107.save();
            FoodCalories masterFood108 = new FoodCalories("其他", "麦香鸡", "294.60", "31.20", "12.97", "12.21");
            masterFood108.save();
            FoodCalories masterFood109 = new FoodCalories("其他", "阿胶", "383.00", "9.50", "73.00", "5.80");
            masterFood109.save();
            FoodCalories masterFood110 = new FoodCalories("其他", "燕窝", "320.00", "21.70", "57.90", "0.20");
            masterFood110.save();
            FoodCalories masterFood111 = new FoodCalories("其他", "枸杞", "258.00", "64.10", "13.90", "1.50");
            masterFood111.save();
            FoodCalories masterFood112 = new FoodCalories("其他", "茯苓", "177.80", "82.60", "1.20", "0.50");
            // Every save is a separate call, with no enclosing transaction in this method, so a
            // failure partway leaves earlier rows stored. Since the first category is written
            // first, the next launch sees those rows and skips the whole branch.
            masterFood112.save();
        }
    }
}
