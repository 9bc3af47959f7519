package data.orm;

import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.QueryHandler;
import org.litepal.tablemanager.Connector;

public class ModelQuery {
    String[] columns;
    String[] groupColumns;
    String orderBy;
    String whereClause;
    String extraCondition;

    /**
     * Package-private; instances come from Operator.buildQuery.
     */
    ModelQuery(){

    }

    public <T> List<T> find(Class<T> tableClass) {
        return query(tableClass, false);
    }

    public <T> List<T> query(Class<T> tableClass, boolean distinct) {
        // Locks on the same class as Operator, so queries and lookups run one at a time.
        synchronized (LitePalSupport.class) {
            QueryHandler dc = new QueryHandler(Connector.getDatabase());
            String where;
            if (extraCondition == null) {
                where = whereClause;
            } else {
                if(whereClause==null){
                    // The substituted "0" stays on this object; extraCondition "a" with no where
                    // clause gives "a,0".
                    whereClause="0";
                }
                where = extraCondition + "," + whereClause;
            }
            return dc.onFind(tableClass, columns, groupColumns, orderBy, where, distinct);
        }
    }
}
