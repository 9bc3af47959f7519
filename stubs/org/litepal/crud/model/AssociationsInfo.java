package org.litepal.crud.model;

import java.lang.reflect.Field;

/**
 * Stand-in for LitePal's association model (library not served): a class, the class it is
 * associated with, the class holding the foreign key, the two fields and the kind of relation.
 * Filled by TableSchemaBuilder.buildAssociations; the stand-ins load no associations.
 */
public class AssociationsInfo {
    private String className;
    private String associatedClass;
    private String foreignKeyClass;
    private Field field;
    private Field reverseField;
    private int type;

    public void setAssociateOtherModelFromSelf(Field field) {
        this.field = field;
    }

    public void setAssociateSelfFromOtherModel(Field reverseField) {
        this.reverseField = reverseField;
    }

    public void setAssociatedClassName(String associatedClass) {
        this.associatedClass = associatedClass;
    }

    public void setAssociationType(int type) {
        this.type = type;
    }

    public void setClassHoldsForeignKey(String foreignKeyClass) {
        this.foreignKeyClass = foreignKeyClass;
    }

    public void setSelfClassName(String className) {
        this.className = className;
    }
}
