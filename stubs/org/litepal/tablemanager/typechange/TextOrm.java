package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's text type mapping (library not served).
 */
public class TextOrm extends OrmChange {
    public TextOrm() {
        super("text", "char", "java.lang.Character", "java.lang.String");
    }
}
