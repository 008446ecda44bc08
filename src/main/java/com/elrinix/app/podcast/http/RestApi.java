/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose paths are relative to the base
 * URL of the Retrofit instance that builds it, except for methods taking @Url, which use the URL
 * passed in. Each method returns either a Call, which the caller runs with execute or enqueue, or
 * an RxJava 1 Observable, which sends its request only when subscribed. Several endpoints appear
 * twice, as Call and as Observable, or with extra optional parameters. Null query, field and
 * header arguments are left out of the request, so an overload given null sends the same request
 * as the shorter form.
 */
package com.elrinix.app.podcast.http;

import com.elrinix.app.podcast.model.CanChangeProtectedLevelResult;
import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.EpisodeChapter;
import com.elrinix.app.podcast.model.HomePageResult;
import com.elrinix.app.podcast.model.ListeningAnalysisResult;
import com.elrinix.app.podcast.model.Organization;
import com.elrinix.app.podcast.model.PodcastIdListResult;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.UploadPlaylistResult;
import com.elrinix.app.podcast.model.json.CategoryResult;
import com.elrinix.app.podcast.model.json.CommentResult;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.DownloadPlaylistResult;
import com.elrinix.app.podcast.model.json.EpisodeIdV2Result;
import com.elrinix.app.podcast.model.json.EpisodeIds;
import com.elrinix.app.podcast.model.json.EpisodeList;
import com.elrinix.app.podcast.model.json.EpisodeObject;
import com.elrinix.app.podcast.model.json.OrganizationResults;
import com.elrinix.app.podcast.model.json.PodcastInfo;
import com.elrinix.app.podcast.model.json.PodcastsList;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.model.json.TagsResult;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit.create turns this interface into a proxy and parses each method's annotations on first
 * use, so an annotation mistake in one method surfaces as an exception when that method is first
 * called, unless eager validation is enabled on the builder. Overloads sharing a name are fine
 * because Retrofit parses each Method separately.
 */
public interface RestApi {

    /**
     * Email sign-up posts every value as a url-encoded form field in one request and yields a
     * TokenInfo, the same type the login, guest and refresh calls return. Unlike login it also
     * sends country and language. Unlike guestSignup, it identifies the user by email and password
     * instead of device_id.
     */
    @FormUrlEncoded
    @POST("users/signup")
    Observable<TokenInfo> signUp(@Field("email") String email, @Field("password") String password,
                                 @Field("scope") String scope,
                                 @Field("device") String device, @Field("device_token") String device_token,
                                 @Field("device_name") String device_name, @Field("os") String os,
                                 @Field("os_version") String os_version, @Field("country") String country,
                                 @Field("language") String language);

    /**
     * guest login
     * @param deviceId
     * @param scope
     * @param device
     * @param deviceToken
     * @param deviceName
     * @param os
     * @param osVersion
     * @param country
     * @param language
     * @return
     */
    @FormUrlEncoded
    @POST("users/guestSignup")
    Observable<TokenInfo> guestSignup(@Field("device_id") String deviceId,
                                       @Field("scope") String scope,
                                       @Field("device") String device,
                                       @Field("device_token") String deviceToken,
                                       @Field("device_name") String deviceName,
                                       @Field("os") String os,
                                       @Field("os_version")String osVersion,
                                       @Field("country")String country,
                                       @Field("language")String language);

    /**
     * Posts to the same users/login path as login but has no company parameter. Its body therefore
     * equals that of login called with company set to null, since Retrofit drops null fields. It
     * sends only fields that login also sends; country and language, which signUp includes, are
     * absent.
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<TokenInfo> signUplogin(@Field("email") String email, @Field("password") String password,
                                      @Field("scope") String scope,
                                      @Field("device") String device, @Field("device_token") String device_token,
                                      @Field("device_name") String device_name, @Field("os") String os,
                                      @Field("os_version") String os_version);

    /**
     * 登录, 带公司信息
     */
    @FormUrlEncoded
    @POST("users/login")
    Observable<TokenInfo> login(@Field("email") String email, @Field("password") String password,
                                @Field("company") String company,
                                @Field("scope") String scope,
                                @Field("device") String device, @Field("device_token") String device_token,
                                @Field("device_name") String device_name, @Field("os") String os,
                                @Field("os_version") String os_version);

