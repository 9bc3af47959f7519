package org.litepal.tablemanager.model;

/**
 * Stand-in for LitePal's table relation model (library not served): a table, the table it
 * refers to, the table holding the link and the kind of relation (1 one-to-one, 2 many-to-one,
 * 3 many-to-many). Filled by TableSchemaBuilder.buildAssociationModels; the stand-ins create no
 * relation tables.
 */
public class AssociationsModel {
    private String tableName;
    private String referenceTable;
    private String targetTable;
    private int relation;

    public void setAssociatedTableName(String referenceTable) {
        this.referenceTable = referenceTable;
    }

    public void setAssociationType(int relation) {
        this.relation = relation;
    }

    public void setTableHoldsForeignKey(String targetTable) {
        this.targetTable = targetTable;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
