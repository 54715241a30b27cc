package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * The note-reading drill's question staff (NoteReadingContent): a canvas of width x height dp that
 * StaffDrawCallback draws, frame after frame, from the drill's StaffRenderer and questions. Each
 * frame of the Choreographer sets the frame's time, which the drawing reads, so a new frame draws
 * again while the staff is on the screen. What the drawing asks of the drill goes through its RenderState: once
 * the intro of clef and key is over (onComplete, ActionRunnable) the questions are prepared; an arcade question whose
 * time limit runs out counts as a wrong answer (DrillState.timeOut), and once the pause after it is over (onAdvance)
 * the limit is cleared for the next question (resetRequested).
 */
public final class QuestionStaff {
    private QuestionStaff() {
    }

    public static void draw(DrillState state, float width, float height, boolean dark, SizeResolver sizes, Composer composer) {
        composer.startReplaceGroup(-1580263917);
        boolean changed = composer.changed(state);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new Frames(state);
            composer.updateRememberedValue(remembered);
        }
        Frames frames = (Frames) remembered;
        StaffDrawCallback drawStaff = new StaffDrawCallback(frames, frames.renderState, state, false, dark, sizes);
        Modifier canvas = SizeKt.size(Modifier.Companion, width, height);
        SpacerKt.Spacer(canvas.then(new StaffNodeFactory(scope -> {
            drawStaff.invoke(scope);
            frames.timeOutIfLate(state);
            frames.requestFrame();
        })), composer, 0);
        composer.endReplaceGroup();
    }

    /** The frame clock of one staff and the drawing's state across frames. */
    static final class Frames implements Clock {
        final MutableState<Long> frameTime = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
        final RenderState renderState;
        private boolean requested;

        Frames(DrillState state) {
            RenderState[] holder = new RenderState[1];
            holder[0] = new RenderState(state, new ActionRunnable(state, (byte) 0), () -> {
                holder[0].resetRequested = true;
                return Unit.INSTANCE;
            });
            this.renderState = holder[0];
        }

        /**
         * The frame's time on the uptime clock (the monotonic clock of System.nanoTime and the
         * Choreographer's frames on Android), so that the first frame and the questions' times
         * (SystemClock.uptimeMillis) count on one clock. Reading the last frame's time ties the
         * drawing to the next frame.
         */
        @Override
        public long read() {
            this.frameTime.getValue();
            return SystemClock.uptimeMillis() * 1_000_000L;
        }

        /**
         * The question's time limit, started by the drawing (its start and length in milliseconds), run out
         * with no pause after a timeout under way (elapsedTime 0): the question times out.
         */
        void timeOutIfLate(DrillState state) {
            Long shownAt = (Long) state.correctAnswer.getValue();
            Long limit = (Long) state.selectedAnswer.getValue();
            if (shownAt != null && limit != null && ((Number) state.elapsedTime.getValue()).longValue() == 0L
                    && SystemClock.uptimeMillis() >= shownAt + limit) {
                state.timeOut();
            }
        }

        /** Asks for the next frame; its time, once set, draws the staff again. */
        void requestFrame() {
            if (this.requested) {
                return;
            }
            this.requested = true;
            Choreographer.getInstance().postFrameCallback(frameTimeNanos -> {
                this.requested = false;
                this.frameTime.setValue(frameTimeNanos);
            });
        }
    }
}
