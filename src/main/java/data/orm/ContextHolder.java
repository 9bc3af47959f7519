package data.orm;

import android.content.Context;

/**
 * Holds the context the database is opened on; set through Operator.setContext.
 */
public class ContextHolder {
    /**
     * Static, so it lives as long as the process; null until it is set.
     */
    public static Context context;
}
