/*
 * Draws one frame of a scrolling music staff on a Compose DrawScope and advances the drill's
 * on-screen timing. Each call measures the time since the previous frame, copies the DrillState's
 * status into its RetryState, and lets the StaffRenderer re-layout when size, theme, notation or
 * naming settings change. It then grows the staff lines, scrolls the notes with a spring, draws
 * notes, clefs, key signatures and the closing double bar, and fades the fixed clef and key
 * signature. Changes decided while drawing are parked in RenderState fields and written to the
 * model's MutableState values only at the end of the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compose draw lambda: invoke receives the DrawScope and returns Unit, or null on the early exit
 * when the current queue entry is missing.
 */
public final class StaffDrawCallback implements Function1 {
    /**
     * Frame clock; a reading of 0 makes invoke fall back to System.nanoTime, and every
     * elapsed-time calculation below treats the value as nanoseconds.
     */
    public final Clock $clock;
    public final DrillState $model;
    /**
     * Copied into staffRenderer.centered; a change forces a new layout.
     */
    public final boolean $reverse;
    /**
     * Passed to StaffRenderer.layout whenever a re-layout is needed.
     */
    public final SizeResolver $scroll;
    /**
     * Bookkeeping kept across calls: the previous frame time, the onComplete and onAdvance
     * callbacks, and the requests applied at the end of invoke.
     */
    public final RenderState $state;
    /**
     * Compared with staffRenderer.darkTheme; when they differ it is stored there, colours are
     * reloaded and a re-layout follows.
     */
    public final boolean $wrongAnswer;

