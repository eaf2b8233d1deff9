// Stand-in for LitePal (org.litepal), an SQLite ORM no registry serves: keeps objects of a class as Gson JSON rows
// in an SQLite table named after the class, in the app's database "litepal.db".
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.litepal.tablemanager.Connector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LitePal {
    private static final Gson GSON = new Gson();

    /** Rows whose fields match: conditions[0] is "field = ?[ and field = ?...]", the rest are the values. */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Deletes the rows that match the conditions, given as to where(); with none, every row. */
    public static int deleteAll(Class<?> clazz, String... conditions) {
        SQLiteDatabase db = Connector.getDatabase();
        String table = table(db, clazz);
        Set<String> ids = new Query(conditions).rows(db, table).keySet();
        for (String id : ids) db.delete(table, "id = ?", new String[]{id});
        return ids.size();
    }

    public static <T> void saveAll(Collection<T> objects) {
        SQLiteDatabase db = Connector.getDatabase();
        for (T o : objects) {
            ContentValues values = new ContentValues();
            values.put("json", GSON.toJson(o));
            db.insert(table(db, o.getClass()), null, values);
        }
    }

    private static String table(SQLiteDatabase db, Class<?> clazz) {
        String name = clazz.getSimpleName().toLowerCase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
        return name;
    }

    public static class Query {
        private final String[] conditions;
        private final String[] fields;

        Query(String[] conditions) {
            this.conditions = conditions;
            fields = conditions.length == 0 ? new String[0] : conditions[0].split("(?i)\\s+and\\s+");
        }

        public <T> List<T> find(Class<T> clazz) {
            SQLiteDatabase db = Connector.getDatabase();
            List<T> found = new ArrayList<>();
            for (JsonObject row : rows(db, table(db, clazz)).values()) {
                found.add(GSON.fromJson(row, clazz));
            }
            return found;
        }

        /** The matching rows of the table by id, in id order. */
        private Map<String, JsonObject> rows(SQLiteDatabase db, String table) {
            Map<String, JsonObject> found = new LinkedHashMap<>();
            try (Cursor c = db.query(table, new String[]{"id", "json"}, null, null, null, null, "id")) {
                while (c.moveToNext()) {
                    JsonObject row = GSON.fromJson(c.getString(1), JsonObject.class);
                    if (matches(row)) {
                        found.put(c.getString(0), row);
                    }
                }
            }
            return found;
        }

        private boolean matches(JsonObject row) {
            for (int i = 0; i < fields.length; i++) {
                String field = fields[i].replace("?", "").replace("=", "").trim();
                JsonElement value = row.get(field);
                String wanted = i + 1 < conditions.length ? conditions[i + 1] : null;
                if (value == null || value.isJsonNull() ? wanted != null : !value.getAsString().equals(wanted)) {
                    return false;
                }
            }
            return true;
        }
    }
}
