/*
 * Continuation for SoundBankDownloader.handleDownloadError: each resume stores the resumed value
 * in input, sets the top bit of resumeState, and calls handleDownloadError again with itself,
 * passing null, 0L and null for the other arguments.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
   public SoundBank result;
   public Integer label;
   public Object input;
   public int resumeState;
   public final SoundBankDownloader owner;

   public SuspendingCallContinuation(SoundBankDownloader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object input) {
      this.input = input;
      this.resumeState |= Integer.MIN_VALUE;
      return this.owner.handleDownloadError(null, 0L, null, this);
   }
}
