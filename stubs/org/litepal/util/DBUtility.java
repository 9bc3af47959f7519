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
    public static String n(String className) {
        return className == null ? null : BaseUtility.b(className.substring(className.lastIndexOf('.') + 1));
    }

    public static String d(String fieldName) {
        return BaseUtility.b(fieldName);
    }

    /**
     * The table holding the values of a collection field.
     */
    public static String i(String className, String fieldName) {
        return n(className) + "_" + d(fieldName);
    }

    /**
     * The column of a generic table that holds the owner's id.
     */
    public static String j(String className) {
        return n(className) + "_id";
    }

    /**
     * The value column of a class collecting itself, named apart from the owner's id column.
     */
    public static String m(Field field) {
        return d(field.getName()) + "_id";
    }
}
