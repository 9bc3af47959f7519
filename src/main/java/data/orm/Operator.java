package data.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.QueryHandler;
import org.litepal.tablemanager.Connector;
import org.litepal.tablemanager.callback.DatabaseListener;
import org.litepal.util.BaseUtility;

/**
 * Static database operations: lookup by id, raw queries and query building.
 */
public class Operator {

	private static Handler mainHandler = new Handler(Looper.getMainLooper());
	private static DatabaseListener observer = null;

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
    public static <T> T findByIdInternal(Class<T> clazz, long id, boolean isEager) {
        synchronized (LitePalSupport.class) {
            return new QueryHandler(Connector.getDatabase()).onFind(clazz, id, isEager);
        }
    }

    /**
     * Returns a Cursor over the result set.
     *
     * @param params
     *            params[0] is the SQL the rest are binding args.
     * @return a Cursor
     */
    public static Cursor findBySQL(String... params) {
        synchronized (LitePalSupport.class) {
            BaseUtility.checkConditionsCorrect(params);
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
            // The lock is released once the Cursor is returned; the caller reads and closes it.
            return Connector.getDatabase().rawQuery(params[0], binding);
        }
    }

	public static DatabaseListener getObserver() {
		return observer;
	}

	/**
	 * You could create a new query object here and set its conditions.
	 */
	public static ModelQuery buildQuery(String... conditions) {
        ModelQuery query = new ModelQuery();
		// The strings become the conditions (where clause, then bound values), not selected
		// columns; every other query field stays null.
		query.conditions = conditions;
		return query;
	}

	public static SQLiteDatabase getDatabase() {
		return Connector.getDatabase();
	}

	public static void setContext(Context context) {
		// Stored statically; a later call replaces it.
		ContextHolder.context = context;
	}

}
