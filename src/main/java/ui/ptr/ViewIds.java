/*
 * Holds four int constants that other code can reference by name.
 */
package ui.ptr;

public final class ViewIds {
    public static final int FIRST_VIEW_ID = 2131296808;
    public static final int SECOND_VIEW_ID = 2131296809;
    public static final int THIRD_VIEW_ID = 2131296811;
    public static final int FOURTH_VIEW_ID = 2131296812;
}
