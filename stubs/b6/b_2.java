package b6;

import java.lang.reflect.Field;

/**
 * Stand-in for the ORM library's naming rules (library not served): table, column, generic-table
 * and id-column names.
 */
public class b_2 {

    /**
     * A class's table is named after its simple name; null stays null.
     */
    public static String n(String className) {
        return className == null ? null : a_2.b(className.substring(className.lastIndexOf('.') + 1));
    }

    public static String d(String fieldName) {
        return a_2.b(fieldName);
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
