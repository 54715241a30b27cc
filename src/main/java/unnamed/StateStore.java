/*
 * Holds a replaceable StoreState together with a TaskDispatcher config.
 */
package unnamed;

public interface StateStore {
   StoreState getState();

   void setState(StoreState state);

   TaskDispatcher getConfig();
}
