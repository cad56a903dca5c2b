// Stand-in for the app's REST backend (which can't be had): serves the paths in stubs/server/API.md from the catalogue in stubserver-data.json and keeps users, one-time codes (logged to stdout in place of an SMS), tokens, profiles, attendance, devices, push tokens, ad impressions/conversions and analytics hits in memory.
package ir.pririvik.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    static final String EMPTY_UUID = "00000000-0000-0000-0000-000000000000";

    record Token(String phone, long expiresAt, String accessToken) {}

    record Reply(int code, String type, byte[] body) {}

    static final class Status extends RuntimeException {
        final int code;

        Status(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer http;
    public final JsonObject data;                                         // the served catalogue (stubserver-data.json); tests may change it
    private final SecureRandom random = new SecureRandom();
    public final long accessTokenSeconds, refreshTokenSeconds;

    public final Map<String, JsonObject> users = new HashMap<>();          // phone -> user
    public final Map<String, Integer> otpCodes = new HashMap<>();          // phone -> code
    public final Map<String, Token> accessTokens = new HashMap<>();
    public final Map<String, Token> refreshTokens = new HashMap<>();
    public final List<JsonObject> attendances = new ArrayList<>();         // {id, phoneNumber, courseId, creationDate, playableDevicesCount, deviceIds}
    public final Map<String, String> devices = new HashMap<>();            // device key -> device name
    public final Map<String, String> pushTokens = new HashMap<>();         // device key -> push token
    public final List<JsonObject> impressions = new ArrayList<>();
    public final List<JsonObject> conversions = new ArrayList<>();
    public final List<String> hits = new ArrayList<>();                   // tracker hits (query strings)

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        JsonObject settings = data.getAsJsonObject("settings");
        accessTokenSeconds = Long.getLong("stubserver.accessTokenSeconds", settings.get("accessTokenSeconds").getAsLong());
        refreshTokenSeconds = Long.getLong("stubserver.refreshTokenSeconds", settings.get("refreshTokenSeconds").getAsLong());
        for (JsonElement u : data.getAsJsonArray("users")) users.put(str(u, "phoneNumber"), u.getAsJsonObject().deepCopy());
        for (JsonElement a : data.getAsJsonArray("attendances")) attendances.add(a.getAsJsonObject().deepCopy());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        Path file = Path.of("stubs/server/data/stubserver-data.json");
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver-data.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8) : Files.readString(file);
            return new StubServer(port, JsonParser.parseString(text).getAsJsonObject());
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080));
        System.out.println("Stub server listening on http://127.0.0.1:" + server.port());
    }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                reply = route(ex, ex.getRequestMethod(), ex.getRequestURI().getPath(), query(ex.getRequestURI().getRawQuery()), body);
            }
        } catch (Status s) {
            reply = json(s.code, message(s.getMessage()));
        } catch (RuntimeException e) {
            reply = json(400, message("Bad request: " + e));
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.code);
        byte[] body = reply.body;
        if (reply.type.startsWith("application/json")) {
            String host = ex.getRequestHeaders().getFirst("Host");
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", "http://" + host).getBytes(StandardCharsets.UTF_8);
        }
        int code = reply.code;
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (code == 200 && range != null && range.matches("bytes=\\d+-\\d*") && reply.type.startsWith("application/octet")) {
            from = Math.min(Integer.parseInt(range.substring(6, range.indexOf('-'))), body.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            code = 206;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = body.length - from;
        ex.sendResponseHeaders(code, length == 0 ? -1 : length);
        // Media files come as a real server sends a large file: in chunks, at a limited rate (32 KB/s).
        int chunk = ex.getRequestURI().getPath().matches("/files/.*\\.(wav|mp4)") ? 4096 : Math.max(length, 1);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = from; at < body.length; at += chunk) {
                if (at > from) java.util.concurrent.locks.LockSupport.parkNanos(125_000_000);
                out.write(body, at, Math.min(chunk, body.length - at));
                out.flush();
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Reply json(int code, JsonElement element) {
        return new Reply(code, "application/json; charset=utf-8", new Gson().toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok() {
        return json(200, new JsonObject());
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (value != null && value.equalsIgnoreCase(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    private static String date(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /** The user of the Bearer token; null for a blank token; 401 for an unknown or expired one. */
    private JsonObject bearer(HttpExchange ex, boolean required) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        if (token.isEmpty()) {
            if (required) throw new Status(401, "Authorization required");
            return null;
        }
        Token t = accessTokens.get(token);
        if (t == null || t.expiresAt() < System.currentTimeMillis()) throw new Status(401, "Invalid or expired token");
        return users.get(t.phone());
    }

    // ---- routes

    private Reply route(HttpExchange ex, String method, String path, Map<String, String> q, String body) throws IOException {
        String deviceKey = ex.getRequestHeaders().getFirst("DeviceKey");
        Matcher m;
        switch (method + " " + path) {
            case "POST /api/Auth/SendOtp": {
                String phone = str(JsonParser.parseString(body), "phoneNumber");
                if (phone == null || phone.isBlank()) throw new Status(400, "phoneNumber required");
                users.computeIfAbsent(phone, this::newUser);
                int code = 10000 + random.nextInt(90000);
                otpCodes.put(phone, code);
                System.out.println("OTP for " + phone + ": " + code);
                return ok();
            }
            case "POST /api/Auth/OtpLogin": {
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                String phone = str(r, "phoneNumber");
                if (!users.containsKey(phone)) throw new Status(404, "Unknown user");
                Integer code = otpCodes.get(phone);
                if (code == null || r.get("otpCode").getAsInt() != code) throw new Status(401, "Wrong code");
                otpCodes.remove(phone);
                return json(200, login(users.get(phone), r));
            }
            case "POST /api/Auth/PasswordLogin": {
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                JsonObject user = users.get(str(r, "phoneNumber"));
                if (user == null) throw new Status(404, "Unknown user");
                if (str(user, "password") == null || !str(user, "password").equals(str(r, "password"))) throw new Status(401, "Wrong phone number or password");
                return json(200, login(user, r));
            }
            case "POST /api/Auth/RefreshToken": {
                String token = str(JsonParser.parseString(body), "refreshToken");
                Token t = token == null ? null : refreshTokens.remove(token);
                if (t == null || t.expiresAt() < System.currentTimeMillis()) throw new Status(401, "Invalid or expired refresh token");
                accessTokens.remove(t.accessToken());
                return json(200, login(users.get(t.phone()), null));
            }
            case "POST /api/Auth/Logout": {
                Token t = refreshTokens.remove(String.valueOf(str(JsonParser.parseString(body), "refreshToken")));
                if (t != null) accessTokens.remove(t.accessToken());
                return ok();
            }
            case "GET /api/Profile":
                return json(200, profile(bearer(ex, true)));
            case "PUT /api/Profile": {
                JsonObject user = bearer(ex, true);
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                for (String key : new String[]{"name", "about", "address"}) if (r.has(key)) user.add(key, r.get(key));
                return json(200, profile(user));
            }
            case "POST /api/Profile/SetPassword": {
                JsonObject user = bearer(ex, true);
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                if (str(user, "password") != null) throw new Status(409, "User already has a password");
                String password = str(r, "password");
                if (password == null || password.isBlank() || !password.equals(str(r, "confirmPassword"))) throw new Status(400, "Password and confirmation differ");
                user.addProperty("password", password);
                return ok();
            }
            case "POST /api/Profile/ChangePassword": {
                JsonObject user = bearer(ex, true);
                JsonObject r = JsonParser.parseString(body).getAsJsonObject();
                if (str(user, "password") == null || !str(user, "password").equals(str(r, "currentPassword"))) throw new Status(400, "Wrong current password");
                String password = str(r, "newPassword");
                if (password == null || password.isBlank() || !password.equals(str(r, "confirmationPassword"))) throw new Status(409, "New password and confirmation differ");
                user.addProperty("password", password);
                return ok();
            }
            case "GET /api/Configuration":
                bearer(ex, false);
                return json(200, data.get("configuration"));
            case "GET /api/Configuration/LatestVersion": {
                JsonElement latest = data.getAsJsonObject("configuration").get("latestVersion");
                if (latest == null || latest.isJsonNull()) throw new Status(404, "No newer version");
                return json(200, latest);
            }
            case "GET /api/Configuration/IntroPopups":
                return json(200, data.get("introPopups"));
            case "POST /api/Device/PushToken": {
                bearer(ex, false);
                pushTokens.put(String.valueOf(deviceKey), str(JsonParser.parseString(body), "token"));
                return ok();
            }
            case "GET /api/Home": {
                JsonObject user = bearer(ex, false);
                JsonArray segments = new JsonArray();
                for (JsonElement s : data.getAsJsonArray("homeSegments")) {
                    JsonObject segment = s.getAsJsonObject().deepCopy();
                    JsonElement ids = segment.remove("courseIds");
                    if (ids != null) {
                        JsonArray courses = new JsonArray();
                        for (JsonElement id : ids.getAsJsonArray()) courses.add(course(find(data.getAsJsonArray("courses"), "id", id.getAsString()), user, deviceKey));
                        segment.add("courses", courses);
                    }
                    segments.add(segment);
                }
                JsonObject home = new JsonObject();
                home.add("segments", segments);
                return json(200, home);
            }
            case "GET /api/Course": {
                JsonObject user = bearer(ex, false);
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("courses")) list.add(course(c.getAsJsonObject(), user, deviceKey));
                return json(200, list);
            }
            case "GET /api/Course/Purchased": {
                JsonObject user = bearer(ex, true);
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("courses"))
                    if (attendance(user, str(c, "id")) != null) list.add(course(c.getAsJsonObject(), user, deviceKey));
                return json(200, list);
            }
            case "GET /api/Teacher": {
                JsonObject user = bearer(ex, false);
                JsonArray list = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("teachers")) list.add(teacher(str(t, "id"), user, deviceKey, true));
                JsonObject result = new JsonObject();
                result.add("items", list);
                result.addProperty("totalItems", list.size());
                return json(200, result);
            }
            case "POST /api/Attendance/Add": {
                JsonObject user = bearer(ex, true);
                JsonObject c = courseData(JsonParser.parseString(body).getAsString());
                if (!c.get("isFree").getAsBoolean()) throw new Status(400, "Only free courses can be attended here");
                JsonObject a = attend(user, c);
                if (deviceKey != null && !has(a.getAsJsonArray("deviceIds"), deviceKey)) a.getAsJsonArray("deviceIds").add(deviceKey);
                return ok();
            }
            case "POST /api/Attendance/AddDevice": {
                JsonObject user = bearer(ex, true);
                String courseId = JsonParser.parseString(body).getAsString();
                JsonObject c = courseData(courseId);
                JsonObject a = c.get("isFree").getAsBoolean() ? attend(user, c) : attendance(user, courseId);
                if (a == null) throw new Status(404, "Not attended to this course");
                if (deviceKey == null || deviceKey.isBlank()) throw new Status(400, "DeviceKey required");
                JsonArray ids = a.getAsJsonArray("deviceIds");
                if (!has(ids, deviceKey)) {
                    if (ids.size() >= a.get("playableDevicesCount").getAsInt()) throw new Status(409, "Device limit reached");
                    ids.add(deviceKey);
                    devices.putIfAbsent(deviceKey, "Device");
                }
                return ok();
            }
            case "GET /api/Ad": {
                JsonObject unit = find(data.getAsJsonArray("ads"), "adUnitId", q.get("AdUnitId"));
                JsonObject result = new JsonObject();
                result.addProperty("adUnitId", q.get("AdUnitId"));
                JsonArray list = new JsonArray();
                if (unit != null) for (JsonElement i : unit.getAsJsonArray("impressions")) {
                    JsonObject impression = i.getAsJsonObject().deepCopy();
                    impression.addProperty("impressionId", UUID.randomUUID().toString());
                    list.add(impression);
                    JsonObject record = impression.deepCopy();
                    record.addProperty("adUnitId", q.get("AdUnitId"));
                    record.addProperty("deviceKey", q.get("DeviceKey"));
                    record.addProperty("testMode", q.get("testMode"));
                    impressions.add(record);
                }
                result.add("impressions", list);
                return json(200, result);
            }
            case "POST /api/Conversion":
                conversions.add(JsonParser.parseString(body).getAsJsonObject());
                return ok();
            case "GET /matomo.php":
                hits.add(String.valueOf(ex.getRequestURI().getRawQuery()));
                // Every GET hit gets 204 with no body; a Matomo server answers a tracking GET with
                // a one-pixel GIF unless the hit sets send_image=0, and it stores the visit, not
                // the raw query string kept here.
                return new Reply(204, "text/plain", new byte[0]);
            case "POST /matomo.php":
                if (body.trim().startsWith("{")) for (JsonElement r : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("requests")) hits.add(r.getAsString().replaceFirst("^\\?", ""));
                else hits.add(body);
                return new Reply(204, "text/plain", new byte[0]);
        }
        if (method.equals("GET") && (m = Pattern.compile("/api/Course/([^/]+)").matcher(path)).matches())
            return json(200, courseDetails(courseData(m.group(1)), bearer(ex, false), deviceKey));
        if (method.equals("GET") && (m = Pattern.compile("/api/Course/([^/]+)/Lessons").matcher(path)).matches()) {
            JsonObject user = bearer(ex, false);
            JsonObject c = courseData(m.group(1));
            JsonArray list = new JsonArray();
            for (JsonElement l : data.getAsJsonArray("lessons"))
                if (str(c, "id").equalsIgnoreCase(str(l, "courseId")) && (q.get("sectionId") == null || q.get("sectionId").equalsIgnoreCase(str(l, "sectionId"))))
                    list.add(lesson(l.getAsJsonObject(), user, deviceKey, false));
            return json(200, list);
        }
        if (method.equals("GET") && (m = Pattern.compile("/api/Lesson/([^/]+)").matcher(path)).matches()) {
            JsonObject l = find(data.getAsJsonArray("lessons"), "id", m.group(1));
            if (l == null) throw new Status(404, "Unknown lesson");
            return json(200, lesson(l, bearer(ex, false), deviceKey, true));
        }
        if (method.equals("GET") && (m = Pattern.compile("/api/Teacher/([^/]+)").matcher(path)).matches())
            return json(200, teacher(m.group(1), bearer(ex, false), deviceKey, true));
        if (method.equals("GET") && (m = Pattern.compile("/api/Device/CourseAttendanceDevices/([^/]+)").matcher(path)).matches()) {
            JsonObject a = attendance(bearer(ex, true), courseData(m.group(1)).get("id").getAsString());
            return json(200, a == null ? new JsonArray() : deviceList(a));
        }
        if (method.equals("GET") && (m = Pattern.compile("/pages/([a-z-]+)\\.html").matcher(path)).matches() && data.getAsJsonObject("pages").has(m.group(1)))
            return new Reply(200, "text/html; charset=utf-8", data.getAsJsonObject("pages").get(m.group(1)).getAsString().getBytes(StandardCharsets.UTF_8));
        if (method.equals("GET") && (m = Pattern.compile("/files/[\\w-]+\\.(wav|mp4|png|apk)").matcher(path)).matches())
            return new Reply(200, "application/octet-stream", file(m.group(1)));
        throw new Status(404, "No such path: " + method + " " + path);
    }

    // ---- state helpers

    /** The user's attendance of a free course, made when there is none yet. */
    private JsonObject attend(JsonObject user, JsonObject c) {
        JsonObject a = attendance(user, str(c, "id"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", UUID.randomUUID().toString());
            a.addProperty("phoneNumber", str(user, "phoneNumber"));
            a.addProperty("courseId", str(c, "id"));
            a.addProperty("creationDate", date(System.currentTimeMillis()));
            a.add("playableDevicesCount", c.get("playableDevicesCount"));
            a.add("deviceIds", new JsonArray());
            attendances.add(a);
        }
        return a;
    }

    private JsonObject newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", UUID.randomUUID().toString());
        user.addProperty("phoneNumber", phone);
        user.addProperty("role", "Student");
        return user;
    }

    private JsonObject login(JsonObject user, JsonObject request) {
        if (request != null && str(request, "key") != null) devices.put(str(request, "key"), String.valueOf(str(request, "deviceName")));
        String phone = str(user, "phoneNumber");
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Token(phone, now + accessTokenSeconds * 1000, null));
        refreshTokens.put(refresh, new Token(phone, now + refreshTokenSeconds * 1000, access));
        JsonObject o = new JsonObject();
        o.addProperty("phoneNumber", phone);
        o.addProperty("role", str(user, "role"));
        o.addProperty("username", phone);
        o.addProperty("accessToken", access);
        o.addProperty("refreshToken", refresh);
        o.addProperty("accessTokenExpireAt", date(now + accessTokenSeconds * 1000));
        o.addProperty("refreshTokenExpireAt", date(now + refreshTokenSeconds * 1000));
        o.addProperty("isSuccessful", true);
        o.addProperty("errorMessage", "");
        return o;
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("userName", user.get("phoneNumber"));
        for (String key : new String[]{"phoneNumber", "name", "about", "address", "avatarUrl"}) o.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
        o.addProperty("hasPassword", str(user, "password") != null);
        return o;
    }

    private JsonObject attendance(JsonObject user, String courseId) {
        if (user == null) return null;
        for (JsonObject a : attendances)
            if (str(a, "phoneNumber").equals(str(user, "phoneNumber")) && str(a, "courseId").equalsIgnoreCase(courseId)) return a;
        return null;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private JsonArray deviceList(JsonObject a) {
        JsonArray list = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("deviceIds")) {
            JsonObject d = new JsonObject();
            d.add("id", id);
            d.addProperty("name", devices.getOrDefault(id.getAsString(), "Device"));
            list.add(d);
        }
        return list;
    }

    // ---- catalogue views

    private JsonObject courseData(String id) {
        JsonObject c = find(data.getAsJsonArray("courses"), "id", id);
        if (c == null) throw new Status(404, "Unknown course");
        return c;
    }

    private JsonObject course(JsonObject c, JsonObject user, String deviceKey) {
        JsonObject o = c.deepCopy();
        String id = str(c, "id");
        JsonObject a = attendance(user, id);
        boolean containsDevice = a != null && deviceKey != null && has(a.getAsJsonArray("deviceIds"), deviceKey);
        int lessons = 0;
        long size = 0;
        for (JsonElement l : data.getAsJsonArray("lessons"))
            if (id.equalsIgnoreCase(str(l, "courseId"))) {
                lessons++;
                size += lessonSize(l.getAsJsonObject());
            }
        JsonObject teacher = teacher(str(c, "teacherId"), null, null, false);
        o.add("teacher", teacher);
        o.add("teacherName", teacher.get("name"));
        o.addProperty("lessonsCount", lessons);
        o.addProperty("totalAndroidCourseSize", size);
        o.addProperty("hasSections", o.getAsJsonArray("sections").size() > 0);
        o.addProperty("isAttended", a != null);
        o.addProperty("attendanceContainsDevice", containsDevice);
        o.addProperty("canBePlayedOnDevice", a != null && (containsDevice || a.getAsJsonArray("deviceIds").size() < a.get("playableDevicesCount").getAsInt()));
        JsonObject nested = new JsonObject();
        nested.add("items", new JsonArray());
        nested.addProperty("totalItems", 0);
        o.add("nestedCourses", nested);
        return o;
    }

    private JsonObject courseDetails(JsonObject c, JsonObject user, String deviceKey) {
        JsonObject o = course(c, user, deviceKey);
        o.add("teacher", teacher(str(c, "teacherId"), user, deviceKey, true));
        JsonObject a = attendance(user, str(c, "id"));
        JsonObject at = new JsonObject();
        at.addProperty("id", a == null ? EMPTY_UUID : str(a, "id"));
        at.addProperty("studentId", a == null ? EMPTY_UUID : str(user, "id"));
        at.addProperty("courseId", str(c, "id"));
        at.addProperty("creationDate", a == null ? "" : str(a, "creationDate"));
        at.addProperty("lastModifiedDate", a == null ? "" : str(a, "creationDate"));
        at.add("courseTitle", c.get("title"));
        at.add("playableDevicesCount", a == null ? c.get("playableDevicesCount") : a.get("playableDevicesCount"));
        at.add("deviceIds", a == null ? new JsonArray() : a.getAsJsonArray("deviceIds").deepCopy());
        o.add("attendance", at);
        o.add("attendanceDevices", a == null ? new JsonArray() : deviceList(a));
        o.add("playableDevicesCount", at.get("playableDevicesCount"));
        return o;
    }

    private JsonObject teacher(String id, JsonObject user, String deviceKey, boolean withCourses) {
        JsonObject t = find(data.getAsJsonArray("teachers"), "id", id);
        if (t == null) throw new Status(404, "Unknown teacher");
        JsonObject o = t.deepCopy();
        if (withCourses) {
            JsonArray courses = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("courses"))
                if (id.equalsIgnoreCase(str(c, "teacherId"))) courses.add(course(c.getAsJsonObject(), user, deviceKey));
            o.add("courses", courses);
        }
        return o;
    }

    private long lessonSize(JsonObject l) {
        long size = 0;
        for (JsonElement content : l.getAsJsonArray("contents")) size += contentSize(content.getAsJsonObject());
        return size;
    }

    private long contentSize(JsonObject content) {
        String url = str(content, "type").equals("3") ? str(content, "audioFilePath") : str(content, "type").equals("4") ? str(content, "videoFilePath") : null;
        return url == null ? 0 : file(url.substring(url.lastIndexOf('.') + 1)).length;
    }

    private JsonObject lesson(JsonObject l, JsonObject user, String deviceKey, boolean withContents) {
        JsonObject c = courseData(str(l, "courseId"));
        JsonObject course = course(c, user, deviceKey);
        JsonObject o = l.deepCopy();
        JsonArray contents = o.getAsJsonArray("contents");
        o.remove("contents");
        o.add("courseTitle", c.get("title"));
        o.add("teacherId", c.get("teacherId"));
        o.add("teacher", course.get("teacher"));
        o.add("section", find(c.getAsJsonArray("sections"), "id", str(l, "sectionId")));
        o.add("courseCanBePlayedOnDevice", course.get("canBePlayedOnDevice"));
        o.add("isAttendedToCourse", course.get("isAttended"));
        o.add("courseIsFree", c.get("isFree"));
        o.add("attendanceContainsDevice", course.get("attendanceContainsDevice"));
        o.add("courseWarnWhenDeviceLimitNotExceeded", c.get("warnWhenDeviceLimitNotExceeded"));
        o.addProperty("totalAndroidFileSize", lessonSize(l));
        if (!o.has("adDelta")) o.add("adDelta", data.get("adDelta"));
        if (!o.has("adDistribution")) o.add("adDistribution", data.get("adDistribution"));
        if (withContents) {
            JsonArray list = new JsonArray();
            for (JsonElement e : contents) list.add(content(e.getAsJsonObject(), l));
            o.add("contents", list);
        }
        return o;
    }

    /** A content as its lesson serves it; a parent (in this or another lesson) comes in the same form. */
    private JsonObject content(JsonObject e, JsonObject l) {
        JsonObject c = courseData(str(l, "courseId"));
        JsonObject content = e.deepCopy();
        content.add("lessonId", l.get("id"));
        content.add("courseId", c.get("id"));
        content.add("coursePhysicalPath", c.get("physicalPath"));
        content.add("lessonPhysicalPath", l.get("physicalPath"));
        content.addProperty("fileSize", contentSize(content));
        for (String key : new String[]{"imageFilePath", "audioFilePath", "videoFilePath", "secretKey"}) if (!content.has(key)) content.addProperty(key, "");
        if (!content.has("imageFilePaths")) content.add("imageFilePaths", new JsonArray());
        if (content.has("parentId")) for (JsonElement other : data.getAsJsonArray("lessons")) {
            JsonObject parent = find(other.getAsJsonObject().getAsJsonArray("contents"), "id", str(content, "parentId"));
            if (parent != null) content.add("parent", content(parent, other.getAsJsonObject()));
        }
        return content;
    }

    // ---- generated content files

    private static byte[] file(String extension) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            switch (extension) {
                case "wav": { // eight seconds of 8 kHz 8-bit mono silence
                    int n = 64000;
                    java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                    b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                            .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
                    while (b.hasRemaining()) b.put((byte) 0x80);
                    return b.array();
                }
                case "png": {
                    BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, 0x3F51B5);
                    ImageIO.write(image, "png", out);
                    return out.toByteArray();
                }
                case "mp4": { // an ISO media file header (ftyp box) with a 64 KB media data box
                    java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32 + 65536);
                    b.putInt(24).put("ftypisom".getBytes()).putInt(512).put("isommp41".getBytes()).putInt(8 + 65536).put("mdat".getBytes());
                    return b.array();
                }
                default: { // apk: a zip holding a manifest entry
                    try (ZipOutputStream zip = new ZipOutputStream(out)) {
                        zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                        zip.write("<manifest package=\"ir.pririvik\"/>".getBytes());
                        zip.closeEntry();
                    }
                    return out.toByteArray();
                }
            }
        } catch (IOException e) {
            throw new Status(500, e.toString());
        }
    }
}
