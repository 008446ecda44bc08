/*
 * Stand-in for the company API (the real one can't be had): the API's state, held in memory and
 * seeded from stubs/server/seed.json at start — organizations, users, tokens, categories,
 * podcasts with tags, episodes, comments, playlists and listening stats — and the JSON shapes of
 * its replies (field names of the app's model classes).
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static class Org {
        String name, organization_name, organization_logo, code, login_code, domain;
        boolean isDefault;
    }

    static class User {
        int id;
        String email, password, company, nickname, photo, device_id, language;
        boolean admin, guest;
        Set<String> follows = new LinkedHashSet<>();
        Set<String> likes = new LinkedHashSet<>();
        List<Stat> stats = new ArrayList<>();
        List<Map<String, String>> devices = new ArrayList<>();
        List<Map<String, String>> downloads = new ArrayList<>();
        boolean newFollowing;
    }

    static class Token {
        String value, scope;
        int userId;
        long expiresAt;
    }

    static class Category {
        String id, org, name, object;
        List<String> logo = new ArrayList<>();
        int orderby;
        List<String> podcasts = new ArrayList<>();
    }

    static class Tag {
        String id, name;
        List<String> episodes = new ArrayList<>();
    }

    static class Podcast {
        String id, id_tag, org, title, desc, subtitle, logo, large_logo, author, feed;
        String defaultOrder = "d";
        int hits_count;
        List<Tag> tags = new ArrayList<>();
    }

    static class Chapter {
        String id, title;
        int startTime, endTs;
    }

    static class Cue {
        double start, end;
        String text;
    }

    static class Episode {
        String id, id_tag, podcast_id, title, content, logo, media, player, media_type, duration;
        long publish_time;
        int liked_count;
        boolean premium, explicit, sticky;
        List<Chapter> chapters;
        List<Cue> transcript;
    }

    static class Comment {
        String id, episode_id, podcast_id, content, parent_comment_id, reply_comment_id;
        int user_id;
        long create_time;
        boolean sticky, blocked;
        Set<Integer> likes = new LinkedHashSet<>();
    }

    static class IdTag {
        String id, id_tag;
    }

    static class Playlist {
        String id, name, org, protected_level;
        int sort, owner;
        long create_time;
        List<IdTag> episodes = new ArrayList<>();
        List<IdTag> podcasts = new ArrayList<>();
    }

    static class Stat {
        String episode_id, episode_id_tag, podcast_id, podcast_id_tag;
        long play_time, start_at, end_at, duration;
        int user;
    }

    /** seed.json as read. */
    static class Seed {
        List<Org> organizations = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Podcast> podcasts = new ArrayList<>();
        List<Episode> episodes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Playlist> company_playlists = new ArrayList<>();
        List<Stat> stats = new ArrayList<>();
    }

    static final long ACCESS_TTL = ttl("PB_API_ACCESS_TTL", 3600);
    static final long REFRESH_TTL = ttl("PB_API_REFRESH_TTL", 30L * 24 * 3600);

    private static long ttl(String env, long fallback) {
        String v = System.getenv(env);
        return v != null && !v.isEmpty() ? Long.parseLong(v) : fallback;
    }

    final String base;
    final List<Org> orgs;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Token> access = new HashMap<>();
    final Map<String, Token> refresh = new HashMap<>();
    final List<Category> categories;
    final Map<String, Podcast> podcasts = new LinkedHashMap<>();
    final Map<String, Episode> episodes = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    /** keyed by the id the client gives (PlayListObject.serverId), company playlists by seed id */
    final Map<String, Playlist> playlists = new LinkedHashMap<>();
    final Map<String, Integer> keywordClicks = new LinkedHashMap<>();
    /** fingerprint → app link, left by the share page for the app's first start */
    final Map<String, String> appLinks = new HashMap<>();
    /** SSO browser sessions: cookie value → user id */
    final Map<String, Integer> ssoSessions = new HashMap<>();
    private int nextUserId = 1, nextCommentId = 1;
    private final SecureRandom random = new SecureRandom();

    Store(String base, File seedFile) throws IOException {
        this.base = base;
        Seed seed = ApiServer.GSON.fromJson(Files.readString(seedFile.toPath(), StandardCharsets.UTF_8), Seed.class);
        orgs = seed.organizations;
        categories = seed.categories;
        for (User u : seed.users) {
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (Podcast p : seed.podcasts) podcasts.put(p.id, p);
        for (Episode e : seed.episodes) episodes.put(e.id, e);
        for (Comment c : seed.comments) {
            comments.put(c.id, c);
            try {
                nextCommentId = Math.max(nextCommentId, Integer.parseInt(c.id) + 1);
            } catch (NumberFormatException ignored) {
            }
        }
        for (Playlist p : seed.company_playlists) {
            p.protected_level = "public";
            playlists.put(p.id, p);
        }
        for (Stat s : seed.stats) users.get(s.user).stats.add(s);
    }

    // ---------------------------------------------------------------- helpers

    /** A JSON object from key/value pairs (null values are left out of the reply). */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> error(String error) {
        return o("error", error, "msg", error);
    }

    static Map<String, Object> ok() {
        return o("msg", "success");
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seed holds paths; the server's own address goes in front. */
    String url(String path) {
        if (path == null || path.isEmpty()) return null;
        return path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
    }

    String randomToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and tokens

    Org orgByLoginCode(String code) {
        for (Org o : orgs) if (o.login_code.equalsIgnoreCase(code)) return o;
        return null;
    }

    Org orgByCode(String code) {
        for (Org o : orgs) if (o.code.equalsIgnoreCase(code)) return o;
        return null;
    }

    Org defaultOrg() {
        for (Org o : orgs) if (o.isDefault) return o;
        return orgs.get(0);
    }

    User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User addUser(String email, String password, String company, String nickname) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.password = password;
        u.company = company;
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    /** Issues an access + refresh token pair: the TokenInfo reply. */
    Map<String, Object> issue(User u, String scope) {
        String sc = scope == null || scope.isEmpty() ? "mobile_app" : scope;
        Token r = new Token();
        r.value = randomToken();
        r.userId = u.id;
        r.scope = sc;
        r.expiresAt = now() + REFRESH_TTL;
        refresh.put(r.value, r);
        return accessFor(r);
    }

    /** A new access token for a refresh token: the TokenInfo reply. */
    Map<String, Object> accessFor(Token r) {
        Token a = new Token();
        a.value = randomToken();
        a.userId = r.userId;
        a.scope = r.scope;
        a.expiresAt = now() + ACCESS_TTL;
        access.put(a.value, a);
        return o("access_token", a.value, "expires_in", ACCESS_TTL, "token_type", "Bearer",
                "scope", a.scope, "refresh_token", r.value);
    }

    Token accessToken(String value) {
        return valid(access, value);
    }

    Token refreshToken(String value) {
        return valid(refresh, value);
    }

    private static Token valid(Map<String, Token> tokens, String value) {
        if (value == null) return null;
        Token t = tokens.get(value);
        if (t == null) return null;
        if (t.expiresAt <= now()) {
            tokens.remove(value);
            return null;
        }
        return t;
    }

    /** The organization whose catalogue a call sees: the one named by company_code, else the user's. */
    Org orgOf(User u, String companyCode) {
        Org o = companyCode == null || companyCode.isEmpty() ? null : orgByLoginCode(companyCode);
        if (o == null) o = u.company == null ? null : orgByLoginCode(u.company);
        return o != null ? o : defaultOrg();
    }

    // ---------------------------------------------------------------- catalogue

    List<Podcast> podcastsOf(Org org) {
        List<Podcast> list = new ArrayList<>();
        for (Podcast p : podcasts.values()) if (org.login_code.equalsIgnoreCase(p.org)) list.add(p);
        return list;
    }

    List<Category> categoriesOf(Org org) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories) if (org.login_code.equalsIgnoreCase(c.org)) list.add(c);
        list.sort(Comparator.comparingInt(c -> c.orderby));
        return list;
    }

    /** Episodes of a podcast, newest first. */
    List<Episode> episodesOf(String podcastId) {
        List<Episode> list = new ArrayList<>();
        for (Episode e : episodes.values()) if (e.podcast_id.equals(podcastId)) list.add(e);
        list.sort(Comparator.comparingLong((Episode e) -> e.publish_time).reversed());
        return list;
    }

    int likedCount(Episode e) {
        int n = e.liked_count;
        for (User u : users.values()) if (u.likes.contains(e.id)) n++;
        return n;
    }

    List<Comment> visibleComments() {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (!c.blocked) list.add(c);
        return list;
    }

    Map<String, Object> podcast(Podcast p, User u) {
        int followers = 0;
        for (User x : users.values()) if (x.follows.contains(p.id)) followers++;
        List<Episode> eps = episodesOf(p.id);
        int liked = 0;
        for (Episode e : eps) liked += likedCount(e);
        int commentCount = 0;
        for (Comment c : visibleComments()) if (p.id.equals(c.podcast_id)) commentCount++;
        Category cat = null;
        for (Category c : categories) if (c.podcasts.contains(p.id)) {
            cat = c;
            break;
        }
        return o("id", p.id, "id_tag", p.id_tag, "title", p.title, "desc", p.desc,
                "logo", url(p.logo), "large_logo", url(p.large_logo != null ? p.large_logo : p.logo),
                "is_follow", u != null && u.follows.contains(p.id) ? 1 : 0, "follower_count", followers,
                "object", "PodcastObject", "last_publish_time", eps.isEmpty() ? 0 : eps.get(0).publish_time,
                "subtitle", p.subtitle, "episode_count", eps.size(), "be_liked_count", liked,
                "category_id", cat == null ? null : cat.id, "category_name", cat == null ? null : cat.name,
                "feed", p.feed, "author", p.author, "hits_count", p.hits_count, "defaultOrder", p.defaultOrder,
                "comments_count", commentCount, "is_premium", false, "user_is_premium_subscriber", false,
                "enable_download", true, "enable_comments", true, "enable_share", "true");
    }

    Map<String, Object> episode(Episode e, User u) {
        Podcast p = podcasts.get(e.podcast_id);
        int commentCount = 0;
        for (Comment c : visibleComments()) if (e.id.equals(c.episode_id)) commentCount++;
        String logo = e.logo != null ? e.logo : p == null ? null : p.logo;
        String media = url(e.media);
        return o("id", e.id, "id_tag", e.id_tag, "title", e.title, "podcast_id", e.podcast_id,
                "podcast_id_tag", p == null ? null : p.id_tag, "media_url", media,
                "publish_time", String.valueOf(e.publish_time), "duration", e.duration, "premium", e.premium,
                "content", e.content, "logo", url(logo), "large_logo", url(logo),
                "is_like", u != null && u.likes.contains(e.id) ? 1 : 0, "liked_count", likedCount(e),
                "share_link", base + "share/episode/" + e.id, "media_type", e.media_type,
                "comments_count", commentCount, "sticky", e.sticky,
                "player_url", e.player != null ? url(e.player) : media,
                "transcripts_url", e.transcript == null ? null : base + "transcripts/" + e.id + ".vtt",
                "explicit", e.explicit,
                "chapters_url", e.chapters == null ? null : base + "chapters/" + e.id + ".json");
    }

    List<Map<String, Object>> episodes(List<Episode> list, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Episode e : list) out.add(episode(e, u));
        return out;
    }

    List<Map<String, Object>> podcasts(List<Podcast> list, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Podcast p : list) out.add(podcast(p, u));
        return out;
    }

    Map<String, Object> profile(User u) {
        if (u == null) return null;
        long listened = 0;
        for (Stat s : u.stats) listened += Math.max(0, s.end_at - s.start_at);
        return o("id", u.id, "id_tag", "u" + u.id, "nickname", u.nickname != null ? u.nickname : u.guest ? "Guest" : u.email,
                "photo", url(u.photo), "is_vip", false, "episode_count", 0,
                "following_count", String.valueOf(u.follows.size()), "is_private", "0", "object", "UserProfile",
                "total_listen_length", listened);
    }

    Map<String, Object> org(Org o) {
        return o("name", o.name, "organization_name", o.organization_name, "organization_logo", url(o.organization_logo),
                "code", o.code, "login_code", o.login_code, "domain", o.domain);
    }

    /** DownloadPlaylistObject: the playlist with its episodes and podcasts. */
    Map<String, Object> playlist(Playlist pl, User u) {
        List<Episode> eps = new ArrayList<>();
        List<Map<String, Object>> ids = new ArrayList<>();
        for (IdTag it : pl.episodes) {
            Episode e = episodes.get(it.id);
            if (e == null) continue;
            eps.add(e);
            ids.add(o("id", e.id, "id_tag", e.id_tag));
        }
        List<Podcast> pods = new ArrayList<>();
        for (IdTag it : pl.podcasts) if (podcasts.containsKey(it.id)) pods.add(podcasts.get(it.id));
        return o("id", pl.id, "name", pl.name, "sort", pl.sort, "protectedLevel", pl.protected_level,
                "protected_level", pl.protected_level, "episodes", episodes(eps, u), "podcasts", podcasts(pods, u),
                "episodesIdList", ids);
    }

    // ---------------------------------------------------------------- comments

    Comment addComment(User u, String episodeId, String podcastId, String content, String parentId, String replyId) {
        Comment c = new Comment();
        c.id = String.valueOf(nextCommentId++);
        c.user_id = u.id;
        c.episode_id = episodeId;
        c.podcast_id = podcastId;
        c.content = content;
        c.parent_comment_id = parentId;
        c.reply_comment_id = replyId;
        c.create_time = now();
        comments.put(c.id, c);
        return c;
    }

    /** Comment (v1): the comment it answers is nested as parent_comment. */
    Map<String, Object> commentV1(Comment c, boolean withParent) {
        Comment target = c.reply_comment_id != null ? comments.get(c.reply_comment_id)
                : c.parent_comment_id != null ? comments.get(c.parent_comment_id) : null;
        return o("id", c.id, "user_profile", profile(users.get(c.user_id)), "create_time", c.create_time,
                "like_count", c.likes.size(), "content", c.content,
                "parent_comment", withParent && target != null && !target.blocked ? commentV1(target, false) : null,
                "object", "Comment");
    }

    List<Comment> children(Comment parent) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : visibleComments()) if (parent.id.equals(c.parent_comment_id)) list.add(c);
        list.sort(Comparator.comparingLong((Comment c) -> c.create_time).thenComparingInt(c -> Integer.parseInt(c.id)));
        return list;
    }

    /** CommentV2; top-level comments carry their first replies and the reply count. */
    Map<String, Object> commentV2(Comment c, boolean top, Set<Integer> userIds) {
        userIds.add(c.user_id);
        Integer replyUser = null;
        Comment target = c.reply_comment_id != null ? comments.get(c.reply_comment_id) : null;
        if (target != null) {
            replyUser = target.user_id;
            userIds.add(replyUser);
        }
        Map<String, Object> child = null;
        if (top) {
            List<Comment> kids = children(c);
            List<Map<String, Object>> first = new ArrayList<>();
            for (Comment k : kids.subList(0, Math.min(2, kids.size()))) first.add(commentV2(k, false, userIds));
            child = o("list", first, "total", kids.size());
        }
        return o("id", c.id, "content", c.content, "user_id", c.user_id, "child_comments", child,
                "reply_user_id", replyUser, "create_time", c.create_time, "like_count", c.likes.size(),
                "episode_id", c.episode_id, "sticky", c.sticky);
    }

    Map<Integer, Object> profiles(Set<Integer> ids) {
        Map<Integer, Object> m = new LinkedHashMap<>();
        for (Integer id : ids) if (users.containsKey(id)) m.put(id, profile(users.get(id)));
        return m;
    }

    static List<String> rights(User u) {
        return u.admin ? List.of("delete", "block") : List.of();
    }

    static boolean sameText(String a, String b) {
        return a != null && b != null && a.toLowerCase().contains(b.toLowerCase());
    }

    /** The ids of a comma list or of a JSON array of strings (["1003","1002"], as the app sends them). */
    static Set<String> split(String csv) {
        Set<String> s = new LinkedHashSet<>();
        if (csv != null) for (String x : csv.replaceAll("[\\[\\]\"]", "").split(",")) if (!x.trim().isEmpty()) s.add(x.trim());
        return s;
    }
}
