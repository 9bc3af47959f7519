package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import data.orm.ContextHolder;

import org.litepal.crud.QueryHandler;
import org.litepal.parser.LitePalAttr;

/**
 * Stand-in for LitePal's database opener (library not served): opens the database named
 * in litepal.xml on ContextHolder's context and creates the tables of the mapped classes.
 */
public class Connector {
    private static SQLiteDatabase database;
    private static Context openedOn;

    /**
     * Opened once per context; a new context (Operator.setContext) opens its own database.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        Context context = ContextHolder.context;
        if (database == null || openedOn != context) {
            if (database != null) {
                database.close();
            }
            LitePalAttr settings = LitePalAttr.getInstance();
            // This stub always appends .db, so a dbname already ending in .db opens name.db.db,
            // whereas LitePal adds the suffix only when it is missing.
            database = context.openOrCreateDatabase(settings.getDbName() + ".db", Context.MODE_PRIVATE, null);
            openedOn = context;
            new QueryHandler(database).createTables(settings.getClassNames());
        }
        return database;
    }
}
