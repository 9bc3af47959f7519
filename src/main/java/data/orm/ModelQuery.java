/*
 * Holds query parts (columns, conditions, order, limit, offset) as package fields filled in by
 * Operator, and runs them through LitePal's QueryHandler to load rows as objects of the given
 * class.
 */
package data.orm;

import java.util.List;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.QueryHandler;
import org.litepal.tablemanager.Connector;

public class ModelQuery {
    String[] columns;
    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    ModelQuery(){

    }

    public <T> List<T> find(Class<T> tableClass) {
        return query(tableClass, false);
    }

    public <T> List<T> query(Class<T> tableClass, boolean isEager) {
        // Locks on LitePalSupport.class, the same monitor Operator locks on, so these queries
        // don't interleave with Operator's locked database work.
        synchronized (LitePalSupport.class) {
            QueryHandler queryHandler = new QueryHandler(Connector.getDatabase());
            String limitClause;
            // Without an offset the limit is passed on as is, which may be null.
            if (offset == null) {
                limitClause = limit;
            } else {
                if(limit==null){
                    // The substituted "0" stays on this object; offset "a" with no limit gives
                    // "a,0".
                    limit="0";
                }
                limitClause = offset + "," + limit;
            }
            return queryHandler.onFind(tableClass, columns, conditions, orderBy, limitClause, isEager);
        }
    }
}
