package unnamed;

import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * On the main thread, once the microphone's input thread tried to start recording
 * (PitchDetectionTask kind 6): when no record could be started and the capture was not stopped
 * meanwhile (its latch still counts), the capture is stopped and onError runs (the drill's
 * SharedLambda kind 19: "the microphone could not be used").
 */
public final class MicrophoneStartCheck implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AudioRecordCapture capture;
    public final CountDownLatch latch;
    public final boolean started;
    public final Function0 onError;

    public MicrophoneStartCheck(AudioRecordCapture capture, CountDownLatch latch, boolean started, Function0 onError, Continuation continuation) {
        this.capture = capture;
        this.latch = latch;
        this.started = started;
        this.onError = onError;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (!started && latch.getCount() > 0) {
            capture.stopRecording();
            onError.invoke();
        }
        return Unit.INSTANCE;
    }
}
