// Part of the backend stand-in (stubs/server): the app's real servers cannot be reached, so this
// in-process server answers its endpoints from in-memory state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request as the handlers see it: verb, path, path variables, headers, the session its token
 * names, and the body read as JSON, as a URL-encoded form or as multipart parts.
 */
public final class Req {
    public final String method;
    public final String path;
    public final String host;
    /**
     * Header names are looked up lowercased by header(), so this map is expected to hold lowercase
     * keys; a mixed-case key would never be found.
     */
    public final Map<String, String> headers;
    public final byte[] body;
    /**
     * Path variables start empty and are filled from outside this class before a handler runs; var
     * and varLong only read them.
     */
    public final Map<String, String> vars = new LinkedHashMap<>();
    public final Store store;
    /**
     * json, parts and form are each parsed on first use and then reused, so repeated calls on one
     * request parse the body only once.
     */
    private JsonObject json;
    private List<Part> parts;
    private Map<String, String> form;

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Req(String method, String path, String host, Map<String, String> headers, byte[] body, Store store) {
        this.method = method;
        this.path = path;
        this.host = host;
        this.headers = headers;
        this.body = body;
        this.store = store;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /**
     * A missing header gives the empty string and surrounding spaces are dropped, so session
     * lookups always get a non-null key.
     */
    public String token() {
        String t = header("token");
        return t == null ? "" : t.trim();
    }

    /** The session the token header names, or null when the token is unknown. */
    public Store.Session session() {
        // An unknown token, or the empty one from a missing header, finds no entry and gives null.
        return store.sessions.get(token());
    }

    /** The signed-in user, or null. */
    public Store.User user() {
        Store.Session s = session();
        // A session can exist with no custNo, as a token issued before sign-in; that case also
        // gives null, as does a custNo missing from users.
        return s == null || s.custNo == null ? null : store.users.get(s.custNo);
    }

    /** The signed-in user; answers "please sign in" when there is none. */
    public Store.User me() {
        // The signed-in check comes before the ban check, so an unknown token always gets the
        // sign-in message, never the ban message.
        Store.User u = user();
        if (u == null) {
            throw new Fail("请先登录");
        }
        if (u.doBanned) {
            throw new Fail("账号已被禁用");
        }
        return u;
    }

    public String var(String name) {
        return vars.get(name);
    }

    public long varLong(String name) {
        try {
            // A variable that was never set reaches parseLong as null, which throws
            // NumberFormatException, so a missing variable and a non-numeric one both end in the
            // same Fail.
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + name);
        }
    }

    // ---- JSON body ----

    public JsonObject json() {
        // A body that does not start with a brace, such as a form, multipart or empty body, leaves
        // an empty object, so every JSON accessor then returns its default.
        if (json == null) {
            json = new JsonObject();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                JsonElement e = new JsonParser().parse(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            }
        }
        return json;
    }

    public boolean has(String key) {
        JsonElement e = json().get(key);
        return e != null && !e.isJsonNull();
    }

    public String str(String key) {
        JsonElement e = json().get(key);
        // A number is returned as its text, so {"id":5} gives "5".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A required non-empty string field. */
    public String need(String key, String message) {
        String v = str(key);
        // Only whitespace counts as missing; the value returned is trimmed.
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(message);
        }
        return v.trim();
    }

    public long num(String key, long def) {
        JsonElement e = json().get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            // A string such as "12" also parses here; "12.7" fails this step, the fallback parses
            // it as a double and truncates it to 12, and "abc" fails both and gives def.
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            try {
                return (long) Double.parseDouble(e.getAsString());
            } catch (NumberFormatException ex2) {
                return def;
            }
        }
    }

    public boolean bool(String key) {
        JsonElement e = json().get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public JsonObject obj(String key) {
        JsonElement e = json().get(key);
        // A missing key or a value of another type gives a new empty object that is not part of
        // the body, so writing into it changes nothing.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    public JsonArray arr(String key) {
        JsonElement e = json().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public List<String> strs(String key) {
        List<String> out = new ArrayList<>();
        // JSON nulls in the array are skipped, so the list can be shorter than the array.
        for (JsonElement e : arr(key)) {
            if (!e.isJsonNull()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** The paging keys pageSize and currentPage (pages count from 1). */
    public Page page() {
        // Missing keys give size 10 and page 1; the values are cast to int, and Page then replaces
        // any value of zero or below with the same defaults.
        return new Page((int) num("pageSize", 10), (int) num("currentPage", 1));
    }

    // ---- form body ----

    public Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            // Example: "a=1&b&=x" gives a to "1", b to "" and the empty key to "x"; empty pairs
            // from "&&" are skipped, a repeated key keeps its last value, and URLDecoder turns '+'
            // into a space.
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // ---- multipart body ----

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    public List<Part> parts() {
        if (parts != null) {
            return parts;
        }
        parts = new ArrayList<>();
        String ct = header("content-type");
        // A body that is not multipart, or has no boundary, yields an empty list, and that empty
        // list is cached like any other result.
        if (ct == null || !ct.toLowerCase().startsWith("multipart/")) {
            return parts;
        }
        // The boundary may be quoted or bare and ends at a quote or a semicolon.
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) {
            return parts;
        }
        // ISO-8859-1 maps each character to one byte, so the delimiter can be matched byte for
        // byte against the raw body.
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // Two dashes right after a delimiter mark the closing one, which ends the loop.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            // A part that is not followed by another delimiter is not added to the list.
            if (next < 0) {
                break;
            }
            // A part's headers end at the first blank line after the delimiter; its data starts 4
            // bytes later, after that blank line.
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            // An empty part, whose data would end before it starts, gets a zero-length array.
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null;
            String filename = null;
            String type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher m = NAME.matcher(line);
                    if (m.find()) {
                        name = m.group(1);
                    }
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) {
                        filename = f.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    // 13 is the length of "content-type:", so only the value is kept.
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, data));
            // The next search starts at the following delimiter, which also opens the next part.
            pos = next;
        }
        return parts;
    }

    /** The parts that carry a file (a filename, or a non-text content type). */
    public List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts()) {
            // Example: a plain text field without a filename or content type is not a file, while
            // a part with type image/png counts as one even without a filename.
            if (p.filename != null || (p.contentType != null && !p.contentType.startsWith("text/"))) {
                out.add(p);
            }
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        // A naive byte-by-byte search that returns the first match at or after from (a negative
        // from counts as 0), or -1 when there is none, including when the pattern is longer than
        // the data.
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Page size and number as the app sends them. */
    public static final class Page {
        public final int size;
        public final int current;

        public Page(int size, int current) {
            // Example: Page(0, -3) becomes size 10 and page 1.
            this.size = size <= 0 ? 10 : size;
            this.current = current <= 0 ? 1 : current;
        }
    }
}