    public StaffDrawCallback(Clock clock, RenderState renderState, DrillState drillState, boolean reverse, boolean wrongAnswer, SizeResolver sizeResolver) {
        this.$clock = clock;
        this.$state = renderState;
        this.$model = drillState;
        this.$reverse = reverse;
        this.$wrongAnswer = wrongAnswer;
        this.$scroll = sizeResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        long clockTime = this.$clock.read();
        // A zero reading means the clock has no frame time, so the system monotonic nanosecond
        // clock is used instead.
        long now = clockTime == 0L ? System.nanoTime() : clockTime;
        RenderState state = this.$state;
        long lastFrameTime = state.lastFrameTime;
        // The first frame (lastFrameTime 0) gets a delta of 0, so the spring and scroll
        // integration do not jump; frames at 1.000 s and 1.016 s give 16,000,000 ns.
        long frameDelta = lastFrameTime == 0L ? 0L : now - lastFrameTime;
        state.lastFrameTime = now;
        androidx.compose.ui.graphics.Canvas surface = drawScope.getDrawContext().getCanvas();
        DrillState drillState = this.$model;
        StaffRenderer staffRenderer = drillState.result;
        // Nothing is drawn until the model has a renderer, but the block that applies parked
        // requests at the end still runs.
        if (staffRenderer != null) {
            Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(surface);
            long size = drawScope.getSize();
            NotationStyle notationStyle = (NotationStyle) drillState.notation.getValue();
            // scheduleRetry supplies the current item range; its shownAt becomes
            // retryState.startTime, or 0 when there is no range.
            ItemRange currentRange = drillState.scheduleRetry();
            RetryState retryState = drillState.retryState;
            PlaybackStatus modelStatus = drillState.getState();
            retryState.status = modelStatus;
            retryState.index = drillState.questionQueue.currentIndex;
            retryState.startTime = currentRange != null ? currentRange.shownAt : 0L;
            // cancelled is true once correctAnswer holds a value, and deadline takes the
            // elapsedTime value.
            retryState.cancelled = (Long) drillState.correctAnswer.getValue() != null;
            retryState.deadline = ((Number) drillState.elapsedTime.getValue()).longValue();
            Function0 onComplete = state.onComplete;
            // leadScroll and trailScroll are the same RenderState; they receive pendingStartTime
            // and pendingIndex below.
            RenderState leadScroll = state;
            RenderState trailScroll = state;
            Function0 onAdvance = state.onAdvance;
            boolean inputActive = staffRenderer.declaredFlag2;
            boolean showLabels = staffRenderer.declaredFlag3;
            boolean showGhosts = staffRenderer.declaredFlag4;
            // Exercise length: 0 or less means unlimited; otherwise scrolling is capped at
            // endTarget and the closing double bar can appear.
            int limit = staffRenderer.beatOffset;
            SizeResolver scroll = this.$scroll;
            // size is packed as two float bit patterns: width in the high word, height in the low word
            int widthBits = (int) (size >> 32);
            // toPx(1.0F) is one density-independent pixel in pixels, so on a 2.0 density screen a
            // canvas 2 px wide or high draws nothing.
            if (!(Float.intBitsToFloat(widthBits) <= drawScope.toPx(1.0F))) {
                int heightBits = (int) (size & 0xffffffffL);
                if (!(Float.intBitsToFloat(heightBits) <= drawScope.toPx(1.0F))) {
                    boolean wrongAnswer = this.$wrongAnswer;
                    // A theme change also counts as a layout change in the test below.
                    boolean colorsChanged;
                    if (wrongAnswer != staffRenderer.darkTheme) {
                        staffRenderer.darkTheme = wrongAnswer;
                        staffRenderer.loadColors();
                        colorsChanged = true;
                    } else {
                        colorsChanged = false;
                    }
                    AppContainer container = AppContainer.shared;
                    // AppContainer.shared must be initialised before the first frame; otherwise
                    // Kotlin's uninitialised-property exception is thrown.
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shared");
                        throw null;
                    }
                    Settings2 settings = container.settings();
                    // True when any of the three note-naming settings differs from the values the
                    // renderer last laid out with.
                    boolean namesChanged = !(settings.getNoteNames() == staffRenderer.noteNaming
                            && settings.getNameOfWrongNotes() == staffRenderer.showWrongNames
                            && settings.getNameOfCorrectNotes() == staffRenderer.showCorrectNames);
                    float viewWidth = staffRenderer.viewWidth;
                    boolean reverse = this.$reverse;
                    // Re-layout when never laid out (width under 1) or when size, centering,
                    // notation, colours or naming changed; the new values are stored first so
                    // layout sees them and the next frame compares against them.
                    if (viewWidth < 1.0F || viewWidth != Float.intBitsToFloat(widthBits) || staffRenderer.viewHeight != Float.intBitsToFloat(heightBits)
                            || staffRenderer.centered != reverse || staffRenderer.notationStyle != notationStyle || colorsChanged || namesChanged) {
                        staffRenderer.viewWidth = Float.intBitsToFloat(widthBits);
                        staffRenderer.viewHeight = Float.intBitsToFloat(heightBits);
                        staffRenderer.centered = reverse;
                        staffRenderer.notationStyle = notationStyle;
                        staffRenderer.noteNaming = settings.getNoteNames();
                        staffRenderer.showWrongNames = settings.getNameOfWrongNotes();
                        staffRenderer.showCorrectNames = settings.getNameOfCorrectNotes();
                        staffRenderer.layout(scroll, new PixelScale(drawScope.getDensity()));
                    }
                    PlaybackStatus status = retryState.status;
                    int index = retryState.index;
                    // A deadline counts only while input is active; then automatic scrolling stops
                    // and onAdvance fires once now passes it.
                    boolean hasDeadline = inputActive && retryState.deadline > 0L;
                    QuestionQueue queue = retryState.queue;
                    // With input inactive and animated sheet music off, positions jump to their
                    // targets and partly faded elements are skipped.
                    boolean skipAnimation = !inputActive && !settings.getAnimatedSheetMusic();
                    // A positive originalStaffEnd marks the line-growth animation as unfinished
                    // and holds the full right end x of each line.
                    if (staffRenderer.originalStaffEnd > 0.0F && now > 0L) {
                        long fadeLastFrame = staffRenderer.startTimeNanos;
                        // The first animated frame only records the start time; growth begins on
                        // the next frame.
                        if (fadeLastFrame == 0L) {
                            staffRenderer.startTimeNanos = now;
                        } else {
                            int elapsedMillis = (int) ((now - fadeLastFrame) / 1000000L);
                            // the five staff lines grow in one after another, 150 ms apart
                            for (int line = 0; line < 5; line++) {
                                float[] lineYs = staffRenderer.lineYs;
                                // lineYs holds four floats per line in drawLines order (x0, y0,
                                // x1, y1), so offset indexes x0 and offset + 2 indexes x1.
                                int offset = line << 2;
                                float lineStart = lineYs[offset];
                                float lineEnd = staffRenderer.originalStaffEnd;
                                float animated = (lineEnd - lineStart) * (elapsedMillis - line * 150) / 150.0F + lineStart;
                                if (animated >= lineEnd) {
                                    // The animation is switched off only when the fifth line
                                    // reaches full length, so all five end at originalStaffEnd.
                                    if (line == 4) {
                                        staffRenderer.originalStaffEnd = 0.0F;
                                    }
                                } else {
                                    lineEnd = animated;
                                }
                                // Before a line's turn the computed end lies left of its start,
                                // and x1 is left as it was.
                                if (lineEnd > lineStart) {
                                    offset += 2;
                                    lineYs[offset] = lineEnd;
                                }
                            }
                        }
                    }
                    canvas.drawLines(staffRenderer.lineYs, staffRenderer.staffLinePaint);
                    PlaybackStatus notStarted = PlaybackStatus.NOT_STARTED;
                    // During the intro, onComplete is invoked once the last intro element is done:
                    // the key signature opaque and 600 ms past its fade start, else the clef
                    // likewise, else the finished staff lines.
                    if (status == notStarted && now > 0L) {
                        if (staffRenderer.keySignature != null && staffRenderer.keySignatureSpace > 0.0F) {
                            if (staffRenderer.keyAlpha == 255 && (int) ((now - staffRenderer.elapsedNanos) / 1000000L) >= 600) {
                                onComplete.invoke();
                            }
                        } else if (staffRenderer.clef != null) {
                            if (staffRenderer.clefAlpha == 255 && (int) ((now - staffRenderer.lastUpdateNanos) / 1000000L) >= 600) {
                                onComplete.invoke();
                            }
                        } else if (staffRenderer.originalStaffEnd <= 0.0F) {
                            onComplete.invoke();
                        }
                    } else if (status.compareTo(notStarted) > 0) {
                        PlaybackStatus aboutToFinish = PlaybackStatus.ABOUT_TO_BE_FINISHED;
                        if (hasDeadline && now >= retryState.deadline && status.compareTo(aboutToFinish) < 0) {
                            onAdvance.invoke();
                        }
                        // position is the 1-based number of the current question.
                        int position = index + 1;
                        int cursor = queue.currentIndex;
                        ItemEntry current;
                        // A currentIndex past lastIndex means the queue is exhausted and there is
                        // no current entry.
                        if (cursor < queue.lastIndex + 1) {
                            current = queue.entryAt(cursor);
                        } else {
                            current = null;
                        }
                        boolean timedOut;
                        boolean timedOut2;
                        // timedOut mirrors the entry's accidental flag, which brings an inline
                        // clef, and timedOut2 its showKeySignature flag; both are false without a
                        // current entry.
                        if (current != null && queue.lastIndex + 1 > queue.currentIndex) {
                            timedOut = current.accidental;
                            timedOut2 = current.showKeySignature;
                        } else {
                            timedOut2 = false;
                            timedOut = false;
                        }
                        // Extra scroll distance is added once per new position, not every frame:
                        // 1.4 beats for an inline clef and the key signature's width in beats plus
                        // 0.2 for a key change; highlightedIndex records the position already
                        // counted, and positions beyond a positive limit add nothing.
                        if (position != staffRenderer.highlightedIndex && (limit <= 0 || position <= limit)) {
                            if (timedOut) {
                                staffRenderer.clefFade += 1.4000001F;
                            }
                            if (timedOut2 && current != null) {
                                float previousGap = staffRenderer.keyFade;
                                staffRenderer.keyFade = staffRenderer.keySignatureWidth(current.key, true) / staffRenderer.noteSpacing + 1.2F - 1.0F + previousGap;
                            }
                            staffRenderer.highlightedIndex = position;
                        }
                        float keyWidth;
                        if (timedOut2 && current != null) {
                            keyWidth = staffRenderer.keySignatureWidth(current.key, true);
                        } else {
                            keyWidth = 0.0F;
                        }
                        // Targets are in beats: beatCount 2, position 3, leadingBeats 1,
                        // keySignatureBeats 1, clefFade 1.4 and keyFade 0 give target 2 + 3 - 1 -
                        // 1 + 1.4 = 4.4.
                        float start = staffRenderer.beatCount + position - staffRenderer.leadingBeats;
                        float viewOffset = staffRenderer.keySignatureBeats;
                        float shift = staffRenderer.clefFade;
                        float gap = staffRenderer.keyFade;
                        float target = start - viewOffset + shift + gap;
                        // endTarget is the final scroll position of a limited exercise, using
                        // lastBeatIndex in place of the current position.
                        float endTarget = staffRenderer.lastBeatIndex - viewOffset + shift + gap;
                        float stopTarget;
                        // The stop leaves out this entry's own key-signature span, so the current
                        // note stays that far right of the cursor and its inline key signature,
                        // drawn to its left, keeps room.
                        if (timedOut2 && current != null) {
                            stopTarget = target - (staffRenderer.keySignatureWidth(current.key, true) / staffRenderer.noteSpacing + 1.2F - 1.0F);
                        } else {
                            stopTarget = target;
                        }
                        // Without animation nothing scrolls across the 1.4-beat clef space, so the
                        // stop pulls back by it too, except on the first question.
                        if (skipAnimation && timedOut && position > 1) {
                            stopTarget -= 1.4000001F;
                        }
                        // Spring stiffness grows with progress: 2 on the first question, 3 on the
                        // second, and capped at 5 from the fourth on.
                        int steps = Math.min(5, index + 2);
                        double targetPosition = target;
                        double scrollPosition = staffRenderer.scrollPosition;
                        double velocity = staffRenderer.scrollVelocity;
                        // damped spring pulling the scroll position towards the target
                        double acceleration = -velocity * 2.0 * staffRenderer.sqrtTable[steps] + (targetPosition - scrollPosition) * steps;
                        // Velocity is integrated over the frame delta in seconds; an acceleration
                        // of 3 beats/s² over 16 ms adds 0.048 beats/s.
                        double elapsed = frameDelta;
                        double newVelocity = acceleration * elapsed / 1E09 + velocity;
                        staffRenderer.scrollVelocity = newVelocity;
                        double minVelocity;
                        // The velocity floor keeps the staff moving forward: the current entry's
                        // speed while input is active, otherwise 0.2 beats per second.
                        if (inputActive && current != null) {
                            minVelocity = current.speed;
                        } else {
                            minVelocity = 0.2;
                        }
                        if (newVelocity < minVelocity) {
                            staffRenderer.scrollVelocity = minVelocity;
                            newVelocity = minVelocity;
                        }
                        PlaybackStatus finished = PlaybackStatus.FINISHED;
                        // Ending statuses freeze the scroll position.
                        if (status != aboutToFinish && status != finished && newVelocity > 0.0) {
                            double stop = stopTarget;
                            // Scrolling advances only while short of the stop, below endTarget on
                            // a limited exercise, and with no deadline running; skipAnimation
                            // jumps straight to the stop, while a paused renderer or a zero delta
                            // holds still.
                            if (scrollPosition < stop && ((limit <= 0 || scrollPosition < endTarget) && !hasDeadline)) {
                                if (!skipAnimation) {
                                    if (elapsed > 0.0 && !staffRenderer.paused) {
                                        staffRenderer.scrollPosition = elapsed * newVelocity / 1E09 + scrollPosition;
                                    }
                                } else {
                                    staffRenderer.scrollPosition = stop;
                                }
                            } else if (inputActive && !hasDeadline && !retryState.cancelled) {
                                ItemEntry entry = queue.entryAt(queue.currentIndex);
                                // A missing entry is reported and ends invoke at once, so the
                                // parked requests at the end are not applied this frame.
                                if (entry == null) {
                                    Logger2.illegalState("Required value was null.");
                                    return null;
                                }
                                trailScroll.pendingIndex = entry.timeLimit;
                            }
                        }
                        // Clamping catches overshoot from the integration step, so the position
                        // never passes the stop or, with a limit, endTarget.
                        double clamped = staffRenderer.scrollPosition;
                        double stopPosition = stopTarget;
                        if (clamped > stopPosition) {
                            staffRenderer.scrollPosition = stopPosition;
                            clamped = stopPosition;
                        }
                        if (limit > 0) {
                            double endPosition = endTarget;
                            if (clamped > endPosition) {
                                staffRenderer.scrollPosition = endPosition;
                                clamped = endPosition;
                            }
                        }
                        double distance = targetPosition - clamped;
                        float noteSpacing = staffRenderer.noteSpacing;
                        // The current note's pixel offset from noteLeft is the distance still to
                        // scroll times noteSpacing: target 4.4, position 4.0 and spacing 40 px
                        // give 16 px.
                        float cursorX = (float) (distance * noteSpacing);
                        staffRenderer.extraOffset = cursorX;
                        // acceptsAnswers becomes true again only if the current note's highlight
                        // is drawn below.
                        staffRenderer.acceptsAnswers = false;
                        float contentStart = staffRenderer.rightBeatOffset;
                        // Forward drawing runs up to rightEdge, widened by the clef gap when
                        // labels show or no fixed clef exists, and by room for six accidentals
                        // plus bar widths when ghosts show or no fixed key signature exists.
                        if (showLabels || staffRenderer.currentClef == null) {
                            contentStart += staffRenderer.clefGap;
                        }
                        float rightEdge = showGhosts || staffRenderer.currentKeySignature == null
                                ? contentStart + (6.0F * staffRenderer.accidentalSpacing + staffRenderer.keySigExtraWidth + staffRenderer.doubleBarWidth + staffRenderer.clefGap)
                                : contentStart;
                        // Backward drawing stops one spacing left of leftBound, beyond the point
                        // half a spacing out where the left fade reaches 0.
                        float leftEdge = staffRenderer.leftBound - noteSpacing;
                        // Upper bound on the entries visited ahead, counting the current one.
                        int remaining = queue.lastIndex + 1 - position + 1;
                        int ahead;
                        // entries from the current one to the right
                        for (ahead = 0; cursorX < rightEdge && ahead < remaining; ahead++) {
                            ItemEntry entry = queue.entryAt(queue.currentIndex + ahead);
                            if (entry == null) {
                                break;
                            }
                            KeySignature key = entry.key;
                            // An accidental entry brings a clef: for the current entry the clef
                            // sits one clef gap to its left and the note stays at cursorX; for
                            // later entries the clef sits one gap right of the cursor and the note
                            // one gap further, in place of the usual note spacing.
                            if (entry.accidental) {
                                float clefWidth = staffRenderer.clefGap;
                                float clefPos;
                                if (ahead == 0) {
                                    clefPos = cursorX - clefWidth;
                                } else {
                                    clefPos = cursorX + clefWidth;
                                }
                                float clefFadeStart = staffRenderer.endX;
                                int clefAlpha;
                                // Past endX a clef fades twice as fast as a note, vanishing half a
                                // clef gap out; with a gap of 40 px and clefPos 10 px past endX,
                                // alpha is 255 - 127 = 128.
                                if (clefPos > clefFadeStart) {
                                    clefAlpha = (int) ((clefFadeStart - clefPos) * 510.0F / clefWidth) + 255;
                                } else {
                                    clefAlpha = 255;
                                }
                                if (clefAlpha > 0) {
                                    ActionKind clef = entry.clef;
                                    staffRenderer.drawClef(canvas, staffRenderer.noteLeft + clefPos - staffRenderer.clefHalfWidth, clef, clefAlpha);
                                }
                                cursorX = clefPos + staffRenderer.clefGap;
                            } else if (entry.showKeySignature) {
                                // Key signatures are placed the same way, half a clef gap plus
                                // half their width from the cursor, and are drawn opaque.
                                float half = staffRenderer.keySignatureWidth(key, true) / 2.0F;
                                float halfSpan = staffRenderer.clefGap / 2.0F + half;
                                float keyX;
                                if (ahead == 0) {
                                    keyX = cursorX - halfSpan;
                                } else {
                                    keyX = cursorX + halfSpan;
                                }
                                staffRenderer.drawKeySignature(canvas, keyX, key, 255);
                                cursorX = keyX + halfSpan;
                            } else if (ahead != 0) {
                                cursorX += staffRenderer.noteSpacing;
                            }
                            int alpha;
                            // Notes are opaque up to endX and fade linearly over endGap, reaching
                            // 0 at endFadeX.
                            if (cursorX <= staffRenderer.endX) {
                                alpha = 255;
                            } else {
                                float fadeEnd = staffRenderer.endFadeX;
                                if (cursorX >= fadeEnd) {
                                    alpha = 0;
                                } else {
                                    alpha = (int) ((fadeEnd - cursorX) * 255.0F / staffRenderer.endGap);
                                }
                            }
                            // The highlight box marks the current note only while answers can be
                            // given: outside the ending statuses and with no deadline running.
                            if (ahead == 0 && alpha > 0 && status != aboutToFinish && status != finished && !hasDeadline) {
                                float headX = staffRenderer.noteLeft + cursorX;
                                float halfWidth = staffRenderer.noteSlotHalfWidth;
                                canvas.drawRoundRect(headX - halfWidth, staffRenderer.rangeTop, headX + halfWidth, staffRenderer.rangeBottom,
                                        staffRenderer.noteSlotQuarterWidth, staffRenderer.noteSlotScaledWidth, staffRenderer.highlightPaint);
                                staffRenderer.acceptsAnswers = true;
                                // On the first highlight, the uptime is parked in pendingStartTime
                                // so the end of invoke can set the range's shownAt.
                                if (retryState.startTime <= 0L) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    leadScroll.pendingStartTime = uptimeMillis;
                                }
                            }
                            if (alpha > 0) {
                                // Without animation, partly faded notes are not drawn.
                                if (!skipAnimation) {
                                    staffRenderer.drawNote(canvas, cursorX, entry, alpha, now);
                                } else if (alpha == 255) {
                                    staffRenderer.drawNote(canvas, cursorX, entry, alpha, now);
                                }
                            }
                        }
                        // end-of-exercise double bar line
                        if (limit > 0 && position + ahead >= limit) {
                            // lastX is the x of the last entry drawn, or one spacing left of
                            // cursorX when none was drawn.
                            float lastX = ahead == 0 ? cursorX - staffRenderer.noteSpacing : cursorX;
                            float noteLeft = staffRenderer.noteLeft;
                            float spacing = staffRenderer.noteSpacing;
                            // The bar sits 0.8 spacing right of that note and is drawn only left
                            // of endBarX; its alpha rises with the distance inside, reaching 255
                            // one spacing in, and is full once the status reaches
                            // ABOUT_TO_BE_FINISHED or scrolling reaches endTarget.
                            float barX = 0.8F * spacing + noteLeft + lastX;
                            float limitX = staffRenderer.endBarX;
                            if (barX < limitX) {
                                int barAlpha = (int) ((limitX - barX) * 255.0F / spacing);
                                int alpha = barAlpha > 255 || status.compareTo(aboutToFinish) >= 0 || staffRenderer.scrollPosition >= endTarget ? 255 : barAlpha;
                                Paint barPaint = staffRenderer.barPaint;
                                barPaint.setAlpha(alpha);
                                float[] lineYs = staffRenderer.lineYs;
                                // lineYs[1] and lineYs[17] are y0 of the first and fifth staff
                                // lines, so both bars span the staff; the second bar follows after
                                // barGap.
                                canvas.drawRect(barX, lineYs[1], barX + staffRenderer.barWidth, lineYs[17], barPaint);
                                float secondX = barX + staffRenderer.barWidth + staffRenderer.barGap;
                                float[] secondLineYs = staffRenderer.lineYs;
                                canvas.drawRect(secondX, secondLineYs[1], secondX + staffRenderer.barMargin, secondLineYs[17], barPaint);
                            }
                        }
                        float headX = staffRenderer.extraOffset;
                        float noteWidth = staffRenderer.noteSpacing;
                        // The previous note sits one spacing left of the current one, or further
                        // when the current entry brings a clef (two clef gaps in all) or a key
                        // signature (clef gap plus key width), whose space lies between them.
                        float x = headX - noteWidth;
                        if (timedOut) {
                            x -= staffRenderer.clefGap * 2.0F - noteWidth;
                        }
                        if (timedOut2) {
                            x -= staffRenderer.clefGap + keyWidth - noteWidth;
                        }
                        int drawnBehind = 0;
                        // behind counts entries back from the current one; the loop stops at
                        // leftEdge or at the position primaryCounter records as already gone.
                        int behind = 1;
                        // entries to the left of the current one
                        for (; x > leftEdge && behind < position - staffRenderer.primaryCounter; x -= staffRenderer.noteSpacing, behind++) {
                            ItemEntry entry = queue.entryAt(queue.currentIndex - behind);
                            if (entry == null) {
                                break;
                            }
                            KeySignature key = entry.key;
                            int alpha;
                            // The left fade matches the clef fade: 0 half a spacing left of
                            // leftBound, so spacing 40 px and x 10 px left of leftBound give 255 -
                            // 127 = 128; at or beyond leftEdge or rightBeatOffset a note is
                            // invisible.
                            if (!(x <= leftEdge) && !(x >= staffRenderer.rightBeatOffset)) {
                                float leftBound = staffRenderer.leftBound;
                                if (x < leftBound) {
                                    alpha = (int) ((x - leftBound) * 510.0F / staffRenderer.noteSpacing) + 255;
                                    if (alpha < 0) {
                                        alpha = 0;
                                    }
                                } else if (!(x > staffRenderer.endX)) {
                                    alpha = 255;
                                } else {
                                    float fadeEnd = staffRenderer.endFadeX;
                                    if (!(x >= fadeEnd)) {
                                        alpha = (int) ((fadeEnd - x) * 255.0F / staffRenderer.endGap);
                                    } else {
                                        alpha = 0;
                                    }
                                }
                            } else {
                                alpha = 0;
                            }
                            // With ghosts shown, a note leaving on the left whose entry two later
                            // shows a key signature hands its fading alpha to the fixed key
                            // signature, and its own alpha is recomputed as if keySignatureSpace
                            // further right, clamped to 0..255.
                            if (showGhosts) {
                                int afterIndex = queue.currentIndex - behind + 2;
                                if (queue.lastIndex + 1 > afterIndex) {
                                    ItemEntry afterNext = queue.entryAt(afterIndex);
                                    if (!skipAnimation) {
                                        float leftBound = staffRenderer.leftBound;
                                        if (x < leftBound && staffRenderer.keyAlpha > 0 && alpha < 255 && alpha >= 0 && afterNext != null
                                                && afterNext.showKeySignature) {
                                            staffRenderer.keyAlpha = alpha;
                                            alpha = (int) ((staffRenderer.keySignatureSpace + x - leftBound) * 510.0F / staffRenderer.noteSpacing) + 255;
                                            if (alpha > 255) {
                                                alpha = 255;
                                            } else if (alpha < 0) {
                                                alpha = 0;
                                            }
                                        }
                                    } else if (timedOut2 && behind == 1 && staffRenderer.currentKeySignature != null) {
                                        staffRenderer.keyAlpha = 0;
                                    }
                                }
                            }
                            // Without animation, only notes above alpha 240 are drawn, and then at
                            // full opacity.
                            if (alpha > 0) {
                                if (!skipAnimation) {
                                    staffRenderer.drawNote(canvas, x, entry, alpha, now);
                                    drawnBehind++;
                                } else if (alpha > 240) {
                                    staffRenderer.drawNote(canvas, x, entry, 255, now);
                                    drawnBehind++;
                                }
                            } else if (x < staffRenderer.noteLeft) {
                                staffRenderer.primaryCounter = Math.max(staffRenderer.primaryCounter, position - behind);
                            }
                            if (showLabels || staffRenderer.currentClef == null) {
                                int nextIndex = queue.currentIndex - behind + 1;
                                ItemEntry nextEntry;
                                if (nextIndex < queue.lastIndex + 1) {
                                    nextEntry = queue.entryAt(nextIndex);
                                } else {
                                    nextEntry = null;
                                }
                                // While a note whose successor brings a clef fades out on the
                                // left, the fixed clef's alpha follows it.
                                if (x < staffRenderer.leftBound && staffRenderer.clefAlpha > 0 && alpha < 255 && alpha >= 0 && nextEntry != null && nextEntry.accidental) {
                                    staffRenderer.clefAlpha = alpha;
                                }
                                // The inline clef is drawn left of its note until it passes
                                // clefCenterOffset; then it becomes the fixed clef, taking this
                                // note's alpha when the next entry also brings a clef, else 255.
                                if (entry.accidental) {
                                    float clefX = x - staffRenderer.clefGap;
                                    float keyCutoff = staffRenderer.clefCenterOffset;
                                    ActionKind clef = entry.clef;
                                    if (clefX > keyCutoff) {
                                        staffRenderer.drawClef(canvas, staffRenderer.noteLeft + clefX - staffRenderer.clefHalfWidth, clef, 255);
                                    } else if (clef != staffRenderer.currentClef) {
                                        staffRenderer.currentClef = clef;
                                        staffRenderer.clefAlpha = nextEntry != null && nextEntry.accidental ? alpha : 255;
                                    }
                                    // Together with the loop's own step, this puts the next older
                                    // note two clef gaps further left, leaving room for the clef.
                                    x = clefX - (staffRenderer.clefGap - staffRenderer.noteSpacing);
                                }
                            }
                            if ((showGhosts || staffRenderer.currentKeySignature == null) && entry.showKeySignature) {
                                int entryPosition = position - behind;
                                // secondaryCounter holds the position whose key signature was last
                                // adopted as fixed, so an entry's inline key is handled only until
                                // it is adopted.
                                if (entryPosition > staffRenderer.secondaryCounter) {
                                    float half = staffRenderer.keySignatureWidth(key, true) / 2.0F;
                                    float halfSpan = staffRenderer.clefGap / 2.0F + half;
                                    float minX = staffRenderer.keyBaseX - staffRenderer.noteLeft + half - staffRenderer.doubleBarWidth;
                                    float keyX = x - halfSpan;
                                    // Inline key signatures fade over the last spacing before
                                    // minX; with spacing 40 px and keyX 10 px past minX, alpha is
                                    // 255 - 191 = 64.
                                    if (keyX > minX) {
                                        float spacing = staffRenderer.noteSpacing;
                                        int keyAlpha;
                                        if (keyX <= minX) {
                                            keyAlpha = 0;
                                        } else {
                                            float fadeLimit = minX + spacing;
                                            keyAlpha = keyX <= fadeLimit ? 255 - (int) ((fadeLimit - keyX) * 255.0F / spacing) : 255;
                                        }
                                        staffRenderer.drawKeySignature(canvas, keyX, key, keyAlpha);
                                    } else if (key != staffRenderer.currentKeySignature) {
                                        staffRenderer.currentKeySignature = key;
                                        staffRenderer.secondaryCounter = entryPosition;
                                        staffRenderer.updateBeatLayout();
                                        ItemEntry afterNext = queue.entryAt(queue.currentIndex - behind + 2);
                                        if (afterNext == null || !afterNext.showKeySignature) {
                                            alpha = 255;
                                        }
                                        staffRenderer.keyAlpha = alpha;
                                    }
                                    // As with clefs, leaves room for the key signature before the
                                    // next older note.
                                    x = keyX - (halfSpan - staffRenderer.noteSpacing);
                                }
                            }
                        }
                        // Without animation, when exactly one note is drawn behind and the
                        // previous entry brought a different clef, the fixed clef is hidden.
                        if (skipAnimation && drawnBehind == 1 && position > 1) {
                            ItemEntry previous = queue.entryAt(queue.currentIndex - 1);
                            if (previous != null && previous.accidental && previous.clef != staffRenderer.currentClef) {
                                staffRenderer.clefAlpha = 0;
                            }
                        }
                    }
                    // The fixed clef and key signature are faded in and drawn only after the staff
                    // lines finish growing.
                    if (staffRenderer.originalStaffEnd <= 0.0F) {
                        if (status == notStarted && staffRenderer.currentClef != null && now > 0L) {
                            if (skipAnimation) {
                                staffRenderer.clefAlpha = 255;
                            } else {
                                // The first frame stores the clef fade start; alpha is then
                                // elapsed ms * 255 / 400, capped at 255, so 200 ms gives 127.
                                long clefStart = staffRenderer.lastUpdateNanos;
                                if (clefStart == 0L) {
                                    staffRenderer.lastUpdateNanos = now;
                                } else if ((staffRenderer.clefAlpha = (int) ((now - clefStart) / 1000000L * 255L / 400L)) > 255) {
                                    staffRenderer.clefAlpha = 255;
                                }
                            }
                        }
                        // The key signature starts fading only once the clef reaches alpha 150
                        // (about 236 ms into its fade), then takes 600 ms, so 300 ms gives 127.
                        if (status == notStarted && staffRenderer.keyAlpha != 255 && now > 0L && staffRenderer.clefAlpha >= 150 && staffRenderer.currentKeySignature != null) {
                            if (skipAnimation) {
                                staffRenderer.keyAlpha = 255;
                            } else {
                                long keyStart = staffRenderer.elapsedNanos;
                                if (keyStart == 0L) {
                                    staffRenderer.elapsedNanos = now;
                                } else if ((staffRenderer.keyAlpha = (int) ((now - keyStart) / 1000000L * 255L / 600L)) > 255) {
                                    staffRenderer.keyAlpha = 255;
                                }
                            }
                        }
                        ActionKind clef = staffRenderer.currentClef;
                        if (clef != null) {
                            int clefAlpha = staffRenderer.clefAlpha;
                            staffRenderer.drawClef(canvas, staffRenderer.clefX, clef, clefAlpha);
                        }
                        KeySignature keySignature = staffRenderer.currentKeySignature;
                        if (keySignature != null) {
                            KeySignature cMajor = KeySignature.C_MAJOR;
                            // C major draws nothing; once playback has started, a fixed key
                            // signature faded to 0 is dropped and the beat layout recomputed.
                            if (keySignature != cMajor) {
                                if (status.compareTo(notStarted) > 0 && staffRenderer.keyAlpha <= 0) {
                                    staffRenderer.currentKeySignature = null;
                                    staffRenderer.updateBeatLayout();
                                } else {
                                    int keyAlpha = staffRenderer.keyAlpha;
                                    Paint keyPaint = staffRenderer.keySignaturePaint;
                                    keyPaint.setAlpha(keyAlpha);
                                    int compareTo = keySignature.compareTo(cMajor);
                                    // Enum order decides the glyph: keys declared after C_MAJOR
                                    // draw sharps, keys before it draw flats.
                                    if (compareTo > 0) {
                                        ActionKind currentClef = staffRenderer.currentClef;
                                        if (currentClef != null) {
                                            Bitmap bitmap = staffRenderer.sharpBitmap;
                                            if (bitmap != null) {
                                                // inset centres each glyph within its slot; a
                                                // negative accidentalCount draws no sharps.
                                                float inset = (staffRenderer.accidentalSpacing - staffRenderer.glyphWidth) / 2.0F;
                                                int count = keySignature.accidentalCount;
                                                if (count <= 0) {
                                                    count = 0;
                                                }
                                                int[] lines = ConfigKey.getOtherTable(currentClef);
                                                for (int k = 0; k < count; k++) {
                                                    float baseX = staffRenderer.keyBaseX + inset;
                                                    // Glyph k sits k slots right of keyBaseX; its height
                                                    // comes from the clef's table, where 4 is the centre
                                                    // line and each step is half a line spacing, so 6
                                                    // lies one line spacing above the centre.
                                                    staffRenderer.drawBitmapRect(canvas, bitmap, k * staffRenderer.accidentalSpacing + baseX,
                                                            staffRenderer.staffCenterY - (lines[k] - 4) * staffRenderer.halfLineSpacing - staffRenderer.accidentalAnchorY,
                                                            staffRenderer.glyphWidth, staffRenderer.accidentalHeight, keyPaint);
                                                }
                                            }
                                        }
                                    } else if (keySignature.compareTo(cMajor) < 0) {
                                        ActionKind currentClef = staffRenderer.currentClef;
                                        if (currentClef != null) {
                                            Bitmap bitmap = staffRenderer.flatBitmap;
                                            if (bitmap != null) {
                                                float inset = (staffRenderer.flatSpacing - staffRenderer.glyphWidth) / 2.0F;
                                                int count = KeySignatureHelper.flatCount(keySignature);
                                                // Flats use their own slot spacing, count and
                                                // per-clef table, with the same vertical rule.
                                                int[] lines = ConfigKey.getDigitTable(currentClef);
                                                for (int k = 0; k < count; k++) {
                                                    float baseX = staffRenderer.keyBaseX + inset;
                                                    staffRenderer.drawBitmapRect(canvas, bitmap, k * staffRenderer.flatSpacing + baseX,
                                                            staffRenderer.staffCenterY - (lines[k] - 4) * staffRenderer.halfLineSpacing - staffRenderer.accidentalAnchorY,
                                                            staffRenderer.glyphWidth, staffRenderer.accidentalHeight, keyPaint);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Requests parked in RenderState are written to the model only here, after all drawing,
        // and this block runs even when nothing was drawn.
        DrillState model = state.model;
        MutableState highlights = model.selectedItem;
        MutableState activeIndex = model.selectedAnswer;
        MutableState startedAt = model.correctAnswer;
        // A reset clears the elapsed time and the three selection values.
        if (state.resetRequested) {
            state.resetRequested = false;
            model.elapsedTime.setValue(0L);
            startedAt.setValue(null);
            activeIndex.setValue(null);
            highlights.setValue(null);
        }
        int pendingIndex = state.pendingIndex;
        // -1 means nothing is pending; otherwise pendingIndex goes into selectedAnswer with the
        // uptime in correctAnswer, and selectedItem gets a new ItemRange copied from the current
        // range, or null when there is none.
        if (pendingIndex >= 0) {
            state.pendingIndex = -1;
            startedAt.setValue(SystemClock.uptimeMillis());
            activeIndex.setValue((long) pendingIndex);
            ItemRange range = model.scheduleRetry();
            ItemRange copy;
            if (range != null) {
                copy = new ItemRange(range.answered, range.correct, range.shownAt, range.responseTime);
            } else {
                copy = null;
            }
            highlights.setValue(copy);
        }
        // The flag is cleared before prepareQuestions runs, so each request triggers one call.
        if (state.prepareRequested) {
            state.prepareRequested = false;
            model.prepareQuestions();
        }
        long pendingStartTime = state.pendingStartTime;
        // The uptime captured when the current note was first highlighted becomes the range's
        // shownAt, and the updated range is published to info.
        if (pendingStartTime > 0L) {
            state.pendingStartTime = 0L;
            ItemRange range = model.scheduleRetry();
            if (range != null) {
                range.shownAt = pendingStartTime;
                model.info.setValue(range);
            }
        }
        return Unit.INSTANCE;
    }
}
