/*
 * Lifecycle listener that ties one result key to a registry: on start it registers its callback
 * and delivers any result that waited for it, on stop it drops the live entry, and on destroy it
 * unregisters the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateObserver implements LifecycleEventListener {
   public final ResultRegistry registry;
   public final AppUtils contract;
   public final String key;
   public final ResultCallback callback;

   public SavedStateObserver(ResultRegistry registry, String key, ResultCallback callback, AppUtils contract) {
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public final void onStateChanged(ProviderHolder owner, Event event) {
      ResultRegistry registry = this.registry;
      Map entries = registry.entries;
      Event startEvent = Event.ON_START;
      LinkedHashMap pending;
      String key = this.key;
      if (startEvent == event) {
         Bundle savedState = registry.savedState;
         pending = registry.pending;
         entries.put(key, new ObserverEntry(this.callback, this.contract));
         // Checks containsKey rather than a null get, so a stored null result is still delivered;
         // removing it first means it is delivered once.
         if (pending.containsKey(key)) {
            Object pendingResult = pending.get(key);
            pending.remove(key);
            this.callback.accept(pendingResult);
         }

         SavedState result = (SavedState)ModifierTranslate.getParcelable(savedState, key, SavedState.class);
         if (result != null) {
            // The saved result is removed from the bundle before delivery, so a later start does
            // not deliver it again.
            savedState.remove(key);
            int requestCode = result.requestCode;
            this.callback.accept(this.contract.handleResult(result.intent, requestCode));
         }
      } else {
         // Stop removes only the live entry; pending results stay queued for the next start.
         if (Event.ON_STOP == event) {
            entries.remove(key);
            return;
         }

         if (Event.ON_DESTROY == event) {
            registry.unregister(key);
            return;
         }
      }

   }
}
