package org.litepal.tablemanager.model;

/**
 * Stand-in for LitePal's column model (library not served): name, SQL type and
 * constraints of one column.
 */
public class ColumnModel {
    private String name;
    private String type;
    /**
     * Until set, defaultValue stays null and nullable false in this stub, where LitePal starts
     * them as an empty string and true.
     */
    private String defaultValue;
    private boolean index;
    private boolean nullable;
    private boolean unique;

    public void setColumnName(String name) {
        this.name = name;
    }

    public void setColumnType(String type) {
        this.type = type;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setHasIndex(boolean index) {
        this.index = index;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public void setUnique(boolean unique) {
        this.unique = unique;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public boolean isIndex() {
        return index;
    }

    public boolean isNullable() {
        return nullable;
    }

    public boolean isUnique() {
        return unique;
    }
}
