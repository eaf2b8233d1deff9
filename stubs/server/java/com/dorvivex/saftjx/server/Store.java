// Stand-in server (test support, not the app's real server): the in-memory data of StandInServer.
// Tables are JSON arrays of JSON objects, copied from seed.json; reset() goes back to the seed.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The server's data. Handlers run one at a time under this object's lock; tests may read it freely. */
public final class Store {

    /** A file kept by the server and served back at GET files/&lt;name&gt;. */
    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final JsonObject seed;
    private JsonObject data;
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextId;

    Store(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    /** Drops every change: tables and files are those of the seed again. */
    public synchronized void reset() {
        data = seed.deepCopy();
        files.clear();
        nextId = 100000;
        JsonElement seeded = data.remove("files");
        if (seeded != null && seeded.isJsonArray()) {
            for (JsonElement e : seeded.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String name = str(f, "name");
                files.put(name, new StoredFile(name, str(f, "contentType"), Base64.getDecoder().decode(str(f, "base64"))));
            }
        }
    }

    /** The table of that name (an empty one is created if the seed has none). */
    public synchronized JsonArray table(String name) {
        JsonElement t = data.get(name);
        if (t == null || !t.isJsonArray()) {
            t = new JsonArray();
            data.add(name, t);
        }
        return t.getAsJsonArray();
    }

    /** The rows of a table, as a list (the row objects themselves, not copies). */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    /** Every row whose field equals value. */
    public synchronized List<JsonObject> findAll(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (value != null && value.equals(str(row, field))) out.add(row);
        }
        return out;
    }

    /** Appends a row to a table and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** A fresh id, unique within this store until the next reset. */
    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    public List<JsonObject> users() { return rows("users"); }

    /** The user whose phone (vmobile) is given, or null. */
    public JsonObject user(String phone) { return find("users", "vmobile", phone); }

    public JsonObject area(String orgId) { return find("areas", "orgId", orgId); }

    public JsonObject unit(String orgId) { return find("units", "orgId", orgId); }

    /** Keeps bytes under a new unique name built from the original file name; returns "files/&lt;name&gt;". */
    public synchronized String saveFile(String filename, String contentType, byte[] bytes) {
        String base = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextId() + "_" + base;
        files.put(name, new StoredFile(name, contentType == null ? "application/octet-stream" : contentType, bytes));
        return "files/" + name;
    }

    /** A stored file by its name (without "files/"), or null. */
    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    /** The field as text, or null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        if (o == null) return null;
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The field as text, or "" when absent. */
    public static String text(JsonObject o, String field) {
        String s = str(o, field);
        return s == null ? "" : s;
    }
}
