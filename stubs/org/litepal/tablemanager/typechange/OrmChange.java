package org.litepal.tablemanager.typechange;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's type mapping base (library not served): maps the Java type names
 * it lists to one SQL column type.
 */
public abstract class OrmChange {
    private final String sqlType;
    private final List<String> javaTypes;

    protected OrmChange(String sqlType, String... javaTypes) {
        this.sqlType = sqlType;
        this.javaTypes = Arrays.asList(javaTypes);
    }

    /**
     * The SQL type of the given field type name, or null when this mapping does not take it.
     */
    public String object2Relation(String fieldType) {
        return javaTypes.contains(fieldType) ? sqlType : null;
    }
}
