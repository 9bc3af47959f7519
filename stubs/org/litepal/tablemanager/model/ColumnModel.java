package org.litepal.tablemanager.model;

/**
 * Stand-in for LitePal's column model (library not served): name, SQL type and
 * constraints of one column.
 */
public class ColumnModel {
    private String name;
    private String type;
    private String defaultValue;
    private boolean index;
    private boolean nullable;
    private boolean unique;

    public void h(String name) {
        this.name = name;
    }

    public void i(String type) {
        this.type = type;
    }

    public void j(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void k(boolean index) {
        this.index = index;
    }

    public void l(boolean nullable) {
        this.nullable = nullable;
    }

    public void m(boolean unique) {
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
