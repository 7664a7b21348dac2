/*
 * Stands in for the app's server: the HTTP API behind GlobalUrl.BASE_URL (OkHttpRequest, NetUtils)
 * and behind the Retrofit client of net/http (AppClient.HOST). Replies use the app's envelope
 * {"code":200,"message":...,"data":...}; 401 means a lost login. Its data come from a JSON file a
 * user can edit (stubs/server/data.json): every top-level array there is a named collection of
 * records. What the app adds, edits or deletes is kept in memory while the server runs. Routes.TABLE
 * maps each path the app calls to a collection and a kind of answer.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StubServer {
    /** The path prefix BASE_URL and AppClient.HOST carry after the host. */
    static final String PREFIX = "/gt";
    private static final List<String> PAGING = List.of("current", "size", "page", "limit", "pageNum", "pageSize");
    private static final List<String> NOTE_TYPES = List.of("导入", "授课", "作业", "小结", "板书", "其他");
    private static final List<String> TEXT_KEYS = List.of("title", "name", "keyword", "searchKey", "bookName",
            "teacherName", "studioName", "caseTitle", "schoolName");

    private final JsonObject db;
    private final Map<String, Routes.Route> routes = Routes.parse();
    private final Map<String, String> tokens = new HashMap<>();      // token -> user id
    private final Map<String, String[]> codes = new HashMap<>();     // request no -> {phone, code}
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private long nextId = 1000;
    private HttpServer server;

    private record Upload(String name, String type, byte[] bytes) {
    }

    public StubServer(Path dataFile) {
        try {
            db = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read " + dataFile, e);
        }
    }

    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for GlobalUrl.BASE_URL: no trailing slash, since the app's paths start with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** A copy of a collection of the data as the app's requests have left it, for tests to read. */
    public synchronized JsonArray records(String collection) {
        return collection(collection).deepCopy();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer s = new StubServer(data);
        s.start(port);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- request plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(PREFIX + "/")) path = path.substring(PREFIX.length());
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/docs/") && db.has("pages")) {
                JsonElement page = db.getAsJsonObject("pages").get(path.substring(6));
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? "not found" : page.getAsString());
                return;
            }
            JsonObject params = new JsonObject();
            List<String> files = new ArrayList<>();
            JsonObject reply;
            synchronized (this) {
                readParams(ex, params, files);
                reply = answer(path, ex.getRequestHeaders().getFirst("token"), params, files);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(fail(500, String.valueOf(e))));
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        sendBytes(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        Upload u;
        synchronized (this) {
            u = uploads.get(rest.split("/")[0]);
        }
        if (u == null) send(ex, 404, "text/plain", "not found");
        else sendBytes(ex, 200, u.type, u.bytes);
    }

    /** Query string, then the body: JSON (an array lands under "ids"), form, or multipart. */
    private void readParams(HttpExchange ex, JsonObject params, List<String> files) throws IOException {
        addForm(params, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readMultipart(type.substring(type.indexOf("boundary=") + 9), body, params, files);
        } else if (type.contains("x-www-form-urlencoded")) {
            addForm(params, new String(body, StandardCharsets.UTF_8));
        } else {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            else if (json.isJsonArray()) params.add("ids", json);
        }
    }

    private static void addForm(JsonObject params, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!v.equals("null")) params.addProperty(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart body; file parts are kept as uploads, their ids listed in files. */
    private void readMultipart(String boundary, byte[] body, JsonObject params, List<String> files) {
        byte[] sep = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;                 // skip CRLF after the boundary
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (fileName == null) {
                params.addProperty(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String ctype = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                if (ctype.equals("file/*")) ctype = guessType(fileName);
                String id = String.valueOf(nextId++);
                uploads.put(id, new Upload(fileName, ctype, content));
                files.add(id);
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "success");
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private JsonObject answer(String path, String token, JsonObject p, List<String> files) {
        Routes.Route r = routes.get(path);
        for (String k : p.keySet()) r = routes.getOrDefault(path + "?" + k, r);
        for (String k : p.keySet()) r = routes.getOrDefault(path + "?" + k + "=" + str(p, k), r);
        if (r == null) return fail(404, "no such path: " + path);
        JsonObject reply = answer(r, token, p, files);
        if (r.has("msg") && reply.get("code").getAsInt() == 200) reply.addProperty("message", r.opt("msg", ""));
        if (!r.has("env")) return reply;
        // env=status: the envelope of the lesson-platform paths, {StatusCode, Info, Data}
        JsonObject o = new JsonObject();
        o.add("StatusCode", reply.get("code"));
        o.add("Info", reply.get("message"));
        o.add("Data", reply.get("data"));
        return o;
    }

    private JsonObject answer(Routes.Route r, String token, JsonObject p, List<String> files) {
        String userId = token == null ? null : tokens.get(token);
        if (userId == null && !r.has("open")) return fail(401, "登录已失效，请重新登录");
        String coll = r.collection(p);
        switch (r.kind) {
            case "code": {
                if (findBy("users", "phone", str(p, "phone")) == null) return fail(4001, "该手机号未注册");
                String no = UUID.randomUUID().toString();
                // Unlike a real verification service, this stub delivers the six-digit code to
                // nobody: it only prints it to this process's standard output, so a test or user
                // has to read it from there before calling the code-login or reset route.
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(no, new String[]{str(p, "phone"), code});
                System.out.println("verification code for " + str(p, "phone") + ": " + code);
                return ok(new JsonPrimitive(no));
            }
            case "login": {
                JsonObject u = findBy("users", "phone", str(p, "account"));
                if (u == null) return fail(4001, "账号不存在");
                if (!str(u, "password").equals(str(p, "password"))) return fail(4002, "密码错误");
                return ok(new JsonPrimitive(issueToken(u)));
            }
            case "loginCode": {
                JsonObject u = findBy("users", "phone", str(p, "phone"));
                if (u == null) return fail(4001, "账号不存在");
                if (!codeMatches(p)) return fail(4004, "验证码错误");
                return ok(new JsonPrimitive(issueToken(u)));
            }
            case "resetPwd": {
                JsonObject u = findBy("users", "phone", str(p, "phone"));
                if (u == null) return fail(4001, "账号不存在");
                if (!codeMatches(p)) return fail(4004, "验证码错误");
                u.addProperty("password", str(p, "newPassword").isEmpty() ? str(p, "password") : str(p, "newPassword"));
                return ok(null);
            }
            case "logout":
                tokens.remove(token);
                return ok(null);
            case "userInfo":
                return ok(userInfo(findBy("users", "id", userId)));
            case "org":
                findBy("users", "id", userId).addProperty("latestLoginOrgId", str(p, r.opt("id", "orgId")));
                return ok(null);
            case "avatar": {
                if (files.isEmpty()) return fail(400, "no file");
                String url = fileUrl(files.get(0));
                findBy("users", "id", userId).addProperty("avatar", url);
                return ok(new JsonPrimitive(url));
            }
            case "upload": {
                if (files.isEmpty()) return fail(400, "no file");
                JsonObject f = new JsonObject();
                f.addProperty("id", files.get(0));
                f.addProperty("fileId", files.get(0));
                f.addProperty("path", fileUrl(files.get(0)));
                f.addProperty("downloadPath", fileUrl(files.get(0)));
                f.addProperty("url", fileUrl(files.get(0)));
                f.addProperty("fileUrl", fileUrl(files.get(0)));
                f.addProperty("fileName", uploads.get(files.get(0)).name);
                f.addProperty("name", uploads.get(files.get(0)).name);
                f.addProperty("title", uploads.get(files.get(0)).name);
                f.addProperty("suffix", uploads.get(files.get(0)).name.replaceAll(".*\\.", ""));
                f.addProperty("size", uploads.get(files.get(0)).bytes.length);
                f.addProperty("createUser", userId);
                collection("files").add(f);
                return ok(f);
            }
            case "oss": {
                // The app posts the file itself to "host": point it at this server's upload path.
                JsonObject o = new JsonObject();
                o.addProperty("host", baseUrl() + "/dev/file/upload");
                o.addProperty("dir", "upload/");
                o.addProperty("key", "upload/" + str(p, "fileName"));
                // These stub fields are not a real signed upload policy: they are the fixed word
                // "local". The upload route that "host" points to never checks them, so any value
                // the app sends back is accepted.
                for (String k : List.of("accessId", "policy", "signature", "callback")) o.addProperty(k, "local");
                o.addProperty("expire", System.currentTimeMillis() / 1000 + 3600);
                return ok(o);
            }
            case "download": {
                // The address of the file asked for: a record's own "file" (or the record) whose id
                // is given, else an upload; a file with no address of its own is served as its record.
                JsonObject f = null;
                for (JsonElement e : collection(coll)) {
                    JsonObject rec = e.getAsJsonObject();
                    JsonObject held = rec.has("file") && rec.get("file").isJsonObject() ? rec.getAsJsonObject("file") : rec;
                    if (str(p, "id").equals(str(rec, "id")) || str(p, "id").equals(str(held, "id"))) f = held;
                }
                if (f == null) f = findBy("files", "id", str(p, "id"));
                if (f == null) return fail(404, "not found: " + str(p, "id"));
                if (str(f, "path").startsWith("http")) return ok(f.get("path"));
                String name = str(f, "fileName").isEmpty() ? str(f, "id") : str(f, "fileName");
                String id = String.valueOf(nextId++);
                uploads.put(id, new Upload(name, guessType(name), gson.toJson(f).getBytes(StandardCharsets.UTF_8)));
                return ok(new JsonPrimitive(fileUrl(id)));
            }
            case "switch": {
                // type n names the record's field (fields=n:field,...): it flips 0/1, answering its new state.
                JsonObject rec = findBy(coll, r.opt("key", "id"), str(p, r.opt("key", "id")));
                if (rec == null) return fail(404, "not found: " + str(p, r.opt("key", "id")));
                for (String kv : r.opt("fields", "").split(",")) {
                    if (!kv.split(":")[0].equals(str(p, "type"))) continue;
                    boolean on = !str(rec, kv.split(":")[1]).equals("1");
                    rec.addProperty(kv.split(":")[1], on ? 1 : 0);
                    return ok(new JsonPrimitive(on));
                }
                return fail(400, "no switch " + str(p, "type"));
            }
            case "groupInfo": {
                // The group as the asking user sees it now: members and posts from groupUsers, the
                // notice from groupNotices (the pinned one, else the latest).
                JsonObject g = findBy(coll, "groupId", str(p, "groupId"));
                if (g == null) return fail(207, "群组不存在");
                JsonObject o = g.deepCopy();
                JsonArray members = new JsonArray(), admins = new JsonArray();
                o.addProperty("post", 0);
                for (JsonElement e : collection("groupUsers")) {
                    JsonObject u = e.getAsJsonObject();
                    if (!str(u, "groupId").equals(str(g, "groupId"))) continue;
                    members.add(u);
                    if (str(u, "post").equals("2")) admins.add(u);
                    if (str(u, "friendId").equals(userId)) o.add("post", u.get("post"));
                }
                o.add("groupUserList", members);
                o.add("administratorList", admins);
                o.addProperty("admin", str(o, "post").equals("1"));
                JsonObject notice = null;
                for (JsonElement e : collection("groupNotices")) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "groupId").equals(str(g, "groupId")) && (notice == null || !str(notice, "isTop").equals("1"))) notice = n;
                }
                o.addProperty("noticeId", notice == null ? "" : str(notice, "id"));
                o.addProperty("noticeContent", notice == null ? "" : str(notice, "noticeContent"));
                return ok(o);
            }
            case "transfer": {
                // The member named by personnelId becomes the owner; the owner who asks, a member.
                for (JsonElement e : collection(coll)) {
                    JsonObject u = e.getAsJsonObject();
                    if (!str(u, "groupId").equals(str(p, "groupId"))) continue;
                    if (str(u, "friendId").equals(str(p, "personnelId"))) u.addProperty("post", 1);
                    else if (str(u, "friendId").equals(userId)) u.addProperty("post", 3);
                }
                return ok(null);
            }
            case "update": {
                JsonObject u = db.has("update") ? db.getAsJsonObject("update").deepCopy() : new JsonObject();
                long mine = (long) num(p, "versionCode");
                u.addProperty("checkUpdate", u.has("versionCode") && u.get("versionCode").getAsLong() > mine);
                return ok(u);
            }
            default: {
                if (!r.has("uploads")) return crud(r, coll, p, userId);
                // uploads=u:n: one record per uploaded file, u its address, n its name; the answer lists their answers
                String[] u = r.opt("uploads", "").split(":");
                JsonArray made = new JsonArray();
                for (String id : files) {
                    JsonObject q = p.deepCopy();
                    q.addProperty(u[0], fileUrl(id));
                    q.addProperty(u[1], uploads.get(id).name);
                    JsonObject one = crud(r, coll, q, userId);
                    if (one.get("code").getAsInt() != 200) return one;
                    made.add(one.get("data"));
                }
                return files.isEmpty() ? fail(400, "no file") : ok(made);
            }
        }
    }

    private JsonObject crud(Routes.Route r, String coll, JsonObject p, String userId) {
        JsonArray list = collection(coll);
        String key = r.opt("key", "id");
        String idParam = r.opt("id", key);
        // in=F[:k]: the route's records are the elements of the lists F in the records that match the request, its id aside
        List<JsonObject> holders = new ArrayList<>();
        if (r.has("in")) {
            JsonObject q = p.deepCopy();
            q.remove(idParam);
            filter(r, list, q).forEach(h -> holders.add(h.getAsJsonObject()));
        }
        List<JsonArray> lists = r.has("in") ? holders.stream().map(h -> in(r, h)).toList() : List.of(list);
        switch (r.kind) {
            case "list":
                if (r.has("levels")) return levels(r, list, p);
                number(r, list);
                return ok(filter(r, list, p));
            case "page": {
                JsonArray all = filter(r, list, p);
                int size = (int) Math.max(1, first(p, 10, "size", "limit", "pageSize"));
                int current = (int) Math.max(1, first(p, 1, "current", "page", "pageNum"));
                JsonArray records = new JsonArray();
                for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++)
                    records.add(r.has("join") ? join(r, all.get(i).getAsJsonObject(), key) : all.get(i));
                JsonObject page = new JsonObject();
                page.add("records", records);
                page.addProperty("total", all.size());
                page.addProperty("size", size);
                page.addProperty("current", current);
                page.addProperty("pages", (all.size() + size - 1) / size);
                String tally = r.opt("tally", null);
                if (tally != null) {
                    String field = tally.split(":", 2)[0];
                    JsonObject others = p.deepCopy();
                    others.remove(field);
                    JsonArray counted = filter(r, list, others);
                    for (String kv : tally.split(":", 2)[1].split(",")) {
                        int n = 0;
                        for (JsonElement e : counted) if (str(e.getAsJsonObject(), field).equals(kv.split("=")[1])) n++;
                        page.addProperty(kv.split("=")[0], n);
                    }
                }
                String with = r.opt("with", null);
                if (with != null)
                    for (String kv : with.split(",")) page.add(kv.split(":", 2)[0], JsonParser.parseString(kv.split(":", 2)[1]));
                if (r.has("extra")) page.add(r.opt("extra", "").split(":")[0], collection(r.opt("extra", "").split(":")[1]).deepCopy());
                if (r.has("count")) page.addProperty(r.opt("count", ""), all.size());
                if (r.has("ids")) {
                    String[] a = r.opt("ids", "").split("[:=]");
                    JsonArray ids = new JsonArray();
                    for (JsonElement e : all) if (str(e.getAsJsonObject(), a[2]).equals(a[3])) ids.add(e.getAsJsonObject().get(a[1]));
                    page.add(a[0], ids);
                }
                return ok(page);
            }
            case "count":
                return ok(new JsonPrimitive(filter(r, list, p).size()));
            case "counts": {
                // the number of records for each value of the field on=F, e.g. {"0":1,"1":2,"2":0}
                JsonObject o = new JsonObject();
                for (String v : r.opt("values", "").split(",")) if (!v.isEmpty()) o.addProperty(v, 0);
                for (JsonElement e : filter(r, list, p)) {
                    String v = str(e.getAsJsonObject(), r.opt("on", ""));
                    o.addProperty(v, o.has(v) ? o.get(v).getAsInt() + 1 : 1);
                }
                return ok(o);
            }
            case "group": {
                JsonArray found = filter(r, list, p);
                JsonObject o = new JsonObject();
                for (String part : r.opt("lists", "").split(";")) {
                    String[] a = part.split(":");
                    JsonArray sub = new JsonArray();
                    for (JsonElement e : found)
                        if (!a[1].equals("-") && (a[2].equals("*") || str(e.getAsJsonObject(), a[1]).equals(a[2]))) sub.add(e);
                    o.add(a[0], sub);
                }
                return ok(o);
            }
            case "one": {
                JsonObject rec;
                if (r.has("me")) rec = findBy("users", "id", userId);
                else if (!str(p, idParam).isEmpty()) rec = find(lists, key, str(p, idParam));
                else if (r.has("in")) {
                    // the first holder, its list answering only the elements that match the request
                    rec = holders.isEmpty() ? null : holders.get(0).deepCopy();
                    if (rec != null) rec.add(r.opt("in", "").split(":")[0], filter(r, in(r, rec), p));
                } else {
                    JsonArray found = filter(r, list, p);
                    rec = found.size() > 0 ? found.get(0).getAsJsonObject() : null;
                }
                if (rec == null) return ok(null);
                if (r.has("join")) rec = join(r, rec, key);
                if (r.has("link")) link(r, rec = rec.deepCopy());
                return ok(r.has("pick") ? rec.get(r.opt("pick", "")) : rec);
            }
            case "add": {
                // each=P:f: one record per element of the list param P, that element as its field f
                String[] each = r.opt("each", "-:-").split(":");
                if (p.has(each[0]) && p.get(each[0]).isJsonArray()) {
                    JsonObject last = ok(null);
                    for (JsonElement x : p.remove(each[0]).getAsJsonArray()) {
                        JsonObject q = p.deepCopy();
                        q.add(each[1], x);
                        last = crud(r, coll, q, userId);
                    }
                    return last;
                }
                // fresh: a resubmit naming a record's id updates it; a new record holds the app's values only.
                // in=F:k: an add naming an element's k updates it; an add answers the id of the record it went into
                if (lists.isEmpty()) return fail(404, "not found: " + p);
                String[] in = r.opt("in", "").split(":");
                link(r, p);
                JsonObject again = r.has("fresh") ? find(lists, key, str(p, idParam)) : in.length > 1 ? find(lists.subList(0, 1), in[1], str(p, in[1])) : null;
                if (again != null) {
                    p.entrySet().forEach(e -> again.add(e.getKey(), e.getValue()));
                    names(r, again);
                    applySet(r, again);
                    return ok(reply(r, r.has("in") ? str(holders.get(0), "id") : str(again, key), again));
                }
                JsonObject rec = list.size() > 0 && !r.has("fresh") && !r.has("new") ? list.get(0).getAsJsonObject().deepCopy() : new JsonObject();
                // blank: the first record's keys without its values; writer=F: F is the user's name.
                if (r.has("blank")) rec.entrySet().forEach(e -> e.setValue(e.getValue().isJsonPrimitive()
                        && e.getValue().getAsJsonPrimitive().isNumber() ? new JsonPrimitive(0) : new JsonPrimitive("")));
                String id = String.valueOf(nextId++);
                if (r.has("new")) rec.addProperty("id", id);
                JsonObject user = findBy("users", "id", userId);
                if (r.has("writer") && user != null) rec.add(r.opt("writer", ""), user.get("name"));
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                for (String k : List.of("createTime", "updateTime", "createDate", "time", "timestamp"))
                    if (rec.has(k) || r.has("new") && k.equals("createTime")) rec.addProperty(k, now);
                for (String k : List.of("userId", "createUserId", "createBy", "teacherId"))
                    if (rec.has(k)) rec.addProperty(k, userId);
                for (String k : List.of("userName", "createUserName", "teacherName", "nickName"))
                    if (rec.has(k) && user != null) rec.add(k, user.get("name"));
                if (r.has("sender") && user != null) {
                    String[] f = r.opt("sender", "").split(":");
                    rec.add(f[0], user.get("id"));
                    rec.add(f[1], user.get("name"));
                }
                p.entrySet().forEach(e -> rec.add(e.getKey(), e.getValue()));
                for (String k : r.opt("now", "").split(",")) if (!k.isEmpty()) rec.addProperty(k, now);
                if (r.has("author") && user != null) {
                    String[] a = r.opt("author", "").split(":");
                    JsonObject who = new JsonObject();
                    who.addProperty("id", userId);
                    who.add("name", user.get("name"));
                    rec.addProperty(a[0], userId);
                    rec.add(a[1], who);
                }
                names(r, rec);
                if (r.has("parse")) {
                    String[] a = r.opt("parse", "").split(":");
                    rec.add(a[1], JsonParser.parseString(str(rec, a[0])));
                }
                rec.addProperty("id", id);
                rec.addProperty(key, id);
                applySet(r, rec);
                if (r.has("touch")) {
                    String[] t = r.opt("touch", "").split(":"), f = t[2].split("=");
                    JsonObject touched = findBy(t[0], "id", str(p, t[1]));
                    if (touched != null && f.length == 1) touched.addProperty(f[0], true);
                    else if (touched != null) touched.add(f[0], p.get(f[1]));
                }
                bump(r, coll, p, 1);
                size(r, rec);
                // under=F:p: a record whose param p names a record of the collection goes into that one's list F
                String[] under = r.opt("under", "-:-").split(":");
                JsonObject host = r.has("under") ? findBy(coll, "id", str(p, under[1])) : null;
                if (host != null && !host.has(under[0])) host.add(under[0], new JsonArray());
                (host == null ? lists.get(0) : host.getAsJsonArray(under[0])).add(rec);
                into(r, p);
                // spread=L:k:P: every element of the list param L, with k = this record's id, is added by line P
                String[] spread = r.opt("spread", "-").split(":");
                if (p.get(spread[0]) instanceof JsonArray a) for (JsonElement x : a) {
                    JsonObject el = x.getAsJsonObject().deepCopy();
                    el.addProperty(spread[1], id);
                    crud(routes.get(spread[2]), routes.get(spread[2]).collection(el), el, userId);
                }
                String sent = str(p, r.opt("retp", ""));
                return ok(r.has("retp") && !sent.isEmpty() ? new JsonPrimitive(sent) : reply(r, r.has("in") ? str(holders.get(0), "id") : id, rec));
            }
            case "edit": {
                JsonObject rec = r.has("me") ? findBy("users", "id", userId) : !p.has(idParam) && list.size() > 0
                        ? list.get(0).getAsJsonObject() : find(lists, key, str(p, idParam));
                if (rec == null) return fail(404, "not found: " + str(p, idParam));
                if (r.has("toggle")) {
                    String[] t = r.opt("toggle", "").split(":");
                    boolean on = !str(rec, t[0]).equals("1");
                    rec.addProperty(t[0], on ? 1 : 0);
                    if (t.length > 1) rec.addProperty(t[1], (int) num(rec, t[1]) + (on ? 1 : -1));
                    return ok(new JsonPrimitive(on));
                }
                p.entrySet().forEach(e -> {
                    if (!e.getKey().equals(idParam)) rec.add(e.getKey(), e.getValue());
                });
                names(r, rec);
                link(r, rec);
                size(r, rec);
                String[] fl = (r.opt("flip", "") + ":0:1").split(":");
                if (r.has("flip")) rec.add(fl[0], JsonParser.parseString(str(rec, fl[0]).equals(fl[2]) ? fl[1] : fl[2]));
                applySet(r, rec);
                if (r.has("mirror")) {
                    String[] m = r.opt("mirror", "").split("[.:]");
                    JsonObject mirrored = findBy(m[0], m[1], str(rec, m[1]));
                    if (mirrored != null) mirrored.add(m[2], rec.get(m[2]));
                }
                return ok(reply(r, str(rec, key), rec));
            }
            case "del": {
                if (p.has(idParam) && p.get(idParam).isJsonArray()) p.add("ids", p.remove(idParam));
                List<String> ids = new ArrayList<>();
                if (!str(p, idParam).isEmpty()) ids.add(str(p, idParam));
                if (p.has("ids")) {
                    JsonElement e = p.get("ids");
                    if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray())
                        ids.add(x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString());
                    else for (String s : e.getAsString().split(",")) ids.add(s.trim());
                }
                int removed = 0;
                for (JsonArray l : lists) {
                    JsonArray agree = filter(r, l, p);
                    for (int i = l.size() - 1; i >= 0; i--)
                        if (ids.contains(str(l.get(i).getAsJsonObject(), key)) && agree.contains(l.get(i))) {
                            bump(r, coll, l.remove(i).getAsJsonObject(), -1);
                            removed++;
                        }
                }
                // from=C:F[:n]: the ids also leave the list F of the records of C that agree, each lowering n
                String[] from = r.opt("from", "-:-").split(":");
                for (JsonElement e : r.has("from") ? filter(r, collection(from[0]), p) : new JsonArray()) {
                    JsonObject held = e.getAsJsonObject();
                    JsonArray sub = held.has(from[1]) ? held.getAsJsonArray(from[1]) : new JsonArray();
                    int had = sub.size();
                    for (int i = sub.size() - 1; i >= 0; i--) {
                        if (!ids.contains(str(sub.get(i).getAsJsonObject(), key))) continue;
                        sub.remove(i);
                        removed++;
                        if (from.length > 2) held.addProperty(from[2], (int) num(held, from[2]) - 1);
                    }
                    if (from.length < 3 && had > 0 && sub.size() == 0) collection(from[0]).remove(held);
                }
                if (removed == 0) return fail(404, "not found: " + ids);
                return ok(reply(r, String.join(",", ids), null));
            }
            case "mark": {
                List<String> ids = new ArrayList<>();
                JsonElement picked = p.get(r.opt("list", "ids"));
                if (picked != null && picked.isJsonArray()) for (JsonElement x : picked.getAsJsonArray()) ids.add(x.getAsString());
                for (JsonElement x : filter(r, list, p)) {
                    JsonObject rec = x.getAsJsonObject();
                    for (String kv : r.opt(ids.contains(str(rec, key)) ? "set" : "unset", "").split(","))
                        if (!kv.isEmpty()) rec.add(kv.split(":", 2)[0], JsonParser.parseString(kv.split(":", 2)[1]));
                }
                return ok(null);
            }
            case "notes": {
                // A listening record's notes: its record, with the items of items= that carry its
                // recordId grouped under writeNote by their noteType (1 导入 ... 6 其他).
                String recordId = str(p, "recordId");
                JsonObject rec = findBy(coll, "recordId", recordId);
                JsonObject out = rec == null ? new JsonObject() : rec.deepCopy();
                JsonArray groups = new JsonArray();
                for (JsonElement e : collection(r.opt("items", ""))) {
                    JsonObject item = e.getAsJsonObject();
                    if (!str(item, "recordId").equals(recordId)) continue;
                    if (item.has("bookId")) {
                        // a linked note book's pages (bookAttributes) show among the record's cloud notes
                        JsonObject book = findBy("bookAttributes", "bookId", str(item, "bookId"));
                        if (!out.has("cloudBookList")) out.add("cloudBookList", new JsonArray());
                        if (book != null) for (String g : List.of("noGroup", "group"))
                            for (JsonElement row : book.getAsJsonArray(g)) out.getAsJsonArray("cloudBookList").addAll(row.getAsJsonArray());
                        continue;
                    }
                    String type = NOTE_TYPES.get((int) Math.max(1, Math.min(6, num(item, "noteType"))) - 1);
                    JsonObject group = null;
                    for (JsonElement g : groups) if (str(g.getAsJsonObject(), "type").equals(type)) group = g.getAsJsonObject();
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("type", type);
                        group.add("children", new JsonArray());
                        groups.add(group);
                    }
                    JsonObject note = item.deepCopy();
                    note.addProperty("noteId", str(item, "id"));
                    note.addProperty("date", str(item, "createTime"));
                    if (!note.has("name")) note.addProperty("name", type);
                    group.getAsJsonArray("children").add(note);
                }
                out.add("writeNote", groups);
                return ok(out);
            }
            default:
                throw new IllegalStateException("unknown kind " + r.kind);
        }
    }

    /** What a write answers: the id (default), true, the record, or nothing. */
    private static JsonElement reply(Routes.Route r, String id, JsonObject rec) {
        switch (r.opt("ret", "id")) {
            case "bool":
                return new JsonPrimitive(true);
            case "record":
                return rec;
            case "none":
                return null;
            default:
                return new JsonPrimitive(id);
        }
    }

    /**
     * into=C:F:P: the request's values also go into the element of the list F, in a record of C,
     * whose id is the value of the param P (e.g. a task of a plan); a value holding JSON is parsed.
     */
    private void into(Routes.Route r, JsonObject p) {
        String into = r.opt("into", null);
        if (into == null) return;
        String[] a = into.split(":");
        for (JsonElement e : collection(a[0])) {
            JsonElement list = e.getAsJsonObject().get(a[1]);
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement t : list.getAsJsonArray()) {
                if (!t.isJsonObject() || !str(t.getAsJsonObject(), "id").equals(str(p, a[2]))) continue;
                p.entrySet().forEach(x -> {
                    String v = x.getValue().isJsonPrimitive() ? x.getValue().getAsString() : "";
                    t.getAsJsonObject().add(x.getKey(), v.startsWith("{") || v.startsWith("[") ? JsonParser.parseString(v) : x.getValue());
                });
                // done=N:a,b: the record holding the element counts as N its elements whose a and b are set
                if (!r.has("done")) continue;
                String[] d = r.opt("done", "").split(":");
                int done = 0;
                for (JsonElement u : list.getAsJsonArray())
                    if (u.isJsonObject() && Arrays.stream(d[1].split(",")).noneMatch(f -> str(u.getAsJsonObject(), f).isEmpty())) done++;
                e.getAsJsonObject().addProperty(d[0], done);
            }
        }
    }

    /**
     * names=p:C:f copies field f of the record of C whose p equals its own p; names=f:g copies its own f
     * to g (a path a.b names a field of the object a); rows=F:n: list F holds as many elements as its
     * field n says, those it has first, then new ones with their own id.
     */
    private void names(Routes.Route r, JsonObject rec) {
        if (r.has("names")) for (String n : r.opt("names", "").split(",")) {
            String[] a = n.split(":"), g = a[a.length - 1].split("\\.");
            JsonObject named = a.length == 2 ? rec : findBy(a[1], a[0], str(rec, a[0])), to = rec;
            for (int i = 0; i < g.length - 1; i++) to = to.getAsJsonObject(g[i]);
            if (named != null) to.add(g[g.length - 1], named.get(a.length == 2 ? a[0] : a[2]));
        }
        if (!r.has("rows")) return;
        String[] f = r.opt("rows", "").split(":");
        JsonArray rows = rec.get(f[0]) instanceof JsonArray had ? had : new JsonArray();
        while (rows.size() > num(rec, f[1])) rows.remove(rows.size() - 1);
        while (rows.size() < num(rec, f[1])) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId++));
            rows.add(row);
        }
        rec.add(f[0], rows);
    }

    /**
     * link=F:C:k[:f],...: F becomes the record of C whose id is the record's field k, or that record's field f;
     * a list of ids in k: the list of those records, or of those already in a list F of the route's collection.
     */
    private void link(Routes.Route r, JsonObject rec) {
        for (String spec : r.opt("link", "").split(",")) {
            String[] l = spec.split(":");
            if (l.length > 2 && rec.get(l[2]) instanceof JsonArray ids) {
                JsonArray linked = new JsonArray();
                for (JsonElement x : ids) {
                    String id = x.isJsonObject() ? str(x.getAsJsonObject(), "id") : x.getAsString();
                    JsonObject f = findBy(l[1], "id", id);
                    for (JsonElement o : collection(r.collection))
                        if (f == null && o.getAsJsonObject().get(l[0]) instanceof JsonArray had) f = find(List.of(had), "id", id);
                    if (f != null) linked.add(f.deepCopy());
                }
                rec.add(l[0], linked);
                continue;
            }
            JsonObject linked = l.length < 3 ? null : findBy(l[1], "id", str(rec, l[2]));
            if (linked != null) rec.add(l[0], l.length > 3 ? linked.get(l[3]) : linked.deepCopy());
        }
    }

    /** number=F:C:k[=f],...: each record's F is how many records of C have each field k equal to its own k (or f). */
    private void number(Routes.Route r, JsonArray list) {
        for (String spec : r.opt("number", "").split(",")) {
            String[] n = spec.split(":");
            for (JsonElement e : n.length > 2 ? list : new JsonArray()) {
                int count = 0;
                for (JsonElement x : collection(n[1])) {
                    boolean same = true;
                    for (int i = 2; i < n.length; i++)
                        same &= str(x.getAsJsonObject(), n[i].replaceAll("=.*", "")).equals(str(e.getAsJsonObject(), n[i].replaceAll(".*=", "")));
                    if (same) count++;
                }
                e.getAsJsonObject().addProperty(n[0], count);
            }
        }
    }

    /** levels=: the records of the level named by the first listed param the request sends with a value. */
    private JsonObject levels(Routes.Route r, JsonArray list, JsonObject p) {
        String level = "";
        boolean one = false;
        for (String l : r.opt("levels", "").split(",")) {
            String[] a = l.split(":");
            if (str(p, a[0]).isEmpty()) continue;
            level = a[0];
            one = a.length > 1 && a[1].equals("one");
            break;
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(r, list, p)) if (str(e.getAsJsonObject(), "level").equals(level)) out.add(e);
        return ok(one ? out.size() > 0 ? out.get(0) : null : out);
    }

    private static void applySet(Routes.Route r, JsonObject rec) {
        String set = r.opt("set", null);
        if (set == null) return;
        // pairs are split at the commas outside a JSON value, e.g. set=status:0,counts:{"1":0,"2":0};
        // f:today writes today's date
        int depth = 0, from = 0;
        for (int i = 0; i <= set.length(); i++) {
            char c = i < set.length() ? set.charAt(i) : ',';
            if (c == '{' || c == '[') depth++;
            if (c == '}' || c == ']') depth--;
            if (c != ',' || depth > 0) continue;
            String[] a = set.substring(from, i).split(":", 2);
            if (a[1].equals("today")) rec.addProperty(a[0], new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            else rec.add(a[0], JsonParser.parseString(a[1]));
            from = i + 1;
        }
    }

    /**
     * Records whose fields agree with the request: "id"/"...Id" params and the route's match=
     * params must be equal, text params (title, name...) contained, where= pairs equal. A param the
     * record lacks does not filter.
     */
    private JsonArray filter(Routes.Route r, JsonArray list, JsonObject p) {
        List<String> match = List.of(r.opt("match", "").split(",")), any = List.of(r.opt("any", "").split(","));
        Map<String, String> by = new HashMap<>();
        for (String kv : r.opt("by", "").split(",")) if (kv.contains(":")) by.put(kv.split(":")[0], kv.split(":")[1]);
        Map<String, String> where = new LinkedHashMap<>();
        String w = r.opt("where", null);
        if (w != null) for (String kv : w.split(",")) where.put(kv.split(":")[0], kv.split(":", 2)[1]);
        String when = r.opt("when", null);
        if (when != null) for (String c : when.split(",")) {
            String[] a = c.split(":", 3);
            String[] pv = a[0].split("\\.", 2);
            if (str(p, pv[0]).equals(pv[1])) where.put(a[1], a[2]);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {            // a list of plain values (e.g. strings)
                out.add(e);
                continue;
            }
            JsonObject rec = e.getAsJsonObject();
            boolean keep = true;
            for (Map.Entry<String, JsonElement> q : p.entrySet()) {
                String k = q.getKey(), f = by.getOrDefault(k, k);
                if (PAGING.contains(k) || !q.getValue().isJsonPrimitive() || !rec.has(f) || rec.get(f).isJsonNull()) continue;
                String v = q.getValue().getAsString();
                if (v.isEmpty() || any.contains(k + ":" + v)) continue;
                if (k.equals("id") || k.endsWith("Id") || match.contains(k)) keep &= str(rec, f).equals(v);
                else if (TEXT_KEYS.contains(k)) keep &= str(rec, f).contains(v);
            }
            for (Map.Entry<String, String> q : where.entrySet()) keep &= str(rec, q.getKey()).equals(q.getValue());
            for (String m : match) if (m.startsWith("!")) keep &= str(rec, m.substring(1)).equals(str(p, m.substring(1)));
            if (keep) out.add(rec);
        }
        return out;
    }

    private JsonArray collection(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private JsonObject findBy(String coll, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : collection(coll))
            if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(List<JsonArray> lists, String field, String value) {
        for (JsonArray l : lists)
            for (JsonElement e : l)
                if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The list F (made if missing) of a record holding the route's records (in=F[:k]). */
    private static JsonArray in(Routes.Route r, JsonObject holder) {
        String f = r.opt("in", "").split(":")[0];
        if (!(holder.get(f) instanceof JsonArray)) holder.add(f, new JsonArray());
        return holder.getAsJsonArray(f);
    }

    /** join=name:coll:field[:f=v],...: a copy of rec with as name the records of coll whose field is rec's key (and f = v). */
    private JsonObject join(Routes.Route r, JsonObject rec, String key) {
        JsonObject out = rec.deepCopy();
        for (String spec : r.opt("join", "").split(",")) {
            String[] j = spec.split(":");
            JsonArray joined = new JsonArray();
            for (JsonElement x : collection(j[1]))
                if (str(x.getAsJsonObject(), j[2]).equals(str(rec, key))
                        && (j.length < 4 || str(x.getAsJsonObject(), j[3].split("=")[0]).equals(j[3].split("=")[1])))
                    joined.add(x);
            out.add(j[0], joined);
        }
        size(r, out);
        return out;
    }

    /** size=F:n,...: n becomes the number of elements of the record's list F. */
    private static void size(Routes.Route r, JsonObject rec) {
        for (String spec : r.opt("size", "").split(",")) {
            String[] a = spec.split(":");
            if (a.length == 2 && rec.get(a[0]) instanceof JsonArray l) rec.addProperty(a[1], l.size());
        }
    }

    /**
     * bump=[C:]p:f[+q],...: field f (f.k: the key, named by field k, of the object f) of the record of C (C.k: whose
     * field k, else its id, is field p of from), else of the route's collection, goes up by n (times field q of from);
     * a deleted record without p lowers it on every record.
     */
    private void bump(Routes.Route r, String coll, JsonObject from, int n) {
        if (r.has("bump")) for (String spec : r.opt("bump", "").split(",")) {
            String[] b = spec.split(":"), by = b[b.length - 1].split("\\+"), f = by[0].split("\\.");
            String[] c = (b.length > 2 ? b[0] : coll).split("\\.");
            String of = str(from, b[b.length - 2]);
            for (JsonElement e : collection(c[0])) {
                JsonObject parent = e.getAsJsonObject();
                if (!str(parent, c.length > 1 ? c[1] : "id").equals(of) && !(n < 0 && of.isEmpty())) continue;
                if (f.length > 1) parent = parent.getAsJsonObject(f[0]);
                String field = f.length > 1 ? str(from, f[1]) : f[0];
                if (parent != null) parent.addProperty(field, Math.max(0, (int) (num(parent, field) + n * (by.length > 1 ? num(from, by[1]) : 1))));
            }
        }
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        JsonArray schools = new JsonArray();
        List<String> mine = new ArrayList<>();
        if (u.has("schoolIds")) u.getAsJsonArray("schoolIds").forEach(x -> mine.add(x.getAsString()));
        for (JsonElement s : collection("schools"))
            if (mine.isEmpty() || mine.contains(str(s.getAsJsonObject(), "schoolId"))) schools.add(s);
        o.add("schoolLists", schools);
        if (!o.has("latestLoginOrgId") && schools.size() > 0)
            o.add("latestLoginOrgId", schools.get(0).getAsJsonObject().get("schoolId"));
        return o;
    }

    private String issueToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(user, "id"));
        return t;
    }

    private boolean codeMatches(JsonObject p) {
        String[] c = codes.get(str(p, "validCodeReqNo"));
        return c != null && c[0].equals(str(p, "phone")) && c[1].equals(str(p, "validCode"));
    }

    private String fileUrl(String id) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX + "/files/" + id + "/" + uploads.get(id).name;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double first(JsonObject o, double dflt, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return num(o, k);
        return dflt;
    }
}
