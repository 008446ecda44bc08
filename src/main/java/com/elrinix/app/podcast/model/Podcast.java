/*
 * Models one podcast for two uses. Gson fills it from server JSON, where SerializedName maps keys
 * such as is_premium onto fields with other names. The xUtils database annotations map it to the
 * Podcast table, and fields marked Transient stay in memory only. Those Transient marks are
 * annotations, not the Java transient modifier, so Gson still reads and writes episodes,
 * user_profile and premiumV2. The user profile is held twice, as a UserProfile object and as a
 * JSON string column, and each of the two setters rebuilds the other form. Identity rests on id
 * alone, and id also picks the row type reported to the list adapter.
 */
package com.elrinix.app.podcast.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import unnamed.Logger2;
import com.google.gson.reflect.TypeToken;

@Table(name = "Podcast")
public class Podcast implements Serializable, MultiItemEntity {

    /**
     * Decides whether an episode of this podcast may be shared. Both arguments must be non-null,
     * enableShare must read "true" in any letter case, and the episode must carry a non-empty
     * share link. For example, "TRUE" with link "x" gives true, while a null enableShare fails
     * equalsIgnoreCase and gives false. Both values are logged once the null checks pass, whatever
     * the result.
     */
    public static boolean couldShare(Podcast podcast, Episode data) {
        if (podcast != null
                && data != null) {
            Logger2.debug("couldShare: podcast enable share = %s, share link = %s", podcast.getEnableShare(), data.getShare_link());
            if ("true".equalsIgnoreCase(podcast.getEnableShare())
                    && !TextUtils.isEmpty(data.getShare_link())) return true;
        }
        return false;
    }

    /**
     * Primary key taken as given rather than generated, so it must be set before the row is saved.
     * equals, hashCode and getItemType all depend on it.
     */
    @Id
    @NoAutoIncrement
    private String id;
    @Column(column = "id_tag")
    private String id_tag;
    @Column(column="title")
    private String title;

    @Column(column="desc")
    private String desc;

    @Column(column="logo")
    private String logo;

    @Column(column="large_logo")
    private String large_logo;

    @Column(column="is_follow")
    private int is_follow;

    @Column(column="follower_count")
    private int follower_count;

    @Column(column="is_local")
    private boolean is_local;

    @Column(column="object")
    private String object;

    @Column(column="patron")
    private int patron;

    @Column(column="patron_desc")
    private String patron_desc;

    @Column(column="patron_url")
    private String patron_url;

    @Column(column="last_publish_time")
    private long last_publish_time;

    /**
     * Starts at the construction time in milliseconds. Gson builds objects through the public
     * no-argument constructor, so JSON that lacks this key leaves that time in place. The default
     * of 0 is declared only for the database column.
     */
    @Column(column="last_update_time", defaultValue = "0")
    private long last_update_time = System.currentTimeMillis();

    @Column(column="should_delete_after_playing")
    private boolean should_delete_after_playing;

    @Column(column="sorted_order")
    private long sorted_order;

    @Column(column="unplayed_count")
    private int unplayed_count;

    @Column(column="be_liked_count")
    private int be_liked_count;

    @Column(column = "subtitle")
    private String subtitle;

    /**
     * Starts true and, being outside the table, is never saved with the row.
     */
    @Transient
    private boolean episode_has_more = true;

    @Transient
    private int episode_count;

    @Transient
    private String category_id;

    @Transient
    private String category_name;

    @Column
    private String feed;

    /**
     * Episode list carried in memory and in JSON only; it is not written to the Podcast table.
     */
    @Transient
    private List<Episode> episodes;

    /**
     * Object form of the profile. Gson sets this field directly without calling setUser_profile,
     * so after parsing, the stored string is not rebuilt from it until that setter runs.
     */
    @Transient
    private UserProfile user_profile;

    /**
     * JSON text of user_profile; of the two forms of the profile, this is the one that reaches the
     * table.
     */
    @Column(column = "userProfile")
    private String userProfile;
    @Column(column = "author")
    private String author;
    @Column(column = "hits_count")
    private int hits_count;
    /**
     * Starts as "d" and is kept out of the table.
     */
    @Transient
    private String defaultOrder = "d";
    private int comments_count;

