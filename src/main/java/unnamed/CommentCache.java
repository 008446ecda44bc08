/*
 * Keeps comment state on the device and sends comment requests. Liked comment ids are saved as
 * JSON under one fixed cache key and read back as a string list. One episode's cached comment
 * result can be removed from the disk cache. A block request for one comment runs on an io thread
 * and delivers its result on the main thread to a progress subscriber.
 */
package unnamed;

import android.content.Context;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class CommentCache extends BaseController {
   public final void saveLikedCommentIds(List likeList) {
      try {
         String key = "com.elrinix.likedcomment.ids.list";
         // Any serialization or cache failure is logged, not thrown, so a failed save is silent to
         // the caller.
         String json = JsonUtils.gson.toJson(likeList);
         MediaUtil2.putCache(key, json);
      } catch (Exception e) {
         Logger2.error("error: %s", e);
      }

   }

   public static List getLikedCommentIds() {
      try {
         NamedParams cached = MediaUtil2.getCachedString("com.elrinix.likedcomment.ids.list");
         // A missing entry, a null name, or any read or parse failure all end in null, so callers
         // must handle null rather than an empty list.
         if (cached != null) {
            String json = cached.name;
            if (json != null) {
               Type type = new StringListTypeToken().getType();
               return (List) new Gson().fromJson(json, TypeToken.get(type));
            }
         }
      } catch (Exception e) {
         Logger2.error("error: %s", e);
      }

      return null;
   }

   public static Subscription blockComment(String commentId, ActivityContext holderApiBinding) {
      Observable<CommonBean> call = ApiClient.getService().blockOneComment(commentId, "");
      Observable scheduledCall = call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      // The binding's context is cast to Context for the progress UI; the returned Subscription
      // lets the caller cancel the request.
      ProgressSubscriber subscriber = new ProgressSubscriber(new HolderAdapter(holderApiBinding), (Context) holderApiBinding.context);
      return scheduledCall.subscribe(subscriber);
   }

   public static void clearCommentCache(String episodeId) {
      // For episode 42 the key is episodes_42_comments_result_cache_key.
      String cacheKey = "episodes_" + episodeId + "_comments_result_cache_key";

      try {
         try {
            // lets the compiler accept the IOException handler below
            if (false) {
               throw (IOException) null;
            }
            // Removes only this episode's key; other episodes' cached results stay.
            MediaUtil2.getDiskCache(App.instance).remove(cacheKey);
         } catch (IOException e) {
            Logger2.error("error: %s", e);
         }

      } catch (Exception e) {
         Logger2.error("error: %s", e);
      }
   }

   public CommentCache(int value) {
      super(value);
   }
}
