// Stand-in for LitePal's LitePalDB: the name, version and model classes of one database.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class LitePalDB {
    private final String dbName;
    private final int version;
    private final List<String> classNames;

    LitePalDB(String dbName, int version, List<String> classNames) {
        this.dbName = dbName;
        this.version = version;
        this.classNames = new ArrayList<>(classNames);
    }

    /**
     * A database of the given name with the version and model classes of litepal.xml.
     */
    public static LitePalDB fromDefault(String dbName) {
        LitePalDB defaultDB = LitePal.defaultDB();
        return new LitePalDB(dbName, defaultDB.version, defaultDB.classNames);
    }

    String getDbName() {
        return dbName;
    }

    int getVersion() {
        return version;
    }

    List<String> getClassNames() {
        return classNames;
    }
}
