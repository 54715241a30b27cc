/*
 * Bundles many unrelated one-argument callbacks into a single Function1 whose behaviour is picked
 * by the kind byte fixed at construction, with up to three captured objects carried in captured1,
 * captured2 and captured3. invoke switches on kind, casts the captured objects and its argument to
 * the types that case needs, and either does the work inline or forwards to one of the private
 * helpers. The cases cover drawing staves, clefs, note heads and key signatures on the native
 * Android canvas, text-field edit commands, undo and redo, context menus, selection drags, scroll
 * and fling steps, drag-and-drop and focus traversal, observer collection, preference bookkeeping
 * and disposable-effect setup. An instance never changes after construction, so one object always
 * runs the same branch with the same captured values.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import kotlin.collections.EmptyList;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.LongRef;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.State;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import androidx.compose.ui.text.TextRange;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.DisposableEffectScope;
import kotlinx.collections.immutable.PersistentMap;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * The captured values have no fixed types; their meaning depends on kind, and the constructor that
 * built the instance must supply what the chosen case expects, because the casts fail only when
 * invoke runs.
 */
public final class SwitchLambda implements Function1 {
    /**
     * Kinds 0 to 28 each have their own case in invoke; any other value, including negative bytes,
     * falls through to the default branch that wires up the wizard keyboard callbacks.
     */
    public final byte kind;
    /**
     * The three captured fields are read as obj4 (captured1), obj3 (captured3) and obj2
     * (captured2) inside invoke, and the generic constructor stores its second argument in
     * captured3 and its third in captured2, so the argument order and the field numbers differ.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Sets up the preference-recording case 12: str is the value to record, str2 the key name it
     * is compared with when the value repeats, and keyHolder the key whose string set receives the
     * value.
     */
    public SwitchLambda(KeyStore store, String str, String str2, KeyHolder keyHolder) {
        this.kind = (byte) 12;
        this.captured1 = str;
        this.captured3 = str2;
        this.captured2 = keyHolder;
    }

