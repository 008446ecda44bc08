/*
 * Models one podcast episode in three roles at once: Gson maps JSON into it, xUtils stores it as a
 * row of the Episode table, and the same object carries playback and download state. Catalogue
 * fields such as title, media URL, logos and like counts sit beside play history (position,
 * timestamps, completion) and a download record (HttpHandler, state, file name, save path,
 * progress, length). getMedia_url normalizes the stored URL on each call, and checkPlayable relies
 * on that result, so a URL that fails to decode makes the episode unplayable. Equality and hashing
 * depend only on id.
 */
package com.elrinix.app.podcast.model;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import unnamed.Logger2;

@Table(name = "Episode")
public class Episode implements Serializable {
    public static final String NULL_ID = "null_episode_id";

    /**
     * The string id is the primary key and is not generated by the database, so it must be set
     * before saving. equals and hashCode also use it.
     */
    @Id
    @NoAutoIncrement
    private String id;

    @Column(column = "id_tag")
    private String id_tag;

    @Column(column = "title")
    private String title;

    @Column(column = "podcast_id")
    private String podcast_id;

    @Column(column = "podcast_id_tag")
    private String podcast_id_tag;

    /**
     * Holds the URL as received. getMedia_url returns a re-encoded copy, and getRawMediaUrl
     * returns this exact value.
     */
    @Column(column = "media_url")
    private String media_url;

    @Column(column = "publish_time")
    private String publish_time;

    /**
     * Kept as text. getLongDuration parses it on demand, so only plain digit strings can be read
     * as numbers.
     */
    @Column(column = "duration")
    private String duration;

    @Column(column = "premium")
    private boolean premium;

    @Column(column = "content")
    private String content;

    @Column(column = "logo")
    private String logo;

    @Column(column = "large_logo")
    private String large_logo;

    @Column(column = "is_like")
    private int is_like;

    @Column(column = "liked_count")
    private int liked_count;

    @Column(column = "share_link")
    private String share_link;

    @Column(column = "is_played")
    private boolean is_played;

    @Column(column = "play_timestamp")
    private long play_timestamp;

    @Column(column = "like_timestamp")
    private long like_timestamp;

    @Column(column = "play_position")
    private long play_position;

    @Column(column = "playedCompleted")
    private boolean playedCompleted;

    /**
     * The column is called episode_order rather than order, which would clash with the SQL ORDER
     * keyword. The column default is 0.
     */
    @Column(column = "episode_order", defaultValue = "0")
    private int order;

    @Column(column = "media_type", defaultValue = "")
    private String media_type;

    /**
     * Columns declared with defaultValue (episode_order, media_type, comments_count, sticky,
     * progress) get that default in the table. The Java fields still start at their type defaults,
     * so media_type is null in memory, not empty.
     */
    @Column(column = "comments_count", defaultValue = "0")
    private int comments_count;

    @Column(column = "sticky", defaultValue = "false")
    private boolean sticky;

    @Transient
    private transient HttpHandler handler;

    /**
     * Starts at HttpHandler.State.NULL rather than null, so a freshly constructed Episode has a
     * state to compare. The database stores this enum in the state column.
     */
    @Column(column = "state")
    private HttpHandler.State state = HttpHandler.State.NULL;

    @Column(column = "fileName")
    private String fileName;

    @Column(column = "fileSavePath")
    private String fileSavePath;

    @Column(column = "progress", defaultValue = "0")
    private long progress;

    @Column(column = "fileLength")
    private long fileLength;

    @Column(column = "autoResume")
    private boolean autoResume;

    @Column(column = "autoRename")
    private boolean autoRename;

    /**
     * The JSON key player_url maps to this camel-case field and to a column with the same
     * snake-case name.
     */
    @SerializedName("player_url")
    @Column(column = "player_url")
    private String playerUrl;

    @Column(column = "downloadAt")
    private int downloadAt;

    /**
     * Defaults to the wall-clock time in milliseconds when the object is constructed, until
     * setUpdateAt or a loaded row replaces it.
     */
    @Column(column = "updateAt")
    private long updateAt = System.currentTimeMillis();

    /**
     * One value has three names: the JSON key transcripts_url, the field subtitleUrl and the
     * column subtitle_url. Renaming any one of them alone breaks that layer's mapping.
     */
    @SerializedName("transcripts_url")
    @Column(column = "subtitle_url")
    private String subtitleUrl;

    @Column(column = "explicit")
    private boolean explicit;

