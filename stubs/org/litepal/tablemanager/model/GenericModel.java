package org.litepal.tablemanager.model;

/**
 * Stand-in for LitePal's generic table model (library not served): the table keeping the
 * values of a collection field, its value column and type, and the column of the owner's id.
 * Filled by TableSchemaBuilder.buildAssociationModels; the stand-ins create no such tables.
 */
public class GenericModel {
    private String tableName;
    private String valueColumnName;
    private String valueColumnType;
    private String valueIdColumnName;

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setValueColumnName(String valueColumnName) {
        this.valueColumnName = valueColumnName;
    }

    public void setValueColumnType(String valueColumnType) {
        this.valueColumnType = valueColumnType;
    }

    public void setValueIdColumnName(String valueIdColumnName) {
        this.valueIdColumnName = valueIdColumnName;
    }
}
