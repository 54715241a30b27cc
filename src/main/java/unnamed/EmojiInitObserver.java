/*
 * On each resume, posts an InitRunnable to the main looper with a 500 ms delay and then registers
 * itself with the registry. From API 28 up, the handler comes from HandlerFactory.createAsync;
 * below that, a plain Handler is used.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitObserver implements ResumeObserver {
   public final EmojiRegistry registry;

   public EmojiInitObserver(EmojiCompatInitializer initializer, EmojiRegistry registry) {
      this.registry = registry;
   }

   @Override
   public final void onResume(ProviderHolder owner) {
      (Build.VERSION.SDK_INT >= 28
            ? HandlerFactory.createAsync(Looper.getMainLooper())
            : new Handler(Looper.getMainLooper()))
         .postDelayed(new InitRunnable((byte)0), 500L);
      this.registry.register(this);
   }
}