    /**
     * The JSON key is_premium is read into a field with a different name, while the column keeps
     * the snake-case name. The premium, download and comment flags below follow the same pattern.
     */
    @Column(column = "is_premium")
    @SerializedName("is_premium")
    private boolean premium;
    @SerializedName("user_is_premium_subscriber")
    @Column(column = "user_is_premium_subscriber")
    private boolean premiumSubscriber;
    @SerializedName("premium_purchase_url")
    @Column(column = "premium_purchase_url")
    private String premiumPurchaseUrl;

    @SerializedName("enable_download")
    @Column(column = "enable_download")
    private boolean enableDownload;
    @SerializedName("enable_comments")
    @Column(column = "enable_comments")
    private boolean enableComments;
    /**
     * Nested premium details, kept out of the Podcast table. PremiumV2 declares a table of its own
     * and can copy these values through setupWith.
     */
    @SerializedName("premium_v2")
    @Transient
    private PremiumV2 premiumV2;

    @Transient
    private boolean isMyOwn;

    /**
     * Held as text rather than a boolean. couldShare accepts only a case-insensitive "true", so
     * any other value, including null, leaves sharing off.
     */
    @Column(column = "enable_share")
    @SerializedName("enable_share")
    private String enableShare;

    /** The company category the podcast was last stored for (company/categoryPodcasts). */
    @Column(column = "company_cate_id")
    private String company_cate_id;

    public Podcast() {
    }

