// Stand-in for LitePal's entry class: reads assets/litepal.xml, opens the app's SQLite database and switches databases.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.ModelTable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static LitePalDB sDefaultDB;
    private static LitePalDB sCurrentDB;
    private static SQLiteOpenHelper sHelper;
    private static Context sHelperContext;

    /**
     * Every later read and write goes to this database; its tables are made when it is opened.
     */
    public static void use(LitePalDB litePalDB) {
        synchronized (LitePal.class) {
            sCurrentDB = litePalDB;
            if (sHelper != null) {
                sHelper.close();
                sHelper = null;
            }
        }
    }

    /**
     * The open database in use. All database work holds the LitePal class lock.
     */
    public static SQLiteDatabase getDatabase() {
        synchronized (LitePal.class) {
            Context context = LitePalApplication.getContext();
            if (sHelper == null || sHelperContext != context) {
                if (sHelper != null) {
                    sHelper.close();
                }
                final LitePalDB db = sCurrentDB != null ? sCurrentDB : defaultDB();
                String name = db.getDbName();
                if (!name.endsWith(".db")) {
                    name = name + ".db";
                }
                sHelperContext = context;
                sHelper = new SQLiteOpenHelper(context, name, null, db.getVersion()) {
                    @Override
                    public void onCreate(SQLiteDatabase database) {
                        ModelTable.createTables(database, db.getClassNames());
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                        // Only missing tables and columns are created, so columns of removed
                        // fields and tables of dropped mappings stay; LitePal's own upgrade also
                        // drops those.
                        ModelTable.createTables(database, db.getClassNames());
                    }
                };
            }
            return sHelper.getWritableDatabase();
        }
    }

    static LitePalDB defaultDB() {
        synchronized (LitePal.class) {
            if (sDefaultDB == null) {
                sDefaultDB = parseConfig(LitePalApplication.getContext());
            }
            return sDefaultDB;
        }
    }

    /**
     * Reads dbname, version and the mapping classes from assets/litepal.xml.
     */
    private static LitePalDB parseConfig(Context context) {
        String dbName = null;
        int version = 1;
        List<String> classNames = new ArrayList<>();
        InputStream in = null;
        try {
            in = context.getAssets().open("litepal.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only dbname, version and mapping are read; the storage and cases settings that
            // LitePal also takes from litepal.xml have no effect here.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                } else if ("version".equals(parser.getName())) {
                    version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                } else if ("mapping".equals(parser.getName())) {
                    classNames.add(parser.getAttributeValue(null, "class"));
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalStateException("litepal.xml can not be read", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (dbName == null || dbName.isEmpty()) {
            throw new IllegalStateException("litepal.xml names no dbname");
        }
        return new LitePalDB(dbName, version, classNames);
    }
}
