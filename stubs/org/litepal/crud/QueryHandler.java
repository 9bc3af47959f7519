package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import data.orm.TableSchemaBuilder;

import org.litepal.exceptions.DatabaseGenerateException;
import org.litepal.tablemanager.model.ColumnModel;
import org.litepal.tablemanager.model.TableModel;
import org.litepal.util.BaseUtility;
import org.litepal.util.DBUtility;

/**
 * Stand-in for LitePal's data handler (library not served): creates the tables of model
 * classes, inserts models and reads them back, on the columns TableSchemaBuilder gives. Every table
 * has an autoincrement id column. Associations are neither stored nor loaded.
 */
public class QueryHandler extends TableSchemaBuilder {
    private final SQLiteDatabase database;

    public QueryHandler(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Creates the table of each class, unless it exists. A default value goes into the SQL as an
     * escaped literal, since a table definition takes no bound values.
     */
    public void createTables(List<String> classNames) {
        for (String className : classNames) {
            TableModel table = buildTable(className);
            StringBuilder sql = new StringBuilder("create table if not exists ")
                    .append(table.getTableName()).append(" (id integer primary key autoincrement");
            for (ColumnModel column : table.getColumns()) {
                if (isIdColumn(column.getName())) {
                    continue;
                }
                sql.append(", ").append(column.getName()).append(' ').append(column.getType());
                if (!column.isNullable()) {
                    sql.append(" not null");
                }
                if (column.isUnique()) {
                    sql.append(" unique");
                }
                if (!column.getDefaultValue().isEmpty()) {
                    sql.append(" default ").append(DatabaseUtils.sqlEscapeString(column.getDefaultValue()));
                }
            }
            database.execSQL(sql.append(')').toString());
            for (ColumnModel column : table.getColumns()) {
                if (column.isIndex()) {
                    database.execSQL("create index if not exists " + table.getTableName() + "_"
                            + column.getName() + " on " + table.getTableName() + " (" + column.getName() + ")");
                }
            }
        }
    }

    /**
     * Returns the new row's id, or -1 when the insert fails. Null fields are left out.
     */
    long insert(LitePalSupport model) {
        String className = model.getClass().getName();
        ContentValues values = new ContentValues();
        try {
            for (Field field : getColumnFields(className)) {
                String column = DBUtility.convertToValidColumnName(field.getName());
                field.setAccessible(true);
                Object value = field.get(model);
                if (value == null || isIdColumn(column)) {
                    continue;
                }
                if (value instanceof byte[]) {
                    values.put(column, (byte[]) value);
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DatabaseGenerateException(e.getMessage());
        }
        return database.insert(DBUtility.getTableNameByClassName(className), null, values);
    }

    /**
     * The row with this id, or null. There are no associations to load eagerly.
     */
    public <T> T onFind(Class<T> clazz, long id, boolean eager) {
        List<T> list = onFind(clazz, null, new String[] {"id = ?", String.valueOf(id)}, null, null, eager);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * conditions[0] is the where clause and the rest its bound values; no conditions select every
     * row. limit is "count" or "offset,count". Null columns select all.
     */
    public <T> List<T> onFind(Class<T> clazz, String[] columns, String[] conditions, String orderBy, String limit, boolean eager) {
        BaseUtility.checkConditionsCorrect(conditions);
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database.query(DBUtility.getTableNameByClassName(clazz.getName()), columns, where, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                T model = newInstance(clazz);
                for (Field field : getColumnFields(clazz.getName())) {
                    int index = cursor.getColumnIndex(DBUtility.convertToValidColumnName(field.getName()));
                    if (index != -1 && !cursor.isNull(index)) {
                        field.setAccessible(true);
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseGenerateException("can not build " + clazz.getName() + ": " + e);
        }
        return list;
    }

    /**
     * Calls the constructor with the fewest parameters, giving each null, zero or false, since a
     * model such as FoodCalories has no constructor without arguments; the columns are set after.
     */
    private static <T> T newInstance(Class<T> clazz) throws ReflectiveOperationException {
        Constructor<?> chosen = null;
        for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
            if (chosen == null || constructor.getParameterCount() < chosen.getParameterCount()) {
                chosen = constructor;
            }
        }
        Class<?>[] types = chosen.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            if (types[i].isPrimitive()) {
                args[i] = Array.get(Array.newInstance(types[i], 1), 0);
            }
        }
        chosen.setAccessible(true);
        return clazz.cast(chosen.newInstance(args));
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        switch (type.getName()) {
            case "int": case "java.lang.Integer":
                return cursor.getInt(index);
            case "long": case "java.lang.Long":
                return cursor.getLong(index);
            case "short": case "java.lang.Short":
                return cursor.getShort(index);
            case "byte": case "java.lang.Byte":
                return (byte) cursor.getShort(index);
            case "float": case "java.lang.Float":
                return cursor.getFloat(index);
            case "double": case "java.lang.Double":
                return cursor.getDouble(index);
            case "boolean": case "java.lang.Boolean":
                return cursor.getInt(index) == 1;
            case "char": case "java.lang.Character":
                return cursor.getString(index).charAt(0);
            case "java.util.Date":
                return new Date(cursor.getLong(index));
            case "[B":
                return cursor.getBlob(index);
            default:
                return cursor.getString(index);
        }
    }
}
