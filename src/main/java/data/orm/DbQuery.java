/*
 * Static entry points that pass through to Operator: storing the context, getting the database,
 * and starting a ModelQuery from condition strings.
 */
package data.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Static facade over Operator.
 */
public final class DbQuery {

    public static final DbQuery INSTANCE = new DbQuery();

    private DbQuery() {
    }

    /**
     * Intrinsics throws NullPointerException if Operator.getDatabase() returns null, so callers
     * never receive null.
     */
    public static final SQLiteDatabase getDatabase() {
        SQLiteDatabase it = Operator.getDatabase();
        Intrinsics.checkNotNullExpressionValue(it, "Operator.getDatabase()");
        return it;
    }

    public static final void init(Context context) {
        // A null context throws before Operator is touched.
        Intrinsics.checkNotNullParameter(context, "context");
        Operator.setContext(context);
    }

    public static final ModelQuery createQuery(String... conditions) {
        Intrinsics.checkNotNullParameter(conditions, "conditions");
        // Copies the varargs so the query owns its own array of conditions.
        return Operator.buildQuery(Arrays.copyOf(conditions, conditions.length));
    }
}
