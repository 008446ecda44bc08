/*
 * Locates the user metadata file of a crash-report session and parses user metadata from JSON.
 * Each session's file sits in the given directory, with a name built from the session id and
 * "user.meta".
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.UserMetadata;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserMetadataStore {

   public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
   public final File directory;

   public UserMetadataStore(File directory) {
      super();
      this.directory = directory;
   }

   public final File getMetadataFile(String sessionId) {
      String filePath = MiscUtils.concatPair(sessionId, "user.meta");
      File directory = this.directory;
      return new File(directory, filePath);
   }

   /**
    * Malformed JSON throws JSONException. Only the userId key is read into the result.
    */
   public static UserMetadata parseUserMetadata(String jsonString)
         throws JSONException {
      JSONObject obj = new JSONObject(jsonString);
      UserMetadata metadata = new UserMetadata();
      String userId;
      // isNull is true both when the key is absent and when its value is JSON null, and either
      // case gives a null user id.
      if (!obj.isNull("userId")) {
         userId = obj.optString("userId", null);
      } else {
         userId = null;
      }

      metadata.setUserId(userId);
      return metadata;
   }
}