    /**
     * 刷新token
     *
     * @param refresh_token
     * @return
     */
    @FormUrlEncoded
    @POST("oauth/refresh")
    Observable<TokenInfo> refreshToken(@Field("refresh_token") String refresh_token);

    /**
     * 同步的刷新token
     * @param refresh_token
     * @return
     */
    @FormUrlEncoded
    @POST("oauth/refresh")
    Call<TokenInfo> refreshTokenSync(@Field("refresh_token") String refresh_token);

    /**
     * 用户找回密码
     *
     * @return
     */
    @GET("users/retrieve")
    Observable<CommonBean> forgetPwd(@Query("email") String email);

    /**
     * 请求首页的分类数据, 可指定company code
     *
     * @param with_podcasts
     * @param company_code
     * @return
     */
    @GET("company/categories")
    Call<HomePageResult> reqHomepageObject(@Query("with_podcasts") boolean with_podcasts, @Query("company_code") String company_code);

    /**
     * 获取company首页的新接口
     * @param with_podcasts
     * @param company_code
     * @return
     */
    @GET("company/categoriesV2")
    Call<HomePageResult> reqHomepageObjectV2(@Query("with_podcasts") boolean with_podcasts, @Query("company_code") String company_code);

    /**
     * 获取首页的新的接口
     * @param with_podcasts
     * @return
     */
    @GET("company/categoriesV2")
    Call<HomePageResult> reqHomepageObjectV2(@Query("with_podcasts") boolean with_podcasts);

    /**
     * Shares the company/categories path with reqHomepageObject but sends no query parameters and
     * parses the body as CategoryResult. It is an Observable, so the GET runs on each subscription
     * rather than when a Call is executed.
     */
    @GET("company/categories")
    Observable<CategoryResult> companyCategories();

    /**
     * 请求所有的公司podcasts数据
     *
     * @return
     */
    @GET("podcast/myCompanyPodcasts")
    Call<PodcastsList> requestCompanyPodcast();

    /**
     * With companyCode null the query is dropped, and the request is identical to the no-argument
     * requestCompanyPodcast. A value such as "abc" yields
     * podcast/myCompanyPodcasts?company_code=abc, with the value url-encoded by Retrofit.
     */
    @GET("podcast/myCompanyPodcasts")
    Call<PodcastsList> requestCompanyPodcast(@Query("company_code") String companyCode);

    /**
     * 请求公司category详情
     *
     * @param id
     * @return
     */
    @GET("company/categoryPodcasts")
    Call<PodcastsList> requestCompanyPodcastByCategory(@Query("id") String id);

    /**
     * 通过login code查询组织详情
     *
     * @param loginCode
     * @return
     */
    @GET
    Call<Organization> reqOrganizationByCode(@Url String url, @Query("login_code") String loginCode);


    /**
     * 通过公司名字去查询组织详情
     *
     * @param url
     * @param name
     * @return
     */
    @GET
    Call<OrganizationResults> reqOrganizationByName(@Url String url, @Query("keywords") String name);

    /**
     * The whole playlist travels as one pre-serialised string in the playlist field, and the
     * protected level travels as a string rather than a number. Both are url-encoded into the form
     * body by Retrofit, so the caller passes the serialised text without escaping it itself. A
     * null protectedLevel simply omits that field.
     */
    @FormUrlEncoded
    @POST("playlists")
    Call<UploadPlaylistResult> uploadPlaylist(@Field("playlist") String playlistStr, @Field("protected_level") String protectedLevel);

    /**
     * Plain GET with no parameters, returned as a Call the caller must execute or enqueue itself.
     * Nothing is sent until then, and a Call can be executed only once, so a retry needs clone().
     */
    @GET("playlist/canChangeProtectedLevel")
    Call<CanChangeProtectedLevelResult> reqCanChangeProtectedLevel();

    /**
     * Uses the same playlists path that uploadPlaylist POSTs to; here a GET reads the stored
     * playlists back, parsed as DownloadPlaylistResult.
     */
    @GET("playlists")
    Call<DownloadPlaylistResult> reqPlaylist();

    @FormUrlEncoded
    @POST("playlists/{playlist_id}/delete")
    Call<CommonBean> delPlaylist(@Path("playlist_id") String playlistId, @Field("empty") String str);

