package com.elrinix.app.podcast.testing;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;
import unnamed.Preferences;

/**
 * The stand-in company API (stubs/server) for the tests, started once, at the address the app's
 * stand-in native config gives (PB_API_BASE_URL, else 127.0.0.1:18080).
 */
public class StandInServer extends ExternalResource {
    private static ApiServer server;

    public static final class Tokens {
        public String accessToken;
        public String refreshToken;
    }

    @Override
    protected void before() throws IOException {
        synchronized (StandInServer.class) {
            if (server == null) {
                server = ApiServer.start(ApiServer.baseUrl());
            }
        }
    }

    /** How many requests the path below the API's base (such as a media file's) has had. */
    public int hits(String path) {
        return server.hits(path);
    }

    /** The devices the server keeps for this account, as the app sent them. */
    public List<Map<String, String>> devicesOf(String email) {
        return server.devicesOf(email);
    }

    /** Signs in as the app does (users/login) and returns the session's tokens. */
    public Tokens login(String email, String password, String company) throws IOException {
        String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                + "&company=" + URLEncoder.encode(company, "UTF-8") + "&scope=mobile_app&device=android";
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "users/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            Tokens tokens = new Tokens();
            tokens.accessToken = reply.get("access_token").getAsString();
            tokens.refreshToken = reply.get("refresh_token").getAsString();
            return tokens;
        }
    }

    /** Signs in and keeps the session's tokens where the app's sign-in keeps them, as a stored session. */
    public Tokens signIn(String email, String password, String company) throws IOException {
        Tokens tokens = login(email, password, company);
        Preferences.putString("access_token", tokens.accessToken);
        Preferences.putString("refresh_token", tokens.refreshToken);
        return tokens;
    }

    /** The ids of the podcasts the session's user follows (users/checkfollowing), as the server holds them. */
    public Set<String> following(String accessToken) {
        Set<String> ids = new TreeSet<>();
        try (InputStream in = new URL(server.url() + "users/checkfollowing?access_token="
                + URLEncoder.encode(accessToken, "UTF-8")).openConnection().getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement podcast : reply.getAsJsonArray("podcasts")) {
                ids.add(podcast.getAsJsonObject().get("id").getAsString());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return ids;
    }

    /** An API call as the app makes it, GET with the token in the query or POST with it and form in a form; its JSON reply. */
    public JsonObject call(String method, String path, String accessToken, String form) throws IOException {
        String token = "access_token=" + URLEncoder.encode(accessToken, "UTF-8");
        boolean get = method.equals("GET");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path
                + (get ? (path.contains("?") ? "&" : "?") + token : "")).openConnection();
        connection.setRequestMethod(method);
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((token + "&" + form).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
