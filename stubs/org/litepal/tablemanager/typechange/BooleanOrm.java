package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's boolean type mapping (library not served): kept as 1 or 0.
 */
public class BooleanOrm extends OrmChange {
    public BooleanOrm() {
        super("integer", "boolean", "java.lang.Boolean");
    }
}
