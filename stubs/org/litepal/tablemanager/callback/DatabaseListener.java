package org.litepal.tablemanager.callback;

/**
 * Stand-in for LitePal's database listener type, which Operator holds.
 */
public interface DatabaseListener {
}
