/*
 * Tests the ORM layer over LitePal, opening the database before each test. A saved FoodCalories
 * must read back equally by id, by raw SQL and by an unconditioned query. The number of ? marks
 * must match the number of arguments. The schema builder must map only the fields declared above
 * the model base, with their SQLite types and column constraints.
 */
package data.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.model.FoodCalories;

import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.annotation.Column;
import org.litepal.exceptions.DatabaseGenerateException;
import org.litepal.tablemanager.model.ColumnModel;
import org.litepal.tablemanager.model.TableModel;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrmRulesTest {

    /**
     * Covers each kind of field. The static count, the ignored skipped and the Object-typed other
     * are absent from the expected columns, while title carries the constraints checked below.
     */
    static class Note extends base.BaseModel {
        static int count;
        @Column(ignore = true)
        String skipped;
        @Column(nullable = false, unique = true)
        String title;
        int pages;
        boolean done;
        double price;
        Date at;
        byte[] data;
        Object other;
    }

    /**
     * Its own field words comes before the inherited Note fields in the built column list.
     */
    static class LongNote extends Note {
        long words;
    }

    @Before
    public void openDatabase() {
        DbQuery.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void findByIdAndRawQueryReadTheSameTable() {
        FoodCalories food = new FoodCalories("饮料", "茶", "1.00", "0.20", "0.10", "0.00");
        assertTrue(food.save());
        // The single ? mark is bound to "茶"; the id read here must find the same saved object.
        Cursor cursor = Operator.findBySQL("select id from foodcalories where foodName = ?", "茶");
        assertTrue(cursor.moveToFirst());
        assertEquals(food, Operator.findById(FoodCalories.class, cursor.getLong(0)));
        cursor.close();
        // An id with no row gives null rather than an exception.
        assertNull(Operator.findById(FoodCalories.class, 99));
        // The query without a condition returns exactly the one saved food, so the table held
        // nothing else in this test.
        assertEquals(Collections.singletonList(food), DbQuery.createQuery().find(FoodCalories.class));
    }

    @Test
    public void everyMarkNeedsOneValue() {
        // One mark with no value, then one mark with two values; both mismatches must throw.
        assertThrows(DatabaseGenerateException.class, () -> Operator.findBySQL("select * from foodcalories where fat = ?"));
        assertThrows(DatabaseGenerateException.class, () -> DbQuery.createQuery("fat = ?", "1", "2").find(FoodCalories.class));
    }

    @Test
    public void columnsAreTheMappedFieldsAboveTheModelBase() {
        // An empty anonymous subclass is enough to reach buildTable and getColumnFields from the
        // test.
        TableSchemaBuilder builder = new TableSchemaBuilder() { };
        TableModel table = builder.buildTable(LongNote.class.getName());
        StringBuilder columns = new StringBuilder();
        for (ColumnModel column : table.getColumns()) {
            columns.append(column.getName()).append(' ').append(column.getType()).append(',');
        }
        // boolean and Date map to integer, double to real and byte[] to blob.
        assertEquals("words integer,title text,pages integer,done integer,price real,at integer,data blob,",
                columns.toString());
        // Index 1 is title, the field annotated not-nullable and unique.
        assertFalse(table.getColumns().get(1).isNullable());
        assertTrue(table.getColumns().get(1).isUnique());
        // An unknown class name raises DatabaseGenerateException instead of returning no fields.
        assertThrows(DatabaseGenerateException.class, () -> builder.getColumnFields("app.model.NoSuchFood"));
    }
}
