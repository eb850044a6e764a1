// Stand-in for the app's PHP backend, which can't be had; used for running and testing the app.
package apiserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * In-memory HTTP server answering the app's API under {@code /api/<name>.php} and serving uploaded
 * profile images under {@code /uploads/<file>}. Bound to 127.0.0.1 only. Every known path answers
 * HTTP 200 with {@code isSuccess} and {@code message}; refusals carry {@code isSuccess: false}.
 */
public final class ApiServer {

    public static final String DEFAULT_VIDEO_URL = "https://meet.jit.si";
    public static final int DEFAULT_PORT = 8077;
    /** Meetings a user of the Free plan may hold at once. */
    public static final int FREE_PLAN_LIMIT = 5;

    /** A registered user as stored; immutable, replaced on every change. */
    public record User(long id, String name, String mobile, String email, String password, int country,
                       String date, int plan, String planName, int meetingLimit, String image, boolean active) {
        User withActive(boolean a) { return new User(id, name, mobile, email, password, country, date, plan, planName, meetingLimit, image, a); }
        User withProfile(String n, String e) { return new User(id, n, mobile, e, password, country, date, plan, planName, meetingLimit, image, active); }
        User withPassword(String p) { return new User(id, name, mobile, email, p, country, date, plan, planName, meetingLimit, image, active); }
        User withImage(String i) { return new User(id, name, mobile, email, password, country, date, plan, planName, meetingLimit, i, active); }
    }

    /** A stored meeting: {@code id} is the numeric row id, {@code code} the string meeting_id. */
    public record Meeting(long id, long userId, String title, String code, String pin, String date, String time) {}

    /** One check_host call: join true for 1, false for 0. */
    public record HostEvent(long userId, boolean join, Instant at) {}

    private record Upload(String contentType, byte[] data) {}

    /** A request's fields (JSON object members or multipart text parts) and its file parts. */
    private record Req(Map<String, Object> fields, Map<String, Multipart.Part> files) {}

    private final int requestedPort;
    private final String videoUrl;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Map<String, Object>>> routes = new HashMap<>();

    // The store; every access holds the lock of this object.
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Meeting> meetings = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(); // mobile -> code awaiting verify_user
    private final Map<String, String> lastCodes = new HashMap<>();    // mobile -> latest code ever made
    private final Map<Long, List<HostEvent>> hostEvents = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private long nextUserId = 1, nextMeetingId = 1, nextUpload = 1;

    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(int port, String videoUrl) {
        this.requestedPort = port;
        this.videoUrl = videoUrl == null || videoUrl.isBlank() ? DEFAULT_VIDEO_URL : videoUrl;
        routes.put("register1.php", this::register);
        routes.put("send_otp.php", this::sendOtp);
        routes.put("forgot_password.php", this::forgotPassword);
        routes.put("verify_user.php", this::verifyUser);
        routes.put("login.php", this::login);
        routes.put("profile.php", this::profile);
        routes.put("update_profile.php", this::updateProfile);
        routes.put("update_image.php", this::updateImage);
        routes.put("change_password.php", this::changePassword);
        routes.put("create_meeting.php", this::createMeeting);
        routes.put("view_meeting.php", this::viewMeeting);
        routes.put("join_meeting.php", this::joinMeeting);
        routes.put("delete_meeting.php", this::deleteMeeting);
        routes.put("check_host.php", this::checkHost);
        routes.put("meeting_count.php", this::meetingCount);
        routes.put("api_file.php", r -> reply(true, "Site configuration", "url", this.videoUrl));
    }

    public ApiServer(int port) {
        this(port, DEFAULT_VIDEO_URL);
    }

    // ---------------------------------------------------------------- lifecycle

    public synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** The bound port (the actual one when constructed with 0); -1 when not started. */
    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public String uploadsUrl() {
        return "http://127.0.0.1:" + port() + "/uploads/";
    }

    public String videoUrl() {
        return videoUrl;
    }

    // ---------------------------------------------------------------- read accessors for tests

    /** The latest code made for this mobile (kept after it is used), or null. */
    public synchronized String latestOtp(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The check_host events recorded for a meeting's numeric id, oldest first. */
    public synchronized List<HostEvent> hostEvents(long meetingId) {
        return List.copyOf(hostEvents.getOrDefault(meetingId, List.of()));
    }

    public synchronized User userById(long id) {
        return users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile().equals(mobile)).findFirst().orElse(null);
    }

