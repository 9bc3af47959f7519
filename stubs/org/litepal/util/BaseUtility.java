package org.litepal.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.litepal.exceptions.DatabaseGenerateException;

/**
 * Stand-in for LitePal's base rules (library not served): the case of names, the field
 * and generic types that become columns, and the count check of bound values.
 */
public class BaseUtility {
    private static final List<String> GENERIC_TYPES = Arrays.asList("java.lang.String",
            "java.lang.Character", "java.lang.Integer", "java.lang.Long", "java.lang.Short",
            "java.lang.Byte", "java.lang.Float", "java.lang.Double", "java.lang.Boolean",
            "java.util.Date");
    private static final List<String> PLAIN_FIELD_TYPES = Arrays.asList("char", "int", "long",
            "short", "byte", "float", "double", "boolean", "[B");

    /**
     * SQLite compares names without case, so every table and column name is kept in lower case.
     */
    public static String changeCase(String name) {
        // Always lower case in this stub; LitePal itself follows the cases setting of litepal.xml.
        return name == null ? null : name.toLowerCase(Locale.ROOT);
    }

    /**
     * params[0] is SQL and the rest its bound values; throws when the number of '?' in the SQL is
     * not the number of values.
     */
    public static void checkConditionsCorrect(String... params) {
        if (params != null && params.length > 0) {
            int marks = 0;
            for (char ch : params[0].toCharArray()) {
                if (ch == '?') {
                    marks++;
                }
            }
            if (marks != params.length - 1) {
                throw new DatabaseGenerateException("The parameters in conditions are incorrect: " + marks
                        + " '?' for " + (params.length - 1) + " values");
            }
        }
    }

    /**
     * Whether a field of this type becomes a column.
     */
    public static boolean isFieldTypeSupported(String fieldType) {
        return isGenericTypeSupported(fieldType) || PLAIN_FIELD_TYPES.contains(fieldType);
    }

    /**
     * Whether a collection of this element type is kept in a table of values.
     */
    public static boolean isGenericTypeSupported(String elementType) {
        return GENERIC_TYPES.contains(elementType);
    }
}
