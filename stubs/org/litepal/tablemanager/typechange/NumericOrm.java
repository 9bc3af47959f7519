package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's numeric type mapping (library not served).
 */
public class NumericOrm extends OrmChange {
    public NumericOrm() {
        super("integer", "int", "java.lang.Integer", "long", "java.lang.Long", "short", "java.lang.Short", "byte", "java.lang.Byte");
    }
}
