package app.model;

import base.BaseModel;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class FoodCalories extends BaseModel {
    /**
     * Gson skips static fields by default, so this instance never appears in toJson output.
     */
    public static final Companion companion = new Companion();
    /**
     * foodType has no getter, yet it is serialized and takes part in equals, hashCode and
     * toString.
     */
    private final String foodType;
    private final String foodName;
    /**
     * Energy and macronutrient amounts stay as strings; no parsing or unit handling is done here.
     */
    private final String kcal;
    private final String carbohydrate;
    private final String protein;
    private final String fat;

    public FoodCalories(
        String foodType,
        String foodName,
        String kcal,
        String carbohydrate,
        String protein,
        String fat) {
        this.foodType = foodType;
        this.foodName = foodName;
        this.kcal = kcal;
        this.carbohydrate = carbohydrate;
        this.protein = protein;
        this.fat = fat;
    }

    public final String getProtein() {
        return this.protein;
    }

    public final String toJson() {
        String json = new Gson().toJson(this);
        // Throws if Gson returned null, so callers always get a non-null string.
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return json;
    }

    public final String getCarbohydrate() {
        return this.carbohydrate;
    }

    public final String getFat() {
        return this.fat;
    }

    public final String getFoodName() {
        return this.foodName;
    }

    public final String getKcal() {
        return this.kcal;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FoodCalories)) return false;

        FoodCalories other = (FoodCalories) object;
        if (!Intrinsics.areEqual(this.foodType, other.foodType)) return false;
        if (!Intrinsics.areEqual(this.foodName, other.foodName)) return false;
        if (!Intrinsics.areEqual(this.kcal, other.kcal)) return false;
        if (!Intrinsics.areEqual(this.carbohydrate, other.carbohydrate)) return false;
        if (!Intrinsics.areEqual(this.protein, other.protein)) return false;
        return Intrinsics.areEqual(this.fat, other.fat);
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 31 plus its hash, with null adding 0. Two entries that
        // are equal under equals therefore get the same value.
        int result = 0;
        result = 31 * result + (this.foodType != null ? this.foodType.hashCode() : 0);
        result = 31 * result + (this.foodName != null ? this.foodName.hashCode() : 0);
        result = 31 * result + (this.kcal != null ? this.kcal.hashCode() : 0);
        result = 31 * result + (this.carbohydrate != null ? this.carbohydrate.hashCode() : 0);
        result = 31 * result + (this.protein != null ? this.protein.hashCode() : 0);
        result = 31 * result + (this.fat != null ? this.fat.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FoodCalories(foodType=" + this.foodType +
            ", foodName=" + this.foodName +
            ", kcal=" + this.kcal +
            ", carbohydrate=" + this.carbohydrate +
            ", protein=" + this.protein +
            ", fat=" + this.fat + ")";
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Both arguments are checked first, and a null one throws. The JSON is then mapped onto
         * clazz, which need not be FoodCalories.
         */
        public final <T> T fromJson(String json, Class<T> clazz) {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            return new Gson().fromJson(json, clazz);
        }
    }
}
