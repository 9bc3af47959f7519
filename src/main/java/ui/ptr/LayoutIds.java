/*
 * Holds a single int constant, LAYOUT_ID, for code to reference by name.
 */
package ui.ptr;

public final class LayoutIds {
    public static final int LAYOUT_ID = 2131492924;
}
