/*
 * Stand-in for the company API's web pages (the real ones can't be had): the company SSO sign-in
 * page ({base}sso/{enterprise_code}/login), which sends a signed-in user back to the app's deep
 * link with fresh tokens, the SSO sign-out page ({base}sso/logout), and the episode share page
 * (Episode.share_link), which leaves an app link for the app's getAppLinkRedirect call.
 */
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Req;

class Pages {

    static final String SCHEME = "pbpodcast";
    static final String COOKIE = "pbsso";

    private final Store s;

    Pages(Store store) {
        this.s = store;
    }

    void register(ApiServer api) {
        api.open("GET", "sso/{code}/login", r -> {
            Store.Org org = s.orgByCode(r.var("code"));
            if (org == null) return Reply.html(404, page("Sign in", "<p>Unknown organization: " + esc(r.var("code")) + "</p>"));
            Integer id = s.ssoSessions.get(cookie(r));
            Store.User u = id == null ? null : s.users.get(id);
            if (u != null && org.login_code.equalsIgnoreCase(u.company)) return backToApp(u, null);
            return Reply.html(200, form(r, org, null));
        });
        api.open("POST", "sso/{code}/login", r -> {
            Store.Org org = s.orgByCode(r.var("code"));
            if (org == null) return Reply.html(404, page("Sign in", "<p>Unknown organization: " + esc(r.var("code")) + "</p>"));
            Store.User u = s.userByEmail(String.valueOf(r.form.get("email")));
            if (u == null || u.guest || !u.password.equals(r.form.get("password")) || !org.login_code.equalsIgnoreCase(u.company))
                return Reply.html(200, form(r, org, "Incorrect username or password."));
            String session = s.randomToken();
            s.ssoSessions.put(session, u.id);
            return backToApp(u, session);
        });
        api.open("GET", "sso/logout", r -> {
            s.ssoSessions.remove(cookie(r));
            Reply reply = Reply.html(200, page("Signed out", "<p>You have been signed out of your company account.</p>"));
            reply.headers.put("Set-Cookie", COOKIE + "=; Path=/; Max-Age=0");
            return reply;
        });
        api.open("GET", "share/episode/{id}", r -> {
            Store.Episode e = s.episodes.get(r.var("id"));
            if (e == null) return Reply.html(404, page("Not found", "<p>This episode is not available.</p>"));
            Store.Podcast p = s.podcasts.get(e.podcast_id);
            String link = appLink(e);
            // the page leaves the app link under the device's fingerprint, built the way the app builds it
            String script = "<script>var fp='os:Android|ver:10|sw:'+screen.width+'|sh:'+screen.height+'|lang:'"
                    + "+navigator.language.replace('-','_')+'|tz:'+Intl.DateTimeFormat().resolvedOptions().timeZone;"
                    + "fetch('" + s.base + "share/claim?episode=" + enc(e.id) + "&fingerprint='"
                    + "+encodeURIComponent(btoa(unescape(encodeURIComponent(fp)))));</script>";
            return Reply.html(200, page(e.title, "<h1>" + esc(e.title) + "</h1><p>" + esc(p == null ? "" : p.title) + "</p>"
                    + "<p><a href=\"" + esc(link) + "\">Open in the app</a></p>" + script));
        });
        api.open("GET", "share/claim", r -> {
            Store.Episode e = s.episodes.get(String.valueOf(r.p("episode")));
            String fp = r.p("fingerprint");
            if (e == null || fp == null || fp.isEmpty()) return Store.error("episode and fingerprint are required.");
            s.appLinks.put(fp, appLink(e));
            return Store.ok();
        });
    }

    private String appLink(Store.Episode e) {
        Store.Podcast p = s.podcasts.get(e.podcast_id);
        return SCHEME + "://open?action=openEpisode&episodeId=" + enc(e.id) + "&episodeIdTag=" + enc(e.id_tag)
                + "&podcastId=" + enc(e.podcast_id) + "&podcastIdTag=" + enc(p == null ? "" : p.id_tag);
    }

    /** 302 to the app's deep link with a fresh token pair, as DispatchActivity reads it. */
    private Reply backToApp(Store.User u, String session) {
        Map<String, Object> t = s.issue(u, "mobile_app");
        Reply reply = Reply.redirect(SCHEME + "://sso?action=ssoLogin&access_token=" + enc(t.get("access_token"))
                + "&refresh_token=" + enc(t.get("refresh_token")) + "&expires_in=" + enc(t.get("expires_in"))
                + "&token_type=" + enc(t.get("token_type")) + "&scope=" + enc(t.get("scope")) + "&email=" + enc(u.email));
        if (session != null) reply.headers.put("Set-Cookie", COOKIE + "=" + session + "; Path=/; HttpOnly");
        return reply;
    }

    private String form(Req r, Store.Org org, String error) {
        String from = r.query.get("from");
        String action = s.base + "sso/" + enc(org.code) + "/login" + (from == null ? "" : "?from=" + enc(from));
        return page("Sign in", "<h1>" + esc(org.organization_name) + "</h1>"
                + (error == null ? "" : "<p style=\"color:#b00\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"" + esc(action) + "\">"
                + "<p><label>Email<br><input type=\"email\" name=\"email\" required></label></p>"
                + "<p><label>Password<br><input type=\"password\" name=\"password\" required></label></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>");
    }

    private static String cookie(Req r) {
        String header = r.header("Cookie");
        if (header != null) for (String part : header.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
        }
        return "";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String enc(Object v) {
        return URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8);
    }

    static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
