package unnamed;

public abstract class ApiCategory {
   public static final CoroutineDispatcher2 API = new CoroutineDispatcher2("api", (byte) 0);

   /**
    * Always returns the same API instance.
    */
   public static final CoroutineDispatcher2 getApi() {
      CoroutineDispatcher2 defaultDispatcher = DispatcherDefaults.DEFAULT;
      return ApiCategory.API;
   }
}
