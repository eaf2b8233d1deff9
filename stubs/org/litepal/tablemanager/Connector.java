// Stand-in for LitePal (org.litepal.tablemanager.Connector), an SQLite ORM no registry serves: opens the database
// of the running application.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


public class Connector {
    private static SQLiteDatabase database;

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                database = app.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return database;
    }
}