    /**
     * Takes a full URL and a map of query pairs, each appended as name=value. A null key or value
     * in the map makes Retrofit throw rather than skip the entry. The raw ResponseBody is returned
     * unparsed and must be closed by the caller to release the connection.
     */
    @GET
    Call<ResponseBody> uploadsStats(@Url String url, @QueryMap Map<String, String> params);

    /**
     * The URL argument replaces the base URL. An absolute URL is used as is, while a relative one
     * is resolved against the base, so callers can point this at chapter data hosted on another
     * server.
     */
    @GET
    Call<EpisodeChapter> reqEpisodeChapter(@Url String url);

    /**
     * 同步请求PODCAST数据
     *
     * @param podcastId
     * @param tag_id
     * @return
     */
    @GET("podcasts/{podcast_id}")
    Call<PodcastInfo> getPdcInfoSyn(@Path("podcast_id") String podcastId, @Query("id_tag") String tag_id);

    /**
     * 请求PODCAST数据
     *
     * @param podcastId
     * @param tag_id
     * @return
     */
    @GET("podcasts/{podcast_id}")
    Observable<PodcastInfo> getPdcInfo(@Path("podcast_id") String podcastId, @Query("id_tag") String tag_id);


    /**
     * 请求PODCAST数据
     *
     * @param podcastId
     * @param tag_id
     * @return
     */
    @GET("podcasts/{podcast_id}")
    Call<PodcastInfo> getPdcInfoSync(@Path("podcast_id") String podcastId, @Query("id_tag") String tag_id, @Query("version") int versionCode, @Header("app_version") int headerVersionCode);

    /**
     * 取消收藏指定id的podcast
     *
     * @param pdcId
     * @param tag_id
     * @return
     */
    @FormUrlEncoded
    @POST("podcasts/{pdcId}/unfollow")
    Call<CommonBean> unfollowPdc(@Path("pdcId") String pdcId, @Field("id_tag") String tag_id);


    /**
     * PDC episode id列表
     *
     * @param pdcId
     * @param tag_id
     * @return
     */
    @GET("podcasts/{podcast_id}/episodeIdListV2")
    Call<EpisodeIdV2Result> reqEpisodesIdList(@Path("podcast_id") String pdcId, @Query("id_tag") String tag_id);

    /**
     * 按PDC 分类tag获取episode id列表
     *
     * @param pdcId
     * @param tagId
     * @return
     */
    @GET("podcasts/{podcast_id}/episodeIdListV2")
    Call<EpisodeIdV2Result> reqEpisodesIdList(@Path("podcast_id") String pdcId, @Query("id_tag") String tag, @Query("tag_id") String tagId);

    /**
     * 收藏本Pdc
     *
     * @param pdcId
     * @param idTag
     * @return
     */
    @FormUrlEncoded
    @POST("podcasts/{pdcId}/follow")
    Call<CommonBean> followPdc(@Path("pdcId") String pdcId, @Field("id_tag") String idTag);


    // 切换语言
    @FormUrlEncoded
    @POST("users/changeLanguage")
    Call<CommonBean> changeLanguage(@Field("language") String lang);

    /**
     * 跟着PDC返回的eps id列表得到eps数据
     *
     * @param epis
     * @return
     */
    @GET("episode/list")
    Call<EpisodeList> reqEpisodesListByIds(@Query("episodes") String epis);


    /**
     * 获取PDC所有的分类接口
     *
     * @param pdcId
     * @return
     */
    @GET("podcasts/{podcast_id}/tags")
    Call<TagsResult> reqPodcastTags(@Path("podcast_id") String pdcId, @Query("id_tag") String idTag);

