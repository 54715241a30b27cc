/*
 * Exception with an error type and a message; the one-argument constructor supplies the
 * unknown-type constant.
 */
package unnamed;

public final class UnknownCredentialException extends AppException {
   public UnknownCredentialException(String message) {
      super("android.credentials.ClearCredentialStateException.TYPE_UNKNOWN", message);
   }

   public UnknownCredentialException(String type, String message) {
      super(type, message);
   }
}
