package x5;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.orm.ContextHolder;

/**
 * Stand-in for the ORM library's database opener (library not served): opens the database named
 * in litepal.xml on ContextHolder's context and creates the tables of the mapped classes.
 */
public class c_2 {
    private static SQLiteDatabase database;
    private static Context openedOn;

    /**
     * Opened once per context; a new context (Operator.setContext) opens its own database.
     */
    public static synchronized SQLiteDatabase b() {
        Context context = ContextHolder.context;
        if (database == null || openedOn != context) {
            if (database != null) {
                database.close();
            }
            w5.a_2 settings = w5.a_2.f();
            database = context.openOrCreateDatabase(settings.getDbName() + ".db", Context.MODE_PRIVATE, null);
            openedOn = context;
            new t5.h_2(database).createTables(settings.c());
        }
        return database;
    }
}
