package org.litepal.util;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's naming rules (library not served): table, column, generic-table
 * and id-column names.
 */
public class DBUtility {

    /**
     * A class's table is named after its simple name; null stays null.
     */
    public static String getTableNameByClassName(String className) {
        return className == null ? null : BaseUtility.changeCase(className.substring(className.lastIndexOf('.') + 1));
    }

    public static String convertToValidColumnName(String fieldName) {
        // Only changes case here, unlike LitePal, which renames a field clashing with an SQLite
        // keyword.
        return BaseUtility.changeCase(fieldName);
    }

    /**
     * The table holding the values of a collection field.
     */
    public static String getGenericTableName(String className, String fieldName) {
        return getTableNameByClassName(className) + "_" + convertToValidColumnName(fieldName);
    }

    /**
     * The column of a generic table that holds the owner's id.
     */
    public static String getGenericValueIdColumnName(String className) {
        return getTableNameByClassName(className) + "_id";
    }

    /**
     * The value column of a class collecting itself, named apart from the owner's id column.
     */
    public static String getM2MSelfRefColumnName(Field field) {
        return convertToValidColumnName(field.getName()) + "_id";
    }
}
