package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's blob type mapping (library not served).
 */
public class BlobOrm extends OrmChange {
    public BlobOrm() {
        super("blob", "[B");
    }
}
