// Stand-in server (test support, not the app's real server): one parsed request. Query parameters,
// form fields (application/x-www-form-urlencoded) and multipart text fields all become params;
// multipart file parts keep their field name, file name, content type and bytes.
package com.dorvivex.saftjx.server;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path without the leading slash and with repeated slashes folded, e.g. "volunteer/api/userInfo/login". */
    public final String path;
    public final Headers headers;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();

    Request(String method, String path, Headers headers, String rawQuery, byte[] body) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        if (rawQuery != null) parseForm(rawQuery);
        String type = headers.getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            String lower = type.toLowerCase();
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("multipart/")) {
                String boundary = attribute(type, "boundary");
                if (boundary != null) parseMultipart(body, boundary);
            }
        }
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The first value of a parameter, or def when absent. */
    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** Every value of a parameter (empty if none). */
    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** All parameters with all their values, in arrival order. */
    public Map<String, List<String>> params() {
        return Collections.unmodifiableMap(params);
    }

    /** Every file part, in arrival order. */
    public List<Part> files() {
        return Collections.unmodifiableList(files);
    }

    /** The file parts sent under one field name. */
    public List<Part> files(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : files) if (name.equals(p.name)) out.add(p);
        return out;
    }

    /** A parameter as a whole number (spaces trimmed), or def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The rows of all on the page that "page" (from 1) and "rows" (defRows when absent) ask for, both at least 1. */
    public <T> List<T> page(List<T> all, int defRows) {
        return slice(all, Math.max(1, intParam("page", 1)), Math.max(1, intParam("rows", defRows)));
    }

    /** The rows of all on page number page (from 1) of size rows each. */
    public static <T> List<T> slice(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) return;
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the delimiter
            int hEnd = indexOf(body, headEnd, pos);
            if (hEnd < 0) return;
            String head = new String(body, pos, hEnd - pos, StandardCharsets.UTF_8);
            int start = hEnd + headEnd.length;
            int end = indexOf(body, next, start);
            if (end < 0) return;
            String name = null, filename = null, contentType = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase();
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = attribute(value, "name");
                    filename = attribute(value, "filename");
                } else if (key.equals("content-type")) {
                    contentType = value;
                }
            }
            byte[] content = Arrays.copyOfRange(body, start, end);
            if (name != null) {
                if (filename != null) files.add(new Part(name, filename, contentType, content));
                else add(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = end + next.length;
        }
    }

    /** The value of `key=value` or `key="value"` in a header such as Content-Type or Content-Disposition. */
    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