    @SerializedName("chapters_url")
    @Column(column = "chapters_url")
    private String chaptersUrl;

    /**
     * Checks the result of getMedia_url, not the raw field, so an episode whose non-empty URL
     * throws while decoding also fails the check and is logged.
     */
    public static boolean checkPlayable(final Episode episode) {
        if (episode == null || TextUtils.isEmpty(episode.getMedia_url())) {
            Logger2.log("find one episode which is not playable: %s", episode);
            return false;
        }

        return true;
    }

    /**
     * Only checks for null and looks at no field.
     */
    public static boolean complete(final Episode episode) {
        return episode != null;
    }

    /**
     * This is an overload, not an override: it is chosen when the argument's static type is
     * Episode. Unlike equals(Object), it dereferences both id and obj, so neither may be null.
     */
    public boolean equals(final Episode obj) {
        return id.equals(obj.getId());
    }

    @Override
    public boolean equals(final Object obj) {
        // TextUtils.equals treats two null ids as equal, and hashCode maps a null id to 0, which
        // keeps the two consistent.
        return obj instanceof Episode && TextUtils.equals(id, ((Episode) obj).getId());
    }

    public String getChaptersUrl() {
        return chaptersUrl;
    }

    public int getComments_count() {
        return comments_count;
    }

    public String getContent() {
        return content;
    }

    public int getDownloadAt() {
        return downloadAt;
    }

