package t5;

/**
 * Stand-in for the ORM library's model base (library not served): a model extending it saves
 * itself as a row of its table. It has no columns (TableSchemaBuilder stops at it), and every
 * database call locks on this class.
 */
public class d_2 {

    /**
     * Inserts this model's columns as a new row; false when the insert fails.
     */
    public boolean save() {
        synchronized (d_2.class) {
            return new h_2(x5.c_2.b()).insert(this) != -1;
        }
    }
}