    public synchronized Meeting meetingById(long id) {
        return meetings.get(id);
    }

    public synchronized Meeting meetingByCode(String code) {
        return meetings.values().stream().filter(m -> m.code().equals(code)).findFirst().orElse(null);
    }

    /** A user's meetings in creation order. */
    public synchronized List<Meeting> meetingsOf(long userId) {
        return meetings.values().stream().filter(m -> m.userId() == userId).toList();
    }

    /** The bytes stored for an uploaded file name, or null. */
    public synchronized byte[] upload(String fileName) {
        Upload u = uploads.get(fileName);
        return u == null ? null : u.data().clone();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try (ex) {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring("/uploads/".length()));
                return;
            }
            Function<Req, Map<String, Object>> route = path.startsWith("/api/") ? routes.get(path.substring(5)) : null;
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", json.toJson(reply(false, "Not found")));
                log(ex, 404, "not found");
                return;
            }
            Map<String, Object> out;
            try {
                Req req = parse(ex.getRequestHeaders().getFirst("Content-Type"), body);
                synchronized (this) {
                    out = route.apply(req);
                }
            } catch (Exception e) { // malformed JSON and the like: still a 200 refusal
                out = reply(false, "Invalid request body");
                System.out.println("  (" + e + ")");
                if (path.endsWith("meeting_count.php")) out.putAll(obj("total", 0, "remaining", 0));
            }
            send(ex, 200, "application/json; charset=utf-8", json.toJson(out));
            log(ex, 200, out.get("isSuccess") + " " + out.get("message"));
        } catch (RuntimeException e) {
            System.out.println(ex.getRequestMethod() + " " + path + " failed: " + e);
        }
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Upload u;
        synchronized (this) {
            u = uploads.get(name);
        }
        if (u == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found");
            log(ex, 404, "no such upload");
        } else {
            send(ex, 200, u.contentType(), u.data());
            log(ex, 200, u.data().length + " bytes " + u.contentType());
        }
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] b ? b : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void log(HttpExchange ex, int status, String what) {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status + " " + what);
    }

    @SuppressWarnings("unchecked")
    private Req parse(String contentType, byte[] body) throws IOException {
        String boundary = contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")
                ? Multipart.boundary(contentType) : null;
        if (boundary != null) {
            Map<String, Object> fields = new HashMap<>();
            Map<String, Multipart.Part> files = new HashMap<>();
            for (Multipart.Part p : Multipart.parse(body, boundary).values()) {
                if (p.fileName() == null) fields.put(p.name(), p.text());
                else files.put(p.name(), p);
            }
            return new Req(fields, files);
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new Req(Map.of(), Map.of());
        Object parsed = json.fromJson(text);
        if (!(parsed instanceof Map)) throw new IOException("the body must be a JSON object");
        return new Req((Map<String, Object>) parsed, Map.of());
    }

    /** A field as trimmed text; JSON numbers without a fraction lose the ".0". Empty when absent. */
    private static String text(Req r, String key) {
        Object v = r.fields().get(key);
        if (v == null) return "";
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return Long.toString(d.longValue());
        return v.toString().trim();
    }

    /** A field as a whole number (JSON number or numeric string), or null. */
    private static Long number(Req r, String key) {
        try {
            return Long.parseLong(text(r, key));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A JSON object from alternating keys and values, keeping their order. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(boolean ok, String message, Object... extra) {
        Map<String, Object> m = obj("isSuccess", ok, "message", message);
        m.putAll(obj(extra));
        return m;
    }

    private static Map<String, Object> profileReply(String message, User u) {
        return reply(true, message, "user", List.of(obj("Id", u.id(), "name", u.name(), "mobile", u.mobile(),
                "email", u.email(), "date", u.date(), "plan", u.plan(), "plan_name", u.planName(),
                "image", u.image(), "active", u.active() ? "1" : "0")));
    }

    private static Map<String, Object> meetingJson(Meeting m) {
        return obj("Id", m.id(), "title", m.title(), "meeting_id", m.code(), "date", m.date(), "time", m.time(), "pin", m.pin());
    }

    // ---------------------------------------------------------------- store helpers (caller holds the lock)

    private String newCode(String mobile) {
        String code = Integer.toString(1000 + random.nextInt(9000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("OTP for " + mobile + ": " + code);
        return code;
    }

    private User userOf(Req r) {
        Long id = number(r, "user_id");
        return id == null ? null : users.get(id);
    }

    // ---------------------------------------------------------------- endpoints (called holding the lock)

    private Map<String, Object> register(Req r) {
        String name = text(r, "name"), mobile = text(r, "mobile"), email = text(r, "email");
        String password = text(r, "password"), country = text(r, "country");
        if (name.isEmpty() || mobile.isEmpty() || email.isEmpty() || password.isEmpty() || country.isEmpty())
            return reply(false, "All fields are required");
        if (!country.equals("1") && !country.equals("2")) return reply(false, "Invalid country");
        if (userByMobile(mobile) != null) return reply(false, "Mobile number is already registered");
        User u = new User(nextUserId++, name, mobile, email, password, Integer.parseInt(country),
                LocalDate.now().toString(), 1, "Free", FREE_PLAN_LIMIT, "", false);
        users.put(u.id(), u);
        newCode(mobile);
        return profileReply("Registration successful. OTP has been sent to " + mobile, u);
    }

    private Map<String, Object> sendOtp(Req r) {
        String mobile = text(r, "mobile");
        if (mobile.isEmpty()) return reply(false, "Mobile number is required");
        if (userByMobile(mobile) == null) return reply(false, "Mobile number is not registered");
        newCode(mobile);
        return reply(true, "OTP has been sent to " + mobile);
    }

    private Map<String, Object> forgotPassword(Req r) {
        String mobile = text(r, "mobile");
        if (mobile.isEmpty()) return reply(false, "Mobile number is required");
        if (userByMobile(mobile) == null) return reply(false, "No account found for this mobile number");
        newCode(mobile);
        return reply(true, "A password reset code has been sent to " + mobile);
    }

    private Map<String, Object> verifyUser(Req r) {
        String mobile = text(r, "mobile"), otp = text(r, "otp");
        if (mobile.isEmpty() || otp.isEmpty()) return reply(false, "Mobile number and OTP are required");
        User u = userByMobile(mobile);
        if (u == null) return reply(false, "Mobile number is not registered");
        if (!otp.equals(pendingCodes.get(mobile))) return reply(false, "Invalid OTP");
        pendingCodes.remove(mobile);
        users.put(u.id(), u.withActive(true));
        return reply(true, "User verified successfully");
    }

    private Map<String, Object> login(Req r) {
        User u = userByMobile(text(r, "mobile"));
        if (u == null || !u.password().equals(text(r, "password")))
            return reply(false, "Invalid mobile number or password");
        return profileReply("Login successful", u);
    }

    private Map<String, Object> profile(Req r) {
        User u = userOf(r);
        return u == null ? reply(false, "User not found") : profileReply("Profile fetched successfully", u);
    }

    private Map<String, Object> updateProfile(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found");
        String name = text(r, "name"), email = text(r, "email");
        if (name.isEmpty() || email.isEmpty()) return reply(false, "Name and email are required");
        u = u.withProfile(name, email);
        users.put(u.id(), u);
        return profileReply("Profile updated successfully", u);
    }

    private Map<String, Object> updateImage(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found");
        Multipart.Part file = r.files().get("file");
        if (file == null) return reply(false, "Image file is required");
        if (file.data().length == 0) return reply(false, "Image file is empty");
        String original = file.fileName();
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 ? original.substring(dot).toLowerCase(Locale.ROOT) : "";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = "";
        String stored = "user_" + u.id() + "_" + (nextUpload++) + "_" + System.currentTimeMillis() + ext;
        uploads.remove(u.image());
        uploads.put(stored, new Upload(contentType(ext, file.contentType()), file.data()));
        u = u.withImage(stored);
        users.put(u.id(), u);
        return profileReply("Profile image updated successfully", u);
    }

    private static String contentType(String ext, String sent) {
        return switch (ext) {
            case ".png" -> "image/png";
            case ".jpg", ".jpeg" -> "image/jpeg";
            case ".gif" -> "image/gif";
            case ".webp" -> "image/webp";
            case ".bmp" -> "image/bmp";
            default -> sent != null && !sent.isBlank() ? sent : "application/octet-stream";
        };
    }

    private Map<String, Object> changePassword(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found");
        String old = text(r, "old"), password = text(r, "password");
        if (old.isEmpty() || password.isEmpty()) return reply(false, "Old and new password are required");
        if (!u.password().equals(old)) return reply(false, "Old password is incorrect");
        users.put(u.id(), u.withPassword(password));
        return reply(true, "Password changed successfully");
    }

    private Map<String, Object> createMeeting(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found");
        String title = text(r, "title"), pin = text(r, "pin"), date = text(r, "date"), time = text(r, "time");
        if (title.isEmpty() || pin.isEmpty() || date.isEmpty() || time.isEmpty())
            return reply(false, "Title, pin, date and time are required");
        try {
            date = LocalDate.parse(date).toString();
        } catch (RuntimeException e) {
            return reply(false, "Date must be in the form yyyy-MM-dd");
        }
        try {
            time = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        } catch (RuntimeException e) {
            return reply(false, "Time must be in the form HH:mm");
        }
        if (meetingsOf(u.id()).size() >= u.meetingLimit())
            return reply(false, "You have used all " + u.meetingLimit() + " meetings of your " + u.planName() + " plan");
        String code;
        do {
            code = (1 + random.nextInt(9)) + String.format("%09d", random.nextInt(1_000_000_000));
        } while (meetingByCode(code) != null);
        Meeting m = new Meeting(nextMeetingId++, u.id(), title, code, pin, date, time);
        meetings.put(m.id(), m);
        return reply(true, "Meeting created successfully", "user", List.of(meetingJson(m)));
    }

    private Map<String, Object> viewMeeting(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Meeting m : meetingsOf(u.id())) list.add(meetingJson(m));
        return reply(true, list.isEmpty() ? "No meetings found" : "Meetings fetched successfully", "user", list);
    }

    private Map<String, Object> joinMeeting(Req r) {
        String code = text(r, "meeting_id"), pin = text(r, "pin");
        if (code.isEmpty() || pin.isEmpty()) return reply(false, "Meeting id and pin are required");
        Meeting m = meetingByCode(code);
        if (m == null || !m.pin().equals(pin)) return reply(false, "Invalid meeting id or pin");
        return reply(true, "Meeting found", "user", List.of(meetingJson(m)));
    }

    private Map<String, Object> deleteMeeting(Req r) {
        Long id = number(r, "meeting_id");
        if (id == null || meetings.remove(id) == null) return reply(false, "Meeting not found");
        return reply(true, "Meeting deleted successfully");
    }

    private Map<String, Object> checkHost(Req r) {
        Long userId = number(r, "user_id"), meetingId = number(r, "meeting_id"), join = number(r, "join");
        Meeting m = meetingId == null ? null : meetings.get(meetingId);
        if (m == null) return reply(false, "Meeting not found");
        if (userId == null) return reply(false, "user_id is required");
        if (join == null || (join != 0 && join != 1)) return reply(false, "join must be 1 or 0");
        hostEvents.computeIfAbsent(m.id(), k -> new ArrayList<>()).add(new HostEvent(userId, join == 1, Instant.now()));
        String who = m.userId() == userId ? "Host" : "Participant";
        return reply(true, who + (join == 1 ? " joined" : " left") + " the meeting");
    }

    private Map<String, Object> meetingCount(Req r) {
        User u = userOf(r);
        if (u == null) return reply(false, "User not found", "total", 0, "remaining", 0);
        return reply(true, "Meeting count fetched successfully",
                "total", u.meetingLimit(), "remaining", meetingsOf(u.id()).size());
    }

    // ---------------------------------------------------------------- command line

    /** Usage: {@code ApiServer [port [videoUrl]]}; without a port, the port of api.base_url in api.properties. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : portFromSettings();
        ApiServer s = new ApiServer(port, args.length > 1 ? args[1] : DEFAULT_VIDEO_URL);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("API stand-in listening on " + s.baseUrl() + " (uploads " + s.uploadsUrl()
                + ", video server " + s.videoUrl() + ")");
        Thread.currentThread().join();
    }

    private static int portFromSettings() throws IOException {
        Properties p = new Properties();
        try (InputStream in = ApiServer.class.getResourceAsStream("/api.properties")) {
            if (in != null) p.load(in);
        }
        Path file = Path.of("src/main/resources/api.properties");
        if (p.getProperty("api.base_url") == null && Files.exists(file)) {
            try (InputStream in = Files.newInputStream(file)) {
                p.load(in);
            }
        }
        String base = p.getProperty("api.base_url");
        if (base == null) return DEFAULT_PORT;
        int port = URI.create(base.trim()).getPort();
        return port > 0 ? port : DEFAULT_PORT;
    }
}
