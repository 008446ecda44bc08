/*
 * Holds one playlist row that xUtils DbUtils maps to the "PlayListObject" table. Only the @Column
 * fields and the @Id key are stored. The @Transient fields (episode list, episode and download
 * counts, last logo) live only on the in-memory object, so callers must fill them after loading.
 * The name constructor is for building a new playlist and stamps its creation time. The no-arg
 * constructor lets the ORM create an empty object and then set its fields.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.List;

/**
 * Represents a playlist.
 */
@Table(name = "PlayListObject")
public class PlayListObject {

    /**
     * Not a column, so a playlist read back from the table has this as null until setEpisodeIdList
     * is called.
     */
    @Transient
    private List<IDTagPair> episodeIdList;

    @Id
    private int id;

    @Column(column = "name")
    private String name;

    @Column(column = "serverId")
    private String serverId;

    /**
     * Epoch milliseconds, taken from System.currentTimeMillis() when the name constructor is used.
     */
    @Column(column = "create_time")
    private long create_time;

    @Column(column = "order_index")
    private int order_index;

    @Column(column = "status")
    private String status;

    /**
     * Meant to hold OLD_TO_NEW or NEW_TO_OLD; a fresh object's default of 0 already equals
     * OLD_TO_NEW.
     */
    @Column(column = "sort_type")
    private int sort_type;

    /**
     * This count and the two transient fields after it are computed by callers and lost on save
     * and reload.
     */
    @Transient
    private int episode_count;

    @Transient
    private int downloaded_count;

    @Transient
    private String last_episode_logo;

    @Column(column = "protected_level")
    private String protectedLevel;

    // playlist status
    public static final String PL_MODE_PUBLIC = "public";
    /**
     * Strings declared for the status column; the setter itself accepts any value.
     */
    public static final String PL_MODE_PRIVATE = "private";

    // playlist sort type
    public static final int OLD_TO_NEW = 0;
    public static final int NEW_TO_OLD = 1;

    /**
     * serverId, status and protectedLevel stay null here, and sort_type stays 0 (OLD_TO_NEW).
     */
    public PlayListObject(String name) {
        this.name = name;
        this.create_time = System.currentTimeMillis();
        this.episode_count = 0;
    }

    /**
     * Needed by the ORM, which fills the fields after creating the object.
     */
    public PlayListObject() {

    }

    public long getCreate_time() {
        return create_time;
    }

    public int getDownloaded_count() {
        return downloaded_count;
    }

    public List<IDTagPair> getEpisodeIdList() {
        return episodeIdList;
    }

    public int getEpisode_count() {
        return episode_count;
    }

    public int getId() {
        return id;
    }

    public String getLast_episode_logo() {
        return last_episode_logo;
    }

    public String getName() {
        return name;
    }

    public int getOrder_index() {
        return order_index;
    }

    public String getProtectedLevel() {
        return protectedLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public int getSort_type() {
        return sort_type;
    }

    public String getStatus() {
        return status;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDownloaded_count(int downloaded_count) {
        this.downloaded_count = downloaded_count;
    }

    public void setEpisodeIdList(List<IDTagPair> episodeIdList) {
        this.episodeIdList = episodeIdList;
    }

    public void setEpisode_count(int episode_count) {
        this.episode_count = episode_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_episode_logo(String last_episode_logo) {
        this.last_episode_logo = last_episode_logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_index(int order_index) {
        this.order_index = order_index;
    }

    public void setProtectedLevel(String protectedLevel) {
        this.protectedLevel = protectedLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

	@Override
	public String toString() {
		// Includes the transient counts and the whole episode list, printed through List.toString,
		// so the output can be long.
		return "PlayListObject{" +
				"id=" + id +
				", name='" + name + '\'' +
				", serverId='" + serverId + '\'' +
				", create_time=" + create_time +
				", order_index=" + order_index +
				", status='" + status + '\'' +
				", sort_type=" + sort_type +
				", episode_count=" + episode_count +
				", downloaded_count=" + downloaded_count +
				", last_episode_logo='" + last_episode_logo + '\'' +
				", protectedLevel='" + protectedLevel + '\'' +
				", episodeIdList=" + episodeIdList +
				'}';
	}
}
