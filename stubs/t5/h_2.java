package t5;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Stand-in for the ORM library's query handler (SKELETON: the calorie issue completes it).
 */
public class h_2 {
    private final SQLiteDatabase database;

    public h_2(SQLiteDatabase database) {
        this.database = database;
    }

    public <T> T l0(Class<T> clazz, long id, boolean eager) {
        throw new UnsupportedOperationException();
    }

    public <T> List<T> m0(Class<T> clazz, String[] columns, String[] conditions, String orderBy, String limit, boolean eager) {
        throw new UnsupportedOperationException();
    }
}
