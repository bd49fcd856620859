// Stand-in for LitePal's DataSupport: the base of model classes, saving and reading them as rows of their table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class DataSupport {
    /**
     * The row id once saved; 0 while unsaved.
     */
    private long baseObjId;

    void assignBaseObjId(long id) {
        baseObjId = id;
    }

    /**
     * Inserts the model, or updates its row when it was saved before. A constraint failure, such
     * as a repeated unique value, returns false.
     */
    public boolean save() {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = table(db, getClass());
            return saveTo(db, table);
        }
    }

    private boolean saveTo(SQLiteDatabase db, ModelTable table) {
        ContentValues values = table.toValues(this);
        try {
            // A saved model whose row no longer exists is inserted again under a new id; LitePal
            // updates a saved model and does not insert it anew.
            if (baseObjId > 0 && db.update(table.name, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            baseObjId = db.insertOrThrow(table.name, null, values);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Updates every row matching the conditions with this model's values, or saves it when none
     * matches. conditions[0] is the where clause, the rest its arguments.
     */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = table(db, getClass());
            List<Long> ids = new ArrayList<>();
            // With null or empty conditions this throws, and the updates below run outside a
            // transaction, so a failure partway keeps the earlier ones; LitePal saves the model
            // when conditions is null and rolls back all updates if one fails.
            Cursor cursor = db.query(table.name, new String[]{"id"}, conditions[0], args(conditions), null, null, null);
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
            if (ids.isEmpty()) {
                return saveTo(db, table);
            }
            ContentValues values = table.toValues(this);
            try {
                for (Long id : ids) {
                    db.update(table.name, values, "id = ?", new String[]{String.valueOf(id)});
                    baseObjId = id;
                }
            } catch (SQLException e) {
                return false;
            }
            return true;
        }
    }

    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        SaveExecutor executor = new SaveExecutor();
        executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saveOrUpdate(conditions);
            }
        });
        return executor;
    }

    /**
     * Saves all models in one transaction; false, with nothing kept, when any save fails.
     */
    public static <T extends DataSupport> SaveExecutor saveAllAsync(final Collection<T> collection) {
        SaveExecutor executor = new SaveExecutor();
        executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                synchronized (LitePal.class) {
                    SQLiteDatabase db = LitePal.getDatabase();
                    boolean success = true;
                    db.beginTransaction();
                    try {
                        for (T model : collection) {
                            if (!((DataSupport) model).saveTo(db, table(db, model.getClass()))) {
                                success = false;
                                break;
                            }
                        }
                        if (success) {
                            db.setTransactionSuccessful();
                        }
                    } finally {
                        db.endTransaction();
                    }
                    return success;
                }
            }
        });
        return executor;
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = table(db, modelClass);
            if (conditions == null || conditions.length == 0) {
                return db.delete(table.name, null, null);
            }
            return db.delete(table.name, conditions[0], args(conditions));
        }
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        executor.submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                return deleteAll(modelClass, conditions);
            }
        });
        return executor;
    }

    /**
     * Sets the given column values on every row matching the conditions.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = table(db, modelClass);
            // With no conditions this throws, while LitePal's updateAll with no conditions updates
            // every row.
            return db.update(table.name, values, conditions[0], args(conditions));
        }
    }

    public static UpdateOrDeleteExecutor updateAllAsync(final Class<?> modelClass, final ContentValues values, final String... conditions) {
        UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        executor.submit(new Callable<Integer>() {
            @Override
            public Integer call() {
                return updateAll(modelClass, values, conditions);
            }
        });
        return executor;
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        synchronized (LitePal.class) {
            SQLiteDatabase db = LitePal.getDatabase();
            ModelTable table = table(db, modelClass);
            String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
            List<T> list = new ArrayList<>();
            Cursor cursor = db.query(table.name, table.columns(), selection, args(conditions), null, null, orderBy, limit);
            try {
                while (cursor.moveToNext()) {
                    list.add(table.<T>fromCursor(cursor));
                }
            } finally {
                cursor.close();
            }
            return list;
        }
    }

    private static ModelTable table(SQLiteDatabase db, Class<?> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        table.ensure(db);
        return table;
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