    /**
     * 单品一级评论接口
     *
     * @param episodeId
     * @param idTag
     * @param commendId
     * @param offset
     * @param limit
     * @return
     */
    @GET("episodeComments/listV2")
    Call<CommentResultV2> reqEpisodeCommentsV2(@Query("episode_id") String episodeId, @Query("id_tag") String idTag, @Query("comment_id") String commendId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * 二级评论接口
     *
     * @param commentId
     * @param lastSubCommentId
     * @param offset
     * @param limit
     * @return
     */
    @GET("episodeComments/subListV2")
    Call<CommentResultV2> reqSubCommentsV2(@Query("parent_comment_id") String commentId, @Query("comment_id") String lastSubCommentId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Podcast 一级评论接口
     *
     * @param pdcId
     * @param idTag
     * @param commendId
     * @param offset
     * @param limit
     * @return
     */
    @GET("episodeComments/listV2")
    Call<CommentResultV2> reqPodcastCommentsV2(@Query("podcast_id") String pdcId, @Query("id_tag") String idTag, @Query("comment_id") String commendId, @Query("offset") int offset, @Query("limit") int limit);


    /**
     * 上报搜索中选中的podcast
     *
     * @param keyWord       关键字
     * @param cmUniqueID    选中的专辑ID值
     * @return
     */
    @FormUrlEncoded
    @POST("search/clickReport")
    Call<CommonBean> reqClickReport(@Field("keyword") String keyWord,@Field("podcast_id") String cmUniqueID);

    /**
     * 个人年度收听数据分析
     * @param year // 年份
     * @return
     */
    @GET("me/yearListenPodcastsLength")
    Call<ListeningAnalysisResult> reqListeningAnalysis(@Query("year") int year);

    /**
     * 自动补全搜索接口
     *
     * @param keyword
     * @return
     */
    @GET("company/searchAutoComplete")
    Call<SearchAutoBean> searchAutoComplete(@Query("keyword") String keyword);

    /**
     * 根据关键字搜索单品，支持分页加载
     * @param keyword 关键字
     * @param offset 偏移量，
     * @param limit 限制条数
     * @param companyCode 公司code
     * @return
     */
    @GET("episode/companysearch")
    Observable<EpisodeList> searchEpisode(@Query("keyword") String keyword, @Query("offset") int offset, @Query("limit") int limit, @Query("company_code") String companyCode);

    /**
     * Company 搜索关键字接口
     *
     * @param keyword 关键字
     */
    @GET("company/searchPodcasts")
    Observable<PodcastsList> searchPodcasts(@Query("keyword") String keyword);


    /**
     * The followed podcasts are sent as a single pre-serialised string in one form field. The
     * response lists the followed podcasts that have new episodes.
     */
    @FormUrlEncoded
    @POST("podcasts/update")
    Call<PodcastsList> updateFollowingPodcastsSync(@Field("podcasts") String followingPodcasts);

    //********************************* 新的评论 api *********************************
    // 发送单品评论
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Call<SendCommentResult> sendEpisodeCommentV2(@Field("episode_id") String episodeId
            , @Field("id_tag")String idTag
            , @Field("content")String content
            , @Field("parent_comment_id")String parentCommentId
            , @Field("reply_comment_id")String replyCommentId);


    // 发送podcast评论
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Call<SendCommentResult> sendPodcastCommentV2(@Field("podcast_id") String podcastId,
                               @Field("id_tag")String idTag
                            , @Field("content")String content
                            , @Field("parent_comment_id")String parentCommentId
                            ,  @Field("reply_comment_id")String replyCommentId);


    /**
     * 对指定的评论点赞
     *
     * @param cmId
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/like")
    Call<CommonBean> likeOneComment(@Path("comment_id") String cmId, @Field("empty") String str);

    /**
     * 对指定的评论取消点赞
     *
     * @param cmId
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/unlike")
    Call<CommonBean> unlikeOneComment(@Path("comment_id") String cmId, @Field("empty") String str);


    /**
     * 获取指定episode的评论
     * @param offset
     * @param limit
     * @param episodeId
     * @param tagId
     * @return
     */
    @GET("episodeComments")
    Observable<CommentResult> requestCommentsOfEpisode(@Query("offset") int offset, @Query("limit") int limit, @Query("episode_id") String episodeId, @Query("id_tag") String tagId);


    /**
     * 获取指定podcast的评论
     * @param offset
     * @param limit
     * @return
     */
    @GET("episodeComments")
    Observable<CommentResult> requestCommentsOfPodcast(@Query("offset") int offset, @Query("limit") int limit, @Query("podcast_id") String podcastId, @Query("id_tag") String tagId);


    /**
     * 发送 podcast 评论
     * @param pdcId
     * @param tagId
     * @return
     */
    @FormUrlEncoded
    @POST("episodeComments/create")
    Observable<SendCommentResult> sendOnePdcComment(@Field("podcast_id") String pdcId, @Field("id_tag") String tagId, @Field("content") String content, @Field("parent_comment_id") String commentId);

    /**
     * This four-field overload posts to episodeComments/create, while the five-field overload
     * below posts to createV2. Which endpoint is hit depends only on which overload the caller
     * picks, not on any argument value.
     */
    @FormUrlEncoded
    @POST("episodeComments/create")
    Observable<SendCommentResult> sendOneComment(@Field("episode_id") String episodeId, @Field("id_tag") String tagId, @Field("content") String content, @Field("parent_comment_id") String commentId);

    /**
     * Takes the same fields as the overload above plus reply_comment_id. Passing null for the
     * reply still targets createV2, only without that field in the body. sendEpisodeCommentV2
     * posts the same fields to the same path but returns a Call.
     */
    @FormUrlEncoded
    @POST("episodeComments/createV2")
    Observable<SendCommentResult> sendOneComment(@Field("episode_id") String episodeId, @Field("id_tag") String tagId, @Field("content") String content, @Field("parent_comment_id") String commentId, @Field("reply_comment_id") String replyCommentId);

    /**
     * The empty field satisfies Retrofit's rule that a form-encoded method needs at least one
     * field. The request is sent only when the Observable is subscribed, and subscribing twice
     * sends it twice, so callers should subscribe once per action.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/block")
    Observable<CommonBean> blockOneComment(@Path("comment_id") String cmId, @Field("empty") String str);


    /**
     * Built like blockOneComment and differs only in the path suffix. The comment id must be
     * non-null because it fills a path segment, and the empty field again exists only to meet the
     * form-encoding rule.
     */
    @FormUrlEncoded
    @POST("episodeComments/{comment_id}/delete")
    Observable<CommonBean> deleteOneComment(@Path("comment_id") String cmId, @Field("empty") String str);


    /**
     * 获取关注的podcast id列表
     */
    @GET("users/checkfollowing")
    Call<PodcastIdListResult> followingIds();

    /**
     * 请求单品数据
     *
     * @param episodeId
     * @param tagId
     * @return
     */
    @GET("episodes/{episode_id}")
    Observable<EpisodeObject> requestEpisode(@Path("episode_id") String episodeId, @Query("id_tag") String tagId);

    /**
     * 同步请求单品数据
     * @param episodeId
     * @param tagId
     * @return
     */
    @GET("episodes/{episode_id}")
    Call<EpisodeObject> requestEpisodeSync(@Path("episode_id") String episodeId, @Query("id_tag") String tagId);



    /**
     * PDC Episode列表
     *
     * @param pdcId
     * @param idTag
     * @return
     */
    @GET("podcasts/{podcast_id}/episodes")
    Observable<EpisodeList> requestPodcastEpisodes(@Path("podcast_id") String pdcId, @Query("id_tag") String idTag, @Query("offset") int offset, @Query("limit") int limit, @Query("order") String order);


    /**
     * 同步请求PDC Episode列表
     * @param pdcId
     * @param idTag
     * @return
     */
    @GET("podcasts/{podcast_id}/episodes")
    Call<EpisodeList> requestPodcastEpisodesSyn(@Path("podcast_id") String pdcId, @Query("id_tag") String idTag, @Query("offset") int offset, @Query("limit") int limit, @Query("order") String order);


    /**
     * 喜欢，不喜欢接口
     */
    @FormUrlEncoded
    @POST("episodes/{epiId}/{like}")
    Observable<CommonBean> toggleLikeEpi(@Path("epiId") String epiId, @Field("id_tag") String idTag, @Path("like") String like);

    /**
     * 根据podcastId得到episode的id列表
     *
     * @param podcastId
     * @return
     */
    @GET("podcasts/{podcast_id}/episodeIdList")
    Call<EpisodeIds> getEpisodeIdsByPdcId(@Path("podcast_id") String podcastId);


    /**
     * Registers the device's push token with users/companyDevice and returns a TokenInfo. The
     * device is identified here by a field named uuid, whereas guestSignup sends device_id, so
     * callers must pass the identifier under this name for this endpoint.
     */
    @FormUrlEncoded
    @POST("users/companyDevice")
    Observable<TokenInfo> updateGcmToken(@Field("device_token") String deviceToken
            , @Field("os") String os, @Field("uuid") String uuid
            , @Field("device") String device, @Field("os_version") String os_version, @Field("device_name") String device_name);


    //上报播放统计数据
    @FormUrlEncoded
    @POST("users/androidEpisodeStatsV2")
    Call<ResponseBody> uploadPlayStatsSync(@Field("data") String data, @Field("banner") String banner);

}
