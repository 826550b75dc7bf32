/*
 * Stand-in for the app's servers, which can't be had here: the v1 API that PlayService and the old
 * HTTP layer call (the hosts in PlayRemoteDataSource, HostConfig, UserLoginHttp, UserInfoHttp,
 * PostContentHttp, UserAlterHttp), the photo store the uploads go to, and the hosts of the images
 * and banner pages its data points at. The app reaches it through the setting play.server
 * (HostConfig.server). Its data lives in memory, loaded from stubs/server/seed.json (relative to
 * the working directory, or the file the system property play.seed names).
 *
 * API: answers {"code":1,"data":{...}} ({"code":1,"post":{...}} for one post); times are Unix
 * seconds. Logins (POST v1/authenticate/mobile {mobile,zone,code}, v1/authenticate/weibo
 * {uid,access_token}) and POST v1/auth/refreshToken issue a fresh token valid for 7 days; every
 * other v1 call needs it in X-Auth-Token and answers 403 when it is unknown or expired. Lists page
 * by ts (5 items older than ts; nextTs is the last item's time, and ts itself on an empty page) or
 * by page (0, 1, ..., 5 items each).
 *
 * Upload (Qiniu-style form upload): POST / as multipart/form-data with the fields token (one that
 * GET v1/upload/token issued), key (the name to store under; the file's SHA-1 when left out) and
 * file. It answers {"key": key, "hash": sha1}, and the file is then served at GET /{key}, which is
 * where the app shows it (HostConfig.server("http://img.cdn.example/") + key). A bare key sent as
 * an avatar, cover or post photo is served as this server's URL of that key.
 *
 * GET /img/{name}.png is a solid-colour PNG, one colour per name; GET /banner/{id}.html is a
 * banner's page.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class PlayServer implements HttpHandler {

    static final int PAGE = 5;
    static final long SESSION_SECONDS = 7 * 24 * 3600;

    private static HttpServer sServer;
    private static String sBase;

    static class User {
        String id, nickname, avatar, cover, bio, gender, mobile, zone, code, weibo;
        int level;
        Set<String> following = new LinkedHashSet<>();
    }

    static class Post {
        String id, user, caption;
        long created;
        List<String> photos = new ArrayList<>(), tags = new ArrayList<>();
        Map<String, String> likes = new LinkedHashMap<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        String id, user, at, text, place = "";
        long created;
    }

    static class Tag {
        String id, text, image, description;
        Set<String> followers = new HashSet<>();
    }

    static class Toy {
        String id, name, cover, company, money, release, description;
        int hits;
        List<String> images = new ArrayList<>(), tags = new ArrayList<>();
        Set<String> wishers = new HashSet<>(), owners = new HashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Banner {
        String id, title, image, targetType, targetId, targetUrl;
    }

    static class Note {
        String type, message, from, to, targetId;
        long created;
    }

    static class Seed {
        List<User> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Toy> toys = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<String> toyBanners = new ArrayList<>();
        List<Note> notifications = new ArrayList<>();
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson mGson = new Gson();
    private final Seed mDb;
    private final String mBase;
    private final Map<String, String> mSessionUser = new HashMap<>();
    private final Map<String, Long> mSessionExpires = new HashMap<>();
    private final Set<String> mUploadTokens = new HashSet<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private int mSeq = 100;

    PlayServer(Seed db, String base) {
        mDb = db;
        mBase = base;
    }

    /** Starts the server on port (once per class loader) and answers its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (sServer == null) {
            String file = System.getProperty("play.seed", "stubs/server/seed.json");
            Seed seed = new Gson().fromJson(
                    new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Seed.class);
            sBase = System.getProperty("play.server", "http://127.0.0.1:" + port + "/");
            HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
            server.createContext("/", new PlayServer(seed, sBase));
            server.start();
            sServer = server;
        }
        return sBase;
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Play server stand-in listening at " + base);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            String method = ex.getRequestMethod();
            if (method.equals("POST") && path.isEmpty()) {
                json(ex, 200, upload(ex));
            } else if (!path.startsWith("v1/")) {
                serveFile(ex, path);
            } else {
                String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject body = text.trim().startsWith("{") ? mGson.fromJson(text, JsonObject.class) : new JsonObject();
                String[] segments = path.split("/");
                Object answer;
                if (path.startsWith("v1/authenticate/")) {
                    answer = login(segments[2], body);
                } else {
                    String token = ex.getRequestHeaders().getFirst("X-Auth-Token");
                    Long expires = mSessionExpires.get(token);
                    if (expires == null || expires < now()) throw new Fail(403, "unknown or expired token");
                    answer = api(method, segments, query(ex), body, user(mSessionUser.get(token)));
                }
                json(ex, 200, answer);
            }
        } catch (Fail f) {
            json(ex, f.status, obj("code", 0, "message", f.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, obj("code", 0, "message", String.valueOf(e)));
        }
    }

    private Object api(String method, String[] segments, Map<String, String> query, JsonObject body, User me) {
        String id = null;
        if (segments.length > 2 && Arrays.asList("user", "post", "tag", "toy").contains(segments[1])) {
            id = segments[2];
            segments[2] = "*";
        }
        long ts = Long.parseLong(query.getOrDefault("ts", "0"));
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        String search = query.getOrDefault("q", "").toLowerCase();
        String route = method + " " + String.join("/", Arrays.copyOfRange(segments, 1, segments.length));
        switch (route) {
            case "POST auth/refreshToken":
                return ok(session(me));
            case "GET user/*":
                return ok(userData(user(id), me));
            case "GET user/*/posts": {
                String owner = user(id).id;
                return ok(byTs(posts(x -> x.user.equals(owner)), x -> x.created, ts, x -> post(x, me), "posts"));
            }
            case "POST user/*/follow":
                me.following.add(user(id).id);
                note("follow", "", me, id, me.id);
                return obj("code", 1);
            case "POST user/*/unfollow":
                me.following.remove(user(id).id);
                return obj("code", 1);
            case "GET homeFeeds": {
                Map<String, Object> data = byTs(posts(x -> true), x -> x.created, ts, x -> post(x, me), "posts");
                data.put("recommends", new ArrayList<>());
                return ok(data);
            }
            case "GET explore/home":
                return ok(obj("banners", map(mDb.banners.stream(), x -> obj("image", url(x.image),
                                "targetType", x.targetType, "targetId", x.targetId, "targetUrl", url(x.targetUrl))),
                        "hotUsers", map(mDb.users.stream().sorted(Comparator.comparingLong(x -> -followers(x)))
                                .limit(PAGE), x -> obj("user", obj("id", x.id, "nickname", x.nickname,
                                "avatar", url(x.avatar), "cover", url(x.cover)))),
                        "hotTags", map(hotTags(), x -> obj("id", x.id, "text", x.text, "image", url(x.image)))));
            case "GET explore/photos":
                return ok(obj("posts", byPage(posts(x -> !x.photos.isEmpty()).stream()
                                .sorted(Comparator.comparingInt(x -> -x.likes.size())), page,
                        x -> obj("id", x.id, "preview", url(x.photos.get(0))))));
            case "GET explore/toys": {
                String today = LocalDate.now().toString();
                Comparator<Toy> newest = Comparator.comparing(x -> x.release);
                return ok(obj("banners", map(mDb.toyBanners.stream(), x -> obj("image", url(x))),
                        "previews", map(mDb.toys.stream().filter(x -> x.release.compareTo(today) > 0)
                                .sorted(newest), this::toy),
                        "recents", map(mDb.toys.stream().filter(x -> x.release.compareTo(today) <= 0)
                                .sorted(newest.reversed()), this::toy)));
            }
            case "GET explore/toys/hot":
                return ok(obj("hot", byPage(mDb.toys.stream().sorted(Comparator.comparingInt(x -> -x.hits)),
                        page, this::toy)));
            case "GET notification":
                return ok(byTs(mDb.notifications.stream().filter(x -> x.to.equals(me.id))
                                .sorted(Comparator.comparingLong(x -> -x.created)).collect(Collectors.toList()),
                        x -> x.created, ts, this::notification, "notifications"));
            case "GET post/*":
                return obj("code", 1, "post", post(post(id), me));
            case "POST post/*/like": {
                Post post = post(id);
                String emoji = str(body, "code").toLowerCase();
                if (emoji.isEmpty() || emoji.equals("none")) {
                    post.likes.remove(me.id);
                } else {
                    post.likes.put(me.id, emoji);
                    note("like", emoji, me, post.user, post.id);
                }
                return obj("code", 1);
            }
            case "POST post/*/comment": {
                Post post = post(id);
                Comment c = new Comment();
                c.id = "c" + ++mSeq;
                c.user = me.id;
                c.text = str(body, "text");
                c.created = now();
                post.comments.add(c);
                note("comment", "", me, post.user, post.id);
                return ok(obj("id", c.id, "text", c.text, "place", c.place, "created", c.created));
            }
            case "POST post":
                return ok(post(publish(me, body), me));
            case "GET tag/*": {
                Tag tag = tag(id);
                return ok(obj("text", tag.text, "image", url(tag.image), "description", tag.description,
                        "isFollowing", tag.followers.contains(me.id),
                        "counts", obj("follows", tag.followers.size(), "posts", tagPosts(tag).size()),
                        "sku", map(mDb.toys.stream().filter(x -> x.tags.contains(tag.id)),
                                x -> obj("id", x.id, "name", x.name, "cover", url(x.cover)))));
            }
            case "GET tag/*/posts":
                return ok(byTs(tagPosts(tag(id)), x -> x.created, ts, x -> post(x, me), "posts"));
            case "POST tag":
                return ok(label(tagNamed(str(body, "text"))));
            case "GET toy/*": {
                Toy toy = toy(id);
                return ok(obj("name", toy.name, "cover", url(toy.cover), "company", toy.company,
                        "money", toy.money, "release", toy.release, "description", toy.description,
                        "images", map(toy.images.stream(), this::url),
                        "posts", map(posts(x -> x.tags.stream().anyMatch(toy.tags::contains)).stream()
                                .limit(PAGE), x -> post(x, me)),
                        "comments", map(toy.comments.stream(), this::comment),
                        "counts", toyCounts(toy),
                        "isWish", toy.wishers.contains(me.id), "isOwn", toy.owners.contains(me.id)));
            }
            case "POST settings/nickname":
                me.nickname = str(body, "nickname");
                return ok(obj("nickname", me.nickname));
            case "POST settings/bio":
                me.bio = str(body, "bio");
                return ok(obj("bio", me.bio));
            case "POST settings/gender":
                me.gender = str(body, "gender");
                return ok(obj("gender", me.gender));
            case "POST settings/avatar":
                me.avatar = str(body, "avatar");
                return ok(obj("avatar", url(me.avatar)));
            case "POST settings/cover":
                me.cover = str(body, "cover");
                return ok(obj("cover", url(me.cover)));
            case "GET search/toy":
                return ok(obj("searchResults", byPage(mDb.toys.stream()
                        .filter(x -> x.name.toLowerCase().contains(search)), page, this::toy)));
            case "GET search/tag":
                return ok(obj("searchResults", byPage(mDb.tags.stream()
                        .filter(x -> x.text.toLowerCase().contains(search)), page, this::label)));
            case "GET search/user":
                return ok(obj("searchResults", byPage(mDb.users.stream()
                        .filter(x -> x.nickname.toLowerCase().contains(search)), page, x -> userData(x, me))));
            case "GET upload/token": {
                String token = UUID.randomUUID().toString();
                mUploadTokens.add(token);
                return ok(obj("upload_token", token));
            }
            case "GET tags/hot":
                return ok(obj("hotTags", map(hotTags(), this::label)));
            default:
                throw new Fail(404, "no such call: " + route);
        }
    }

    private Object login(String kind, JsonObject body) {
        for (User u : mDb.users) {
            boolean mobile = kind.equals("mobile") && str(body, "mobile").equals(u.mobile)
                    && str(body, "zone").equals(u.zone) && str(body, "code").equals(u.code);
            boolean weibo = kind.equals("weibo") && str(body, "uid").equals(u.weibo)
                    && !str(body, "access_token").isEmpty();
            if (mobile || weibo) return ok(session(u));
        }
        throw new Fail(401, "sign-in refused");
    }

    private Map<String, Object> session(User u) {
        String token = UUID.randomUUID().toString();
        long expires = now() + SESSION_SECONDS;
        mSessionUser.put(token, u.id);
        mSessionExpires.put(token, expires);
        return obj("access_token", token, "user_id", u.id, "expires", expires);
    }

    /** The old HTTP layer's POST v1/post: caption, type, photos [{url, tags}], tags [{id, text, type}]. */
    private Post publish(User me, JsonObject body) {
        Post post = new Post();
        post.id = "p" + ++mSeq;
        post.user = me.id;
        post.caption = str(body, "caption");
        post.created = now();
        for (JsonElement photo : array(body, "photos")) post.photos.add(str(photo.getAsJsonObject(), "url"));
        for (JsonElement label : array(body, "tags")) {
            String tagId = str(label.getAsJsonObject(), "id");
            Tag tag = mDb.tags.stream().filter(x -> x.id.equals(tagId)).findFirst()
                    .orElseGet(() -> tagNamed(str(label.getAsJsonObject(), "text")));
            post.tags.add(tag.id);
        }
        mDb.posts.add(post);
        return post;
    }

    private Tag tagNamed(String text) {
        for (Tag tag : mDb.tags) if (tag.text.equalsIgnoreCase(text)) return tag;
        Tag tag = new Tag();
        tag.id = "t" + ++mSeq;
        tag.text = text;
        tag.image = "img/tag-" + tag.id + ".png";
        tag.description = "";
        mDb.tags.add(tag);
        return tag;
    }

    private void note(String type, String message, User from, String to, String targetId) {
        if (from.id.equals(to)) return;
        Note note = new Note();
        note.type = type;
        note.message = message;
        note.from = from.id;
        note.to = to;
        note.targetId = targetId;
        note.created = now();
        mDb.notifications.add(note);
    }

    // ---- lookups and lists

    private User user(String id) {
        return mDb.users.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no user " + id));
    }

    private Post post(String id) {
        return mDb.posts.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no post " + id));
    }

    private Tag tag(String id) {
        return mDb.tags.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no tag " + id));
    }

    private Toy toy(String id) {
        return mDb.toys.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> new Fail(404, "no toy " + id));
    }

    /** Posts that match, newest first. */
    private List<Post> posts(java.util.function.Predicate<Post> filter) {
        return mDb.posts.stream().filter(filter).sorted(Comparator.comparingLong(x -> -x.created)).collect(Collectors.toList());
    }

    private List<Post> tagPosts(Tag tag) {
        return posts(x -> x.tags.contains(tag.id));
    }

    private Stream<Tag> hotTags() {
        return mDb.tags.stream().sorted(Comparator.comparingInt(x -> -tagPosts(x).size()));
    }

    private long followers(User u) {
        return mDb.users.stream().filter(x -> x.following.contains(u.id)).count();
    }

    /**
     * The items (newest first) older than ts, or from the top when ts is 0. nextTs is the last
     * item's time (ts on an empty page): the app asks for ts 0 only for its first page.
     */
    private static <T> Map<String, Object> byTs(List<T> items, ToLongFunction<T> created, long ts,
                                                Function<T, Object> json, String key) {
        List<T> rest = items.stream().filter(x -> ts == 0 || created.applyAsLong(x) < ts).collect(Collectors.toList());
        List<T> page = rest.subList(0, Math.min(PAGE, rest.size()));
        long nextTs = page.isEmpty() ? ts : created.applyAsLong(page.get(page.size() - 1));
        return obj(key, map(page.stream(), json), "nextTs", nextTs);
    }

    private static <T> List<Object> byPage(Stream<T> items, int page, Function<T, Object> json) {
        return map(items.skip((long) page * PAGE).limit(PAGE), json);
    }

    private static <T> List<Object> map(Stream<T> items, Function<T, Object> json) {
        return items.map(json).collect(Collectors.toList());
    }

    // ---- JSON shapes of the app's datatypes

    private Map<String, Object> brief(String id) {
        User u = user(id);
        return obj("id", u.id, "nickname", u.nickname, "avatar", url(u.avatar));
    }

    private Map<String, Object> userData(User u, User me) {
        // UserRelationship's codes: 0 not following, 1 following, 2 following each other.
        int relationship = !me.following.contains(u.id) ? 0 : u.following.contains(me.id) ? 2 : 1;
        return obj("id", u.id, "nickname", u.nickname, "avatar", url(u.avatar), "cover", url(u.cover),
                "bio", u.bio, "gender", u.gender, "level", u.level, "relationship", relationship,
                "counts", obj("posts", posts(x -> x.user.equals(u.id)).size(), "followers", followers(u),
                        "following", u.following.size(),
                        "wish", mDb.toys.stream().filter(x -> x.wishers.contains(u.id)).count(),
                        "owns", mDb.toys.stream().filter(x -> x.owners.contains(u.id)).count()));
    }

    private Map<String, Object> post(Post p, User me) {
        return obj("id", p.id, "caption", p.caption, "created", p.created, "user", brief(p.user),
                "photos", map(p.photos.stream(), x -> obj("url", url(x))),
                "tags", map(p.tags.stream().map(this::tag), x -> obj("id", x.id, "text", x.text)),
                "likes", map(p.likes.entrySet().stream(), x -> obj("user", brief(x.getKey()), "code", x.getValue())),
                "comments", map(p.comments.stream(), this::comment),
                "totalLikes", p.likes.size(), "totalComments", p.comments.size(),
                "isLiked", p.likes.getOrDefault(me.id, ""));
    }

    private Object comment(Comment c) {
        return obj("id", c.id, "text", c.text, "place", c.place, "created", c.created, "user", brief(c.user),
                "at", c.at == null ? null : brief(c.at));
    }

    private Object notification(Note n) {
        String thumbnail = mDb.posts.stream().filter(x -> x.id.equals(n.targetId) && !x.photos.isEmpty())
                .map(x -> url(x.photos.get(0))).findFirst().orElse("");
        return obj("type", n.type, "message", n.message, "fromUser", brief(n.from), "targetId", n.targetId,
                "thumbnail", thumbnail, "created", n.created);
    }

    private Object label(Tag t) {
        return obj("id", t.id, "text", t.text, "type", 0);
    }

    private Object toy(Toy t) {
        return obj("id", t.id, "name", t.name, "cover", url(t.cover), "company", t.company, "money", t.money,
                "release", t.release, "images", map(t.images.stream(), this::url), "counts", toyCounts(t));
    }

    private Object toyCounts(Toy t) {
        return obj("hits", t.hits, "wish", t.wishers.size(), "owns", t.owners.size());
    }

    /** A stored name or key (no scheme) as this server's URL of it. */
    private String url(String name) {
        return name == null || name.isEmpty() || name.matches("^[a-z]+://.*") ? name : mBase + name;
    }

    private static Map<String, Object> ok(Object data) {
        return obj("code", 1, "data", data);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- upload, files, images, pages

    private Object upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) throw new Fail(400, "multipart/form-data expected");
        Map<String, byte[]> parts = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        // Any token that GET v1/upload/token issued here passes, for any key, for as long as the
        // server runs. Qiniu instead checks the token's signature and the upload policy inside it,
        // including its deadline and scope.
        if (!mUploadTokens.contains(token)) throw new Fail(401, "bad upload token");
        byte[] file = parts.get("file");
        if (file == null) throw new Fail(400, "no file");
        String hash;
        try {
            StringBuilder hex = new StringBuilder();
            // The answer's hash is the lowercase hex SHA-1 of the bytes, and it is also the
            // default key. Qiniu's form upload answers with its own etag of the file, a URL-safe
            // Base64 string, so a hash or default key from this stub will not match the one Qiniu
            // gives for the same file.
            for (byte x : MessageDigest.getInstance("SHA-1").digest(file)) hex.append(String.format("%02x", x));
            hash = hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        mFiles.put(key, file);
        return obj("key", key, "hash", hash);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        Matcher image = Pattern.compile("img/(.+)\\.png").matcher(path);
        Matcher page = Pattern.compile("banner/(.+)\\.html").matcher(path);
        if (mFiles.containsKey(path)) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, mFiles.get(path));
        } else if (image.matches()) {
            send(ex, 200, "image/png", png(image.group(1)));
        } else if (page.matches() && mDb.banners.stream().anyMatch(x -> x.id.equals(page.group(1)))) {
            Banner b = mDb.banners.stream().filter(x -> x.id.equals(page.group(1))).findFirst().get();
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + b.title + "</title></head>"
                    + "<body><h1>" + b.title + "</h1><img src=\"" + url(b.image) + "\" width=\"100%\"></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            throw new Fail(404, "no file " + path);
        }
    }

    /** A 240x240 PNG in one colour that the name picks (names a letter apart get far-apart hues). */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[240 * 240];
        int mixed = name.hashCode() * 0x9E3779B9;
        Arrays.fill(pixels, Color.HSBtoRGB((mixed >>> 20) / 4096f, 0.55f, 0.6f + 0.3f * ((mixed >>> 8) & 1)));
        image.setRGB(0, 0, 240, 240, pixels, 0, 240);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void json(HttpExchange ex, int status, Object answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", mGson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
