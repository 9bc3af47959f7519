package z5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ORM library's table model (library not served): a model class's table and its
 * columns in order.
 */
public class d_2 {
    private String tableName;
    private String className;
    private final List<b_2> columns = new ArrayList<>();

    public void a(b_2 column) {
        columns.add(column);
    }

    public void h(String className) {
        this.className = className;
    }

    public void i(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }

    public List<b_2> getColumns() {
        return columns;
    }
}
