/*
 * Stand-in for the app's backend, which cannot be had: the quiz API (api.php, random.php),
 * the notes content service (get_data.php), the api/*.php forms, the sign-in calls, the banner
 * and tutor-registration calls, and the two WordPress sites (jobs/ and blog/ wp-json/wp/v2/posts).
 * Plain JDK 17 (com.sun.net.httpserver), no dependencies, listens on 127.0.0.1 only.
 *
 *   java stubs/server/BackendServer.java <port> [dataDir]      (dataDir defaults to stubs/server/data)
 *   BackendServer.start(port, dataDir)  from tests in the same JVM (port 0 = any free port; read
 *       getAddress().getPort(); stop with stop(0)). Each start() has its own users and posted forms.
 *       No package (test source root stubs/server): Kotlin tests call it directly; Java classes in a
 *       named package cannot name a class of the unnamed package and must go through reflection.
 *
 * Point app.network.ApiUrls.baseUrl, contentUrl and wordpressUrl at http://127.0.0.1:<port>/ .
 * Data: data/categories.json, levels.json, chapters.json, banners.json, users.json (any may be
 * missing: empty). Questions, videos and posts are generated. "{base}" in any reply becomes
 * http://<Host header>/ so image URLs point back at this server (GET img.png is a small PNG).
 *
 * Endpoints (paths are relative to the base URL; query and form values are plain strings):
 *   GET  api.php?getallcatgories=&appId=&super_category_id=S   {"Quiz":[category]} children of S ("0" = top)
 *   GET  api.php?appId=3&type=video&offset=O&limit=L            {"Quiz":[{id,video_id,title,image,type}]}
 *   GET  api.php?app=&cat=C&level_id=L                          {"Quiz":[question]} of level L in category C
 *   GET  api.php?appId=&cat=C                                   {"Quiz":[{lid,level_name,required_points}]}
 *   GET  random.php?app=&limit=N&catId=C                        {"random":[question]} N random of category C
 *                                                               (all categories when C has no questions)
 *   GET  get_data.php?appid=&lang=G                             {"chapters":[{ChapterID,ChapterName,Contents:[
 *                                                               {ContentID,ContentText,ContentImage}]}]}
 *   GET  jobs/wp-json/wp/v2/posts/?_embed&per_page=&page=       WordPress post array, X-WP-Total(Pages) headers;
 *   GET  blog/wp-json/wp/v2/posts/?_embed&categories=2&...      page past the end: 400 rest_post_invalid_page_number
 *   POST api/addNewQuestion.php   user_id,email,cat_id,question,option_1..option_4,answer,explanation
 *   POST api/addNewQuestions.php  user_id,email,cat_id,question_data
 *   POST api/addExplanation.php   user_id,email,question_id,explanation,source
 *   POST api/reportQuestion.php   user_id,email,question_id,report_type,feedback
 *   POST api/submitFeedback.php   user_id,email,app_id,feedback_message
 *        -> {"status":1,"message":..} or {"status":0,"message":..} when a required field is empty
 *   POST api/register.php         email,password,username,name,phone,app_id -> {"status","message","data":User}
 *   POST api/login.php            email,password                            -> {"status","message","data":User}
 *   POST api/resetPassword.php    email                                     -> {"status","message","data":null}
 *   GET  api/banners.php?app_id=  -> {"status":1,"message":..,"data":[{id,title,image_url,web_url,banner_type}]}
 *                                    banner_type 1 = open web_url, 2 = open a local screen
 *   POST api/registerTutor.php    first_name,last_name,email,phone,address,city,zip,selected_city,
 *                                 selected_state,selected_country,app_id -> {"status","message","data":"<text>"}
 *   GET  _posted?form=<name>      test hook: the forms posted to api/<name>.php, oldest first (no form: all)
 *   GET  img.png                  a small PNG;  api/error.php -> 500;  anything else -> 404
 * POST bodies may be application/x-www-form-urlencoded (as Volley and Retrofit @FormUrlEncoded send)
 * or a flat JSON object; query parameters are merged in. All JSON replies are application/json; charset=utf-8.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer {

    static final int QUESTIONS_PER_LEVEL = 12, VIDEO_COUNT = 60, JOB_COUNT = 40, BLOG_COUNT = 45;
    static final String[] USER_KEYS = {"id", "email", "username", "name", "phone", "image", "is_verified",
            "login_enabled", "address", "college_name", "college_place", "country", "created_at", "department",
            "device_id", "dob", "field_of_interest", "gender", "present_address", "qualification", "role_id",
            "roll_no", "settings", "slug", "state", "subscription_ends_at", "trial_ends_at", "updated_at", "city"};
    static final Map<String, List<String>> REQUIRED = Map.of(
            "addNewQuestion", List.of("cat_id", "question", "option_1", "option_2", "option_3", "option_4", "answer"),
            "addNewQuestions", List.of("cat_id", "question_data"),
            "addExplanation", List.of("question_id", "explanation"),
            "reportQuestion", List.of("question_id", "report_type"),
            "submitFeedback", List.of("feedback_message"));
    static final Map<String, String> SUCCESS = Map.of(
            "addNewQuestion", "Question added successfully", "addNewQuestions", "Questions added successfully",
            "addExplanation", "Explanation submitted successfully", "reportQuestion", "Question reported successfully",
            "submitFeedback", "Feedback submitted successfully");

    final List<Map<String, Object>> categories, levels, chapters, banners;
    final List<Map<String, Object>> questions = new ArrayList<>(), videos = new ArrayList<>();
    final List<Map<String, Object>> jobs, blogPosts;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // lower-cased email -> user (+password)
    final Map<String, List<Map<String, Object>>> posted = new LinkedHashMap<>();
    final Random random = new Random();
    int nextUserId = 1;
    static byte[] png;

    public static HttpServer start(int port, Path dataDir) throws IOException {
        BackendServer backend = new BackendServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", backend::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path dir = args.length > 1 ? Paths.get(args[1])
                : Files.isDirectory(Paths.get("stubs/server/data")) ? Paths.get("stubs/server/data") : Paths.get("data");
        HttpServer server = start(port, dir);
        System.out.println("Backend stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/ (data: " + dir + ")");
    }

    // ---------------------------------------------------------------- data

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> load(Path dir, String name) throws IOException {
        Path file = dir.resolve(name);
        if (!Files.exists(file)) return new ArrayList<>();
        return (List<Map<String, Object>>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
    }

    BackendServer(Path dataDir) throws IOException {
        categories = load(dataDir, "categories.json");
        levels = load(dataDir, "levels.json");
        chapters = load(dataDir, "chapters.json");
        banners = load(dataDir, "banners.json");
        for (Map<String, Object> u : load(dataDir, "users.json")) {
            users.put(str(u.get("email")).toLowerCase(Locale.ROOT), u);
            nextUserId = Math.max(nextUserId, ((Number) u.get("id")).intValue() + 1);
        }
        for (Map<String, Object> level : levels) {
            String lid = str(level.get("lid")), cat = str(level.get("cat_id"));
            String catName = categories.stream().filter(c -> cat.equals(c.get("cat_id")))
                    .map(c -> str(c.get("name"))).findFirst().orElse("Category " + cat);
            for (int n = 1; n <= QUESTIONS_PER_LEVEL; n++) {
                String id = lid + String.format("%02d", n), tag = catName + " " + lid + "-" + n;
                String[] options = {tag + " option A", tag + " option B", tag + " option C", tag + " option D"};
                String answer = options[(n - 1) % 4];
                questions.add(obj("id", id, "level_id", lid, "question",
                        "Question " + n + " of " + level.get("level_name") + " in " + catName + " \u2013 which option is right?",
                        "option_1", options[0], "option_2", options[1], "option_3", options[2], "option_4", options[3],
                        "ans", answer,
                        "explanation", n % 2 == 1 ? "The right option is <b>" + answer + "</b>." : "",
                        "image_url", n % 4 == 0 ? "{base}img.png?q=" + id : "",
                        "cat_id", cat));
            }
        }
        for (int n = 1; n <= VIDEO_COUNT; n++)
            videos.add(obj("id", String.valueOf(n), "video_id", String.format("vid%08d", n),
                    "title", "Video lecture " + n + ": exam preparation", "image", "{base}img.png?video=" + n,
                    "type", "video"));
        jobs = posts("jobs", JOB_COUNT);
        blogPosts = posts("blog", BLOG_COUNT);
    }

    /** WordPress posts, newest first; blog posts are in category 2 (current affairs), every 4th in 7. */
    static List<Map<String, Object>> posts(String site, int count) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDateTime first = LocalDateTime.of(2024, 6, 30, 9, 30, 0);
        DateTimeFormatter fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        boolean jobsSite = site.equals("jobs");
        for (int n = 1; n <= count; n++) {
            String title = jobsSite ? "Job " + n + ": Assistant officer wanted in department " + n
                    : "Current affairs " + n + ": news summary of the day";
            String img = "{base}img.png?" + site + "=" + n;
            Map<String, Object> sizes = obj("full", obj("source_url", img, "width", 64, "height", 64));
            if (n % 5 != 0) sizes.put("thumbnail", obj("source_url", img + "&size=thumbnail", "width", 32, "height", 32));
            Map<String, Object> embedded = obj("author", List.of(obj("id", 1, "name", "Editor")));
            if (n % 6 != 0)
                embedded.put("wp:featuredmedia", List.of(obj("id", 1000 + n, "media_type", "image", "source_url", img,
                        "media_details", obj("width", 64, "height", 64, "sizes", sizes))));
            // Posts carry no _links object here, whereas WordPress includes one in every post and
            // builds _embedded from it.
            list.add(obj("id", n, "date", first.minusDays(n - 1).minusHours(n % 5).format(fmt),
                    "slug", site + "-post-" + n, "status", "publish", "type", "post",
                    "link", "https://quizapp.example/" + site + "/" + site + "-post-" + n + "/",
                    "title", obj("rendered", title),
                    "content", obj("rendered", "<p>Full text of " + site + " post " + n + ".</p>\n", "protected", false),
                    "excerpt", obj("rendered", "<p>Summary of " + site + " post " + n + " &#8211; read more on the site.</p>\n", "protected", false),
                    "featured_media", n % 6 != 0 ? 1000 + n : 0,
                    "categories", List.of(jobsSite ? 1 : n % 4 == 0 ? 7 : 2),
                    "_embedded", embedded));
        }
        return list;
    }

    // ---------------------------------------------------------------- routing

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
            boolean post = ex.getRequestMethod().equals("POST");
            if (post) p.putAll(parseBody(ex));
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            if (path.equals("img.png")) {
                send(ex, 200, "image/png", png());
                return;
            }
            Reply r;
            synchronized (this) {
                r = route(path, p, post);
            }
            for (Map.Entry<String, String> h : r.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            send(ex, r.code, "application/json; charset=utf-8",
                    Json.write(r.body).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
            send(ex, 400, "application/json; charset=utf-8",
                    Json.write(status(0, "Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    Json.write(status(0, "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    record Reply(int code, Object body, Map<String, String> headers) {
        Reply(int code, Object body) { this(code, body, Map.of()); }
    }

    Reply route(String path, Map<String, String> p, boolean post) {
        switch (path) {
            case "api.php": return new Reply(200, obj("Quiz", api(p)));
            case "random.php": return new Reply(200, obj("random", randomQuestions(p)));
            case "get_data.php": return new Reply(200, obj("chapters", chapters(p)));
            case "jobs/wp-json/wp/v2/posts": return wordpress(jobs, p);
            case "blog/wp-json/wp/v2/posts": return wordpress(blogPosts, p);
            case "api/error.php": return new Reply(500, status(0, "Internal server error"));
            case "_posted": {
                Map<String, Object> copy = new LinkedHashMap<>();
                posted.forEach((k, v) -> copy.put(k, new ArrayList<>(v)));
                String form = p.get("form");
                return new Reply(200, form == null ? copy : copy.getOrDefault(form, List.of()));
            }
            case "api/banners.php":
                return new Reply(200, obj("status", 1, "message", "Banners", "data", banners));
        }
        if (!path.startsWith("api/") || !path.endsWith(".php")) return new Reply(404, status(0, "Not found: /" + path));
        String form = path.substring(4, path.length() - 4);
        if (!post) return new Reply(405, status(0, "Use POST for /" + path));
        if (!REQUIRED.containsKey(form) && !List.of("register", "login", "resetPassword", "registerTutor").contains(form))
            return new Reply(404, status(0, "Not found: /" + path));
        posted.computeIfAbsent(form, k -> new ArrayList<>()).add(new LinkedHashMap<>(p));
        switch (form) {
            case "register": return new Reply(200, register(p));
            case "login": return new Reply(200, login(p));
            case "resetPassword": return new Reply(200, resetPassword(p));
            case "registerTutor": return new Reply(200, registerTutor(p));
        }
        for (String field : REQUIRED.get(form))
            if (p.getOrDefault(field, "").isBlank()) return new Reply(200, status(0, "Field '" + field + "' is required"));
        return new Reply(200, status(1, SUCCESS.get(form)));
    }

    List<Map<String, Object>> api(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (p.containsKey("getallcatgories")) {
            String superId = p.getOrDefault("super_category_id", "0");
            for (Map<String, Object> c : categories)
                if (superId.equals(c.get("super_category_id"))) {
                    Map<String, Object> copy = new LinkedHashMap<>(c);
                    if (!(copy.get("question_types") instanceof String)) copy.put("question_types", Json.write(copy.get("question_types")));
                    out.add(copy);
                }
        } else if (p.containsKey("type")) {
            if (!p.get("type").equals("video")) return out;
            int offset = Math.max(0, num(p.get("offset"), 0)), limit = Math.max(0, num(p.get("limit"), 25));
            return new ArrayList<>(videos.subList(Math.min(offset, videos.size()), Math.min(videos.size(), offset + limit)));
        } else if (p.containsKey("level_id")) {
            for (Map<String, Object> q : questions)
                if (q.get("level_id").equals(p.get("level_id")) && q.get("cat_id").equals(p.get("cat"))) out.add(question(q));
        } else if (p.containsKey("cat")) {
            for (Map<String, Object> l : levels)
                if (str(l.get("cat_id")).equals(p.get("cat")))
                    out.add(obj("lid", l.get("lid"), "level_name", l.get("level_name"), "required_points", l.get("required_points")));
        }
        return out;
    }

    static Map<String, Object> question(Map<String, Object> q) {
        Map<String, Object> copy = new LinkedHashMap<>(q);
        copy.remove("cat_id");
        return copy;
    }

    List<Map<String, Object>> randomQuestions(Map<String, String> p) {
        List<Map<String, Object>> pool = new ArrayList<>();
        for (Map<String, Object> q : questions) if (q.get("cat_id").equals(p.get("catId"))) pool.add(q);
        if (pool.isEmpty()) pool.addAll(questions);
        Collections.shuffle(pool, random);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : pool.subList(0, Math.max(0, Math.min(pool.size(), num(p.get("limit"), 1))))) out.add(question(q));
        return out;
    }

    List<Map<String, Object>> chapters(Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : chapters)
            if (str(c.get("lang")).equals(p.getOrDefault("lang", "1"))) {
                Map<String, Object> copy = new LinkedHashMap<>(c);
                copy.remove("lang");
                out.add(copy);
            }
        return out;
    }

    static Reply wordpress(List<Map<String, Object>> all, Map<String, String> p) {
        List<Map<String, Object>> match = new ArrayList<>();
        String cats = p.getOrDefault("categories", "");
        for (Map<String, Object> post : all) {
            boolean in = cats.isBlank();
            for (String c : cats.split(","))
                if (!c.isBlank() && ((List<?>) post.get("categories")).contains(num(c.trim(), -1))) in = true;
            if (in) match.add(post);
        }
        // Here an out-of-range per_page is clamped to 1..100, and a page below 1 gets the
        // invalid-page-number reply. WordPress rejects either one with a 400 rest_invalid_param
        // error.
        int perPage = Math.min(100, Math.max(1, num(p.get("per_page"), 10))), page = num(p.get("page"), 1);
        int total = match.size(), pages = (total + perPage - 1) / perPage;
        if (page < 1 || (page > pages && total > 0))
            return new Reply(400, obj("code", "rest_post_invalid_page_number",
                    "message", "The page number requested is larger than the number of pages available.",
                    "data", obj("status", 400)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> post : match.subList(Math.min(total, (page - 1) * perPage), Math.min(total, page * perPage))) {
            Map<String, Object> copy = new LinkedHashMap<>(post);
            if (!p.containsKey("_embed")) copy.remove("_embedded");
            out.add(copy);
        }
        // Only the two total headers are sent here; WordPress also adds a Link header pointing at
        // the previous and next pages.
        return new Reply(200, out, Map.of("X-WP-Total", String.valueOf(total), "X-WP-TotalPages", String.valueOf(pages)));
    }

    // ---------------------------------------------------------------- sign-in stand-in

    Map<String, Object> register(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim(), name = p.getOrDefault("name", "").trim();
        if (!email.contains("@")) return status(0, "Please enter a valid email address");
        if (p.getOrDefault("password", "").isEmpty()) return status(0, "Password is required");
        if (name.isEmpty()) return status(0, "Name is required");
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) return status(0, "An account with this email already exists");
        String username = p.getOrDefault("username", "").isBlank() ? email.substring(0, email.indexOf('@')) : p.get("username");
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        Map<String, Object> u = obj("password", p.get("password"), "id", nextUserId++, "email", email, "username", username,
                "name", name, "phone", p.get("phone"), "is_verified", 0, "login_enabled", 1, "role_id", 2,
                "slug", username, "created_at", now, "updated_at", now);
        users.put(email.toLowerCase(Locale.ROOT), u);
        return obj("status", 1, "message", "Registration successful", "data", user(u));
    }

    Map<String, Object> login(Map<String, String> p) {
        Map<String, Object> u = users.get(p.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT));
        if (u == null) return status(0, "No account is registered with this email");
        if (!Objects.equals(u.get("password"), p.get("password"))) return status(0, "Incorrect password");
        return obj("status", 1, "message", "Login successful", "data", user(u));
    }

    Map<String, Object> resetPassword(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim();
        if (email.isEmpty()) return status(0, "Email is required");
        if (!users.containsKey(email.toLowerCase(Locale.ROOT))) return status(0, "No account is registered with this email");
        return status(1, "A password reset link has been sent to " + email);
    }

    static Map<String, Object> registerTutor(Map<String, String> p) {
        for (String field : List.of("first_name", "email", "phone"))
            if (p.getOrDefault(field, "").isBlank()) return status(0, "Field '" + field + "' is required");
        return obj("status", 1, "message", "Tutor registration received",
                "data", "Thank you, " + p.get("first_name") + ". Your tutor registration has been received.");
    }

    /** The user as com.dorvolin.core.data.responses.User reads it: every key, in order, no password. */
    static Map<String, Object> user(Map<String, Object> stored) {
        Map<String, Object> u = new LinkedHashMap<>();
        for (String k : USER_KEYS) u.put(k, stored.get(k));
        return u;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> status(int status, String message) {
        return obj("status", status, "message", message, "data", null);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String str(Object o) { return o == null ? "" : o.toString(); }

    static int num(String s, int fallback) {
        try { return s == null || s.isBlank() ? fallback : Integer.parseInt(s.trim()); }
        catch (NumberFormatException e) { return fallback; }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static Map<String, String> parseBody(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("json") && !body.trim().startsWith("{")) return parseForm(body);
        Map<String, String> m = new LinkedHashMap<>();
        if (body.isBlank()) return m;
        for (Map.Entry<?, ?> e : ((Map<?, ?>) Json.parse(body)).entrySet())
            m.put((String) e.getKey(), e.getValue() instanceof String ? (String) e.getValue()
                    : e.getValue() == null ? "" : Json.write(e.getValue()));
        return m;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (var out = ex.getResponseBody()) { out.write(body); }
    }

    /** A 16x16 blue PNG with a white square, written by hand (signature, IHDR, IDAT, IEND). */
    static synchronized byte[] png() throws IOException {
        if (png != null) return png;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < 16; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < 16; x++) {
                    boolean inner = x >= 4 && x < 12 && y >= 4 && y < 12;
                    z.write(inner ? new byte[]{-1, -1, -1} : new byte[]{0x1E, (byte) 0x88, (byte) 0xE5});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(d, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0}); // 16x16, 8 bit, RGB
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return png = out.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        d.writeInt(data.length);
        d.writeBytes(type);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A minimal JSON reader (objects -> LinkedHashMap, arrays -> ArrayList, integers -> Long) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error();
            return v;
        }

        IllegalArgumentException error() { return new IllegalArgumentException("Bad JSON at " + i); }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        void expect(char c) { ws(); if (i >= s.length() || s.charAt(i++) != c) throw error(); }

        boolean peek(char c) { ws(); return i < s.length() && s.charAt(i) == c; }

        Object value() {
            ws();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                if (peek('}')) { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                    if (!peek(',')) break;
                    i++;
                }
                expect('}');
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (peek(']')) { i++; return l; }
                while (true) {
                    l.add(value());
                    if (!peek(',')) break;
                    i++;
                }
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            if (s.charAt(i++) != '"') throw error();
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
            return b.toString();
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        static void write(StringBuilder b, Object o) {
            if (o == null || o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                String sep = "";
                for (Object v : (Collection<?>) o) { b.append(sep); write(b, v); sep = ","; }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c == '\n') b.append("\\n");
                    else if (c == '\r') b.append("\\r");
                    else if (c == '\t') b.append("\\t");
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
