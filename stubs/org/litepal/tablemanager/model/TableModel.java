package org.litepal.tablemanager.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's table model (library not served): a model class's table and its
 * columns in order.
 */
public class TableModel {
    private String tableName;
    private String className;
    private final List<ColumnModel> columns = new ArrayList<>();

    public void addColumnModel(ColumnModel column) {
        columns.add(column);
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public List<ColumnModel> getColumns() {
        return columns;
    }
}
