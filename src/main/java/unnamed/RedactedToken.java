/*
 * Holds a token string and keeps it out of the object's string form.
 */
package unnamed;

public final class RedactedToken implements TokenSource {
   public String token;

   @Override
   public final String getToken() {
      return this.token;
   }

   @Override
   public final String toString() {
      // Returns a fixed placeholder, so logging this object never prints the token.
      return "<hidden ADAL log>";
   }
}
