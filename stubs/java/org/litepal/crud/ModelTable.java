// Stand-in for LitePal's table mapping: one SQLite table per model class, a column per plain field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class ModelTable {
    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();
    private static final Map<SQLiteDatabase, Set<String>> ENSURED = new WeakHashMap<>();

    final String name;
    private final Class<?> modelClass;
    private final List<Field> fields = new ArrayList<>();

    /**
     * A model field named id is not stored: that column is the table's own row id.
     */
    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName();
        for (Field field : modelClass.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            Column column = field.getAnnotation(Column.class);
            // A field named id is skipped, so a model's id field is never filled from the row;
            // LitePal stores the primary key in such a field on save and find.
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || (column != null && column.ignore()) || sqlType(field.getType()) == null
                    || "id".equalsIgnoreCase(field.getName())) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
    }

    static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /**
     * Makes the tables of the named model classes; names that load no class are passed over.
     */
    public static void createTables(SQLiteDatabase db, List<String> classNames) {
        for (String className : classNames) {
            Class<?> modelClass;
            try {
                modelClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                continue;
            }
            of(modelClass).ensure(db);
        }
    }

    /**
     * The column type of the field types the models use; other fields are not stored.
     */
    private static String sqlType(Class<?> type) {
        // Only int, long, boolean and String fields are stored, so fields of types such as double,
        // float or Date are left out without notice; LitePal also maps the other primitive types,
        // their boxed forms and Date.
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        return type == String.class ? "TEXT" : null;
    }

    private static String quote(String column) {
        return "\"" + column + "\"";
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks. Callers hold the LitePal
     * class lock, as for all database work.
     */
    void ensure(SQLiteDatabase db) {
        Set<String> ensured = ENSURED.get(db);
        if (ensured == null) {
            ensured = new HashSet<>();
            ENSURED.put(db, ensured);
        }
        if (ensured.contains(name)) {
            return;
        }
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            create.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                create.append(" UNIQUE");
            }
        }
        db.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(name) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.US));
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase(Locale.US))) {
                db.execSQL("ALTER TABLE " + quote(name) + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
            }
        }
        ensured.add(name);
    }

    String[] columns() {
        String[] columns = new String[fields.size() + 1];
        columns[0] = "id";
        for (int i = 0; i < fields.size(); i++) {
            columns[i + 1] = quote(fields.get(i).getName());
        }
        return columns;
    }

    ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                String key = quote(field.getName());
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else {
                    values.put(key, (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * Builds a model from the current row of a cursor over columns().
     */
    @SuppressWarnings("unchecked")
    <T> T fromCursor(Cursor cursor) {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = (T) constructor.newInstance();
            ((DataSupport) model).assignBaseObjId(cursor.getLong(0));
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                int index = i + 1;
                Class<?> type = field.getType();
                if (cursor.isNull(index)) {
                    if (!type.isPrimitive()) {
                        field.set(model, null);
                    }
                } else if (type == int.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can not build " + modelClass.getName() + " from its row", e);
        }
    }
}
