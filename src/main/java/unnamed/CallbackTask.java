/*
 * A no-argument callback that, when invoked, notifies the coordinator of a change, then logs the
 * editor state's current text and returns Unit. The id byte is stored at construction and switched
 * on in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackTask implements Function0 {
   public final byte $$id;
   public final Coordinator owner;
   public final TextLogger logger;
   public final EditorState source;

   public CallbackTask(Coordinator owner, TextLogger logger, EditorState source, byte id) {
      this.$$id = id;
      this.owner = owner;
      this.logger = logger;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      byte $$id = this.$$id;
      Unit unit = Unit.INSTANCE;
      EditorState source = this.source;
      TextLogger logger = this.logger;
      Coordinator owner = this.owner;
      switch($$id) {
         case 0:
            // Notification runs before the text is read, so the logged text is the state as it
            // stands after the coordinator has been told.
            Coordinator.notifyChanged(owner);
            logger.log(source.getState().text.toString());
            return unit;
         default:
            Coordinator.notifyChanged(owner);
            logger.log(source.getState().text.toString());
            return unit;
      }
   }
}
