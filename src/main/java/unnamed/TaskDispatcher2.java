/*
 * Groups several unrelated callbacks in one class whose int type picks the behavior, with each
 * method subtracting its own base from type. accept logs the outcomes of playlist deletion, an
 * admin check and comment likes. fromBundle rebuilds rating objects, and onActivityResult logs
 * permission results. create makes MAM log handlers, handle does nothing, and call downloads a PDF
 * stream.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.exoplayer2.util.Assertions;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.microsoft.intune.mam.client.identity.IdentityParamConverterBase;
import com.microsoft.intune.mam.client.identity.MAMIdentityManager;
import com.microsoft.intune.mam.client.telemetry.SessionDurationStore;
import com.microsoft.intune.mam.log.MAMLogHandlerWrapper;
import com.microsoft.intune.mam.log.MAMLogHandlerWrapperImpl;
import com.microsoft.intune.mam.log.MAMLogPIIFactory;
import com.microsoft.intune.mam.policy.MAMEnrollmentStatusCache;
import com.microsoft.intune.mam.policy.cache.MAMEnrolledIdentitiesCache;
import com.microsoft.intune.mam.policy.cache.MAMServiceUrlCache;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.pdf.PdfReaderActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistListActivity;

import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import okhttp3.ResponseBody;

public final class TaskDispatcher2 implements ComponentFactory2, Deferred.DeferredHandler, Invoker, BundleFactory, ActivityResultCallback {
   public final int type;

   /**
    * type is fixed for the life of the object; call and handle never read it.
    */
   public TaskDispatcher2(int type) {
      this.type = type;
   }

   /**
    * Always throws. The message is prefix followed by value, so prefix "bad id " and value 7 give
    * "bad id 7".
    */
   public static void throwIllegalState(Object value, String prefix) {
      String message = new StringBuilder(prefix).append(value).toString();
      throw new IllegalStateException(message.toString());
   }

   /**
    * Always throws NoSuchElementException, with prefix, value and suffix joined in that order.
    */
   public static void throwNoSuchElement(Object value, String prefix, Object suffix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      builder.append(suffix);
      String message = builder.toString();
      throw new NoSuchElementException(message);
   }

   /**
    * Always throws, joining the prefix and the four values with no separators.
    */
   public static void throwIllegalStateJoined(String prefix, Object first, Object second, Object third, Object fourth) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public void accept(Object value) {
      // Base 24. Type 24 logs a delete success, 25 a delete failure, 26 an admin request error and
      // 27 a like. Any other type goes to default, including those below 24; for example, type 20
      // gives -4.
      switch (this.type - 24) {
         case 0: {
            Boolean success = (Boolean) value;
            int id = PlaylistListActivity.DEFAULT_ID;
            Logger2.debug("delete one playlist success!");
            break;
         }
         case 1: {
            // The throwable is passed as the argument for %s; value must be a Throwable, or the
            // cast fails.
            Object[] args = new Object[]{(Throwable) value};
            int id = PlaylistListActivity.DEFAULT_ID;
            Logger2.error("delete one playlist failed:%s", args);
            break;
         }
         case 2:
            Logger2.error("req is admin error = %s", (Throwable) value);
            break;
         case 3: {
            CommonBean bean = (CommonBean) value;
            int offset = PodcastCommentActivity.INITIAL_OFFSET;
            // Only the fixed text is logged; the bean's content is not part of the message.
            Logger2.error("likeOneComment:responseInfo = ", new Object[0]);
            break;
         }
         default: {
            CommonBean bean = (CommonBean) value;
            int offset = PodcastCommentActivity.INITIAL_OFFSET;
            Logger2.error("unlikeOneComment:responseInfo = ", new Object[0]);
         }
      }
   }

   @Override
   public BundleDecodable fromBundle(Bundle bundle) {
      // Base 21. Type 21 decodes a PercentageRating directly, and every other type reads the
      // stored rating kind and dispatches on it.
      switch (this.type - 21) {
         default: {
            // Kind 0 selects ToggleOptions, 1 PercentageRating, 2 StarRating and 3
            // DualFlagOptions. A missing key reads as -1, which takes the error path like any
            // other unknown value.
            int ratingType = bundle.getInt(BundleKeys.keyIndex, -1);
            BundleKeys rating;
            if (ratingType != 0) {
               if (ratingType != 1) {
                  if (ratingType != 2) {
                     if (ratingType != 3) {
                        MultiTaskHandler.throwIllegalArgument(StringFormatter.format(ratingType, "Unknown RatingType: "));
                        // null is returned only if throwIllegalArgument returns instead of
                        // throwing.
                        rating = null;
                     } else {
                        rating = (BundleKeys) DualFlagOptions.CREATOR.fromBundle(bundle);
                     }
                  } else {
                     rating = (BundleKeys) StarRating.CREATOR.fromBundle(bundle);
                  }
               } else {
                  rating = (BundleKeys) PercentageRating.CREATOR.fromBundle(bundle);
               }
            } else {
               rating = (BundleKeys) ToggleOptions.CREATOR.fromBundle(bundle);
            }

            return rating;
         }
         case 0: {
            // Assertions.checkArgument throws IllegalArgumentException unless the stored kind is
            // 1.
            Assertions.checkArgument(bundle.getInt(BundleKeys.keyIndex, -1) == 1);
            float percent = bundle.getFloat(PercentageRating.FIELD_PERCENT, -1.0F);
            // -1.0 marks a missing percent, so a bundle without that field yields the no-argument
            // rating.
            if (percent == -1.0F) {
               return new PercentageRating();
            }
            return new PercentageRating(percent);
         }
      }
   }

   @Override
   public Object create() {
      Object instance;
      // Every type builds a new MAMLogHandlerWrapperImpl, a new instance on every call.
      switch (this.type) {
         default:
            instance = new MAMLogHandlerWrapperImpl();
      }

      return instance;
   }

   /**
    * Does nothing with the provider, so the deferred dependency is never used here.
    */
   @Override
   public void handle(final Provider provider) {
   }

   @Override
   public void onActivityResult(Object result) {
      // result must be a Map, or the cast throws ClassCastException.
      Map map = (Map) result;
      // Base 22 selects between two branches that do the same thing: log each entry's key and
      // value. An empty map logs nothing.
      switch (this.type - 22) {
         default:
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               Object key = entry.getKey();
               Object value = entry.getValue();
               Logger2.debug("permission: key = " + key + ", value = " + value);
            }
            return;
         case 0:
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
               Object key = entry.getKey();
               Object value = entry.getValue();
               Logger2.debug("permission: key = " + key + ", value = " + value);
            }
            return;
      }
   }

   @Override
   public Object call(Object value) {
      // value must be the PDF URL string; the type field plays no part here.
      String pdfUrl = (String) value;
      int index = PdfReaderActivity.DEFAULT_INDEX;

      try {
         // The request runs through execute on the calling thread rather than through a callback.
         ResponseBody body = (ResponseBody) ApiClient.downloadApi().requestPdf(pdfUrl).execute().body();
         if (body != null) {
            // The stream is returned open, and whoever receives it is responsible for closing it.
            return body.byteStream();
         }
         // A response without a body, or any exception, yields null; an exception is logged twice.
         return null;
      } catch (Exception e) {
         Logger2.error("loadPdfFile request error = %s", e);
         Logger2.error("error: %s", e);
         return null;
      }
   }
}
