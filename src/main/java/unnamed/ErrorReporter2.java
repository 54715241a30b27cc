/*
 * Declares three reporter constants and no other members.
 */
package unnamed;

public enum ErrorReporter2 {
   CRASHLYTICS,
   PERFORMANCE,
   MATT_SAYS_HI;

}
