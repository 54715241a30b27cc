/*
 * Holds one shared log tag named "api", which getApi returns.
 */
package unnamed;

public abstract class ApiCategory {
   public static final LogTag API = new LogTag("api");

   public static final LogTag getApi() {
      LogTag defaultDispatcher = LogTags.DEFAULT;
      return ApiCategory.API;
   }
}
