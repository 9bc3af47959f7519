package org.litepal.crud;

import org.litepal.tablemanager.Connector;

/**
 * Stand-in for LitePal's model base (library not served): a model extending it saves
 * itself as a row of its table. It has no columns (TableSchemaBuilder stops at it), and every
 * database call locks on this class.
 */
public class LitePalSupport {

    /**
     * Inserts this model's columns as a new row; false when the insert fails.
     */
    public boolean save() {
        // Unlike LitePal's save, this stub gives the model no id after the insert, and it lets
        // exceptions out rather than returning false.
        synchronized (LitePalSupport.class) {
            return new QueryHandler(Connector.getDatabase()).insert(this) != -1;
        }
    }
}
