package x5;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the ORM library's database opener (SKELETON: the calorie issue completes it).
 */
public class c_2 {
    public static SQLiteDatabase b() {
        throw new UnsupportedOperationException();
    }
}
