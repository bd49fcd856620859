// Stand-in for LitePal's ClusterQuery: a query built from where, order, limit and offset, run by find.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private String[] mConditions;
    private String mOrderBy;
    private int mLimit = -1;
    private int mOffset = -1;

    ClusterQuery() {
    }

    /**
     * conditions[0] is the where clause with ? marks, the rest their values.
     */
    public ClusterQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        mLimit = value;
        return this;
    }

    public ClusterQuery offset(int value) {
        mOffset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, limitClause(mLimit));
    }

    /**
     * The first match, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataSupport.query(modelClass, mConditions, mOrderBy, limitClause(1));
        return list.isEmpty() ? null : list.get(0);
    }

    private String limitClause(int limit) {
        if (mOffset >= 0) {
            return mOffset + "," + limit;
        }
        return limit >= 0 ? String.valueOf(limit) : null;
    }
}