    public String getDuration() {
        return duration;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public HttpHandler getHandler() {
        return handler;
    }

    public String getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public int getIs_like() {
        return is_like;
    }

    public String getLarge_logo() {
        return large_logo;
    }

    public long getLike_timestamp() {
        return like_timestamp;
    }

    public int getLiked_count() {
        return liked_count;
    }

    public String getLogo() {
        return logo;
    }

    public long getLongDuration() {
        // Long.parseLong throws NumberFormatException for a null or non-numeric duration such as
        // "12:30". A duration of "1800" yields 1800.
        return Long.parseLong(duration);
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_url() {
        // Starts empty, so an empty stored URL, or a decode that throws, yields an empty string
        // rather than null.
        String decodedMediaUrl = "";

        try {

            if (!TextUtils.isEmpty(media_url)) {
                // URLDecoder turns %XX escapes back into characters and also turns '+' into a
                // space. A malformed escape such as "%zz" throws IllegalArgumentException, which
                // is caught below.
                decodedMediaUrl = URLDecoder.decode(media_url, "utf-8");
                // Uri.encode then re-escapes everything except letters, digits and the listed
                // characters. Because ':', '/', '?', '=' and '&' are listed, the URL structure
                // survives, but a space does not: a stored "/a%20b.mp3" decodes to "/a b.mp3" and
                // comes back as "/a%20b.mp3", while "a+b" ends as "a%20b". '%' is listed too, so a
                // literal percent left after decoding stays unescaped.
                decodedMediaUrl = Uri.encode(decodedMediaUrl, "@#&=*+-_.,:!?()/~;'%");
            } else {
                Logger2.log("1.fatal error: media_url = %s", media_url);
            }

        } catch (final UnsupportedEncodingException e) {
            Logger2.log("error: %s", e);
        } catch (final Exception e) {
            // Catches runtime failures such as the IllegalArgumentException from a malformed
            // escape, so callers get an empty string instead of an exception.
            Logger2.log("2.fatal error: media_url = %s, error = %s", media_url, e);
        }

        return decodedMediaUrl;
    }

    public int getOrder() {
        return order;
    }

    public long getPlay_position() {
        return play_position;
    }

    public long getPlay_timestamp() {
        return play_timestamp;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public String getPodcast_id() {
        return podcast_id;
    }

    public String getPodcast_id_tag() {
        return podcast_id_tag;
    }

    public long getProgress() {
        return progress;
    }

    public String getPublish_time() {
        return publish_time;
    }

    /**
     * Skips the decode and re-encode and returns exactly what was stored, which may be null.
     */
    public String getRawMediaUrl() {
        return media_url;
    }

    public String getShare_link() {
        return share_link;
    }

    public HttpHandler.State getState() {
        return state;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    @Override
    public int hashCode() {
        // Based on id, so it agrees with equals(Object); a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public boolean isAutoResume() {
        return autoResume;
    }

    public boolean isExplicit() {
        return explicit;
    }

    public boolean isIs_played() {
        return is_played;
    }

    public boolean isPlayedCompleted() {
        return playedCompleted;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isSticky() {
        return sticky;
    }

    /**
     * A second accessor for the same is_played field that isIs_played reads.
     */
    public boolean is_played() {
        return is_played;
    }

    public void setAutoRename(final boolean autoRename) {
        this.autoRename = autoRename;
    }

    public void setAutoResume(final boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setChaptersUrl(final String chaptersUrl) {
        this.chaptersUrl = chaptersUrl;
    }

    public void setComments_count(final int comments_count) {
        this.comments_count = comments_count;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setDownloadAt(final int downloadAt) {
        this.downloadAt = downloadAt;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public void setExplicit(final boolean explicit) {
        this.explicit = explicit;
    }

    public void setFileLength(final long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setFileSavePath(final String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public void setHandler(final HttpHandler handler) {
        this.handler = handler;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setId_tag(final String id_tag) {
        this.id_tag = id_tag;
    }

    public void setIs_like(final int is_like) {
        this.is_like = is_like;
    }

    public void setIs_played(final boolean is_played) {
        this.is_played = is_played;
    }

    public void setLarge_logo(final String large_logo) {
        this.large_logo = large_logo;
    }

    public void setLike_timestamp(final long like_timestamp) {
        this.like_timestamp = like_timestamp;
    }

    public void setLiked_count(final int liked_count) {
        this.liked_count = liked_count;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public void setMedia_type(final String media_type) {
        this.media_type = media_type;
    }

    public void setMedia_url(final String media_url) {
        this.media_url = media_url;
    }

    public void setOrder(final int order) {
        this.order = order;
    }

    public void setPlay_position(final long play_position) {
        this.play_position = play_position;
    }

    public void setPlay_timestamp(final long play_timestamp) {
        this.play_timestamp = play_timestamp;
    }

    public void setPlayedCompleted(final boolean playedCompleted) {
        this.playedCompleted = playedCompleted;
    }

    public void setPlayerUrl(final String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setPodcast_id(final String podcast_id) {
        this.podcast_id = podcast_id;
    }

    public void setPodcast_id_tag(final String podcast_id_tag) {
        this.podcast_id_tag = podcast_id_tag;
    }

    public void setPremium(final boolean premium) {
        this.premium = premium;
    }

    public void setProgress(final long progress) {
        this.progress = progress;
    }

    public void setPublish_time(final String publish_time) {
        this.publish_time = publish_time;
    }

    public void setShare_link(final String share_link) {
        this.share_link = share_link;
    }

    public void setState(final HttpHandler.State state) {
        this.state = state;
    }

    public void setSticky(final boolean sticky) {
        this.sticky = sticky;
    }

    public void setSubtitleUrl(final String subtitleUrl) {
        this.subtitleUrl = subtitleUrl;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setUpdateAt(final long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public String toString() {
        // Debug text built from the stored fields. media_url appears raw rather than in its
        // getMedia_url form, and handler prints through its own toString or as null.
        return "Episode{" +
                "id='" + id + '\'' +
                ", id_tag='" + id_tag + '\'' +
                ", title='" + title + '\'' +
                ", podcast_id='" + podcast_id + '\'' +
                ", podcast_id_tag='" + podcast_id_tag + '\'' +
                ", media_url='" + media_url + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", duration='" + duration + '\'' +
                ", premium=" + premium +
                ", content='" + content + '\'' +
                ", logo='" + logo + '\'' +
                ", large_logo='" + large_logo + '\'' +
                ", is_like=" + is_like +
                ", liked_count=" + liked_count +
                ", share_link='" + share_link + '\'' +
                ", is_played=" + is_played +
                ", play_timestamp=" + play_timestamp +
                ", like_timestamp=" + like_timestamp +
                ", play_position=" + play_position +
                ", playedCompleted=" + playedCompleted +
                ", order=" + order +
                ", media_type='" + media_type + '\'' +
                ", comments_count=" + comments_count +
                ", sticky=" + sticky +
                ", handler=" + handler +
                ", state=" + state +
                ", fileName='" + fileName + '\'' +
                ", fileSavePath='" + fileSavePath + '\'' +
                ", progress=" + progress +
                ", fileLength=" + fileLength +
                ", autoResume=" + autoResume +
                ", autoRename=" + autoRename +
                ", playerUrl='" + playerUrl + '\'' +
                ", downloadAt=" + downloadAt +
                ", updateAt=" + updateAt +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                ", explicit='" + explicit + '\'' +
                '}';
    }
}