    /**
     * Prints every field except company_cate_id. Episodes and user_profile are expanded through
     * their own toString, so the output grows with the episode list.
     */
    @Override
    public String toString() {
        return "Podcast{" +
                "id='" + id + '\'' +
                ", id_tag='" + id_tag + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", logo='" + logo + '\'' +
                ", large_logo='" + large_logo + '\'' +
                ", is_follow=" + is_follow +
                ", follower_count=" + follower_count +
                ", is_local=" + is_local +
                ", object='" + object + '\'' +
                ", patron=" + patron +
                ", patron_desc='" + patron_desc + '\'' +
                ", patron_url='" + patron_url + '\'' +
                ", last_publish_time=" + last_publish_time +
                ", last_update_time=" + last_update_time +
                ", should_delete_after_playing=" + should_delete_after_playing +
                ", sorted_order=" + sorted_order +
                ", unplayed_count=" + unplayed_count +
                ", be_liked_count=" + be_liked_count +
                ", subtitle='" + subtitle + '\'' +
                ", episode_has_more=" + episode_has_more +
                ", episode_count=" + episode_count +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", feed='" + feed + '\'' +
                ", episodes=" + episodes +
                ", user_profile=" + user_profile +
                ", userProfile='" + userProfile + '\'' +
                ", author='" + author + '\'' +
                ", hits_count=" + hits_count +
                ", defaultOrder='" + defaultOrder + '\'' +
                ", comments_count=" + comments_count +
                ", premium=" + premium +
                ", premiumSubscriber=" + premiumSubscriber +
                ", premiumPurchaseUrl='" + premiumPurchaseUrl + '\'' +
                ", enableDownload=" + enableDownload +
                ", enableComments=" + enableComments +
                ", premiumV2=" + premiumV2 +
                ", isMyOwn=" + isMyOwn +
                ", enableShare=" + enableShare +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Podcast podcast = (Podcast) o;
        // Two podcasts are equal when their ids match, whatever their other fields, and two
        // podcasts with null ids also count as equal.
        return Objects.equals(id, podcast.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only id to stay consistent with equals.
        return Objects.hash(id);
    }

    public String getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getId_tag() {
        return id_tag;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getLarge_logo() {
        return large_logo;
    }

    public String getObject() {
        return object;
    }

    public String getPatron_desc() {
        return patron_desc;
    }

    public String getPatron_url() {
        return patron_url;
    }

    public long getLast_publish_time() {
        return last_publish_time;
    }

    public long getSorted_order() {
        return sorted_order;
    }

    public int getUnplayed_count() {
        return unplayed_count;
    }

    public int getBe_liked_count() {
        return be_liked_count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isEpisode_has_more() {
        return episode_has_more;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public String getFeed() {
        return feed;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_tag(String id_tag) {
        this.id_tag = id_tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLarge_logo(String large_logo) {
        this.large_logo = large_logo;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    /**
     * Reads the same field as isIs_local; both names return is_local.
     */
    public boolean is_local() {
        return is_local;
    }

    public boolean isIs_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public int getPatron() {
        return patron;
    }

    public void setPatron(int patron) {
        this.patron = patron;
    }

    public void setPatron_desc(String patron_desc) {
        this.patron_desc = patron_desc;
    }

    public void setPatron_url(String patron_url) {
        this.patron_url = patron_url;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setLast_publish_time(long last_publish_time) {
        this.last_publish_time = last_publish_time;
    }

    public boolean isShould_delete_after_playing() {
        return should_delete_after_playing;
    }

    public void setShould_delete_after_playing(boolean should_delete_after_playing) {
        this.should_delete_after_playing = should_delete_after_playing;
    }

    public void setSorted_order(long sorted_order) {
        this.sorted_order = sorted_order;
    }

    public void setUnplayed_count(int unplayed_count) {
        this.unplayed_count = unplayed_count;
    }

    public void setBe_liked_count(int be_liked_count) {
        this.be_liked_count = be_liked_count;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEpisode_has_more(boolean episode_has_more) {
        this.episode_has_more = episode_has_more;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setEpisodes(List<Episode> episodes) {
        this.episodes = episodes;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    /**
     * Stores the JSON text first, then rebuilds user_profile from it. A null or empty string
     * clears the object. Text that Gson cannot parse is logged, and user_profile keeps whatever it
     * held before. For example, {"nickname":"a"} yields a profile whose nickname is "a", with all
     * other fields at their defaults.
     */
    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
        if (TextUtils.isEmpty(userProfile)) {
            user_profile = null;
        } else {
            try {
                Gson gson = new Gson();
                user_profile = gson.fromJson(userProfile, TypeToken.get(UserProfile.class));
            } catch (Exception e) {
                Logger2.error("error: %s", e);
            }
        }
    }

    /**
     * Keeps the object and its JSON text in step. Null clears the string; otherwise Gson
     * serializes the profile. If serializing throws, the error is logged and the string keeps its
     * previous value.
     */
    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
        if (user_profile == null) {
            this.userProfile = null;
        } else {
            try {
                // Logged at error level on every non-null call, not only when serializing fails.
                Logger2.error("=====userProfile=====");
                Gson gson = new Gson();
                this.userProfile = gson.toJson(user_profile);
            } catch (Exception e) {
                Logger2.error("error: %s", e);
            }
        }
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getHits_count() {
        return hits_count;
    }

    public void setHits_count(int hits_count) {
        this.hits_count = hits_count;
    }

    public String getDefaultOrder() {
        return defaultOrder;
    }

    public void setDefaultOrder(String defaultOrder) {
        this.defaultOrder = defaultOrder;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremiumSubscriber() {
        return premiumSubscriber;
    }

    public void setPremiumSubscriber(boolean premiumSubscriber) {
        this.premiumSubscriber = premiumSubscriber;
    }

    public String getPremiumPurchaseUrl() {
        return premiumPurchaseUrl;
    }

    public void setPremiumPurchaseUrl(String premiumPurchaseUrl) {
        this.premiumPurchaseUrl = premiumPurchaseUrl;
    }

    public boolean isEnableDownload() {
        return enableDownload;
    }

    public void setEnableDownload(boolean enableDownload) {
        this.enableDownload = enableDownload;
    }

    public boolean isEnableComments() {
        return enableComments;
    }

    public void setEnableComments(boolean enableComments) {
        this.enableComments = enableComments;
    }

    public PremiumV2 getPremiumV2() {
        return premiumV2;
    }

    public void setPremiumV2(PremiumV2 premiumV2) {
        this.premiumV2 = premiumV2;
    }

    public boolean isMyOwn() {
        return isMyOwn;
    }

    public void setMyOwn(boolean myOwn) {
        isMyOwn = myOwn;
    }

    public String getEnableShare() {
        return enableShare;
    }

    public void setEnableShare(String enableShare) {
        this.enableShare = enableShare;
    }

    /**
     * Row types for a multi-type list adapter; getItemType returns one of these two.
     */
    public static final int MULTI_ITEM_PODCAST_TYPE = 0;
    public static final int MULTI_ITEM_OTHER_TYPE = 1;

    /**
     * A podcast without an id is reported as MULTI_ITEM_OTHER_TYPE (1). Any podcast with an id,
     * even an empty string, is reported as MULTI_ITEM_PODCAST_TYPE (0).
     */
    @Override
    public int getItemType() {
        if (this.id == null) {
            return MULTI_ITEM_OTHER_TYPE;
        } else {
            return MULTI_ITEM_PODCAST_TYPE;
        }
    }
}
