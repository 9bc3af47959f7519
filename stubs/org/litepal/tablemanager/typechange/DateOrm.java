package org.litepal.tablemanager.typechange;

/**
 * Stand-in for LitePal's date type mapping (library not served): a date is kept as its
 * milliseconds.
 */
public class DateOrm extends OrmChange {
    public DateOrm() {
        super("integer", "java.util.Date");
    }
}
