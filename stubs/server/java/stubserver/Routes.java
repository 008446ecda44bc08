/*
 * Stand-in for the company API (the real one can't be had): the JSON calls of the app's RestApi
 * and RestApiExt — accounts and tokens, catalogue, follows, likes, search, comments, playlists,
 * listening stats, language, device registration and the app-link redirect — answered from and
 * applied to the in-memory Store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Req;
import stubserver.Store.Comment;
import stubserver.Store.Episode;
import stubserver.Store.IdTag;
import stubserver.Store.Org;
import stubserver.Store.Playlist;
import stubserver.Store.Podcast;
import stubserver.Store.Stat;
import stubserver.Store.User;

import static stubserver.Store.error;
import static stubserver.Store.o;
import static stubserver.Store.ok;

class Routes {

    static final String BAD_LOGIN = "Incorrect username or password.";
    static final String PASSWORD_SENT = "The new password has been sent to your email.";
    static final String PASSWORD_FAILED = "Failed to retrieve your password,please check the email and try again";
    static final String BAD_REFRESH = "The refresh token is invalid or expired. Please log in again.";
    // the sign-up rules the app checks before sending
    static final Pattern EMAIL = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    static final Pattern PASSWORD = Pattern.compile("(?=.*\\d)(?=.*[A-Za-z]).{8,}");

    private final Store s;

    Routes(Store store) {
        this.s = store;
    }

    void register(ApiServer api) {
        // ---- accounts and tokens (no access token needed)
        api.open("POST", "users/signup", this::signup);
        api.open("POST", "users/guestSignup", this::guestSignup);
        api.open("POST", "users/login", this::login);
        api.open("POST", "oauth/refresh", r -> {
            Store.Token t = s.refreshToken(r.p("refresh_token"));
            return t == null ? error(BAD_REFRESH) : s.accessFor(t);
        });
        api.open("GET", "oauth/validateRefreshToken", r -> s.refreshToken(r.p("refresh_token")) != null
                ? o("valid", true, "msg", "")
                : o("valid", false, "error", "invalid_refresh_token", "msg", "The refresh token is invalid or expired."));
        api.open("GET", "users/retrieve", this::retrieve);
        api.open("GET", "users/SSOAutoComplete", r -> {
            List<Object> list = new ArrayList<>();
            String k = r.p("keywords");
            if (k != null && !k.trim().isEmpty()) for (Org o : s.orgs)
                if (Store.sameText(o.name, k.trim()) || Store.sameText(o.organization_name, k.trim())) list.add(s.org(o));
            return o("list", list);
        });
        // reqOrganizationByCode takes a full URL that no caller in the app names; this is where it is served
        api.open("GET", "users/organization", r -> {
            Org o = s.orgByLoginCode(String.valueOf(r.p("login_code")));
            return o != null ? s.org(o) : Reply.of(404, "application/json; charset=utf-8",
                    ApiServer.GSON.toJson(error("Unknown organization.")).getBytes(StandardCharsets.UTF_8));
        });
        api.api("POST", "users/companyDevice", this::companyDevice);
        api.api("POST", "users/changeLanguage", r -> {
            String lang = r.p("language");
            if (lang == null || lang.isEmpty()) return error("language is required.");
            r.user.language = lang;
            return ok();
        });

        // ---- catalogue
        api.api("GET", "company/categories", r -> home(r, false));
        api.api("GET", "company/categoriesV2", r -> home(r, true));
        api.api("GET", "podcast/myCompanyPodcasts", r ->
                o("podcasts", s.podcasts(s.podcastsOf(s.orgOf(r.user, r.p("company_code"))), r.user)));
        api.api("GET", "company/categoryPodcasts", r -> {
            for (Store.Category c : s.categories) if (c.id.equals(r.p("id"))) {
                List<Podcast> list = new ArrayList<>();
                for (String id : c.podcasts) if (s.podcasts.containsKey(id)) list.add(s.podcasts.get(id));
                List<Map<String, Object>> pods = s.podcasts(list, r.user);
                for (Map<String, Object> p : pods) p.put("company_cate_id", c.id);
                return o("podcasts", pods);
            }
            return error("Category not found.");
        });
        api.api("GET", "podcasts/{id}", r -> {
            Podcast p = s.podcasts.get(r.var("id"));
            if (p == null) return error("Podcast not found.");
            Map<String, Object> podcast = s.podcast(p, r.user);
            podcast.put("episodes", s.episodes(s.episodesOf(p.id), r.user));
            return o("podcast", podcast);
        });
        api.api("GET", "podcasts/{id}/episodes", this::podcastEpisodes);
        api.api("GET", "podcasts/{id}/episodeIdListV2", this::episodeIdsV2);
        api.api("GET", "podcasts/{id}/episodeIdList", r -> {
            if (!s.podcasts.containsKey(r.var("id"))) return error("Podcast not found.");
            List<String> ids = new ArrayList<>();
            for (Episode e : s.episodesOf(r.var("id"))) ids.add(e.id);
            return o("episodes", ids, "total_count", ids.size());
        });
        api.api("GET", "podcasts/{id}/tags", r -> {
            Podcast p = s.podcasts.get(r.var("id"));
            if (p == null) return error("Podcast not found.");
            List<Object> tags = new ArrayList<>();
            for (Store.Tag t : p.tags) tags.add(o("id", t.id, "name", t.name, "episode_count", t.episodes.size()));
            return o("tags", tags);
        });
        api.api("GET", "episodes/{id}", r -> {
            Episode e = s.episodes.get(r.var("id"));
            return e == null ? error("Episode not found.") : o("episode", s.episode(e, r.user));
        });
        api.api("GET", "episode/list", r -> {
            List<Episode> list = new ArrayList<>();
            for (String id : Store.split(r.p("episodes"))) if (s.episodes.containsKey(id)) list.add(s.episodes.get(id));
            return o("episodes", s.episodes(list, r.user));
        });

        // ---- follows and likes
        api.api("POST", "podcasts/{id}/follow", r -> follow(r, true));
        api.api("POST", "podcasts/{id}/unfollow", r -> follow(r, false));
        api.api("GET", "users/checkfollowing", r -> {
            List<Object> list = new ArrayList<>();
            for (String id : r.user.follows) if (s.podcasts.containsKey(id)) list.add(o("id", id, "id_tag", s.podcasts.get(id).id_tag));
            return o("podcasts", list, "total_count", list.size());
        });
        api.api("POST", "podcasts/update", this::updateFollowing);
        api.api("POST", "episodes/{id}/{like}", r -> {
            Episode e = s.episodes.get(r.var("id"));
            if (e == null) return error("Episode not found.");
            if (r.var("like").equals("like")) r.user.likes.add(e.id);
            else if (r.var("like").equals("unlike")) r.user.likes.remove(e.id);
            else return error("Unknown action: " + r.var("like"));
            return ok();
        });

        // ---- search
        api.api("GET", "company/searchAutoComplete", this::autoComplete);
        api.api("GET", "company/searchPodcasts", r -> o("podcasts", s.podcasts(searchPodcasts(r), r.user)));
        api.api("GET", "episode/companysearch", this::searchEpisodes);
        api.api("POST", "search/clickReport", r -> {
            String keyword = r.p("keyword"), podcastId = r.p("podcast_id");
            // the app may send the podcast id in the keyword field (and no keyword): count the podcast then
            if (!s.podcasts.containsKey(podcastId) && s.podcasts.containsKey(keyword)) {
                podcastId = keyword;
                keyword = null;
            }
            Podcast p = s.podcasts.get(podcastId);
            if (p == null) return error("Podcast not found.");
            p.hits_count++;
            if (keyword != null && !keyword.trim().isEmpty()) s.keywordClicks.merge(keyword.trim(), 1, Integer::sum);
            return ok();
        });

        // ---- comments
        api.api("GET", "episodeComments", this::commentsV1);
        api.api("POST", "episodeComments/create", r -> {
            Comment target = r.p("parent_comment_id") == null || r.p("parent_comment_id").isEmpty() ? null
                    : s.comments.get(r.p("parent_comment_id"));
            if (r.p("parent_comment_id") != null && !r.p("parent_comment_id").isEmpty() && target == null)
                return error("Comment not found.");
            return createComment(r, target == null ? null : target.parent_comment_id != null ? target.parent_comment_id : target.id,
                    target == null ? null : target.id);
        });
        api.api("POST", "episodeComments/createV2", r -> {
            String parent = emptyToNull(r.p("parent_comment_id")), reply = emptyToNull(r.p("reply_comment_id"));
            Comment root = parent == null ? null : s.comments.get(parent);
            if (parent != null && root == null) return error("Comment not found.");
            if (root != null && root.parent_comment_id != null) root = s.comments.get(root.parent_comment_id);
            if (reply != null && !s.comments.containsKey(reply)) return error("Comment not found.");
            return createComment(r, root == null ? null : root.id, reply != null ? reply : parent);
        });
        api.api("GET", "episodeComments/listV2", this::commentsV2);
        api.api("GET", "episodeComments/subListV2", this::subCommentsV2);
        api.api("POST", "episodeComments/{id}/like", r -> likeComment(r, true));
        api.api("POST", "episodeComments/{id}/unlike", r -> likeComment(r, false));
        api.api("POST", "episodeComments/{id}/delete", r -> {
            Comment c = s.comments.get(r.var("id"));
            if (c == null) return error("Comment not found.");
            if (c.user_id != r.user.id && !r.user.admin) return error("You can only delete your own comments.");
            s.comments.values().removeIf(x -> c.id.equals(x.parent_comment_id));
            s.comments.remove(c.id);
            return ok();
        });
        api.api("POST", "episodeComments/{id}/block", r -> {
            Comment c = s.comments.get(r.var("id"));
            if (c == null) return error("Comment not found.");
            if (!r.user.admin) return error("You have no right to block comments.");
            c.blocked = true;
            return ok();
        });

        // ---- playlists
        api.api("GET", "playlist/canChangeProtectedLevel", r -> o("canChangeProtectedLevel", r.user.admin));
        api.api("GET", "playlists", r -> {
            List<Object> list = new ArrayList<>();
            for (Playlist p : s.playlists.values()) if (p.owner == r.user.id) list.add(s.playlist(p, r.user));
            return o("playlists", list);
        });
        api.api("POST", "playlists", this::uploadPlaylist);
        api.api("POST", "playlists/{id}/delete", r -> {
            Playlist p = s.playlists.get(r.var("id"));
            if (p == null || p.owner != r.user.id) return error("Playlist not found.");
            s.playlists.remove(p.id);
            return ok();
        });

        // ---- listening stats
        api.api("POST", "users/androidEpisodeStatsV2", this::uploadStats);
        api.api("GET", "me/yearListenPodcastsLength", this::yearAnalysis);
        // uploadsStats takes a full URL that no caller in the app names; this is where it is served
        api.api("GET", "users/downloadsStats", r -> {
            if (r.p("episode_id") == null) return error("episode_id is required.");
            Map<String, String> m = new LinkedHashMap<>(r.query);
            m.remove("access_token");
            r.user.downloads.add(m);
            return ok();
        });
        api.api("GET", "me/getAppLinkRedirect", r -> o("url", s.appLinks.remove(String.valueOf(r.p("fingerprint")))));
    }

    static String emptyToNull(String v) {
        return v == null || v.isEmpty() ? null : v;
    }

    // ---------------------------------------------------------------- accounts

    private Object signup(Req r) {
        String email = r.p("email"), password = r.p("password");
        if (email == null || !EMAIL.matcher(email).matches()) return error("Please enter a valid email address.");
        if (password == null || !PASSWORD.matcher(password).matches())
            return error("The password needs at least 8 characters with letters and digits.");
        if (s.userByEmail(email) != null) return error("This email has already been registered.");
        // the organization whose domain the address belongs to, else the default one
        String domain = email.substring(email.indexOf('@') + 1);
        Org org = s.defaultOrg();
        for (Org o : s.orgs) if (o.domain != null && o.domain.equalsIgnoreCase(domain)) org = o;
        User u = s.addUser(email, password, org.login_code, email.substring(0, email.indexOf('@')));
        u.language = r.p("language");
        device(u, r);
        return s.issue(u, r.p("scope"));
    }

    private Object guestSignup(Req r) {
        String deviceId = r.p("device_id");
        if (deviceId == null || deviceId.isEmpty()) return error("device_id is required.");
        User guest = null;
        for (User u : s.users.values()) if (u.guest && deviceId.equals(u.device_id)) guest = u;
        if (guest == null) {
            guest = s.addUser(null, null, s.defaultOrg().login_code, "Guest");
            guest.guest = true;
            guest.device_id = deviceId;
        }
        guest.language = r.p("language");
        device(guest, r);
        return s.issue(guest, r.p("scope"));
    }

    private Object login(Req r) {
        User u = s.userByEmail(String.valueOf(r.p("email")));
        String company = emptyToNull(r.p("company"));
        if (u == null || u.guest || !u.password.equals(r.p("password"))
                || company != null && !company.equalsIgnoreCase(u.company)) return error(BAD_LOGIN);
        device(u, r);
        return s.issue(u, r.p("scope"));
    }

    private Object retrieve(Req r) {
        User u = s.userByEmail(String.valueOf(r.p("email")));
        if (u == null || u.guest) return error(PASSWORD_FAILED);
        u.password = s.randomToken().substring(0, 10) + "7a";
        // the stand-in's "mail": the new password goes to the server's output
        System.out.println("[mail to " + u.email + "] Your new password: " + u.password);
        return o("msg", PASSWORD_SENT);
    }

    private void device(User u, Req r) {
        if (r.p("device_token") == null && r.p("uuid") == null) return;
        Map<String, String> d = new LinkedHashMap<>();
        for (String k : new String[]{"device_token", "os", "uuid", "device", "os_version", "device_name"})
            if (r.p(k) != null) d.put(k, r.p(k));
        String key = d.containsKey("uuid") ? "uuid" : "device_token";
        u.devices.removeIf(x -> d.get(key).equals(x.get(key)));
        u.devices.add(d);
    }

    private Object companyDevice(Req r) {
        if (r.p("device_token") == null || r.p("device_token").isEmpty()) return error("device_token is required.");
        device(r.user, r);
        return o("access_token", r.token.value, "expires_in", r.token.expiresAt - Store.now(),
                "token_type", "Bearer", "scope", r.token.scope);
    }

    // ---------------------------------------------------------------- catalogue

    private Object home(Req r, boolean v2) {
        boolean with = "true".equalsIgnoreCase(r.p("with_podcasts"));
        Org org = s.orgOf(r.user, r.p("company_code"));
        List<Object> cats = new ArrayList<>();
        for (Store.Category c : s.categoriesOf(org)) {
            List<String> logos = new ArrayList<>();
            for (String l : c.logo) logos.add(s.url(l));
            List<Podcast> pods = new ArrayList<>();
            for (String id : c.podcasts) if (s.podcasts.containsKey(id)) pods.add(s.podcasts.get(id));
            cats.add(o("id", c.id, "name", c.name, "logo", logos, "object", c.object != null ? c.object : "CompanyCategory",
                    "orderby", c.orderby, "podcasts", with ? s.podcasts(pods, r.user) : null));
        }
        Map<String, Object> reply = o("categories", cats);
        if (v2) {
            List<Object> lists = new ArrayList<>();
            for (Playlist p : s.playlists.values())
                if ("public".equals(p.protected_level) && org.login_code.equalsIgnoreCase(p.org)) lists.add(s.playlist(p, r.user));
            reply.put("playlists", lists);
            reply.put("hasNewFollowing", r.user.newFollowing);
            r.user.newFollowing = false;
        }
        return reply;
    }

    private Object podcastEpisodes(Req r) {
        if (!s.podcasts.containsKey(r.var("id"))) return error("Podcast not found.");
        List<Episode> list = s.episodesOf(r.var("id"));
        if ("a".equalsIgnoreCase(r.p("order")) || "asc".equalsIgnoreCase(r.p("order"))) list = reversed(list);
        return o("episodes", s.episodes(page(list, r.intP("offset", 0), r.intP("limit", 20)), r.user), "total_count", list.size());
    }

    private Object episodeIdsV2(Req r) {
        Podcast p = s.podcasts.get(r.var("id"));
        if (p == null) return error("Podcast not found.");
        String tagId = emptyToNull(r.p("tag_id"));
        Store.Tag tag = null;
        if (tagId != null) {
            for (Store.Tag t : p.tags) if (t.id.equals(tagId)) tag = t;
            if (tag == null) return error("Tag not found.");
        }
        List<Object> list = new ArrayList<>();
        for (Episode e : s.episodesOf(p.id))
            if (tag == null || tag.episodes.contains(e.id))
                list.add(o("episode_id", e.id, "publish_time", e.publish_time, "liked_count", s.likedCount(e)));
        return o("episodes", list, "total_count", list.size());
    }

    private Object follow(Req r, boolean on) {
        Podcast p = s.podcasts.get(r.var("id"));
        if (p == null) return error("Podcast not found.");
        if (on) {
            if (r.user.follows.add(p.id)) r.user.newFollowing = true;
        } else {
            r.user.follows.remove(p.id);
        }
        return ok();
    }

    /** Bulk sync: every listed podcast is followed; those with episodes newer than last_update come back. */
    private Object updateFollowing(Req r) {
        JsonArray list;
        try {
            list = JsonParser.parseString(String.valueOf(r.p("podcasts"))).getAsJsonArray();
        } catch (RuntimeException e) {
            return error("podcasts must be a JSON list.");
        }
        List<Object> changed = new ArrayList<>();
        for (JsonElement el : list) {
            JsonObject it = el.getAsJsonObject();
            Podcast p = it.has("id") ? s.podcasts.get(it.get("id").getAsString()) : null;
            if (p == null) continue;
            if (r.user.follows.add(p.id)) r.user.newFollowing = true;
            long last = 0;
            try {
                last = it.has("last_update") ? Long.parseLong(it.get("last_update").getAsString()) : 0;
            } catch (NumberFormatException ignored) {
            }
            if (last > 100_000_000_000L) last /= 1000;
            List<Episode> eps = s.episodesOf(p.id);
            if (!eps.isEmpty() && eps.get(0).publish_time > last) changed.add(s.podcast(p, r.user));
        }
        return o("podcasts", changed, "total_count", changed.size());
    }

    // ---------------------------------------------------------------- search

    private List<Podcast> searchPodcasts(Req r) {
        String k = String.valueOf(r.p("keyword")).trim();
        List<Podcast> list = new ArrayList<>();
        if (k.isEmpty()) return list;
        for (Podcast p : s.podcastsOf(s.orgOf(r.user, null)))
            if (Store.sameText(p.title, k) || Store.sameText(p.author, k) || Store.sameText(p.subtitle, k) || Store.sameText(p.desc, k))
                list.add(p);
        return list;
    }

    private Object autoComplete(Req r) {
        String k = String.valueOf(r.p("keyword")).trim();
        List<Podcast> pods = new ArrayList<>();
        Set<String> words = new LinkedHashSet<>();
        if (!k.isEmpty()) {
            List<Map.Entry<String, Integer>> clicked = new ArrayList<>(s.keywordClicks.entrySet());
            clicked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
            for (Map.Entry<String, Integer> e : clicked) if (Store.sameText(e.getKey(), k)) words.add(e.getKey());
            for (Podcast p : s.podcastsOf(s.orgOf(r.user, null))) {
                if (Store.sameText(p.title, k)) {
                    if (pods.size() < 5) pods.add(p);
                    words.add(p.title);
                }
                for (Episode e : s.episodesOf(p.id)) if (Store.sameText(e.title, k)) words.add(e.title);
            }
        }
        List<String> keywords = new ArrayList<>(words);
        return o("podcasts", s.podcasts(pods, r.user), "keywords", keywords.subList(0, Math.min(10, keywords.size())));
    }

    private Object searchEpisodes(Req r) {
        String k = String.valueOf(r.p("keyword")).trim();
        List<Episode> found = new ArrayList<>();
        if (!k.isEmpty()) for (Podcast p : s.podcastsOf(s.orgOf(r.user, r.p("company_code"))))
            for (Episode e : s.episodesOf(p.id)) if (Store.sameText(e.title, k) || Store.sameText(e.content, k)) found.add(e);
        found.sort(Comparator.comparingLong((Episode e) -> e.publish_time).reversed());
        return o("episodes", s.episodes(page(found, r.intP("offset", 0), r.intP("limit", 20)), r.user), "total_count", found.size());
    }

    // ---------------------------------------------------------------- comments

    private Object createComment(Req r, String rootId, String replyId) {
        if (r.user.guest) return error("Please log in to comment.");
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) return error("The comment is empty.");
        if (content.length() > 2000) return error("The comment is longer than 2000 characters.");
        String episodeId = emptyToNull(r.p("episode_id")), podcastId = emptyToNull(r.p("podcast_id"));
        Comment root = rootId == null ? null : s.comments.get(rootId);
        if (root != null) {
            episodeId = root.episode_id;
            podcastId = root.podcast_id;
        }
        if (episodeId != null) {
            Episode e = s.episodes.get(episodeId);
            if (e == null) return error("Episode not found.");
            podcastId = null;
        } else if (podcastId == null || !s.podcasts.containsKey(podcastId)) {
            return error("Podcast not found.");
        }
        Comment c = s.addComment(r.user, episodeId, podcastId, content, rootId, replyId);
        return o("comment_id", c.id, "msg", "success");
    }

    private Object likeComment(Req r, boolean like) {
        Comment c = s.comments.get(r.var("id"));
        if (c == null || c.blocked) return error("Comment not found.");
        if (like) c.likes.add(r.user.id);
        else c.likes.remove(r.user.id);
        return ok();
    }

    /** Comments on the episode, or on the podcast itself, newest first (sticky ones on top). */
    private List<Comment> commentsOn(Req r, boolean topOnly) {
        String episodeId = emptyToNull(r.p("episode_id")), podcastId = emptyToNull(r.p("podcast_id"));
        List<Comment> list = new ArrayList<>();
        for (Comment c : s.visibleComments()) {
            boolean on = episodeId != null ? episodeId.equals(c.episode_id) : podcastId != null && podcastId.equals(c.podcast_id);
            if (on && (!topOnly || c.parent_comment_id == null)) list.add(c);
        }
        list.sort(Comparator.comparing((Comment c) -> !c.sticky).thenComparing(Comparator.comparingLong((Comment c) -> c.create_time)
                .thenComparingInt(c -> Integer.parseInt(c.id)).reversed()));
        return list;
    }

    private Object commentsV1(Req r) {
        if (emptyToNull(r.p("episode_id")) == null && emptyToNull(r.p("podcast_id")) == null)
            return error("episode_id or podcast_id is required.");
        List<Comment> all = commentsOn(r, false);
        int offset = r.intP("offset", 0), limit = r.intP("limit", 20);
        List<Object> list = new ArrayList<>();
        for (Comment c : page(all, offset, limit)) list.add(s.commentV1(c, true));
        return o("comments", list, "has_more", offset + limit < all.size(), "rights", Store.rights(r.user));
    }

    private Object commentsV2(Req r) {
        if (emptyToNull(r.p("episode_id")) == null && emptyToNull(r.p("podcast_id")) == null)
            return error("episode_id or podcast_id is required.");
        return pageV2(r, commentsOn(r, true), true);
    }

    private Object subCommentsV2(Req r) {
        Comment parent = s.comments.get(String.valueOf(r.p("parent_comment_id")));
        if (parent == null || parent.blocked) return error("Comment not found.");
        return pageV2(r, s.children(parent), false);
    }

    /** One page of a V2 list: after comment_id when given (the last one the app has), else from offset. */
    private Object pageV2(Req r, List<Comment> all, boolean top) {
        int offset = r.intP("offset", 0), limit = r.intP("limit", 20);
        String after = emptyToNull(r.p("comment_id"));
        if (after != null) {
            offset = 0;
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(after)) offset = i + 1;
        }
        Set<Integer> userIds = new LinkedHashSet<>();
        List<Object> list = new ArrayList<>();
        Map<String, Object> episodeMap = new LinkedHashMap<>();
        for (Comment c : page(all, offset, limit)) {
            list.add(s.commentV2(c, top, userIds));
            if (c.episode_id != null && s.episodes.containsKey(c.episode_id))
                episodeMap.put(c.episode_id, s.episode(s.episodes.get(c.episode_id), r.user));
        }
        return o("comments", list, "user_profile_map", s.profiles(userIds), "episode_map", episodeMap,
                "offset", offset, "limit", limit, "has_more", offset + limit < all.size(), "rights", Store.rights(r.user));
    }

    // ---------------------------------------------------------------- playlists

    private Object uploadPlaylist(Req r) {
        JsonObject pl;
        try {
            pl = JsonParser.parseString(String.valueOf(r.p("playlist"))).getAsJsonObject();
        } catch (RuntimeException e) {
            return error("playlist must be a JSON object.");
        }
        String level = r.p("protected_level") == null || r.p("protected_level").isEmpty() ? "private" : r.p("protected_level");
        if (!level.equals("private") && !level.equals("public")) return error("protected_level must be public or private.");
        if (level.equals("public") && !r.user.admin) return error("You have no right to publish playlists.");
        String name = pl.has("name") && !pl.get("name").isJsonNull() ? pl.get("name").getAsString() : "";
        if (name.trim().isEmpty()) return error("The playlist needs a name.");
        String id = pl.has("id") && !pl.get("id").isJsonNull() ? pl.get("id").getAsString() : "";
        if (id.isEmpty()) id = s.randomToken().substring(0, 16);
        Playlist p = s.playlists.get(id);
        if (p != null && p.owner != r.user.id) return error("The playlist belongs to someone else.");
        if (p == null) {
            p = new Playlist();
            p.id = id;
            p.owner = r.user.id;
            p.create_time = Store.now();
            s.playlists.put(id, p);
        }
        p.name = name;
        p.org = r.user.company;
        p.sort = pl.has("sort") ? pl.get("sort").getAsInt() : 0;
        p.protected_level = level;
        p.episodes = idTags(pl, "episodes");
        p.podcasts = idTags(pl, "podcasts");
        return o("playlist_id", p.id, "msg", "success");
    }

    private static List<IdTag> idTags(JsonObject o, String key) {
        List<IdTag> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) for (JsonElement el : o.getAsJsonArray(key)) {
            IdTag t = ApiServer.GSON.fromJson(el, IdTag.class);
            if (t.id != null) list.add(t);
        }
        return list;
    }

    // ---------------------------------------------------------------- listening stats

    private Object uploadStats(Req r) {
        JsonElement data;
        try {
            data = JsonParser.parseString(String.valueOf(r.p("data")));
        } catch (RuntimeException e) {
            return error("data must be JSON.");
        }
        JsonArray list = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data.isJsonObject()) list.add(data);
        int saved = 0;
        for (JsonElement el : list) {
            Stat st = ApiServer.GSON.fromJson(el, Stat.class);
            if (st.episode_id == null || st.end_at <= st.start_at) continue;
            Episode e = s.episodes.get(st.episode_id);
            if (st.podcast_id == null && e != null) st.podcast_id = e.podcast_id;
            if (st.play_time <= 0) st.play_time = Store.now();
            st.user = r.user.id;
            r.user.stats.add(st);
            saved++;
        }
        return Reply.of(200, "application/json; charset=utf-8",
                ApiServer.GSON.toJson(o("msg", "success", "count", saved)).getBytes(StandardCharsets.UTF_8));
    }

    private Object yearAnalysis(Req r) {
        ZoneId zone = ZoneId.systemDefault();
        TreeMap<Integer, List<Stat>> byYear = new TreeMap<>();
        for (Stat st : r.user.stats)
            byYear.computeIfAbsent(Instant.ofEpochSecond(st.play_time).atZone(zone).getYear(), y -> new ArrayList<>()).add(st);
        int year = r.intP("year", 0);
        if (year <= 0) year = byYear.isEmpty() ? Instant.now().atZone(zone).getYear() : byYear.lastKey();
        List<String> years = new ArrayList<>();
        for (Integer y : byYear.keySet()) years.add(String.valueOf(y));
        if (years.isEmpty()) years.add(String.valueOf(year));
        Map<String, Long> perPodcast = new LinkedHashMap<>();
        long total = 0;
        for (Stat st : byYear.getOrDefault(year, List.of())) {
            long len = st.end_at - st.start_at;
            total += len;
            perPodcast.merge(st.podcast_id == null ? "" : st.podcast_id, len, Long::sum);
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(perPodcast.entrySet());
        entries.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> podcasts = new ArrayList<>();
        for (Map.Entry<String, Long> e : entries) {
            Podcast p = s.podcasts.get(e.getKey());
            podcasts.add(o("podcast_id", e.getKey(), "podcast_title", p == null ? e.getKey() : p.title, "listen_length", e.getValue()));
        }
        return o("year_list", years, "selected_year", String.valueOf(year), "year_total_listen_length", total,
                "listened_podcasts", podcasts);
    }

    // ---------------------------------------------------------------- lists

    static <T> List<T> page(List<T> list, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, list.size()));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, limit)));
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> r = new ArrayList<>(list);
        java.util.Collections.reverse(r);
        return r;
    }
}
