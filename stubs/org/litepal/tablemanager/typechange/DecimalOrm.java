package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's decimal type mapping (library not served).
 */
public class DecimalOrm extends OrmChange {
    public DecimalOrm() {
        super("real", "float", "java.lang.Float", "double", "java.lang.Double");
    }
}
