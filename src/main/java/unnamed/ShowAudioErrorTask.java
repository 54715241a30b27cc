package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine MiscHelper.reportAudioEngineError launches: shows the audio engine error dialog
 * with the message messageResId (ErrorDialogCoroutine).
 */
public final class ShowAudioErrorTask implements Function2<Object, Object, Object> {
    public final int messageResId;

    public ShowAudioErrorTask(int messageResId, Continuation completion) {
        this.messageResId = messageResId;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ErrorDialogCoroutine(messageResId).run((Continuation) continuation);
    }
}