    /**
     * Draws a five-line staff and one whole-note head per entry of config.notes, plus ledger lines
     * and selection highlights. Layout values are cached on the renderer and recomputed only while
     * renderer.dirty is true; setConfig runs before that check, so whatever it changes on the
     * renderer is seen by the recompute block in the same call. Returns Unit.
     */
    private final Object drawStaffAndNotes(Object obj) {
        ShapeRenderer renderer = (ShapeRenderer) this.captured1;
        NoteChooserViewConfig config = (NoteChooserViewConfig) this.captured3;
        State state = (FloatEasing) this.captured2;
        DrawScope drawScope = (DrawScope) obj;
        // Calling getClass on drawScope, canvas and value makes a null reference fail with a
        // NullPointerException right here rather than partway through drawing.
        drawScope.getClass();
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
        // The live set of note positions is read on every draw and compared further down with
        // config.selectedNotePositions to decide which notes get a highlight.
        Set value = (Set) state.getValue();
        Paint highlightPaint = renderer.highlightPaint;
        Paint staffPaint = renderer.staffPaint;
        Paint ledgerPaint = renderer.ledgerPaint;
        canvas.getClass();
        ImmutableList notes = config.notes;
        value.getClass();
        renderer.setConfig(config);
        // Everything in this block depends only on the config and the drawing size, so it runs
        // once per dirty flag and leaves the fields that the drawing code below reads.
        if (renderer.dirty) {
            renderer.dirty = false;
            ColorPalette.INSTANCE.getClass();
            // Three palette roles are resolved against the dark-theme flag: the stroke role
            // colours ledger lines, the fill role the staff lines and the shadow role the
            // highlight bars.
            int ledgerColor = Color.toArgb(ColorPalette.STROKE_ROLE.resolve(renderer.config.isDarkTheme));
            staffPaint.setColor(Color.toArgb(ColorPalette.FILL_ROLE.resolve(renderer.config.isDarkTheme)));
            ledgerPaint.setColor(ledgerColor);
            highlightPaint.setColor(Color.toArgb(ColorPalette.SHADOW_ROLE.resolve(renderer.config.isDarkTheme)));
            // The packed size holds both dimensions; each half is converted to pixels with the
            // draw scope's density before use.
            long size = renderer.size();
            renderer.width = drawScope.toPx(PackedSize.width(size));
            renderer.height = drawScope.toPx(PackedSize.height(size));
            ImmutableList configNotes = renderer.config.notes;
            int count = configNotes.size();
            // Starting the range at 0 and 8 keeps the staff positions always inside it, so the
            // scan below only widens it. With notes [-3, 5, 11] the result is lowest -3 and
            // highest 11.
            int lowest = 0;
            int highest = 8;
            for (int index = 0; index < count; index++) {
                int note = ((Number) configNotes.get(index)).intValue();
                if (note > highest) {
                    highest = note;
                }
                if (note < lowest) {
                    lowest = note;
                }
            }
            // After this, highest counts the positions above 8 and is never negative, while lowest
            // stays 0 or below; with the notes above, highest becomes 3.
            highest -= 8;
            renderer.centerY = renderer.height / 2.0F;
            renderer.centerX = renderer.width / 2.0F;
            float spacing;
            // A NaN forced spacing means none is set, and the spacing is then fitted to the
            // height. With height 200 px, 2 dp as 2 px and no notes outside the range, the divisor
            // is 1 + 4 + 1 = 6, giving 198 / 6 = 33 px; with highest 3 and lowest -3 the divisor
            // is 2.5 + 4 + 2.5 = 9, giving 22 px.
            if (!Float.isNaN(renderer.config.forcedStaffSpacing)) {
                spacing = drawScope.toPx(renderer.config.forcedStaffSpacing);
            } else {
                // fit the staff plus the highest and lowest ledger lines into the height
                spacing = (renderer.height - drawScope.toPx(2.0F))
                        / ((highest + 2.0F) / 2.0F + 4.0F - (lowest - 2.0F) / 2.0F);
            }
            renderer.lineSpacing = spacing;
            // The staff stroke is the line spacing divided by the style's flag scale and rounded,
            // so the line thickness scales with the staff size.
            staffPaint.setStrokeWidth(MathUtils.round(spacing / renderer.config.style.getFlagScale()));
            float lineSpacing = renderer.lineSpacing;
            // A note head is one and a half spacings tall and two spacings wide; a 33 px spacing
            // gives a 66 by 49.5 px head.
            float noteHeight = renderer.noteHeight = 3.0F * lineSpacing / 2.0F;
            float noteWidth = renderer.noteWidth = lineSpacing * 4.0F / 2.0F;
            NoteChooserViewConfig current = renderer.config;
            NotationStyle style = current.style;
            AppContainer container = AppContainer.shared;
            // The shared container must be initialised before the first dirty draw; otherwise
            // throwUninitialized is called with the field name and the branch ends with a throw,
            // so no bitmap is built.
            if (container == null) {
                GraphRequestUtils.throwUninitialized("shared");
                throw null;
            }
            Context context = container.context;
            AnswerState answerState = AnswerState.NOT_YET_ANSWERED;
            boolean dark = current.isDarkTheme;
            // A single whole-note bitmap in the not-yet-answered state is cached and reused for
            // every note, sized to the head dimensions computed above.
            renderer.noteBitmap = style.getNoteHeadBitmap(context, NoteValue.WHOLE_NOTE, answerState, noteWidth, noteHeight, dark);
            boolean noSpacing = Float.isNaN(renderer.config.forcedNoteSpacing);
            NoteChooserViewConfig latest = renderer.config;
            // A forced note spacing is converted from dp; otherwise the width is shared equally
            // among the notes, and an empty list yields 0 instead of dividing by zero. A 300 px
            // width with 4 notes gives 75 px per note.
            renderer.noteSpacing = !noSpacing
                    ? drawScope.toPx(latest.forcedNoteSpacing)
                    : !latest.notes.isEmpty() ? renderer.width / renderer.config.notes.size() : 0.0F;
            // Ledger lines get their own stroke, the line spacing divided by the style's stem
            // length and rounded, applied to ledgerPaint just below.
            renderer.ledgerStroke = MathUtils.round(renderer.lineSpacing / renderer.config.style.getStemLength());
            float width = renderer.noteWidth;
            // Each ledger line reaches ledgerHalfWidth to both sides of the note centre, the note
            // width scaled by the style's ledger scale and halved.
            renderer.ledgerHalfWidth = renderer.config.style.getLedgerScale() * width / 2.0F;
            ledgerPaint.setStrokeWidth(renderer.ledgerStroke);
            float centerY = renderer.centerY;
            // Shifting the centre by a quarter of (highest + lowest) spacings moves the staff away
            // from the side with more ledger notes; highest 3 with lowest 0 moves it 0.75 spacings
            // down, while highest 3 with lowest -3 leaves it in place.
            renderer.centerY = (highest + lowest) / 4.0F * renderer.lineSpacing + centerY;
            // The highlight bar takes 80 percent of a note slot and both corner radii are a
            // quarter of that; a 75 px slot gives a 60 px bar with 15 px radii.
            renderer.highlightRadiusY = (renderer.highlightRadiusX = (renderer.highlightWidth = renderer.noteSpacing * 0.8F) / 4.0F) / 1.0F;
        }
        // Before the first layout or with a zero-sized area the widths are 0, and nothing is
        // drawn.
        if (renderer.width != 0.0F && renderer.height != 0.0F) {
            for (int line = -2; line < 3; line++) {
                float y = MathUtils.round(renderer.centerY - line * renderer.lineSpacing);
                canvas.drawLine(0.0F, y, renderer.width, y, staffPaint);
            }
            // Notes are centred around centerX: with 4 notes, 75 px spacing and centerX 150, index
            // 0 lands at 150 + (0.5 - 2) * 75 = 37.5 and index 3 at 262.5.
            float half = notes.size() / 2.0F;
            int count = notes.size();
            for (int index = 0; index < count; index++) {
                int note = ((Number) notes.get(index)).intValue();
                // Subtracting 4 puts position 4 on the middle staff line; each further position
                // moves half a spacing.
                int step = note - 4;
                float centerX = renderer.centerX;
                float x = (index + 0.5F - half) * renderer.noteSpacing + centerX;
                float centerY = renderer.centerY;
                float halfStep = step / 2;
                float lineSpacing = renderer.lineSpacing;
                // Integer division and remainder split the step into whole and half spacings. Note
                // 7 gives step 3, halfStep 1 and remainder 1, so y is centerY - 1.5 spacings; note
                // 1 gives step -3, halfStep -1 and remainder -1, so y is centerY + 1.5 spacings.
                float y = centerY - halfStep * lineSpacing - step % 2 * lineSpacing * 0.5F;
                Set selected = config.selectedNotePositions;
                Integer key = note;
                boolean wasSelected = selected.contains(key);
                Integer key1 = note;
                // A bar is drawn only where the configured selection and the live set disagree
                // about this position; a position in both sets, or in neither, gets no highlight.
                if (wasSelected != value.contains(key1)) {
                    float halfWidth = renderer.highlightWidth * 0.5F;
                    canvas.drawRoundRect(x - halfWidth, 0.0F, halfWidth + x, renderer.height,
                            renderer.highlightRadiusX, renderer.highlightRadiusY, highlightPaint);
                }
                // Steps of 6 or more lie above the staff. Note 10 gives (10 - 8) / 2 = 1 ledger
                // line at centerY - 3 spacings, one spacing above the top line; note 12 gives two,
                // at -3 and -4 spacings.
                if (step >= 6) {
                    note -= 8;
                    int ledgers = note / 2;
                    // The loop draws ledgers 1 through ledgers inclusive and is skipped when the
                    // count is 0.
                    if (1 <= ledgers) {
                        int ledger = 1;
                        while (true) {
                            float ledgerY = MathUtils.round(renderer.centerY - (ledger + 2) * renderer.lineSpacing);
                            float halfWidth = renderer.ledgerHalfWidth;
                            canvas.drawLine(x - halfWidth, ledgerY, x + halfWidth, ledgerY, ledgerPaint);
                            if (ledger == ledgers) {
                                break;
                            }
                            ledger++;
                        }
                    }
                } else if (step <= -6) {
                    int ledgers = (-step - 4) / 2;
                    if (1 <= ledgers) {
                        int ledger = 1;
                        while (true) {
                            float centerLine = renderer.centerY;
                            float ledgerY = MathUtils.round((ledger + 2) * renderer.lineSpacing + centerLine);
                            float halfWidth = renderer.ledgerHalfWidth;
                            canvas.drawLine(x - halfWidth, ledgerY, x + halfWidth, ledgerY, ledgerPaint);
                            if (ledger == ledgers) {
                                break;
                            }
                            ledger++;
                        }
                    }
                }
                // The head is drawn after its ledger lines so it sits on top of them, centred on
                // (x, y); when the style produced no bitmap only the ledgers appear.
                Bitmap bitmap = renderer.noteBitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x - renderer.noteWidth * 0.5F, y - renderer.noteHeight * 0.5F, renderer.bitmapPaint);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Registers entry under the captured key in holder.keyMap and returns a KeyRelease for the
     * disposable effect to release later. A key already present in keyMap is reported through
     * throwDuplicateKey with the key and message fragments instead of being overwritten.
     */
    private final Object insertUniqueKey(Object obj) {
        ObjectMapHolder holder = (ObjectMapHolder) this.captured1;
        KeyedEntry entry = (KeyedEntry) this.captured2;
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        KeyMapBuilder keyMap = holder.keyMap;
        Object marker = this.captured3;
        if (!keyMap.contains(marker)) {
            // The key is dropped from the pending collection before it is added to keyMap, so it
            // is never held in both at once.
            holder.pending.remove(marker);
            keyMap.put(marker, entry);
            return new KeyRelease(holder, marker, entry, (byte) 2);
        }
        PointerBounds.throwDuplicateKey(marker, " was used multiple times ", "Key ");
        return null;
    }

    /**
     * Runs when a double value is chosen: the number is formatted through StyleRenderer.apply with
     * captured3 as the formatting callback, written into the text field with the cursor placed at
     * the end, and then passed unchanged to the optional callback in captured2.
     */
    private final Object sendDoubleValue(Object obj) {
        androidx.compose.foundation.text.input.TextFieldState fieldState = (androidx.compose.foundation.text.input.TextFieldState) this.captured1;
        Function1 callback2 = (Function1) this.captured3;
        Function1 callback22 = (Function1) this.captured2;
        Double d = (Double) obj;
        fieldState.setTextAndPlaceCursorAtEnd(StyleRenderer.apply(d, callback2));
        // The second callback is optional; when it is null only the text field is updated.
        if (callback22 != null) {
            callback22.invoke(d);
        }
        return Unit.INSTANCE;
    }

    /**
     * Rewrites one span range at a time and carries state between calls in the shared matched
     * flag, so it must be applied to ranges in their list order. A range is replaced only when the
     * range before it equalled target and this one is a SpanStyle with the same start and end.
     * With ranges [target, B] where B covers the same bounds, B comes back carrying replacement,
     * or a default SpanStyle when replacement is null; every other range is returned as is.
     */
    private final Object toggleSelectionState(Object obj) {
        BooleanRef matched = (BooleanRef) this.captured1;
        AnnotatedString.Range target = (AnnotatedString.Range) this.captured3;
        SpanStyle replacement = (SpanStyle) this.captured2;
        AnnotatedString.Range range = (AnnotatedString.Range) obj;
        AnnotatedString.Range result;
        if (matched.element) {
            Object item = range.item;
            int end = range.end;
            int start = range.start;
            if (item instanceof SpanStyle && start == target.start && end == target.end) {
                result = new AnnotatedString.Range(start, end,
                        replacement == null
                        ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : replacement, range.tag);
            } else {
                result = range;
            }
        } else {
            result = range;
        }
        // The flag is updated after the decision, so it describes the current range for the next
        // call rather than the one just processed.
        matched.element = target.equals(range);
        return result;
    }

    /**
     * Applies a list of edit operations through service, which yields the new value, and then
     * reports that value to an optional listener and to callback, in that order.
     */
    private final Object emitTextFieldValue(Object obj) {
        EditProcessor service = (EditProcessor) this.captured1;
        EditCallback callback = (EditCallback) this.captured3;
        ObjectRef listenerRef = (ObjectRef) this.captured2;
        List list = (List) obj;
        // The listener is read from its reference on each call, so an assignment made after this
        // lambda was created is still picked up; a null listener is skipped.
        ValueListener listener = (ValueListener) listenerRef.element;
        TextValue value = service.apply(list);
        if (listener != null) {
            // The listener receives null as its first argument and the new value as its second.
            listener.onChange(null, value);
        }
        callback.accept(value);
        return Unit.INSTANCE;
    }

    /**
     * Executes one keyboard edit command on edit and controller, chosen by the command's ordinal.
     * Movement commands mostly clear cachedX first and do nothing on empty text; the selecting
     * variants call selectMovement after moving; delete, clipboard, newline, tab, undo and redo
     * work through controller. consumed is written only by the newline and tab commands. Ordinals
     * without a case fall to throwNoBranch.
     */
    private final Object handleEditCommand(Object obj) {
        EditCommandKind command = (EditCommandKind) this.captured1;
        TextInputController controller = (TextInputController) this.captured3;
        BooleanRef consumed = (BooleanRef) this.captured2;
        EditPreparation edit = (EditPreparation) obj;
        int ordinal = command.ordinal();
        Unit unit = Unit.INSTANCE;
        TextValue value = null;
        switch (ordinal) {
            // Left: a collapsed cursor moves one step; an existing selection collapses to its
            // start in left-to-right text and to its end in right-to-left text.
            case 0:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (SelectionRange.isCollapsed(edit.selection)) {
                        edit.moveLeft();
                        return unit;
                    }
                    boolean ltr = edit.isLtr();
                    long selection = edit.selection;
                    if (ltr) {
                        int min = SelectionRange.min(selection);
                        edit.setSelection(min, min);
                        return unit;
                    }
                    int max = SelectionRange.max(selection);
                    edit.setSelection(max, max);
                }
                break;
            // Right mirrors the left case: a selection collapses to its end in left-to-right text
            // and to its start otherwise.
            case 1:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (SelectionRange.isCollapsed(edit.selection)) {
                        edit.moveRight();
                        return unit;
                    }
                    boolean ltr = edit.isLtr();
                    long selection = edit.selection;
                    if (ltr) {
                        int max = SelectionRange.max(selection);
                        edit.setSelection(max, max);
                        return unit;
                    }
                    int min = SelectionRange.min(selection);
                    edit.setSelection(min, min);
                    return unit;
                }
                break;
            // Next word in left-to-right text and previous word otherwise; a null offset means
            // there is no word boundary in that direction and the cursor stays.
            case 2:
                {
                    CursorState state = edit.state;
                    state.cachedX = null;
                    AnnotatedString text = edit.text;
                    String str = text.string;
                    String str2 = text.string;
                    if (str.length() > 0) {
                        if (edit.isLtr()) {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        state.cachedX = null;
                        if (str2.length() > 0) {
                            Number offset = edit.previousWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                edit.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            // Mirror of the previous case: previous word in left-to-right text and next word
            // otherwise.
            case 3:
                {
                    CursorState state = edit.state;
                    state.cachedX = null;
                    AnnotatedString text = edit.text;
                    String str = text.string;
                    String str2 = text.string;
                    if (str.length() > 0) {
                        if (edit.isLtr()) {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                    return unit;
                                }
                            }
                            break;
                        }
                        state.cachedX = null;
                        if (str2.length() > 0) {
                            Number offset = edit.nextWordOffset();
                            if (offset != null) {
                                int intValue = offset.intValue();
                                edit.setSelection(intValue, intValue);
                                return unit;
                            }
                        }
                    }
                    break;
                }
            case 4:
                edit.moveNextParagraph();
                return unit;
            case 5:
                edit.movePrevParagraph();
                return unit;
            case 6:
                edit.moveLineStart();
                return unit;
            case 7:
                edit.moveLineEnd();
                return unit;
            // Line start or end is chosen by text direction so the key always moves toward the
            // visual side it names; cases 8 and 9 are mirrors.
            case 8:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (edit.isLtr()) {
                        edit.moveLineStart();
                        return unit;
                    }
                    edit.moveLineEnd();
                    return unit;
                }
                break;
            case 9:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (edit.isLtr()) {
                        edit.moveLineEnd();
                        return unit;
                    }
                    edit.moveLineStart();
                    return unit;
                }
                break;
            // Line-wise vertical moves need a text layout; without one, or on empty text, the
            // cursor stays where it is.
            case 10:
                if (edit.text.string.length() > 0) {
                    TextLayout layout = edit.layout;
                    if (layout != null) {
                        int offset = edit.verticalOffset(layout, -1);
                        edit.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 11:
                if (edit.text.string.length() > 0) {
                    TextLayout layout = edit.layout;
                    if (layout != null) {
                        int offset = edit.verticalOffset(layout, 1);
                        edit.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Both of these ordinals are accepted and do nothing.
            case 12:
            case 48:
                break;
            // Page moves need the layout proxy and use the same -1 and +1 direction values as the
            // line moves above.
            case 13:
                if (edit.text.string.length() > 0) {
                    LayoutProxy proxy = edit.layoutProxy;
                    if (proxy != null) {
                        int offset = edit.pageOffset(proxy, -1);
                        edit.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            case 14:
                if (edit.text.string.length() > 0) {
                    LayoutProxy proxy = edit.layoutProxy;
                    if (proxy != null) {
                        int offset = edit.pageOffset(proxy, 1);
                        edit.setSelection(offset, offset);
                        return unit;
                    }
                }
                break;
            // Jumping to the start or end of the text collapses the selection at offset 0 or at
            // the text length.
            case 15:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    edit.setSelection(0, 0);
                    return unit;
                }
                break;
            case 16:
                {
                    edit.state.cachedX = null;
                    AnnotatedString text = edit.text;
                    if (text.string.length() > 0) {
                        int length = text.string.length();
                        edit.setSelection(length, length);
                        return unit;
                    }
                    break;
                }
            // Copy, paste and cut go through the controller's selection manager; copy is called
            // with false.
            case 17:
                controller.selectionManager.copy(false);
                return unit;
            case 18:
                controller.selectionManager.paste();
                return unit;
            case 19:
                controller.selectionManager.cut();
                return unit;
            // The six delete variants pass a different LayoutRange code to deleteIfSelectedOr;
            // when it yields a command list the controller applies it, and a null list means there
            // is nothing to delete.
            case 20:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 8));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            case 21:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 9));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            case 22:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 10));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            case 23:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 11));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            case 24:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 12));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            case 25:
                {
                    List list = edit.deleteIfSelectedOr(new LayoutRange((byte) 13));
                    if (list != null) {
                        controller.apply(list);
                        return unit;
                    }
                    break;
                }
            // Select all spans offsets 0 to the text length and does nothing on empty text.
            case 26:
                {
                    edit.state.cachedX = null;
                    AnnotatedString text = edit.text;
                    if (text.string.length() > 0) {
                        edit.setSelection(0, text.string.length());
                        return unit;
                    }
                    break;
                }
            // Cases 27 to 42 repeat the movements above and then call selectMovement; unlike the
            // plain moves, selectMovement still runs when the text is empty or no layout is
            // available.
            case 27:
                edit.moveLeft();
                edit.selectMovement();
                return unit;
            case 28:
                edit.moveRight();
                edit.selectMovement();
                return unit;
            case 29:
                if (edit.text.string.length() > 0) {
                    TextLayout layout = edit.layout;
                    if (layout != null) {
                        int offset = edit.verticalOffset(layout, -1);
                        edit.setSelection(offset, offset);
                    }
                }
                edit.selectMovement();
                return unit;
            case 30:
                if (edit.text.string.length() > 0) {
                    TextLayout layout = edit.layout;
                    if (layout != null) {
                        int offset = edit.verticalOffset(layout, 1);
                        edit.setSelection(offset, offset);
                    }
                }
                edit.selectMovement();
                return unit;
            case 31:
                if (edit.text.string.length() > 0) {
                    LayoutProxy proxy = edit.layoutProxy;
                    if (proxy != null) {
                        int offset = edit.pageOffset(proxy, -1);
                        edit.setSelection(offset, offset);
                    }
                }
                edit.selectMovement();
                return unit;
            case 32:
                if (edit.text.string.length() > 0) {
                    LayoutProxy proxy = edit.layoutProxy;
                    if (proxy != null) {
                        int offset = edit.pageOffset(proxy, 1);
                        edit.setSelection(offset, offset);
                    }
                }
                edit.selectMovement();
                return unit;
            case 33:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    edit.setSelection(0, 0);
                }
                edit.selectMovement();
                return unit;
            case 34:
                {
                    edit.state.cachedX = null;
                    AnnotatedString text = edit.text;
                    if (text.string.length() > 0) {
                        int length = text.string.length();
                        edit.setSelection(length, length);
                    }
                    edit.selectMovement();
                    return unit;
                }
            case 35:
                {
                    CursorState state = edit.state;
                    state.cachedX = null;
                    AnnotatedString text = edit.text;
                    String str = text.string;
                    String str2 = text.string;
                    if (str.length() > 0) {
                        if (edit.isLtr()) {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    edit.selectMovement();
                    return unit;
                }
            case 36:
                {
                    CursorState state = edit.state;
                    state.cachedX = null;
                    AnnotatedString text = edit.text;
                    String str = text.string;
                    String str2 = text.string;
                    if (str.length() > 0) {
                        if (edit.isLtr()) {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.nextWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                }
                            }
                        } else {
                            state.cachedX = null;
                            if (str2.length() > 0) {
                                Number offset = edit.previousWordOffset();
                                if (offset != null) {
                                    int intValue = offset.intValue();
                                    edit.setSelection(intValue, intValue);
                                }
                            }
                        }
                    }
                    edit.selectMovement();
                    return unit;
                }
            case 37:
                edit.moveNextParagraph();
                edit.selectMovement();
                return unit;
            case 38:
                edit.movePrevParagraph();
                edit.selectMovement();
                return unit;
            case 39:
                edit.moveLineStart();
                edit.selectMovement();
                return unit;
            case 40:
                edit.moveLineEnd();
                edit.selectMovement();
                return unit;
            case 41:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (edit.isLtr()) {
                        edit.moveLineStart();
                    } else {
                        edit.moveLineEnd();
                    }
                }
                edit.selectMovement();
                return unit;
            case 42:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    if (edit.isLtr()) {
                        edit.moveLineEnd();
                    } else {
                        edit.moveLineStart();
                    }
                }
                edit.selectMovement();
                return unit;
            // Collapses the selection onto its end offset, taken from the low 32 bits of the
            // packed range; a selection from 2 to 5 becomes a cursor at 5.
            case 43:
                edit.state.cachedX = null;
                if (edit.text.string.length() > 0) {
                    long selection = edit.selection;
                    int none = SelectionRange.NONE;
                    int end = (int) (selection & 0xffffffffL);
                    edit.setSelection(end, end);
                    return unit;
                }
                break;
            // Enter inserts a newline in multi-line fields; in a single-line field the configured
            // IME action runs instead, and its result tells the caller whether the key was
            // consumed.
            case 44:
                {
                    if (!controller.singleLine) {
                        controller.apply(CollectionsKt.listOf(new TextPart(1, "\n")));
                        return unit;
                    }
                    EditCallback runner = controller.state.actionRunner;
                    int imeAction = controller.imeAction;
                    consumed.element = runner.owner.options.runAction(imeAction);
                    return unit;
                }
            // Tab inserts a tab character in multi-line fields; in a single-line field consumed is
            // cleared so the key is left for other handlers, such as focus movement.
            case 45:
                if (!controller.singleLine) {
                    controller.apply(CollectionsKt.listOf(new TextPart(1, "\t")));
                    return unit;
                }
                consumed.element = false;
                return unit;
            case 46:
                {
                    // Undo first records the current text and selection, so that state itself can
                    // be restored later by redo.
                    controller.undoManager.record(TextValue.copy(edit.original, edit.text, edit.selection, 4));
                    UndoHolder undo = controller.undoManager;
                    UndoNode top = undo.undoStack;
                    // Undo needs at least two stack nodes, because the recorded top is the current
                    // state. With a stack of C on top of B on top of A, C is popped and pushed
                    // onto the redo stack, its text length is subtracted from size, and B becomes
                    // the value handed to the listener; with a single node nothing changes.
                    if (top != null) {
                        UndoNode next = (UndoNode) top.next;
                        if (next != null) {
                            undo.undoStack = next;
                            undo.size -= ((TextValue) top.value).text.string.length();
                            TextValue undone = (TextValue) top.value;
                            UndoNode redo = undo.redoStack;
                            undo.redoStack = new UndoNode(redo, undone, (byte) 14);
                            value = (TextValue) next.value;
                        }
                    }
                    if (value != null) {
                        controller.valueListener.accept(value);
                        return unit;
                    }
                    break;
                }
            // Redo pops the newest redo node, pushes it back onto the undo stack, adds its text
            // length to size and reports it; an empty redo stack leaves value null and nothing is
            // reported.
            case 47:
                {
                    UndoHolder undo = controller.undoManager;
                    UndoNode redo = undo.redoStack;
                    if (redo != null) {
                        undo.redoStack = (UndoNode) redo.next;
                        TextValue redone = (TextValue) redo.value;
                        UndoNode top = undo.undoStack;
                        undo.undoStack = new UndoNode(top, redone, (byte) 14);
                        int size = undo.size;
                        undo.size = redone.text.string.length() + size;
                        value = (TextValue) redo.value;
                    }
                    if (value != null) {
                        controller.valueListener.accept(value);
                        return unit;
                    }
                    break;
                }
            default:
                ThrowHelpers.throwNoBranch();
                return null;
        }
        // Commands that break out of the switch, with nothing done or no result, return Unit just
        // like the handled ones.
        return unit;
    }

    /**
     * Fills a context menu for the editable text state with cut, copy, paste, select all and, on
     * API 26 and later, autofill, always in that order and enclosed by separators. Each entry
     * appears only when its condition holds; its click action is an EditAction or SelectAction
     * wrapped with the captured provider and an ActionHolder. Labels and icons come from the
     * platform's android.R resources.
     */
    private final Object addContextMenuItems(Object obj) {
        EditState editState = (EditState) this.captured1;
        Provider wv = (Provider) this.captured3;
        Context context = (Context) this.captured2;
        ContextMenuBuilder menuBuilder = (ContextMenuBuilder) obj;
        menuBuilder.separator();
        Menu menu = menuBuilder.items;
        AutofillKind autofillKind = AutofillKind.Autofill;
        boolean collapsed = SelectionRange.isCollapsed(editState.currentValue().selection);
        int one = 1;
        // Cut needs a non-empty selection, an editable state and a clipboard; copy below drops the
        // editable requirement, and paste swaps the selection test for the canPaste state.
        boolean canCut = !collapsed && editState.isEditable() && editState.clipboard != null;
        EditAction editAction = new EditAction(editState, null, (byte) 1);
        ActionAdapter actionAdapter = new ActionAdapter(wv, editAction, (byte) 0);
        Resources resources = context.getResources();
        ActionHolder actionHolder = new ActionHolder(actionAdapter, null, (byte) 26);
        if (canCut) {
            Object cutMenuItemKey = ContextMenuIds.CUT;
            String string = resources.getString(android.R.string.cut);
            menu.add(new MenuItemEntry(cutMenuItemKey, string, android.R.attr.actionModeCutDrawable, actionHolder));
        }
        AutofillKind autofillKind2 = AutofillKind.Autofill;
        boolean canCopy = !SelectionRange.isCollapsed(editState.currentValue().selection) && editState.clipboard != null;
        EditAction editAction2 = new EditAction(editState, null, (byte) 2);
        ActionAdapter actionAdapter2 = new ActionAdapter(wv, editAction2, (byte) 0);
        Resources resources2 = context.getResources();
        ActionHolder actionHolder2 = new ActionHolder(actionAdapter2, null, (byte) 26);
        if (canCopy) {
            Object copyMenuItemKey = ContextMenuIds.COPY;
            String string2 = resources2.getString(android.R.string.copy);
            menu.add(new MenuItemEntry(copyMenuItemKey, string2, android.R.attr.actionModeCopyDrawable, actionHolder2));
        }
        AutofillKind autofillKind3 = AutofillKind.Autofill;
        boolean canPaste = editState.isEditable() && ((Boolean) editState.canPaste.getValue()).booleanValue() && editState.clipboard != null;
        EditAction editAction3 = new EditAction(editState, null, (byte) 3);
        ActionAdapter actionAdapter3 = new ActionAdapter(wv, editAction3, (byte) 0);
        Resources resources3 = context.getResources();
        ActionHolder actionHolder3 = new ActionHolder(actionAdapter3, null, (byte) 26);
        if (canPaste) {
            Object pasteMenuItemKey = ContextMenuIds.PASTE;
            String string3 = resources3.getString(android.R.string.paste);
            menu.add(new MenuItemEntry(pasteMenuItemKey, string3, android.R.attr.actionModePasteDrawable, actionHolder3));
        }
        AutofillKind autofillKind4 = AutofillKind.Autofill;
        // Select all is offered unless the selection already covers as many characters as the
        // text; with 10 characters and 3 selected it appears, with all 10 selected it doesn't.
        boolean canSelectAll = SelectionRange.length(editState.currentValue().selection) != editState.currentValue().text.string.length();
        SelectAction selectAction = new SelectAction(editState, (byte) 0);
        SelectAction selectAction2 = new SelectAction(editState, (byte) 1);
        Resources resources4 = context.getResources();
        // Select all is the only entry whose holder gets a second action, built from the same
        // state with a different code.
        ActionHolder actionHolder4 = new ActionHolder(selectAction2, selectAction, (byte) 26);
        if (canSelectAll) {
            Object selectAllMenuItemKey = ContextMenuIds.SELECT_ALL;
            String string4 = resources4.getString(android.R.string.selectAll);
            menu.add(new MenuItemEntry(selectAllMenuItemKey, string4, android.R.attr.actionModeSelectAllDrawable, actionHolder4));
        }
        // Autofill is offered only on API 26 and later, and only for an editable state with a
        // collapsed cursor.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillKind autofillKind5 = AutofillKind.Autofill;
            int canAutofill = !editState.isEditable() || !SelectionRange.isCollapsed(editState.currentValue().selection) ? 0 : one;
            SelectAction selectAction3 = new SelectAction(editState, (byte) 2);
            Resources resources5 = context.getResources();
            ActionHolder actionHolder5 = new ActionHolder(selectAction3, null, (byte) 26);
            if (canAutofill != 0) {
                Object autofillMenuItemKey = autofillKind5.key;
                String string5 = resources5.getString(autofillKind5.labelRes);
                int iconAttr = autofillKind5.iconAttr;
                menu.add(new MenuItemEntry(autofillMenuItemKey, string5, iconAttr, actionHolder5));
            }
        }
        menuBuilder.separator();
        return Unit.INSTANCE;
    }

    /**
     * Starts a cursor-handle drag: the handle's current position becomes the drag origin, the
     * accumulated delta resets to 0, the manager is marked as dragging, and the handle's window
     * position is published before updateHandle runs for the cursor handle.
     */
    private final Object onSelectionDragStart(Object obj) {
        LongRef startOffset = (LongRef) this.captured1;
        SelectionManager manager = (SelectionManager) this.captured3;
        LongRef dragDelta = (LongRef) this.captured2;
        Offset offset = (Offset) obj;
        startOffset.element = Offsets.pack(manager.handleState().position());
        dragDelta.element = 0L;
        manager.setDragging(true);
        LayoutCoordinates handle = manager.handle();
        // localToWindow(0L) maps the handle's local origin to window coordinates; with no handle
        // coordinates available a fixed packed fallback is stored instead.
        long position = handle != null ? handle.localToWindow(0L) : 9205357640488583168L;
        manager.dragPosition.setValue(new Offset(position));
        manager.updateHandle(CursorKind.Cursor, startOffset.element);
        return Unit.INSTANCE;
    }

    /**
     * Ends a selection drag: the tracker is always reset, and only for an enabled, editable
     * manager are the captured toolbar hidden, the manager's toolbar reshown when there is text,
     * the handle state cleared and the selection collapsed at the drop point.
     */
    private final Object onSelectionDragEnd(Object obj) {
        DragTracker tracker = (DragTracker) this.captured1;
        SelectionManager manager = (SelectionManager) this.captured3;
        ClipboardHelper toolbar = (ClipboardHelper) this.captured2;
        Offset offset = (Offset) obj;
        tracker.reset();
        boolean enabled = manager.enabled;
        OffsetMapping mapping = manager.offsetMapping;
        if (enabled && manager.editable) {
            toolbar.hide();
            if (manager.state.getValue().text.length() > 0) {
                manager.showToolbar(true);
            }
            manager.setHandleState(TextAction.None);
            // The drop offset is converted to a text offset through the manager's offset mapping
            // and then turned into a collapsed range there.
            manager.setSelection(mapping.collapsedRange(mapping.offsetAt(offset.packedValue)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills a context menu for a selection manager with cut, copy, paste, select all and, on API
     * 26 and later, autofill, in the same order and with the same separators as the edit-state
     * version above. Each click action is an ItemAction or ActionSelect wrapped with the provider
     * into a TextActionHolder that also carries the manager and a TextAction.
     */
    private final Object addTextContextMenuItems(Object obj) {
        SelectionManager manager = (SelectionManager) this.captured1;
        Provider wv = (Provider) this.captured3;
        Context context = (Context) this.captured2;
        ContextMenuBuilder menuBuilder = (ContextMenuBuilder) obj;
        menuBuilder.separator();
        Menu contextMenu = menuBuilder.items;
        AutofillKind autofillKind = AutofillKind.Autofill;
        boolean collapsed = SelectionRange.isCollapsed(manager.state.getValue().selection);
        int zero = 0;
        // Cut needs a non-empty selection and an editable manager; copy below needs only a
        // non-empty selection.
        boolean canCut = !collapsed && manager.isEditable();
        ItemAction itemAction = new ItemAction(manager, null, (byte) 0);
        ActionAdapter actionAdapter = new ActionAdapter(wv, itemAction, (byte) 1);
        Resources resources = context.getResources();
        TextAction textAction;
        TextActionHolder textActionHolder = new TextActionHolder(actionAdapter, null, manager, textAction = TextAction.None, (byte) 9);
        if (canCut) {
            Object cutMenuItemKey = ContextMenuIds.CUT;
            String string = resources.getString(android.R.string.cut);
            contextMenu.add(new MenuItemEntry(cutMenuItemKey, string, android.R.attr.actionModeCutDrawable, textActionHolder));
        }
        AutofillKind autofillKind2 = AutofillKind.Autofill;
        boolean collapsed2 = SelectionRange.isCollapsed(manager.state.getValue().selection);
        ItemAction itemAction2 = new ItemAction(manager, null, (byte) 1);
        ActionAdapter actionAdapter2 = new ActionAdapter(wv, itemAction2, (byte) 1);
        Resources resources2 = context.getResources();
        TextActionHolder textActionHolder2 = new TextActionHolder(actionAdapter2, null, manager, textAction, (byte) 9);
        if (!collapsed2) {
            Object copyMenuItemKey = ContextMenuIds.COPY;
            String string2 = resources2.getString(android.R.string.copy);
            contextMenu.add(new MenuItemEntry(copyMenuItemKey, string2, android.R.attr.actionModeCopyDrawable, textActionHolder2));
        }
        AutofillKind autofillKind3 = AutofillKind.Autofill;
        boolean canPaste;
        // Paste needs an editable manager whose clipboard state reports text; when editable but
        // the clipboard has none, the manager's toolbar is hidden as a side effect of building the
        // menu.
        if (manager.isEditable()) {
            if (manager.clipboardState.hasText) {
                canPaste = true;
            } else {
                ClipboardHelper toolbar = manager.toolbar;
                if (toolbar != null) {
                    toolbar.hide();
                }
                canPaste = false;
            }
        } else {
            canPaste = false;
        }
        ItemAction itemAction3 = new ItemAction(manager, null, (byte) 2);
        ActionAdapter actionAdapter3 = new ActionAdapter(wv, itemAction3, (byte) 1);
        Resources resources3 = context.getResources();
        TextActionHolder textActionHolder3 = new TextActionHolder(actionAdapter3, null, manager, textAction, (byte) 9);
        if (canPaste) {
            Object pasteMenuItemKey = ContextMenuIds.PASTE;
            String string3 = resources3.getString(android.R.string.paste);
            contextMenu.add(new MenuItemEntry(pasteMenuItemKey, string3, android.R.attr.actionModePasteDrawable, textActionHolder3));
        }
        AutofillKind autofillKind4 = AutofillKind.Autofill;
        TextStateHolder stateHolder = manager.state;
        // Select all is shown unless the selection length already equals the text length.
        boolean canSelectAll = SelectionRange.length(stateHolder.getValue().selection) != stateHolder.getValue().text.length();
        ActionSelect actionSelect = new ActionSelect(manager, (byte) 7);
        ActionSelect actionSelect2 = new ActionSelect(manager, (byte) 8);
        Resources resources4 = context.getResources();
        // Select all is the only entry tagged with TextAction.Selection; the others carry
        // TextAction.None.
        TextActionHolder textActionHolder4 = new TextActionHolder(actionSelect2, actionSelect, manager, TextAction.Selection, (byte) 9);
        if (canSelectAll) {
            Object selectAllMenuItemKey = ContextMenuIds.SELECT_ALL;
            String string4 = resources4.getString(android.R.string.selectAll);
            contextMenu.add(new MenuItemEntry(selectAllMenuItemKey, string4, android.R.attr.actionModeSelectAllDrawable, textActionHolder4));
        }
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillKind autofillKind5 = AutofillKind.Autofill;
            // Autofill uses 1 and 0 as a flag: editable and collapsed gives 1, anything else 0.
            int canAutofill = manager.isEditable() && SelectionRange.isCollapsed(manager.state.getValue().selection) ? 1 : zero;
            ActionSelect actionSelect3 = new ActionSelect(manager, (byte) 9);
            Resources resources5 = context.getResources();
            TextActionHolder textActionHolder5 = new TextActionHolder(actionSelect3, null, manager, textAction, (byte) 9);
            if (canAutofill != 0) {
                Object autofillMenuItemKey = autofillKind5.key;
                String string5 = resources5.getString(autofillKind5.labelRes);
                int iconAttr = autofillKind5.iconAttr;
                contextMenu.add(new MenuItemEntry(autofillMenuItemKey, string5, iconAttr, textActionHolder5));
            }
        }
        menuBuilder.separator();
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on kind: each case casts obj4, obj3 and obj2 from captured1, captured3 and
     * captured2 and treats the argument as its own input type. Most cases return Unit; case 5 and
     * case 11 return a Boolean, case 10 a TraversalAction, case 12 null, cases 15 and 22 and the
     * default a result object, and the helpers whatever they produce.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        // i starts at 0 and is shared: cases 4 and 13 use it as their loop counter and cases 5 and
        // 11 as a false default, so each of them relies on it being 0 on entry.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured2;
        Object obj3 = this.captured3;
        Object obj4 = this.captured1;
        switch (b) {
            // Draws an embedded Android view into the Compose canvas; a view whose visibility is
            // GONE (8) is skipped.
            case 0:
                {
                    ViewHolderBase holder = (ComposeViewHolder) obj4;
                    LayoutNodeHost host = (LayoutNodeHost) obj2;
                    View view = (ComposeViewHolder) obj3;
                    androidx.compose.ui.graphics.Canvas drawCanvas = ((DrawScope) obj).getDrawContext().getCanvas();
                    if (holder.view.getVisibility() != 8) {
                        // isDrawing stays true only around the draw call, so code reached from
                        // view.draw can tell that the holder is rendering.
                        holder.isDrawing = true;
                        Owner owner = host.owner;
                        if (owner == null) {
                            owner = null;
                        }
                        if (owner != null) {
                            Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                            owner.getAndroidViewsHandler$ui().getClass();
                            // The view draws onto the native canvas behind the Compose canvas, and
                            // only while the host has an owner.
                            view.draw(canvas);
                        }
                        holder.isDrawing = false;
                    }
                    return unit;
                }
            // Handles a dialog result: 0 cancels the action by id, and any other value confirms it
            // with the text field's current content.
            case 1:
                {
                    DialogHelper dialogHelper = (DialogHelper) obj4;
                    ShortModeSegment action = (ShortModeSegment) obj3;
                    TextFieldState fieldState = (TextFieldState) obj2;
                    int intValue = (Integer) obj;
                    String id = action.id;
                    if (intValue == 0) {
                        dialogHelper.onCancel(id);
                    } else {
                        dialogHelper.onConfirm(id, fieldState.snapshot().text.toString());
                    }
                    return unit;
                }
            // Starts a background load for a picked Uri in the captured coroutine scope with the
            // default context and start mode; a null Uri does nothing.
            case 2:
                {
                    CoroutineScope wv = (CoroutineScope) obj4;
                    FloatEasing first = (FloatEasing) obj3;
                    FloatEasing second = (FloatEasing) obj2;
                    Uri uri = (Uri) obj;
                    if (uri != null) {
                        BuildersKt.launch(wv, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Loader(uri, first, second, null, (byte) 5));
                    }
                    return unit;
                }
            // Adds a click semantics action to the receiver, labelled with the captured string and
            // performing a ClickAction built from the provider and adapter.
            case 3:
                {
                    String str = (String) obj4;
                    Provider wv2 = (Provider) obj3;
                    ActionAdapter2 adapter = (ActionAdapter2) obj2;
                    SemanticsReceiver receiver = (SemanticsReceiver) obj;
                    ClickAction onClick = new ClickAction(wv2, adapter, (byte) 16);
                    PropertyRef[] properties = SemanticsProps.PROPERTIES;
                    receiver.set(SemanticsActions.ON_CLICK, new LabeledAction(str, onClick));
                    return unit;
                }
            // Draws one clef per entry of config.kinds on a five-line staff, caching layout on the
            // renderer and recomputing it only when the dirty flag is set.
            case 4:
                {
                    ClefRenderer renderer = (ClefRenderer) obj4;
                    ClefViewConfig config = (ClefViewConfig) obj3;
                    State state = (FloatEasing) obj2;
                    DrawScope drawScope = (DrawScope) obj;
                    drawScope.getClass();
                    Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
                    Set valueSet = (Set) state.getValue();
                    Paint highlightPaint = renderer.highlightPaint;
                    Paint staffPaint = renderer.staffPaint;
                    canvas.getClass();
                    KindList kinds = config.kinds;
                    valueSet.getClass();
                    // Only a change of size, theme, style or kinds marks the layout dirty; a
                    // config that differs in other fields, such as the selection, is still stored
                    // but the cached layout and bitmaps are reused.
                    if (!renderer.config.equals(config)) {
                        if (Dp.equal(config.width, renderer.config.width) && Dp.equal(config.height, renderer.config.height)) {
                            boolean dark = config.dark;
                            ClefViewConfig previous = renderer.config;
                            if (dark != previous.dark || config.style != previous.style || !kinds.equals(previous.kinds)) {
                                renderer.dirty = true;
                            }
                        } else {
                            renderer.dirty = true;
                        }
                        renderer.config = config;
                    }
                    if (renderer.dirty) {
                        renderer.dirty = false;
                        ColorPalette.INSTANCE.getClass();
                        staffPaint.setColor(Color.toArgb(ColorPalette.FILL_ROLE.resolve(renderer.config.dark)));
                        highlightPaint.setColor(Color.toArgb(ColorPalette.SHADOW_ROLE.resolve(renderer.config.dark)));
                        renderer.width = drawScope.toPx(renderer.config.width);
                        float height = drawScope.toPx(renderer.config.height);
                        renderer.height = height;
                        renderer.centerY = height / 2.0F;
                        renderer.centerX = renderer.width / 2.0F;
                        // The staff fills 45 percent of the height: with 200 px and 2 dp as 2 px,
                        // lineSpacing is (90 - 2) / 4 = 22 px, the stroke is that over the flag
                        // scale rounded, and lineGap is the rest of the spacing.
                        float lineStroke = MathUtils.round((renderer.lineSpacing = (height * 0.45F - drawScope.toPx(2.0F)) / 4.0F)
                                / renderer.config.style.getFlagScale());
                        renderer.lineStroke = lineStroke;
                        renderer.lineGap = renderer.lineSpacing - lineStroke;
                        staffPaint.setStrokeWidth(lineStroke);
                        // Five strokes plus four gaps equals four spacings plus one stroke, the
                        // full staff height; with stroke 2 and gap 20 that is 90 px wide, and the
                        // symbols are twice that tall.
                        float gaps = 4.0F * renderer.lineGap;
                        float symbolWidth = 5.0F * renderer.lineStroke + gaps;
                        renderer.symbolWidth = symbolWidth;
                        float symbolHeight = renderer.symbolHeight = 2.0F * symbolWidth;
                        AppContainer container = AppContainer.shared;
                        if (container == null) {
                            GraphRequestUtils.throwUninitialized("shared");
                            throw null;
                        }
                        Context context = container.context;
                        ClefViewConfig current = renderer.config;
                        // Three clef bitmaps are built at the same size, one each for G2, F4 and
                        // C3, and each clef kind below reuses one of them.
                        renderer.trebleBitmap = current.style.getClefBitmap(context, ActionKind.G2, symbolWidth, symbolHeight, current.dark);
                        ClefViewConfig current2 = renderer.config;
                        NotationStyle style2 = current2.style;
                        float width2 = renderer.symbolWidth;
                        float height2 = renderer.symbolHeight;
                        boolean dark2 = current2.dark;
                        renderer.bassBitmap = style2.getClefBitmap(context, ActionKind.F4, width2, height2, dark2);
                        ClefViewConfig current3 = renderer.config;
                        NotationStyle style3 = current3.style;
                        float width3 = renderer.symbolWidth;
                        float height3 = renderer.symbolHeight;
                        boolean dark3 = current3.dark;
                        renderer.altoBitmap = style3.getClefBitmap(context, ActionKind.C3, width3, height3, dark3);
                        // Each kind gets an equal share of the width, and an empty list gives 0 so
                        // nothing divides by zero.
                        renderer.itemSpacing = !renderer.config.kinds.isEmpty() ? renderer.width / renderer.config.kinds.getSize() : 0.0F;
                        // The highlight bar is as wide as a symbol, with both corner radii a
                        // quarter of that width.
                        renderer.highlightRadiusY = (renderer.highlightRadiusX = (renderer.highlightWidth = renderer.symbolWidth) / 4.0F) / 1.0F;
                    }
                    if (renderer.width != 0.0F && renderer.height != 0.0F) {
                        for (int line = -2; line < 3; line++) {
                            float y = MathUtils.round(renderer.centerY - line * renderer.lineSpacing);
                            canvas.drawLine(0.0F, y, renderer.width, y, staffPaint);
                        }
                        // Symbols are centred around centerX with the same slot arithmetic as the
                        // note row: x = centerX + (i + 0.5 - count / 2) * itemSpacing.
                        float half = kinds.getSize() / 2.0F;
                        int count = kinds.getSize();
                        for (; i < count; i++) {
                            ActionKind kind = (ActionKind) kinds.get(i);
                            float centerX = renderer.centerX;
                            float x = (i + 0.5F - half) * renderer.itemSpacing + centerX;
                            boolean contains = config.selected.contains(kind);
                            boolean containsKey = valueSet.contains(kind);
                            // Highlights appear only when the config enables them and this kind's
                            // membership differs between config.selected and the live set.
                            if (config.showHighlight && contains != containsKey) {
                                float halfWidth = renderer.highlightWidth * 0.5F;
                                canvas.drawRoundRect(x - halfWidth, 0.0F, halfWidth + x, renderer.height,
                                        renderer.highlightRadiusX, renderer.highlightRadiusY, highlightPaint);
                            }
                            Bitmap bitmap;
                            float shift;
                            // Each kind ordinal picks one of the three clef bitmaps and a vertical
                            // shift in line spacings; ordinals outside 0 to 8 reach throwNoBranch.
                            switch (kind.ordinal()) {
                                case 0:
                                    bitmap = renderer.trebleBitmap;
                                    shift = 1.0F;
                                    break;
                                case 1:
                                    bitmap = renderer.trebleBitmap;
                                    shift = 0.0F;
                                    break;
                                case 2:
                                    bitmap = renderer.bassBitmap;
                                    shift = 1.0F;
                                    break;
                                case 3:
                                    bitmap = renderer.bassBitmap;
                                    shift = 0.0F;
                                    break;
                                case 4:
                                    bitmap = renderer.bassBitmap;
                                    shift = -1.0F;
                                    break;
                                case 5:
                                    bitmap = renderer.altoBitmap;
                                    shift = 2.0F;
                                    break;
                                case 6:
                                    bitmap = renderer.altoBitmap;
                                    shift = 1.0F;
                                    break;
                                case 7:
                                    bitmap = renderer.altoBitmap;
                                    shift = 0.0F;
                                    break;
                                case 8:
                                    bitmap = renderer.altoBitmap;
                                    shift = -1.0F;
                                    break;
                                default:
                                    ThrowHelpers.throwNoBranch();
                                    return null;
                            }
                            // The shift is turned into pixels and added to the symbol's top, so a
                            // positive shift moves the clef down: ordinal 5 with 22 px spacing
                            // draws 44 px below the centred position.
                            if (shift != 0.0F) {
                                shift *= renderer.lineSpacing;
                            }
                            if (bitmap != null) {
                                canvas.drawBitmap(bitmap, x - renderer.symbolWidth * 0.5F,
                                        renderer.centerY - renderer.symbolHeight * 0.5F + shift, renderer.bitmapPaint);
                            }
                        }
                    }
                    return unit;
                }
            case 5:
                // Returns true when DropTargetFinder.find locates something at the offset and
                // false otherwise, since i is still 0 here.
                return DropTargetFinder.find((BoxState) obj4, (FloatEasing) obj3, (FloatEasing) obj2, ((Offset) obj).packedValue) != null ? true : i != 0;
            // Performs one scroll step of an animation on the captured node and cancels the
            // animation's job as soon as the target consumes less than was requested.
            case 6:
                {
                    KeyStateHolder scrollNode = (KeyStateHolder) obj4;
                    Job continuation = (Job) obj3;
                    ScrollContext scrollContext = (ScrollContext) obj2;
                    float floatValue = (Float) obj;
                    float direction;
                    // The requested amount is negated unless the node scrolls in reverse, and the
                    // consumed amount is multiplied by the same direction, so both end up in the
                    // caller's sign convention.
                    if (scrollNode.reverseDirection) {
                        direction = 1.0F;
                    } else {
                        direction = -1.0F;
                    }
                    float delta = direction * floatValue;
                    FlingScroller scrollState = scrollNode.scrollState;
                    // The delta is packed into an offset along the scroll axis, reversed if the
                    // state requires it, dispatched through the target state's strategy, and the
                    // result is reversed back and read on the main axis.
                    long offset = scrollState.reverseOffsetIfNeeded(scrollState.toPackedOffset(delta));
                    FlingScroller target = scrollContext.scrollState;
                    float consumed = scrollState.mainAxisFloat(scrollState.reverseOffsetIfNeeded(target.dispatchScroll(target.getStrategy(), offset, 1))) * direction;
                    // Magnitudes are compared so the test works in both directions: requesting 10
                    // and consuming 6 cancels the job with a message containing 6.0 < 10.0.
                    if (Math.abs(consumed) < Math.abs(floatValue)) {
                        String str2 = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + floatValue + ")";
                        CancellationException cancellationException = new CancellationException(str2);
                        cancellationException.initCause(null);
                        continuation.cancel(cancellationException);
                    }
                    return unit;
                }
            // Draws the text layout with at most one highlight underneath it, in priority order:
            // the active selection in the highlight colour, then the highlight range in the text
            // colour at a fifth of its alpha, then the value's own selection.
            case 7:
                {
                    TextSelectionDrawer drawer = (TextSelectionDrawer) obj4;
                    TextValue value = (TextValue) obj3;
                    OffsetMapper mapper = (OffsetMapper) obj2;
                    DrawScope drawScope = (DrawScope) obj;
                    LayoutProxy proxy = drawer.layoutProxy();
                    if (proxy != null) {
                        Canvas drawCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
                        long selection = ((TextRange) drawer.selectionState.getValue()).packedValue;
                        long highlight = ((TextRange) drawer.highlightState.getValue()).packedValue;
                        TextLayout layout = proxy.value;
                        PaintWrapper paint = drawer.highlightPaint;
                        long highlightColor = drawer.highlightColor;
                        // Each range's ends are converted from original to transformed offsets
                        // before building a path; a range that maps to equal ends draws nothing.
                        if (!SelectionRange.isCollapsed(selection)) {
                            paint.setColor(highlightColor);
                            int start = mapper.toTransformed(SelectionRange.min(selection));
                            int end = mapper.toTransformed(SelectionRange.max(selection));
                            if (start != end) {
                                drawCanvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        } else if (!SelectionRange.isCollapsed(highlight)) {
                            long color = layout.input.style.getColor();
                            ColorValue colorValue = new ColorValue(color);
                            // A style colour equal to 16L is treated as absent, and
                            // ColorValue.DEFAULT is used as the base colour instead.
                            if (color == 16L) {
                                colorValue = null;
                            }
                            long base;
                            if (colorValue != null) {
                                base = colorValue.value;
                            } else {
                                base = ColorValue.DEFAULT;
                            }
                            // The highlight keeps the base colour but multiplies its alpha by 0.2,
                            // so a fully opaque colour becomes 20 percent opaque.
                            paint.setColor(ColorValue.withAlpha(base, ColorValue.alpha(base) * 0.2F));
                            int start = mapper.toTransformed(SelectionRange.min(highlight));
                            int end = mapper.toTransformed(SelectionRange.max(highlight));
                            if (start != end) {
                                drawCanvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        } else if (!SelectionRange.isCollapsed(value.selection)) {
                            paint.setColor(highlightColor);
                            long valueSelection = value.selection;
                            int start = mapper.toTransformed(SelectionRange.min(valueSelection));
                            int end = mapper.toTransformed(SelectionRange.max(valueSelection));
                            if (start != end) {
                                drawCanvas.drawPath(layout.pathForRange(start, end), paint);
                            }
                        }
                        // The text is painted after the highlight path so the glyphs stay on top
                        // of it.
                        layout.paint(drawCanvas);
                    }
                    return unit;
                }
            // Applies one frame of a scroll animation: the change since the previous frame is
            // scrolled, and the previous value and the velocity are updated for the next frame and
            // the caller.
            case 8:
                {
                    FloatRef previous = (FloatRef) obj4;
                    OhState scrollScope = (OhState) obj3;
                    FloatRef velocity = (FloatRef) obj2;
                    AnimationScope animationScope = (AnimationScope) obj;
                    // Scrolling by the difference rather than by the absolute value keeps the
                    // total scrolled equal to the animated distance: from 100 to 130 only 30 px
                    // are scrolled.
                    float delta = ((Number) animationScope.valueState.getValue()).floatValue() - previous.element;
                    float consumed = scrollScope.scrollBy(delta);
                    previous.element = ((Number) animationScope.valueState.getValue()).floatValue();
                    velocity.element = ((Number) animationScope.animation.typeConverter.fromVector(animationScope.velocityVector)).floatValue();
                    // A shortfall of more than half a pixel cancels the animation, such as
                    // consuming 20 of 30 px; consuming 29.8 of 30 px keeps it running.
                    if (Math.abs(delta - consumed) > 0.5F) {
                        animationScope.cancelAnimation();
                    }
                    return unit;
                }
            // Turns the collected context-menu items into menu entries in list order; items of
            // other types are ignored.
            case 9:
                {
                    ContextMenuItems menuItems = (ContextMenuItems) obj4;
                    Context context = (Context) obj3;
                    MenuCloser closer = (MenuCloser) obj2;
                    MenuScope scope = (MenuScope) obj;
                    List items = menuItems.items;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        Object entry = items.get(index);
                        if (entry instanceof MenuItemEntry) {
                            MenuItemEntry item;
                            LabelText label = new LabelText(item = (MenuItemEntry) entry, (byte) 9);
                            ComposableLambda icon;
                            // An icon attribute of 0 means the item has no icon, and no icon
                            // composable is created.
                            if (item.iconAttr == 0) {
                                icon = null;
                            } else {
                                IconContent iconContent = new IconContent(item, (byte) 1);
                                icon = ComposableLambdaKt.composableLambdaInstance(-1930700965, true, iconContent);
                            }
                            // Clicking a plain entry runs a ClickAction built from the item and
                            // the closer, so the menu can be dismissed with the action.
                            MenuScope.item(scope, label, icon, new ClickAction(item, closer, (byte) 27), 6);
                        } else if (entry instanceof ClassificationItem) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                ClassificationItem classificationItem = (ClassificationItem) entry;
                                if (context != null) {
                                    int actionIndex = classificationItem.actionIndex;
                                    TextClassification textClassification = classificationItem.classification;
                                    Drawable drawable = classificationItem.icon;
                                    // A negative action index means the classification's own
                                    // primary action is used; otherwise the action at that index
                                    // in the classification's action list supplies label and
                                    // click.
                                    if (actionIndex < 0) {
                                        ClassificationLabel label = new ClassificationLabel(textClassification);
                                        ComposableLambda icon;
                                        if (drawable != null) {
                                            DrawableIcon drawableIcon = new DrawableIcon(drawable, (byte) 0);
                                            icon = ComposableLambdaKt.composableLambdaInstance(-1123224187, true, drawableIcon);
                                        } else {
                                            icon = null;
                                        }
                                        MenuScope.item(scope, label, icon, new ClassificationClick(context, textClassification), 6);
                                    } else {
                                        RemoteAction action = RemoteActionUtils.asRemoteAction(ClassificationUtils.getActions(textClassification).get(actionIndex));
                                        RemoteActionLabel label = new RemoteActionLabel(action);
                                        ComposableLambda icon;
                                        if (drawable != null) {
                                            DrawableIcon drawableIcon = new DrawableIcon(drawable, (byte) 1);
                                            icon = ComposableLambdaKt.composableLambdaInstance(1106162332, true, drawableIcon);
                                        } else {
                                            icon = null;
                                        }
                                        MenuScope.item(scope, label, icon, new RemoteActionClick(action), 6);
                                    }
                                }
                            }
                        } else if (entry instanceof SeparatorItem) {
                            // Separators are added straight into the scope's entry list rather
                            // than through MenuScope.item.
                            scope.entries.add(MenuSeparators.DEFAULT);
                        }
                    }
                    return unit;
                }
            // Visits one drag-and-drop node at the start of a drag session, asks it for a drop
            // target and records whether any node accepted.
            case 10:
                {
                    DragStartEvent event = (DragStartEvent) obj4;
                    DragTargetNode root = (DragTargetNode) obj3;
                    BooleanRef anyAccepted = (BooleanRef) obj2;
                    DragTargetNode node = (DragTargetNode) obj;
                    TraversalAction action;
                    // A detached node and its whole subtree are skipped, while the traversal
                    // continues elsewhere.
                    if (!node.isAttached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        // A node must not already hold an active target when a session starts; if
                        // it does, throwIllegalState reports it.
                        if (node.activeTarget != null) {
                            ErrorUtils.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        Function1 provider = node.targetProvider;
                        DropTarget target;
                        if (provider != null) {
                            target = (DropTarget) provider.invoke(event);
                        } else {
                            target = null;
                        }
                        node.activeTarget = target;
                        boolean accepted = target != null;
                        // Only accepting nodes are added to the owner's drag-and-drop manager, so
                        // later drag events reach just those.
                        if (accepted) {
                            ((DragManager) ((Owner) NodeUtils.requireOwner(root)).getDragAndDropManager()).targets.add(node);
                        }
                        // The flag is only ever raised here, so one accepting node anywhere in the
                        // traversal leaves it true.
                        anyAccepted.element = anyAccepted.element || accepted;
                        action = TraversalAction.ContinueTraversal;
                    }
                    return action;
                }
            // Filters focus-search candidates: the starting node itself yields false, landing on
            // the root logs a warning and returns null, and any other node yields the callback's
            // answer.
            case 11:
                {
                    FocusNode start = (FocusNode) obj4;
                    FocusOwner focusOwner = (FocusOwner) obj3;
                    Function1 callback = (Function1) obj2;
                    FocusNode node = (FocusNode) obj;
                    if (!GraphRequestUtils.areEqual(node, start)) {
                        if (GraphRequestUtils.areEqual(node, focusOwner.rootNode)) {
                            DebugLog.warn("Focus search landed at the root.");
                            return null;
                        }
                        i = ((Boolean) callback.invoke(node)).booleanValue() ? 1 : 0;
                    }
                    return i != 0;
                }
            // Records a string value under a key in a preference editor, keeping a total count and
            // the last recorded value. A repeat of the last value only moves it to keyHolder when
            // it was found under a different key; a new value is added to keyHolder's set,
            // evicting one stored value first once the count would reach 30.
            case 12:
                {
                    String value = (String) obj4;
                    String previousKeyName = (String) obj3;
                    KeyHolder keyHolder = (KeyHolder) obj2;
                    PrefsEditor prefs = (PrefsEditor) obj;
                    Long zero = 0L;
                    KeyHolder countKey = KeyStore.COUNT_KEY;
                    KeyHolder lastValueKey = KeyStore.LAST_VALUE_KEY;
                    String oldestKeyName = "";
                    if (((String) ComposeUtils.getOrDefault(prefs, lastValueKey, "")).equals(value)) {
                        KeyHolder currentKey = KeyStore.findKeyContaining(prefs, value);
                        // A repeated value found under a key named previousKeyName is left where
                        // it is; a value found under no key at all is not re-added.
                        if (currentKey != null && !currentKey.name.equals(previousKeyName)) {
                            KeyHolder oldKey = KeyStore.findKeyContaining(prefs, value);
                            if (oldKey != null) {
                                HashSet oldSet = new HashSet<>((Collection) ComposeUtils.getOrDefault(prefs, oldKey, new HashSet<>()));
                                oldSet.remove(value);
                                // The old key is removed entirely when the value was its only
                                // member, instead of storing an empty set.
                                if (oldSet.isEmpty()) {
                                    prefs.checkNotFrozen();
                                    prefs.entries.remove(oldKey);
                                } else {
                                    prefs.set(oldKey, oldSet);
                                }
                            }
                            // Stored sets are copied into new HashSets before being changed, and
                            // the changed copy is written back with set.
                            HashSet newSet = new HashSet<>((Collection) ComposeUtils.getOrDefault(prefs, keyHolder, new HashSet<>()));
                            newSet.add(value);
                            prefs.set(keyHolder, newSet);
                        }
                    } else {
                        long count = (Long) ComposeUtils.getOrDefault(prefs, countKey, zero);
                        // The limit check uses equality: with a count of 29 one value is evicted
                        // and the count drops to 28, then rises back to 29 after the new value is
                        // added, so the count stays below 30.
                        if (count + 1L == 30L) {
                            long currentCount = (Long) ComposeUtils.getOrDefault(prefs, countKey, zero);
                            Set oldestSet = new HashSet<>();
                            String oldest = null;
                            // drop the smallest stored value to keep the count below the limit
                            for (Map.Entry entry : (Set<Map.Entry>) prefs.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set entryValues = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) entryValues) {
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((KeyHolder) entry.getKey()).name;
                                        oldest = candidate;
                                        oldestSet = entryValues;
                                    }
                                }
                            }
                            // The lexicographically smallest string across all set-valued entries
                            // is evicted; with sets {b, d} and {a}, a is removed and its key is
                            // rewritten with the remaining, here empty, set.
                            HashSet remaining = new HashSet<>(oldestSet);
                            remaining.remove(oldest);
                            oldestKeyName.getClass();
                            prefs.set(new KeyHolder(oldestKeyName), remaining);
                            count = currentCount - 1L;
                            prefs.set(countKey, count);
                        }
                        HashSet newSet = new HashSet<>((Collection) ComposeUtils.getOrDefault(prefs, keyHolder, new HashSet<>()));
                        newSet.add(value);
                        prefs.set(keyHolder, newSet);
                        // The count and the last value are written only for new values; a repeated
                        // last value leaves both unchanged.
                        prefs.set(countKey, count + 1L);
                        prefs.set(lastValueKey, value);
                    }
                    return null;
                }
            // Draws a key signature on a five-line staff: sharps or flats for the config's key at
            // the clef-dependent positions, with an optional full-width highlight. Layout is
            // cached on the renderer and recomputed only when the dirty flag is set.
            case 13:
                {
                    KeySignatureRenderer renderer = (KeySignatureRenderer) obj4;
                    KeySignatureConfig config = (KeySignatureConfig) obj3;
                    State state = (FloatEasing) obj2;
                    DrawScope drawScope = (DrawScope) obj;
                    drawScope.getClass();
                    Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
                    boolean booleanValue = (Boolean) state.getValue();
                    Paint bitmapPaint = renderer.bitmapPaint;
                    Paint highlightPaint = renderer.highlightPaint;
                    Paint staffPaint = renderer.staffPaint;
                    canvas.getClass();
                    ActionKind clef = config.clef;
                    KeySignature key = config.key;
                    // Only a change of size, theme, style or key marks the layout dirty; changing
                    // the clef alone stores the new config but keeps the cached bitmaps, since the
                    // clef only affects positions read at draw time.
                    if (!renderer.config.equals(config)) {
                        if (Dp.equal(config.width, renderer.config.width) && Dp.equal(config.height, renderer.config.height)) {
                            boolean dark = config.dark;
                            KeySignatureConfig previous = renderer.config;
                            if (dark != previous.dark || config.style != previous.style || key != previous.key) {
                                renderer.dirty = true;
                            }
                        } else {
                            renderer.dirty = true;
                        }
                        renderer.config = config;
                    }
                    boolean dirty = renderer.dirty;
                    KeySignature cMajor = KeySignature.C_MAJOR;
                    if (dirty) {
                        renderer.dirty = false;
                        ColorPalette.INSTANCE.getClass();
                        staffPaint.setColor(Color.toArgb(ColorPalette.FILL_ROLE.resolve(renderer.config.dark)));
                        highlightPaint.setColor(Color.toArgb(ColorPalette.SHADOW_ROLE.resolve(renderer.config.dark)));
                        renderer.width = drawScope.toPx(renderer.config.width);
                        float height = drawScope.toPx(renderer.config.height);
                        renderer.height = height;
                        renderer.centerY = height / 2.0F;
                        renderer.centerX = renderer.width / 2.0F;
                        // This staff fills half the height: with 200 px and 2 dp as 2 px,
                        // lineSpacing is (100 - 2) / 4 = 24.5 px.
                        float lineStroke = MathUtils.round((renderer.lineSpacing = (height * 0.5F - drawScope.toPx(2.0F)) / 4.0F)
                                / renderer.config.style.getFlagScale());
                        renderer.lineStroke = lineStroke;
                        renderer.lineGap = renderer.lineSpacing - lineStroke;
                        staffPaint.setStrokeWidth(lineStroke);
                        float strokes = 3.0F * renderer.lineStroke;
                        // An accidental is two gaps plus three strokes wide and 2.2 times that
                        // tall; symbolOffsetY, 1.1 widths, is half the height, used to centre the
                        // bitmap vertically.
                        float symbolWidth = renderer.lineGap * 2.0F + strokes;
                        renderer.symbolWidth = symbolWidth;
                        renderer.symbolHeight = 2.2F * symbolWidth;
                        renderer.halfSymbolWidth = symbolWidth / 2.0F;
                        renderer.symbolOffsetY = symbolWidth * 1.1F;
                        // Both bitmaps are cleared first so a key that changed between sharps and
                        // flats leaves no stale bitmap; C major leaves both null and draws no
                        // accidentals.
                        renderer.sharpBitmap = null;
                        renderer.flatBitmap = null;
                        int compareTo = renderer.config.key.compareTo(cMajor);
                        KeySignatureConfig current = renderer.config;
                        if (compareTo > 0) {
                            NotationStyle style = current.style;
                            AppContainer container = AppContainer.shared;
                            if (container == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            Context context = container.context;
                            float width = renderer.symbolWidth;
                            float symbolHeight = renderer.symbolHeight;
                            boolean dark = current.dark;
                            renderer.sharpBitmap = style.getAccidentalBitmap(context, Accidental.SHARP, width, symbolHeight, dark);
                        } else if (current.key.compareTo(cMajor) < 0) {
                            KeySignatureConfig current2 = renderer.config;
                            NotationStyle style = current2.style;
                            AppContainer container = AppContainer.shared;
                            if (container == null) {
                                GraphRequestUtils.throwUninitialized("shared");
                                throw null;
                            }
                            Context context = container.context;
                            float width = renderer.symbolWidth;
                            float symbolHeight = renderer.symbolHeight;
                            boolean dark = current2.dark;
                            renderer.flatBitmap = style.getAccidentalBitmap(context, Accidental.FLAT, width, symbolHeight, dark);
                        }
                        // Sharps and flats share the same horizontal step, 0.55 symbol widths.
                        renderer.flatSpacing = renderer.sharpSpacing = renderer.symbolWidth * 0.55F;
                        renderer.highlightRadiusY = (renderer.highlightRadiusX = renderer.width / 4.0F) / 1.0F;
                    }
                    if (renderer.width != 0.0F && renderer.height != 0.0F) {
                        for (int line = -2; line < 3; line++) {
                            float y = MathUtils.round(renderer.centerY - line * renderer.lineSpacing);
                            canvas.drawLine(0.0F, y, renderer.width, y, staffPaint);
                        }
                        // The highlight covers the whole area and is shown when the config
                        // requests it or when the live boolean state is true.
                        if (config.showHighlight || booleanValue) {
                            canvas.drawRoundRect(0.0F, 0.0F, renderer.width, renderer.height,
                                    renderer.highlightRadiusX, renderer.highlightRadiusY, highlightPaint);
                        }
                        int compareTo = key.compareTo(cMajor);
                        ActionKind.Companion table = ActionKind.Companion;
                        KeySignatureHelper helper = KeySignature.HELPER;
                        if (compareTo > 0) {
                            Bitmap sharp = renderer.sharpBitmap;
                            if (sharp != null) {
                                helper.getClass();
                                // A negative accidental count is clamped to 0 so the loop draws
                                // nothing.
                                int count = key.accidentalCount;
                                if (count <= 0) {
                                    count = 0;
                                }
                                table.getClass();
                                // The clef picks the table of staff positions; entry i gives the
                                // position of the i-th accidental, so the table must hold at least
                                // count entries.
                                int[] positions = ConfigKey.getOtherTable(clef);
                                // The first accidental's centre sits 2.5 steps left of centerX and
                                // each next one a step to the right, so seven sharps span -2.5 to
                                // 3.5 steps.
                                float startX = renderer.centerX - renderer.sharpSpacing * 2.5F;
                                for (; i < count; i++) {
                                    // Position 4 lies on the middle line and each position away
                                    // moves half a spacing: position 8 with 24.5 px spacing is 49
                                    // px above centre, and the bitmap is then raised by
                                    // symbolOffsetY to centre it there.
                                    canvas.drawBitmap(sharp, i * renderer.sharpSpacing + startX - renderer.halfSymbolWidth,
                                            renderer.centerY - (positions[i] - 4) * renderer.lineSpacing * 0.5F - renderer.symbolOffsetY,
                                            bitmapPaint);
                                }
                            }
                        } else if (key.compareTo(cMajor) < 0) {
                            Bitmap flat = renderer.flatBitmap;
                            if (flat != null) {
                                helper.getClass();
                                // Flats mirror the sharp drawing, with their count from flatCount
                                // and positions from the clef's other table.
                                int count = KeySignatureHelper.flatCount(key);
                                table.getClass();
                                int[] positions = ConfigKey.getDigitTable(clef);
                                float startX = renderer.centerX - renderer.flatSpacing * 2.5F;
                                for (; i < count; i++) {
                                    canvas.drawBitmap(flat, i * renderer.flatSpacing + startX - renderer.halfSymbolWidth,
                                            renderer.centerY - (positions[i] - 4) * renderer.lineSpacing * 0.5F - renderer.symbolOffsetY,
                                            bitmapPaint);
                                }
                            }
                        }
                    }
                    return unit;
                }
            // Collects every observer registered for a key that belongs to the changed set,
            // creating the result list lazily in the shared reference so it stays null when no
            // observer matches.
            case 14:
                {
                    Set keys = (Set) obj4;
                    ObserverMap observers = (ObserverMap) obj3;
                    ObjectRef collected = (ObjectRef) obj2;
                    if (keys.contains(obj)) {
                        Object entry = observers.values.get(obj);
                        if (entry != null) {
                            // A key maps either to one observer or to an ObjectBucket, an
                            // open-addressing set whose metadata words each hold eight one-byte
                            // slot markers.
                            if (entry instanceof ObjectBucket) {
                                ObjectBucket bucket = (ObjectBucket) entry;
                                Object[] elements = bucket.elements;
                                long[] metadata = bucket.metadata;
                                // lastGroup is the metadata length minus 2: with 3 words groups 0
                                // and 1 are scanned, and with a single word the scan is skipped.
                                int lastGroup = metadata.length - 2;
                                if (lastGroup >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        // skip groups without any occupied slot
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Groups before the last scan all 8 slots; for the
                                            // last group the shift yields 1, so 7 slots are
                                            // scanned and the loop returns afterwards.
                                            int slots = 8 - (~(group - lastGroup) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // A marker byte below 128 marks an occupied slot,
                                                // whose element sits at group * 8 + slot.
                                                if ((0xffL & word) < 128L) {
                                                    StateObserver observer = (StateObserver) elements[(group << 3) + slot];
                                                    if (collected.element == null) {
                                                        collected.element = new ArrayList<>();
                                                    }
                                                    ((List) collected.element).add(observer);
                                                }
                                                // Shifting the word right by 8 brings the next
                                                // slot's marker into the low byte tested above.
                                                word >>= 8;
                                            }
                                            if (slots != 8) {
                                                return unit;
                                            }
                                        }
                                        if (group == lastGroup) {
                                            return unit;
                                        }
                                        group++;
                                    }
                                }
                            } else {
                                StateObserver observer = (StateObserver) entry;
                                if (collected.element == null) {
                                    collected.element = new ArrayList<>();
                                }
                                ((List) collected.element).add(observer);
                            }
                        }
                    }
                    return unit;
                }
            // Connects a navigation state to its handler inside a disposable effect, registers the
            // handler with the dispatcher and returns a HandlerRegistration that undoes this
            // later.
            case 15:
                {
                    NavigationEventState navigationState = (NavigationEventState) obj4;
                    NavigationHandler handler = (NavigationHandler) obj3;
                    NavigationDispatcher dispatcher = (NavigationDispatcher) obj2;
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    // A state can have only one handler at a time; a second registration fails
                    // with IllegalArgumentException before anything changes.
                    if (navigationState.handler != null) {
                        String str7 = "NavigationEventState '" + navigationState
                                + "' is already registered with a NavigationEventHandler '" + handler + "'.";
                        throw new IllegalArgumentException(str7.toString());
                    }
                    navigationState.handler = handler;
                    dispatcher.register(handler, 1);
                    return new HandlerRegistration(handler, navigationState, (byte) 2);
                }
            // Syncs the stored selection for one kind with the chosen set over the inclusive
            // integer range from range.first to range.second, leaving values outside the range
            // untouched, then writes back a sorted immutable list.
            case 16:
                {
                    ChoiceRepository repository = (ChoiceRepository) obj4;
                    ActionKind kind = (ActionKind) obj3;
                    Pair2 range = (Pair2) obj2;
                    Set set = (Set) obj;
                    set.getClass();
                    int current = ((Number) range.first).intValue();
                    int last = ((Number) range.second).intValue();
                    repository.getClass();
                    kind.getClass();
                    List list = (List) repository.selectedMap().get(kind);
                    List existing = list == null ? EmptyList.INSTANCE : list;
                    ArrayList updated = new ArrayList<>(existing);
                    if (current <= last) {
                        while (true) {
                            // Each value in the range is added when chosen and missing, and every
                            // occurrence is removed when not chosen but present. With existing [1,
                            // 5, 9], range 3 to 6 and set {4}, 5 is removed and 4 added, and
                            // sorting gives [1, 4, 9].
                            if (set.contains(current) && !updated.contains(current)) {
                                updated.add(Integer.valueOf(current));
                            } else if (!set.contains(current) && updated.contains(current)) {
                                CollectionsKt.removeAll(updated, new ValueFunction(current, (byte) 16));
                            }
                            if (current == last) {
                                break;
                            }
                            current++;
                        }
                    }
                    PersistentMap map = repository.selectedMap();
                    List sorted;
                    // Lists of zero or one element are copied as they are; longer ones are sorted
                    // in natural order. A reversed range skips the loop but still writes the
                    // existing list back.
                    if (updated.size() <= 1) {
                        sorted = CollectionUtils.toList(updated);
                    } else {
                        Object[] array;
                        Object[] array1 = array = updated.toArray(new Comparable[0]);
                        Comparable[] comparables = (Comparable[]) array;
                        comparables.getClass();
                        if (comparables.length > 1) {
                            Arrays.sort(comparables);
                        }
                        sorted = ArrayUtils.asList(array1);
                    }
                    // The map is persistent, so put returns a new map that is then published
                    // through the selection state.
                    PersistentMap newMap = map.put(kind, ExtensionsKt.toImmutableList(sorted));
                    repository.selection.setValue(newMap);
                    return unit;
                }
            case 17:
                return drawStaffAndNotes(obj);
            // Draws content clipped to a horizontal band around an indicator of the provided size,
            // placed by the alignment between the start and end insets. A non-positive indicator
            // width draws the content without clipping.
            case 18:
                {
                    SizeProvider provider = (SizeProvider) obj4;
                    InsetValues insets = (InsetValues) obj3;
                    Alignment.Horizontal align = (Alignment.Horizontal) obj2;
                    DrawingScope scope = (DrawingScope) obj;
                    // The packed size holds the width in its upper 32 bits and the height in its
                    // lower 32 bits, both as float bits.
                    long size = ((SizeValue) provider.get()).packed;
                    float indicatorWidth = Float.intBitsToFloat((int) (size >> 32));
                    if (indicatorWidth > 0.0F) {
                        float padding = scope.toPx(4.0F);
                        CanvasDrawScope drawScope = scope.drawScope;
                        float start = scope.toPx(insets.start(scope.getLayoutDirection()));
                        float end = scope.toPx(insets.end(scope.getLayoutDirection()));
                        // The indicator's left edge is aligned within the width left after both
                        // insets and then offset by the start inset; a 300 px area, no insets and
                        // a 100 px indicator centred gives a left edge of 100.
                        float left = align.align(MathUtils.round(indicatorWidth),
                                MathUtils.round(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - start - end), scope.getLayoutDirection())
                                + start;
                        float halfWidth = indicatorWidth / 2.0F;
                        float center = left + halfWidth;
                        // The clip band is the indicator plus 4 dp on each side, clamped to the
                        // drawing width: the centred example clips from 96 to 204 at a density of
                        // 1.
                        float clipLeft = center - halfWidth - padding;
                        float clampedLeft = clipLeft < 0.0F ? 0.0F : clipLeft;
                        float clipRight = center + halfWidth + padding;
                        float totalWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                        float clampedRight = clipRight > totalWidth ? totalWidth : clipRight;
                        float indicatorHeight = Float.intBitsToFloat((int) (size & 0xffffffffL));
                        // The band runs from minus half to plus half the indicator height around y
                        // = 0.
                        float top = -indicatorHeight / 2.0F;
                        float bottom = indicatorHeight / 2.0F;
                        DrawContext context = drawScope.getDrawContext();
                        long savedSize = context.getSize();
                        // The canvas is saved before clipping and restored in finally, so the clip
                        // and the draw size are undone even if drawContent throws.
                        context.getCanvas().save();
                        try {
                            context.getCanvas().clipRect(clampedLeft, top, clampedRight, bottom);
                            scope.drawContent();
                        } finally {
                            DrawContextUtils.restore(context, savedSize);
                        }
                    } else {
                        scope.drawContent();
                    }
                    return unit;
                }
            case 19:
                return insertUniqueKey(obj);
            // Consumes a pointer change that falls inside the region for the given bounds and
            // records the hit; a change outside leaves both the change and the flag untouched, and
            // the flag is never cleared here.
            case 20:
                {
                    PointerRegion region = (PointerRegion) obj4;
                    PointerBounds bounds = (PointerBounds) obj3;
                    BooleanRef hit = (BooleanRef) obj2;
                    PointerInputChange change = (PointerInputChange) obj;
                    if (region.contains(change.getPosition(), bounds)) {
                        change.consume();
                        hit.element = true;
                    }
                    return unit;
                }
            case 21:
                return sendDoubleValue(obj);
            case 22:
                return toggleSelectionState(obj);
            case 23:
                return emitTextFieldValue(obj);
            case 24:
                return handleEditCommand(obj);
            case 25:
                return addContextMenuItems(obj);
            case 26:
                return onSelectionDragStart(obj);
            case 27:
                return onSelectionDragEnd(obj);
            case 28:
                return addTextContextMenuItems(obj);
            // Sets up the wizard from a disposable effect: the wizard takes the source's current
            // value, two bound references to its onSpaceKey and dismissWizard methods are
            // installed on the keyboard callbacks, and the returned WizardDisposable receives all
            // of them so it can release them later.
            default:
                {
                    WizardState controller = (WizardState) obj4;
                    DelayedValue source = (DelayedValue) obj3;
                    KeyboardState callbacks = (KeyboardState) obj2;
                    ((DisposableEffectScope) obj).getClass();
                    controller.setState(source.current());
                    WizardState callback;
                    BoundFunction onSpaceKey = new BoundFunction(0, callback = controller, WizardState.class, "onSpaceKey", "onSpaceKey()V", 0, (byte) 12);
                    BoundFunction dismissWizard = new BoundFunction(0, callback, WizardState.class, "dismissWizard", "dismissWizard()V", 0, (byte) 11);
                    callbacks.action = onSpaceKey;
                    callbacks.onDismiss = dismissWizard;
                    return new WizardDisposable(callbacks, onSpaceKey, dismissWizard, controller);
                }
        }
    }

    /**
     * Builds the scroll-step case 6 with the node, the job to cancel when a step is not fully
     * consumed, and the context whose scroll state receives the delta.
     */
    public SwitchLambda(KeyStateHolder scrollNode, ShowChoice showChoice, Job continuation, ScrollContext scrollContext) {
        this.kind = (byte) 6;
        this.captured1 = scrollNode;
        this.captured3 = continuation;
        this.captured2 = scrollContext;
    }

    /**
     * Builds the animation-step case 8 with the previous-value and velocity holders and the scroll
     * scope.
     */
    public SwitchLambda(FloatRef previous, OhState scrollScope, FloatRef velocity, AnimationSource animationSource) {
        this.kind = (byte) 8;
        this.captured1 = previous;
        this.captured3 = scrollScope;
        this.captured2 = velocity;
    }

    /**
     * Builds the view-drawing case 0; unlike the generic constructor, this one stores host in
     * captured2 and view in captured3 directly.
     */
    public SwitchLambda(ComposeViewHolder holder, LayoutNodeHost host, ComposeViewHolder view) {
        this.kind = (byte) 0;
        this.captured1 = holder;
        this.captured2 = host;
        this.captured3 = view;
    }

    /**
     * Generic constructor for any kind: obj goes to captured1, obj2 to captured3 and obj3 to
     * captured2, so a case reads its second constructor argument as obj3 and its third as obj2.
     */
    public SwitchLambda(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.captured1 = obj;
        this.captured3 = obj2;
        this.captured2 = obj3;
    }
}
