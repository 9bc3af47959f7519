package data.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import t5.h_2;

/**
 * Static database operations: lookup by id, raw queries and query building.
 */
public class Operator {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static y5.a_2 observer = null;

	/**
	 * Retrieve an entity by the specific id.
	 *
	 * @param clazz
	 *            the entity class to be queried.
	 * @param id
	 *            the entity id.
	 * @return an entity or null.
	 */
    public static <T> T findById(Class<T> clazz, long id) {
		return findByIdInternal(clazz, id, false);
	}

    /**
     * Every database call locks the same class, so calls from different threads run one at a time.
     */
    public static <T> T findByIdInternal(Class<T> clazz, long id, boolean notifyListener) {
        synchronized (t5.d_2.class) {
            h_2 dc = new h_2(x5.c_2.b());
            return dc.l0(clazz, id, notifyListener);
        }
    }

    /**
     * Returns a Cursor over the result set.
     *
     * @param params
     *            params[0] is the SQL the rest are binding args.
     * @return a Cursor
     */
    public static Cursor rawQuery2(String... params) {
        synchronized (t5.d_2.class) {
            b6.a_2.c(params);
            if (params == null) {
                return null;
            }
            if (params.length <= 0) {
                return null;
            }
            String[] binding = null;
            // params[0] is the SQL and the rest are bound in order; with one element binding stays
            // null and no args are bound.
            if (params.length != 1) {
                binding = new String[params.length - 1];
                System.arraycopy(params, 1, binding, 0, params.length - 1);
            }
            SQLiteDatabase db = x5.c_2.b();
            // The lock is released once the Cursor is returned; the caller reads and closes it.
            return db.rawQuery(params[0], binding);
        }
    }

	public static y5.a_2 getObserver() {
		return observer;
	}

	/**
	 * You could create a new query object here and set the group columns to group.
	 */
	public static ModelQuery buildQuery(String... columns) {
        ModelQuery query = new ModelQuery();
		// The strings become group columns, not selected columns; every other query field stays
		// null.
		query.groupColumns = columns;
		return query;
	}

	public static SQLiteDatabase getDatabase() {
		return x5.c_2.b();
	}

	public static void setContext(Context context) {
		// Stored statically; a later call replaces it.
		ContextHolder.context = context;
	}

}
