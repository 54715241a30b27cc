/*
 * Lays out and paints a music staff on an Android Canvas: five lines, a clef, a key signature
 * behind a double bar, and notes with stems, ledger lines, a growing circle after a correct answer
 * and optional note-name labels. The constructor fixes the clef, key, pitch range and style,
 * builds anti-aliased paints with bundled fonts and loads theme colors. layout then turns
 * viewWidth and viewHeight, which it never sets itself and needs above zero, into a line spacing
 * and every size, glyph bitmap and x position derived from it, ending with updateBeatLayout.
 * drawClef, drawKeySignature and drawNote read that state, change the alpha and color of shared
 * Paint objects and reuse one RectF, so they rely on layout having run and their calls must not
 * overlap. Settings and the context come from AppContainer.shared, which must be initialized
 * before construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class StaffRenderer {
    /**
     * Half length of a whole note's ledger line: NotationStyle's ledger width ratio times the head
     * width, halved; stemmed notes use ledgerHalfWidth instead.
     */
    public float wholeNoteLedgerHalfWidth;
    /**
     * The same object as wholeNoteBitmap when wrongColor equals noteColor, so no extra bitmap is
     * built for an identical color.
     */
    public Bitmap wholeNoteWrongBitmap;
    /**
     * Set by layout to 2 line spacings; noteHeadHeight is 1.5, so a 20 px spacing gives a 40 by 30
     * px head.
     */
    public float noteHeadWidth;
    public float noteHeadHeight;
    public float noteHeadHalfWidth;
    /**
     * The full staff-line end x, saved by layout only when animated sheet music starts the lines
     * at zero length; otherwise it keeps whatever it held before.
     */
    public float originalStaffEnd;
    public float noteHeadHalfHeight;
    public Bitmap trebleClefBitmap;
    public Bitmap altoClefBitmap;
    /**
     * lineGap / 3 plus 3 line spacings; drawNote stretches a stem past this when needed to reach
     * the middle line.
     */
    public float stemLength;
    public Bitmap bassClefBitmap;
    /**
     * Horizontal distance from the head's center to the quarter-note stem, a NotationStyle ratio
     * of the head width; drawNote adds it for up-stems and subtracts it for down-stems.
     */
    public float quarterStemOffsetX;
    public float viewWidth;
    /**
     * Four line gaps plus five line thicknesses, so a 20 px spacing with 2 px lines gives 82 px;
     * clefHeight is twice that.
     */
    public float clefWidth;
    /**
     * A tenth of the head height: the stem starts this far from the head's center in the stem's
     * direction.
     */
    public float quarterStemOffsetY;
    public float viewHeight;
    public float clefHalfWidth;
    public float halfStemOffsetX;
    public float clefHeight;
    public float halfStemOffsetY;
    public boolean layoutFlag;
    /**
     * Left edge of the clef, equal to the staff lines' start x; clefY centers clefHeight on the
     * middle line before drawClef adds its per-clef shift.
     */
    public float clefX;
    public float clefY;
    /**
     * Circle radius at the moment of a correct answer, 0.4 of the head width; circleEndRadius,
     * 0.8, is reached after 300 ms.
     */
    public float circleStartRadius;
    /**
     * Clef center x relative to firstBeatX, set by updateBeatLayout; it is always negative because
     * firstBeatX adds the clef gap and a beat past the clef's center.
     */
    public float clefCenterOffset;
    public float circleEndRadius;
    /**
     * 1.2 beats between the clef and what follows; the beat loop in layout reserves exactly this
     * share of the width.
     */
    public float clefGap;
    public Bitmap sharpBitmap;
    /**
     * One dp in pixels: the circle outline is stroked at twice this width and drawn this much
     * inside the computed radius.
     */
    public float circleStrokeInset;
    public Bitmap flatBitmap;
    /**
     * Top of the note range with 6 extra staff steps: staffCenterY minus (upperRange + 6) half
     * spacings, so upperRange 6 with a 20 px spacing sits 120 px above the middle line;
     * rangeBottom mirrors it with lowerRange.
     */
    public float rangeTop;
    /**
     * Key-signature glyph width, 2 line gaps plus 3 thicknesses (about 2 spacings plus one
     * thickness); accidentalHeight is 2.2 times it.
     */
    public float accidentalWidth;
    public float rangeBottom;
    public float accidentalHeight;
    /**
     * Half the horizontal room kept for a note, computed near the end of layout from the beat and
     * head widths.
     */
    public float noteSlotHalfWidth;
    /**
     * 1.1 times the glyph width, exactly half of accidentalHeight, so subtracting it from a staff
     * position's y centers the glyph on that position.
     */
    public float accidentalAnchorY;
    /**
     * A quarter of the slot width; noteSlotScaledWidth holds the same value divided by one.
     */
    public float noteSlotQuarterWidth;
    /**
     * Step between key-signature accidentals, 0.55 of the glyph width, so neighboring glyph boxes
     * overlap; flatSpacing always gets the same value.
     */
    public float sharpSpacing;
    public float noteSlotScaledWidth;
    public float flatSpacing;
    /**
     * Both this and keySigExtraWidth are beatWidth times zero, so keySignatureWidth without bars
     * counts only the accidentals.
     */
    public float keySigPadding;
    public float keySigExtraWidth;
    /**
     * Also zero: it shifts the double bar in drawKeySignature and is part of doubleBarWidth.
     */
    public float barOffset;
    /**
     * Space from the second bar to the first accidental, equal to barGap.
     */
    public float barToKeyGap;
    /**
     * Midpoint of the clef width plus the gap after it, measured from clefX.
     */
    public float clefAreaCenterX;
    /**
     * Width of currentKeySignature's accidentals without bars, zero for none or C major;
     * updateBeatLayout puts it between the clef and the first note.
     */
    public float keySignatureSpace;
    /**
     * The same width counted in beats, e.g. 3 sharps at 23.1 px apart over an 86.4 px beat give
     * about 0.8.
     */
    public float keySignatureBeats;
    /**
     * What keySignatureWidth adds when bars are included: two bars, the gap between them,
     * barOffset and barToKeyGap.
     */
    public float doubleBarWidth;
    /**
     * Distance of a name label's center from the middle line, 6.25 half spacings, just past the
     * outer lines at 4 half spacings.
     */
    public float noteNameOffsetY;
    /**
     * A twelfth of the head width; labels of notes far above or below the staff move this much
     * sideways.
     */
    public float noteNameShiftX;
    /**
     * Colors below are filled by loadColors from the palette entry for darkTheme.
     */
    public int staffLineColor;
    /**
     * Bar width, barGap and barMargin are the line thickness times ratios layout picks by
     * NotationStyle ordinal.
     */
    public float barWidth;
    public int barColor;
    public float barGap;
    public int noteColor;
    /**
     * Horizontal distance between two notes, chosen by layout's beat loop from the width left
     * after half the clef.
     */
    public float beatWidth;
    public float barMargin;
    public int correctColor;
    /**
     * x of a bar at the right edge: view width minus one bar width, the bar gap and the bar
     * margin.
     */
    public float endBarX;
    public int wrongColor;
    /**
     * x where the note on show stands; drawNote and drawKeySignature add their x argument to it.
     */
    public float firstBeatX;
    public int circleColor;
    /**
     * (leadingBeats − 1) beats to the left, so with 2 leading beats it is minus one beat.
     */
    public float leftBeatOffset;
    /**
     * Set by updateBeatLayout only when beatOffset is above zero: beatOffset plus beatCount, minus
     * leadingBeats and the trimmed count.
     */
    public float lastBeatIndex;
    public int highlightColor;
    /**
     * Offset of the last visible beat from firstBeatX, (beatCount − leadingBeats) beats.
     */
    public float rightBeatOffset;
    public float extraOffset;
    /**
     * Space above the staff block; in one case layout replaces it with a centered value capped at
     * the maximum top margin.
     */
    public float staffTopMargin;
    public float endPadding;
    /**
     * View width minus firstBeatX, so firstBeatX + availableWidth, the right limit
     * drawKeySignature uses, is the view's right edge.
     */
    public float availableWidth;
    public float contentWidth;
    public float endGap;
    public float contentHeight;
    /**
     * endX plus half a beat; endX is availableWidth minus 0.9 beat, both measured from firstBeatX.
     */
    public float endFadeX;
    /**
     * Height of the whole pitch range in line spacings plus 2 dp.
     */
    public float staffBlockHeight;
    public float endX;
    /**
     * When true, layout drops the top margins and moves the staff down by a third of the height
     * left below its block.
     */
    public boolean centered;
    public Bitmap quarterNoteBitmap;
    /**
     * y of the middle staff line; note, clef-table and accidental positions are all measured from
     * it in half spacings.
     */
    public float staffCenterY;
    public Bitmap quarterNoteCorrectBitmap;
    /**
     * Line stroke width: line spacing over the style's divisor, raised to a minimum from
     * StaffDimensions.
     */
    public float lineThickness;
    public Bitmap quarterNoteWrongBitmap;
    /**
     * Clear space between two lines, spacing minus thickness; lines step by gap plus thickness,
     * which is one spacing.
     */
    public float lineGap;
    public Bitmap halfNoteBitmap;
    /**
     * Distance between adjacent staff lines; layout fits the pitch range into the height and caps
     * it at a maximum from StaffDimensions.
     */
    public float lineSpacing;
    public Bitmap halfNoteCorrectBitmap;
    public float halfLineSpacing;
    public Bitmap halfNoteWrongBitmap;
    /**
     * Line spacing over the style's ledger divisor; set as the ledger paint's stroke width.
     */
    public float ledgerThickness;
    public Bitmap wholeNoteBitmap;
    public float ledgerHalfWidth;
    public Bitmap wholeNoteCorrectBitmap;
    /**
     * Chooses the palette entries in loadColors and the variant of every glyph bitmap layout
     * builds, so a change needs both run again.
     */
    public boolean darkTheme;
    /**
     * When above zero, updateBeatLayout derives lastBeatIndex from it.
     */
    public final int beatOffset;
    public final boolean declaredFlag2;
    /**
     * When this or declaredFlag4 is set, updateBeatLayout trims no beats.
     */
    public final boolean declaredFlag3;
    public final boolean declaredFlag4;
    /**
     * Clef given at construction; currentClef starts as it and picks the key-signature position
     * tables.
     */
    public final ActionKind clef;
    public final KeySignature keySignature;
    public final Paint staffLinePaint;
    public final Paint ledgerPaint;
    /**
     * Empty until layout fills it with 20 values; drawKeySignature and drawNote read the top and
     * bottom line y from slots 1 and 17.
     */
    public float[] staffLines;
    public final Paint clefPaint;
    public final Paint keySignaturePaint;
    /**
     * Number of visible beats: 6 until the first layout, then 6 to 10 from its loop.
     */
    public int beatCount;
    /**
     * Pitch range below and above the staff in staff steps (half spacings): layout reserves (range
     * + 2) / 2 spaces on each side on top of the staff's own 4.
     */
    public final int lowerRange;
    public final int upperRange;
    /**
     * Beats kept before the note on show; with 2, firstBeatX lies one beat past the clef and key
     * area.
     */
    public final byte leadingBeats;
    public final Paint notePaint;
    public final Paint stemPaint;
    public final Paint circlePaint;
    public final Paint circleOutlinePaint;
    public final Paint highlightPaint;
    /**
     * Wrong-answer name labels: slots 0–6 hold C to B natural, 7–13 the sharps, 14–20 the flats;
     * slots 7–20 are null when names use separate accidental symbols.
     */
    public final Bitmap[] wrongNameBitmaps;
    /**
     * Same slot order as wrongNameBitmaps, drawn in the correct color.
     */
    public final Bitmap[] correctNameBitmaps;
    public final Paint wrongNamePaint;
    public final Paint correctNamePaint;
    /**
     * Separate symbol labels: slot 0 is the "#" text and slot 1 the "b" text, both null unless
     * names use separate symbols.
     */
    public final Bitmap[] wrongAccidentalBitmaps;
    public final Bitmap[] correctAccidentalBitmaps;
    public final Paint wrongAccidentalPaint;
    public final Paint correctAccidentalPaint;
    public final Paint barPaint;
    public NotationStyle notationStyle;
    /**
     * Reused by drawBitmapRect for every scaled bitmap, so drawing allocates no rectangles.
     */
    public final RectF bitmapRect;
    /**
     * Timing fields, in nanoseconds by their names, are only zeroed here.
     */
    public long startTimeNanos;
    public long lastUpdateNanos;
    public long elapsedNanos;
    public double scrollVelocity;
    /**
     * Once it is above zero, layout shifts it by any change in beatCount.
     */
    public double scrollPosition;
    public boolean isAnimating;
    /** The screen is inactive: the staff stops moving (DrillLifecycleHandler). */
    public boolean paused;
    /**
     * The question on show can be answered (set by the staff drawing once the note stands on the
     * staff); an answer that did not time out needs it (DrillState.processAnswer).
     */
    public boolean acceptsAnswers;
    /**
     * drawKeySignature draws no accidentals while this is null.
     */
    public ActionKind currentClef;
    /**
     * 0 when a clef was given and 255 when not; keyAlpha follows the same rule for the key
     * signature.
     */
    public int clefAlpha;
    public float clefFade;
    public KeySignature currentKeySignature;
    public int keyAlpha;
    public float keyFade;
    /**
     * Starts at -1.
     */
    public int highlightedIndex;
    public int primaryCounter;
    public int secondaryCounter;
    /**
     * Name style read from settings at construction; layout and drawNote read settings again
     * instead of this field and the two show flags below.
     */
    public NoteNames noteNaming;
    public boolean showWrongNames;
    public boolean showCorrectNames;
    /**
     * Square roots of 0 through 5, worked out once.
     */
    public final double[] sqrtTable;

    // Holders: the layout's values under the names the staff drawing (StaffDrawCallback) reads
    // them by, copied by updateHolders each time the layout changes.
    /** beatWidth: the space between two notes. */
    public float noteSpacing;
    /** firstBeatX: where the note on show stands (the notes' x is measured from it). */
    public float noteLeft;
    /** accidentalWidth and accidentalHeight: the size of a key signature's glyph. */
    public float glyphWidth;
    /** leftBeatOffset: where the notes behind the one on show start to fade out. */
    public float leftBound;
    /** staffLines: the five lines, x0, y0, x1, y1 each (the same array). */
    public float[] lineYs;
    /** sharpSpacing: the step between the sharps of a key signature. */
    public float accidentalSpacing;
    /** clefAreaCenterX: where the key signature standing on the staff begins. */
    public float keyBaseX;

    /**
     * Stores the fixed clef, key, range and flags, builds the paints and loads colors but sizes
     * nothing, so layout must follow once viewWidth and viewHeight are set. Paint flag 1 is
     * anti-aliasing; 3 also filters scaled bitmaps, used for the bitmap paints.
     */
    public StaffRenderer(boolean darkTheme, NotationStyle notationStyle, int beatOffset,
                         boolean declaredFlag2, boolean declaredFlag3, boolean declaredFlag4,
                         ActionKind clef, KeySignature keySignature, int lowerRange,
                         int upperRange) {
        this.darkTheme = darkTheme;
        this.beatOffset = beatOffset;
        this.declaredFlag2 = declaredFlag2;
        this.declaredFlag3 = declaredFlag3;
        this.declaredFlag4 = declaredFlag4;
        this.clef = clef;
        this.keySignature = keySignature;
        this.staffLinePaint = new Paint(1);
        this.ledgerPaint = new Paint(1);
        this.staffLines = new float[0];
        this.clefPaint = new Paint(3);
        this.keySignaturePaint = new Paint(3);
        // Matches the smallest count layout's beat loop can produce.
        this.beatCount = 6;
        this.lowerRange = lowerRange;
        this.upperRange = upperRange;
        this.leadingBeats = 2;
        this.notePaint = new Paint(3);
        this.stemPaint = new Paint(1);
        this.circlePaint = new Paint(1);
        // The outline paint strokes instead of filling; layout sets its width.
        Paint outlinePaint = new Paint(1);
        outlinePaint.setStyle(Paint.Style.STROKE);
        this.circleOutlinePaint = outlinePaint;
        this.highlightPaint = new Paint(1);
        // 21 label slots: 7 naturals, 7 sharps, 7 flats.
        this.wrongNameBitmaps = new Bitmap[21];
        this.correctNameBitmaps = new Bitmap[21];
        Paint wrongPaint = new Paint(1);
        // Name labels use the bundled Roboto Regular font; a null typeface from FontUtils.load
        // ends construction through Failures.throwIllegalState.
        Typeface wrongNameTypeface = FontUtils.load(UiHelpers.requireShared().context,
                com.zalberio.completemusicreadingtrainer.R.font.roboto_regular);
        if (wrongNameTypeface == null) {
            Failures.throwIllegalState("Required value was null.");
            throw null;
        }
        wrongPaint.setTypeface(wrongNameTypeface);
        this.wrongNamePaint = wrongPaint;
        Paint correctPaint = new Paint(1);
        Typeface correctNameTypeface = FontUtils.load(UiHelpers.requireShared().context,
                com.zalberio.completemusicreadingtrainer.R.font.roboto_regular);
        if (correctNameTypeface == null) {
            Failures.throwIllegalState("Required value was null.");
            throw null;
        }
        correctPaint.setTypeface(correctNameTypeface);
        this.correctNamePaint = correctPaint;
        this.wrongAccidentalBitmaps = new Bitmap[2];
        this.correctAccidentalBitmaps = new Bitmap[2];
        // Symbol labels for "#" and "b" use the bundled opus_text_std font, with the same null
        // check.
        Paint wrongSymbolPaint = new Paint(1);
        Typeface wrongSymbolTypeface = FontUtils.load(UiHelpers.requireShared().context,
                com.zalberio.completemusicreadingtrainer.R.font.opus_text_std);
        if (wrongSymbolTypeface == null) {
            Failures.throwIllegalState("Required value was null.");
            throw null;
        }
        wrongSymbolPaint.setTypeface(wrongSymbolTypeface);
        this.wrongAccidentalPaint = wrongSymbolPaint;
        Paint correctSymbolPaint = new Paint(1);
        Typeface correctSymbolTypeface = FontUtils.load(UiHelpers.requireShared().context,
                com.zalberio.completemusicreadingtrainer.R.font.opus_text_std);
        if (correctSymbolTypeface == null) {
            Failures.throwIllegalState("Required value was null.");
            throw null;
        }
        correctSymbolPaint.setTypeface(correctSymbolTypeface);
        this.correctAccidentalPaint = correctSymbolPaint;
        this.barPaint = new Paint(1);
        this.notationStyle = notationStyle;
        this.bitmapRect = new RectF();
        this.startTimeNanos = 0L;
        this.lastUpdateNanos = 0L;
        this.elapsedNanos = 0L;
        this.scrollVelocity = 0.0;
        this.scrollPosition = 0.0;
        this.isAnimating = false;
        this.currentClef = clef;
        // A given clef starts invisible and fades in; with no clef the alpha is already full.
        this.clefAlpha = clef != null ? 0 : 255;
        this.clefFade = 0.0F;
        this.currentKeySignature = keySignature;
        this.keyAlpha = keySignature != null ? 0 : 255;
        this.keyFade = 0.0F;
        this.highlightedIndex = -1;
        this.primaryCounter = 0;
        this.secondaryCounter = 0;
        // Settings come from UiHelpers.requireShared at construction time; later changes are not
        // seen through these fields.
        this.noteNaming = UiHelpers.requireShared().settings().getNoteNaming();
        this.showWrongNames = UiHelpers.requireShared().settings().showNamesOnWrong();
        this.showCorrectNames = UiHelpers.requireShared().settings().showNamesOnCorrect();
        this.sqrtTable = new double[] { 0.0D, 1.0D, Math.sqrt(2.0D), Math.sqrt(3.0D), 2.0D,
                Math.sqrt(5.0D) };
        // Colors must exist before layout, which compares correctColor and wrongColor with
        // noteColor to decide whether separate note bitmaps are needed.
        loadColors();
    }

    /**
     * Rebuilds every size from the view size in this order: vertical metrics, staff lines, clef
     * and accidental bitmaps, beat count and spacing, note bitmaps, ledger and circle sizes, label
     * bitmaps, slot widths, bar sizes, then updateBeatLayout. It returns at once while viewWidth
     * is zero or less, and an unknown NotationStyle ordinal stops it partway, leaving the later
     * fields from the previous call.
     */
    public final void layout(SizeResolver dimensions, PixelScale scale) {
        if (this.viewWidth <= 0.0F)
            return;
        float maxTopMargin;
        // A centered staff gets neither a top margin nor extra room above it.
        if (centered) {
            maxTopMargin = 0.0F;
        } else {
            maxTopMargin = scale.dpToPx(StaffDimensions.maxTopMargin.get(dimensions));
        }
        float topMargin;
        if (centered) {
            topMargin = 0.0F;
        } else {
            topMargin = scale.dpToPx(StaffDimensions.topMargin.get(dimensions));
        }
        this.staffTopMargin = topMargin;
        this.contentWidth = this.viewWidth;
        this.contentHeight = this.viewHeight - topMargin;
        float maxLineSpacing = scale.dpToPx(StaffDimensions.maxLineSpacing.get(dimensions));
        // 2 dp are kept out of the staff area; staffBlockHeight adds them back.
        float staffAreaHeight = this.contentHeight - scale.dpToPx(2.0F);
        int upperRange = this.upperRange;
        int lowerRange = this.lowerRange;
        // Spaces needed: (lowerRange + 2) / 2 below, (upperRange + 2) / 2 above and 4 for the
        // staff; ranges of 6 and 6 give 4 + 4 + 4 = 12.
        float lineSlots = (lowerRange + 2) / 2.0F + ((upperRange + 2) / 2.0F + 4.0F);
        // E.g. a 600 px staff area over 12 spaces gives 50 px, which the next branch caps at
        // maxLineSpacing.
        float spacing = staffAreaHeight / lineSlots;
        this.lineSpacing = spacing;
        // After this branch maxLineSpacing holds the spacing actually used, which staffHeight
        // below relies on.
        if (spacing > maxLineSpacing) {
            this.lineSpacing = maxLineSpacing;
        } else {
            maxLineSpacing = spacing;
        }
        float staffHeight = lineSlots * maxLineSpacing;
        this.staffBlockHeight = scale.dpToPx(2.0F) + staffHeight;
        float currentSpacing = this.lineSpacing;
        this.halfLineSpacing = currentSpacing / 2.0F;
        this.lineThickness = currentSpacing / this.notationStyle.getLineThicknessDivisor();
        Length minThicknessKey = StaffDimensions.minLineThickness;
        float minThickness = scale.dpToPx(dimensions.resolve(minThicknessKey));
        float thickness = this.lineThickness;
        // After this branch minThickness holds the final thickness, used for lineGap and the
        // stroke width.
        if (thickness < minThickness) {
            this.lineThickness = minThickness;
        } else {
            minThickness = thickness;
        }
        this.lineGap = this.lineSpacing - minThickness;
        this.staffLinePaint.setStrokeWidth(minThickness);
        // Parsed as (not centered and upperRange at most 5) or (the range above the staff fits in
        // the extra top room); then the top margin is re-centered by UintSize.centerWithin over
        // the free height and capped at maxTopMargin.
        if (!centered && upperRange - 5 <= 0
                || (upperRange - 4) / 2.0F * this.lineSpacing <= maxTopMargin - topMargin) {
            float margin = this.staffTopMargin;
            this.staffTopMargin = Math.min(maxTopMargin,
                    this.staffTopMargin = UintSize.centerWithin(this.contentHeight, this.staffBlockHeight, 2.0F, margin));
        }
        float top = this.staffTopMargin;
        float blockHeight = this.staffBlockHeight;
        // The middle line sits (upperRange − lowerRange) / 4 spacings below the block's center,
        // since the block holds (upperRange + 2) / 2 spaces above the staff and (lowerRange + 2) /
        // 2 below; ranges 8 and 4 with a 20 px spacing move it 20 px down.
        float centerY = (upperRange - lowerRange) * this.lineSpacing / 4.0F + (blockHeight / 2.0F + top);
        this.staffCenterY = centerY;
        if (centered) {
            // A centered staff moves down by a third of the height left under its block.
            centerY += (this.viewHeight - top - blockHeight) / 3.0F;
            this.staffCenterY = centerY;
        }
        // five staff lines, each as x0, y0, x1, y1
        this.staffLines = new float[20];
        this.staffLines[0] = 0.0F;
        // Top line two spacings (two gaps plus two thicknesses) above the middle line, snapped
        // with PixelUtils.snap; the other lines follow one spacing apart.
        this.staffLines[1] = PixelUtils.snap(centerY - this.lineGap * 2.0F - this.lineThickness * 2.0F);
        this.staffLines[2] = this.viewWidth;
        this.staffLines[3] = this.staffLines[1];

        // AppContainer.shared must be set; layout checks it again before each settings read.
        AppContainer app = AppContainer.shared;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        // With animated sheet music the lines start at zero length (end x = start x), to grow in. This
        // must run after [2] is set and before [6], [10], [14] and [18] copy it. originalStaffEnd
        // keeps the full width.
        if (app.settings().getAnimatedSheetMusic()) {
            this.originalStaffEnd = this.staffLines[2];
            this.staffLines[2] = this.staffLines[0];
        }
        this.staffLines[4] = this.staffLines[0];
        this.staffLines[5] = PixelUtils.snap(this.staffCenterY - this.lineGap - this.lineThickness);
        this.staffLines[6] = this.staffLines[2];
        this.staffLines[7] = this.staffLines[5];
        this.staffLines[8] = this.staffLines[0];
        this.staffLines[9] = PixelUtils.snap(this.staffCenterY);
        this.staffLines[10] = this.staffLines[2];
        this.staffLines[11] = this.staffLines[9];
        this.staffLines[12] = this.staffLines[0];
        this.staffLines[13] = PixelUtils.snap(this.staffCenterY + this.lineGap + this.lineThickness);
        this.staffLines[14] = this.staffLines[2];
        this.staffLines[15] = this.staffLines[13];
        this.staffLines[16] = this.staffLines[0];
        float bottomLineBase = this.lineGap * 2.0F + this.staffCenterY;
        this.staffLines[17] = PixelUtils.snap(this.lineThickness * 2.0F + bottomLineBase);
        this.staffLines[18] = this.staffLines[2];
        this.staffLines[19] = this.staffLines[17];

        app = AppContainer.shared;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        Context context = app.context;
        // Four gaps plus five thicknesses equals four spacings plus one thickness, so the clef
        // spans the staff's height.
        float clefBase = this.lineGap * 4.0F;
        float clefW = this.lineThickness * 5.0F + clefBase;
        this.clefWidth = clefW;
        float clefH = this.clefHeight = 2.0F * clefW;
        this.clefHalfWidth = clefW / 2.0F;
        // One bitmap per clef shape, all at clefWidth by clefHeight; drawClef picks one and shifts
        // it vertically.
        this.trebleClefBitmap = this.notationStyle.createClefBitmap(context, ActionKind.G2, clefW, clefH, this.darkTheme);
        this.bassClefBitmap = this.notationStyle.createClefBitmap(context, ActionKind.F4, this.clefWidth,
                this.clefHeight, this.darkTheme);
        this.altoClefBitmap = this.notationStyle.createClefBitmap(context, ActionKind.C3, this.clefWidth,
                this.clefHeight, this.darkTheme);
        // Two gaps plus three thicknesses equals two spacings plus one thickness.
        float accidentalBase = 3.0F * this.lineThickness;
        float accW = 2.0F * this.lineGap + accidentalBase;
        this.accidentalWidth = accW;
        float accH = this.accidentalHeight = 2.2F * accW;
        this.accidentalAnchorY = accW * 1.1F;
        this.sharpBitmap = this.notationStyle.createAccidentalBitmap(context, Accidental.SHARP, accW, accH, this.darkTheme);
        this.flatBitmap = this.notationStyle.createAccidentalBitmap(context, Accidental.FLAT, this.accidentalWidth,
                this.accidentalHeight, this.darkTheme);
        this.flatSpacing = this.sharpSpacing = this.accidentalWidth * 0.55F;
        // add beats while the line spacing stays small relative to the beat spacing
        int beats = 5;
        int visibleBeats;
        float beatSpacing;
        float spacingNow;
        while (true) {
            visibleBeats = beats + 1;
            // The width after half the clef is split into beats + 2.1 beats: 1.2 for clefGap and
            // 0.9 for endPadding, set below from the same beatSpacing.
            beatSpacing = (this.contentWidth - this.clefHalfWidth) / (beats + 1.2F + 0.9F);
            this.beatWidth = beatSpacing;
            spacingNow = this.lineSpacing;
            // E.g. 959 px after half the clef with a 20 px spacing: 5 beats give 135 px (ratio
            // 0.15), and the loop runs on until visibleBeats reaches 10 with 959 / 11.1 ≈ 86.4 px,
            // so beatCount is 10 and beatWidth 86.4.
            if (!(spacingNow / beatSpacing < 0.3F) || visibleBeats >= 10) {
                break;
            }
            beats = visibleBeats;
        }
        double position = this.scrollPosition;
        // Once scrolling has started, a change in beat count moves scrollPosition by the same
        // amount, e.g. 6 to 8 beats adds 2.
        if (position > 0.0) {
            int previousBeats = this.beatCount;
            if (visibleBeats != previousBeats) {
                this.scrollPosition = position + (visibleBeats - previousBeats);
            }
        }
        this.beatCount = visibleBeats;
        this.clefX = beatSpacing * 0.0F + this.staffLines[0];
        this.clefY = this.staffCenterY - this.clefHeight / 2.0F;
        this.clefGap = beatSpacing * 1.2F;
        byte leading = this.leadingBeats;
        this.leftBeatOffset = (leading - 1) * -beatSpacing;
        this.rightBeatOffset = (visibleBeats - leading) * beatSpacing;
        this.endPadding = beatSpacing * 0.9F;
        this.endGap = beatSpacing * 0.5F;
        // Head 1.5 spacings high and 2 wide, so it covers one space and the half spaces of the
        // lines around it.
        float headHeight = this.noteHeadHeight = 3.0F * spacingNow / 2.0F;
        float headWidth = 4.0F * spacingNow / 2.0F;
        this.noteHeadWidth = headWidth;
        this.noteHeadHalfWidth = headWidth / 2.0F;
        this.noteHeadHalfHeight = headHeight / 2.0F;
        this.halfStemOffsetX = this.notationStyle.getHalfStemOffset() * headWidth;
        this.halfStemOffsetY = this.noteHeadHeight * 0.1F;
        this.quarterStemOffsetX = this.notationStyle.getQuarterStemOffset() * this.noteHeadWidth;
        this.quarterStemOffsetY = this.noteHeadHeight * 0.1F;
        // Stem stroke is the style's ratio of the line thickness.
        float stemStrokeWidth = this.notationStyle.getStemWidthRatio() * this.lineThickness;
        this.stemLength = this.lineGap / 3.0F + this.lineSpacing * 3.0F;
        this.stemPaint.setStrokeWidth(stemStrokeWidth);
        this.wholeNoteBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.WHOLE_NOTE,
                AnswerState.NOT_YET_ANSWERED, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
        this.halfNoteBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.HALF_NOTE,
                AnswerState.NOT_YET_ANSWERED, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
        Bitmap quarterBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.QUARTER_NOTE,
                AnswerState.NOT_YET_ANSWERED, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
        this.quarterNoteBitmap = quarterBitmap;
        // Equal colors reuse the plain bitmaps instead of building copies; the same holds for the
        // wrong-answer set below.
        if (this.correctColor == this.noteColor) {
            this.wholeNoteCorrectBitmap = this.wholeNoteBitmap;
            this.halfNoteCorrectBitmap = this.halfNoteBitmap;
            this.quarterNoteCorrectBitmap = quarterBitmap;
        } else {
            this.wholeNoteCorrectBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.WHOLE_NOTE,
                    AnswerState.ANSWERED_CORRECTLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
            this.halfNoteCorrectBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.HALF_NOTE,
                    AnswerState.ANSWERED_CORRECTLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
            this.quarterNoteCorrectBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.QUARTER_NOTE,
                    AnswerState.ANSWERED_CORRECTLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
        }
        if (this.wrongColor == this.noteColor) {
            this.wholeNoteWrongBitmap = this.wholeNoteBitmap;
            this.halfNoteWrongBitmap = this.halfNoteBitmap;
            this.quarterNoteWrongBitmap = this.quarterNoteBitmap;
        } else {
            this.wholeNoteWrongBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.WHOLE_NOTE,
                    AnswerState.ANSWERED_WRONGLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
            this.halfNoteWrongBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.HALF_NOTE,
                    AnswerState.ANSWERED_WRONGLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
            this.quarterNoteWrongBitmap = this.notationStyle.createNoteBitmap(context, NoteValue.QUARTER_NOTE,
                    AnswerState.ANSWERED_WRONGLY, this.noteHeadWidth, this.noteHeadHeight, this.darkTheme);
        }
        this.ledgerThickness = this.lineSpacing / this.notationStyle.getLedgerThicknessDivisor();
        float headW = this.noteHeadWidth;
        int styleOrdinal = this.notationStyle.ordinal();
        float ledgerRatio;
        if (styleOrdinal != 0 && styleOrdinal != 1) {
            if (styleOrdinal != 2 && styleOrdinal != 3) {
                // An unknown ordinal stops layout here, before the remaining fields are updated.
                Assertions.throwInternalError();
                return;
            }
            ledgerRatio = 1.1F;
        } else {
            ledgerRatio = 0.9F;
        }
        this.ledgerHalfWidth = ledgerRatio * headW / 2.0F;
        this.wholeNoteLedgerHalfWidth = this.notationStyle.getLedgerWidthRatio() * this.noteHeadWidth / 2.0F;
        this.ledgerPaint.setStrokeWidth(this.ledgerThickness);
        // The circle outline is stroked 2 dp wide and drawn 1 dp inside its radius.
        float onePx = this.circleStrokeInset = scale.dpToPx(1.0F);
        this.circleOutlinePaint.setStrokeWidth(2.0F * onePx);
        float headWidthNow = this.noteHeadWidth;
        this.circleStartRadius = 0.4F * headWidthNow;
        this.circleEndRadius = 0.8F * headWidthNow;
        // Labels sit 6.25 half spacings from the middle line, just outside the staff.
        this.noteNameOffsetY = this.halfLineSpacing * 6.25F;
        this.noteNameShiftX = headWidthNow / 12.0F;
        app = AppContainer.shared;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        NoteNames noteNaming = app.settings().getNoteNames();
        // Names longer than 4 characters shrink the text: 6 characters give 4 / 6 ≈ 0.67 of the
        // normal size.
        int nameLength = NoteNamingUtils.maxNameLength(noteNaming, true);
        float textScale;
        if (nameLength > 4) {
            textScale = 4.0F / nameLength;
        } else {
            textScale = 1.0F;
        }
        // Name text is 1.5 spacings high and separate symbols 1.15, both times the shrink factor,
        // before the label bitmaps are drawn with these paints.
        this.correctNamePaint.setTextSize(this.lineSpacing * 1.5F * textScale);
        this.wrongNamePaint.setTextSize(this.lineSpacing * 1.5F * textScale);
        this.correctAccidentalPaint.setTextSize(this.lineSpacing * 1.15F * textScale);
        this.wrongAccidentalPaint.setTextSize(this.lineSpacing * 1.15F * textScale);
        app = AppContainer.shared;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        // Wrong-answer labels are rebuilt only while this setting is on; with it off the array
        // keeps what an earlier layout left in it.
        if (app.settings().showNamesOnWrong()) {
            this.wrongNameBitmaps[0] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.C, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[1] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.D, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[2] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.E, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[3] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.F, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[4] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.G, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[5] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.A, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.wrongNameBitmaps[6] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                    NoteNames.spellNote(PitchName.B, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            // Spelled names need every sharp and flat as its own label; with separate symbols
            // slots 7–20 are cleared and drawNote adds a "#" or "b" bitmap instead.
            if (!NoteNamingUtils.usesAccidentalSymbols(noteNaming)) {
                this.wrongNameBitmaps[7] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[8] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.D, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[9] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.E, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[10] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.F, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[11] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.G, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[12] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.A, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[13] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.B, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[14] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.C, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[15] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.D, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[16] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.E, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[17] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.F, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[18] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.G, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[19] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.A, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.wrongNameBitmaps[20] = MiscUtils.createTextBitmap(this.wrongNamePaint,
                        NoteNames.spellNote(PitchName.B, Accidental.FLAT, 3, noteNaming, false, "", ""));
            } else {
                for (int i = 7; i < 21; ++i)
                    this.wrongNameBitmaps[i] = null;
            }
        }

        app = AppContainer.shared;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        // Same rebuild for correct-answer labels, filling correctNameBitmaps in the same slot
        // order.
        if (app.settings().showNamesOnCorrect()) {
            this.correctNameBitmaps[0] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.C, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[1] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.D, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[2] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.E, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[3] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.F, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[4] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.G, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[5] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.A, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            this.correctNameBitmaps[6] = MiscUtils.createTextBitmap(this.correctNamePaint,
                    NoteNames.spellNote(PitchName.B, Accidental.NATURAL, 3, noteNaming, false, "", ""));
            if (!NoteNamingUtils.usesAccidentalSymbols(noteNaming)) {
                this.correctNameBitmaps[7] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.C, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[8] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.D, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[9] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.E, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[10] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.F, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[11] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.G, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[12] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.A, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[13] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.B, Accidental.SHARP, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[14] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.C, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[15] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.D, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[16] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.E, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[17] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.F, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[18] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.G, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[19] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.A, Accidental.FLAT, 3, noteNaming, false, "", ""));
                this.correctNameBitmaps[20] = MiscUtils.createTextBitmap(this.correctNamePaint,
                        NoteNames.spellNote(PitchName.B, Accidental.FLAT, 3, noteNaming, false, "", ""));
            } else {
                for (int i = 7; i < 21; ++i)
                    this.correctNameBitmaps[i] = null;
            }
        }

        // Symbol bitmaps exist only for naming styles that write the accidental separately;
        // otherwise all four slots are null.
        if (NoteNamingUtils.usesAccidentalSymbols(noteNaming)) {
            this.wrongAccidentalBitmaps[0] = MiscUtils.createTextBitmap(this.wrongAccidentalPaint, "#");
            this.wrongAccidentalBitmaps[1] = MiscUtils.createTextBitmap(this.wrongAccidentalPaint, "b");
            this.correctAccidentalBitmaps[0] = MiscUtils.createTextBitmap(this.correctAccidentalPaint, "#");
            this.correctAccidentalBitmaps[1] = MiscUtils.createTextBitmap(this.correctAccidentalPaint, "b");
        } else {
            this.wrongAccidentalBitmaps[0] = null;
            this.wrongAccidentalBitmaps[1] = null;
            this.correctAccidentalBitmaps[0] = null;
            this.correctAccidentalBitmaps[1] = null;
        }

        float beat = this.beatWidth;
        // Slot width is 4/5 of a beat, at most 1.6 head widths; e.g. beat 86.4 and head 40 give
        // 69.1, capped to 64.
        float slotWidth = beat * 4.0F / 5.0F;
        float headWidthForSlot = this.noteHeadWidth;
        float maxSlotWidth = 1.6F * headWidthForSlot;
        if (slotWidth > maxSlotWidth) {
            slotWidth = maxSlotWidth;
        }
        float minSlotWidth = headWidthForSlot * 1.2F;
        // Below 1.2 head widths it is raised to that, but never above 7/8 of a beat.
        if (slotWidth < minSlotWidth) {
            slotWidth = Math.min(minSlotWidth, beat * 7.0F / 8.0F);
        }
        this.noteSlotHalfWidth = slotWidth / 2.0F;
        float staffMiddle = this.staffCenterY;
        float spacingForRange = this.lineSpacing;
        // Both ranges get 6 extra staff steps when converted to rangeTop and rangeBottom.
        upperRange += 6;
        this.rangeTop = staffMiddle - upperRange * spacingForRange / 2.0F;
        lowerRange += 6;
        this.rangeBottom = spacingForRange * lowerRange / 2.0F + staffMiddle;
        this.noteSlotScaledWidth = (this.noteSlotQuarterWidth = slotWidth / 4.0F) / 1.0F;
        float zeroOffset = this.beatWidth * 0.0F;
        this.keySigPadding = zeroOffset;
        this.keySigExtraWidth = zeroOffset;
        // Midpoint of the clef-plus-gap span from clefX, plus the zero padding.
        this.clefAreaCenterX = (this.clefWidth + this.clefGap) / 2.0F + this.clefX + zeroOffset;
        float thicknessForBar = this.lineThickness;
        // Bar width ratios by style ordinal 0 to 3: 1.66, 1.25, 1.75 and 2.75 line thicknesses.
        int barOrdinal = this.notationStyle.ordinal();
        float barRatio;
        if (barOrdinal != 0) {
            if (barOrdinal != 1) {
                if (barOrdinal != 2) {
                    if (barOrdinal != 3) {
                        Assertions.throwInternalError();
                        return;
                    }
                    barRatio = 2.75F;
                } else {
                    barRatio = 1.75F;
                }
            } else {
                barRatio = 1.25F;
            }
        } else {
            barRatio = 1.66F;
        }
        this.barWidth = thicknessForBar * barRatio;
        float thicknessForGap = this.lineThickness;
        // Gap ratios by ordinal 0 to 3: 3.75, 3.125, 2.625 and 1.875 line thicknesses.
        int gapOrdinal = this.notationStyle.ordinal();
        float gapRatio;
        if (gapOrdinal != 0) {
            if (gapOrdinal != 1) {
                if (gapOrdinal != 2) {
                    if (gapOrdinal != 3) {
                        Assertions.throwInternalError();
                        return;
                    }
                    gapRatio = 1.875F;
                } else {
                    gapRatio = 2.625F;
                }
            } else {
                gapRatio = 3.125F;
            }
        } else {
            gapRatio = 3.75F;
        }
        this.barGap = thicknessForGap * gapRatio;
        float thicknessForMargin = this.lineThickness;
        // Margin ratios by ordinal 0 to 3: 5.33, 4, 5 and 6 line thicknesses.
        int marginOrdinal = this.notationStyle.ordinal();
        float marginRatio;
        if (marginOrdinal != 0) {
            if (marginOrdinal != 1) {
                if (marginOrdinal != 2) {
                    if (marginOrdinal != 3) {
                        Assertions.throwInternalError();
                        return;
                    }
                    marginRatio = 6.0F;
                } else {
                    marginRatio = 5.0F;
                }
            } else {
                marginRatio = 4.0F;
            }
        } else {
            marginRatio = 5.33F;
        }
        float margin = this.barMargin = thicknessForMargin * marginRatio;
        float barShift = this.barOffset = this.beatWidth * 0.0F;
        float gap = this.barGap;
        float keyGap = this.barToKeyGap = 1.0F * gap;
        float width = this.viewWidth;
        float barW = this.barWidth;
        // A closing bar's x keeps one bar width, the gap and the margin clear of the right edge.
        this.endBarX = width - barW - gap - margin;
        // Two bars, the gap between them, the zero offset and the gap to the key signature.
        this.doubleBarWidth = 2.0F * barW + gap + barShift + keyGap;
        // Runs last because it needs beatWidth, the clef values and the bar sizes set above.
        this.updateBeatLayout();
    }

    /**
     * Scales the whole bitmap into the given box through the shared bitmapRect; a null source
     * rectangle in Canvas.drawBitmap means the entire bitmap.
     */
    public final void drawBitmapRect(Canvas canvas, Bitmap bitmap, float left,
                                     float top, float width, float height, Paint paint) {
        RectF rect = this.bitmapRect;
        rect.set(left, top, width + left, height + top);
        canvas.drawBitmap(bitmap, null, rect, paint);
    }

    /**
     * Draws one clef at x with the given alpha, choosing the bitmap and a vertical shift by the
     * clef's ordinal.
     */
    public final void drawClef(Canvas canvas, float x, ActionKind clef, int alpha) {
        int ordinal = clef.ordinal();
        float lineOffset = -1.0F;
        Bitmap bitmap;
        // Ordinals 0–1 use the treble bitmap, 2–4 the bass bitmap and 5–8 the alto bitmap; the
        // shift is in line spacings, and 4 and 8 keep -1, moving the clef up one spacing.
        switch (ordinal) {
            case 0:
                bitmap = this.trebleClefBitmap;
                lineOffset = 1.0F;
                break;
            case 1:
                bitmap = this.trebleClefBitmap;
                lineOffset = 0.0F;
                break;
            case 2:
                bitmap = this.bassClefBitmap;
                lineOffset = 1.0F;
                break;
            case 3:
                bitmap = this.bassClefBitmap;
                lineOffset = 0.0F;
                break;
            case 4:
                bitmap = this.bassClefBitmap;
                break;
            case 5:
                bitmap = this.altoClefBitmap;
                lineOffset = 2.0F;
                break;
            case 6:
                bitmap = this.altoClefBitmap;
                lineOffset = 1.0F;
                break;
            case 7:
                bitmap = this.altoClefBitmap;
                lineOffset = 0.0F;
                break;
            case 8:
                bitmap = this.altoClefBitmap;
                break;
            default:
                Assertions.throwInternalError();
                return;
        }
        // E.g. a shift of 2 with a 20 px spacing moves the clef 40 px down from clefY.
        if (lineOffset != 0.0F) lineOffset *= this.lineSpacing;
        // Before the first layout the bitmaps are null and nothing is drawn.
        if (bitmap == null) return;
        Paint paint = this.clefPaint;
        // The alpha stays on the shared clefPaint until the next call sets it.
        paint.setAlpha(alpha);
        this.drawBitmapRect(canvas, bitmap, x, this.clefY + lineOffset, this.clefWidth, this.clefHeight, paint);
    }

    /**
     * Draws the double bar and then the key's accidentals, centered on firstBeatX + x, fading each
     * element out as it nears the view's right edge.
     */
    public final void drawKeySignature(Canvas canvas, float x, KeySignature keySignature, int keyAlpha) {
        // Centers bars plus accidentals on the given x; for C major keySignatureWidth returns 0
        // even with bars, so the bars start at x instead.
        float leftPadding = this.firstBeatX + x - this.keySignatureWidth(keySignature, true) / 2.0F + this.barOffset;
        // firstBeatX + availableWidth equals the view width as set by updateBeatLayout.
        float rightX = this.firstBeatX + this.availableWidth;
        float beat = this.beatWidth;
        // fade out the bars as they approach the right edge
        int barAlpha = leftPadding >= rightX - beat ? (int) ((rightX - leftPadding) * 255.0F / beat) : keyAlpha;
        Paint barPaint = this.barPaint;
        barPaint.setAlpha(barAlpha);
        float firstBarEnd = leftPadding + this.barWidth;
        // Each bar runs from the top line to the bottom line and is drawn only if it ends within
        // the right edge.
        if (firstBarEnd <= rightX) {
            canvas.drawRect(leftPadding, this.staffLines[1], firstBarEnd, this.staffLines[17], barPaint);
        }
        float barW = this.barWidth;
        float secondBarX = this.barGap + barW + leftPadding;
        float secondBarEnd = secondBarX + barW;
        if (secondBarEnd <= rightX) {
            canvas.drawRect(secondBarX, this.staffLines[1], secondBarEnd, this.staffLines[17], barPaint);
        }
        // Accidentals start after the second bar plus barToKeyGap.
        float keyX = this.barWidth + this.barToKeyGap + secondBarX;
        Paint accidentalPaint = this.keySignaturePaint;
        int curAlpha = keyAlpha;
        accidentalPaint.setAlpha(keyAlpha);
        int i = 0;
        // Keys above C_MAJOR are drawn with sharps, keys below with flats; C major draws only the
        // bars.
        if (keySignature.compareTo(KeySignature.C_MAJOR) > 0) {
            ActionKind activeClef = this.currentClef;
            if (activeClef != null) {
                Bitmap bitmap = this.sharpBitmap;
                if (bitmap != null) {
                    // Negative, since spacing is 0.55 of the glyph width: each glyph overhangs its
                    // slot equally on both sides, e.g. width 42 and spacing 23.1 give -9.45.
                    float centering = (this.sharpSpacing - this.accidentalWidth) / 2.0F;
                    int accidentals = keySignature.accidentalCount;
                    // A non-positive accidentalCount draws no sharps.
                    int nSharps = accidentals <= 0 ? 0 : accidentals;
                    // Staff steps for each sharp in the current clef, indexed by sharp number;
                    // entry 4 is the middle line and each step is a half spacing.
                    int[] offsets = ConfigKey.getOtherTable(activeClef);
                    float spacing = this.sharpSpacing;
                    // Starts one step back so the first increment lands on keyX.
                    float currentX = keyX - spacing;
                    float endX = rightX - spacing;
                    for (; i < nSharps; i++) {
                        currentX += this.sharpSpacing;
                        // A glyph is drawn only if its slot starts before the right edge minus one
                        // step.
                        if (currentX < endX) {
                            float beatNow = this.beatWidth;
                            int alpha;
                            // Within the last beat before that limit the alpha falls linearly
                            // toward 0; setAlpha is called only when the value changes, and
                            // curAlpha carries it to the next glyph.
                            if (currentX >= endX - beatNow
                                    && (alpha = (int) ((endX - currentX) * 255.0F / beatNow)) != curAlpha) {
                                accidentalPaint.setAlpha(alpha);
                            } else {
                                alpha = curAlpha;
                            }
                            // Subtracting accidentalAnchorY centers the glyph on its staff step,
                            // so an entry of 8 puts a glyph on the top line, two spacings up.
                            this.drawBitmapRect(canvas, bitmap, currentX + centering,
                                    this.staffCenterY - (offsets[i] - 4) * this.halfLineSpacing - this.accidentalAnchorY,
                                    this.accidentalWidth, this.accidentalHeight, accidentalPaint);
                            curAlpha = alpha;
                        }
                    }
                }
            }
        } else if (keySignature.compareTo(KeySignature.C_MAJOR) < 0) {
            ActionKind activeClef = this.currentClef;
            if (activeClef != null) {
                Bitmap bitmap = this.flatBitmap;
                if (bitmap != null) {
                    float centering = (this.flatSpacing - this.accidentalWidth) / 2.0F;
                    int nFlats = KeySignatureHelper.flatCount(keySignature);
                    int[] offsets = ConfigKey.getDigitTable(activeClef);
                    float spacing = this.flatSpacing;
                    float currentX = keyX - spacing;
                    float endX = rightX - spacing;
                    for (; i < nFlats; i++) {
                        currentX += this.flatSpacing;
                        if (currentX < endX) {
                            float beatNow = this.beatWidth;
                            int alpha;
                            if (currentX >= endX - beatNow
                                    && (alpha = (int) ((endX - currentX) * 255.0F / beatNow)) != curAlpha) {
                                accidentalPaint.setAlpha(alpha);
                            } else {
                                alpha = curAlpha;
                            }
                            this.drawBitmapRect(canvas, bitmap, currentX + centering,
                                    this.staffCenterY - (offsets[i] - 4) * this.halfLineSpacing - this.accidentalAnchorY,
                                    this.accidentalWidth, this.accidentalHeight, accidentalPaint);
                            curAlpha = alpha;
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws one note at firstBeatX + x: ledger lines, head, stem, the correct-answer circle and
     * the name label, colored by answer state and faded by noteAlpha; time is the current
     * timestamp, and 0 skips the circle.
     */
    public final void drawNote(Canvas canvas, float x, ItemEntry note, int noteAlpha, long time) {
        AnswerState answerState = note.answerState;
        int pitchIndex = note.pitchIndex;
        int stateOrdinal = answerState.ordinal();
        Paint stemPaint = this.stemPaint;
        Paint ledgerPaint = this.ledgerPaint;
        Bitmap bitmap;
        // Answer state ordinal 0 uses the plain bitmaps and noteColor, 1 the correct set and
        // correctColor, 2 the wrong set and wrongColor; note value ordinal 0 is whole, 1 half and
        // 2 quarter.
        if (stateOrdinal != 0) {
            if (stateOrdinal != 1) {
                if (stateOrdinal != 2) {
                    Assertions.throwInternalError();
                    return;
                }
                int valueOrdinal = note.noteValue.ordinal();
                if (valueOrdinal != 0) {
                    if (valueOrdinal != 1) {
                        if (valueOrdinal != 2) {
                            Assertions.throwInternalError();
                            return;
                        }
                        bitmap = this.quarterNoteWrongBitmap;
                    } else {
                        bitmap = this.halfNoteWrongBitmap;
                    }
                } else {
                    bitmap = this.wholeNoteWrongBitmap;
                }
                // Stem and ledger paints are shared, so their color is reset for each note and set
                // only when it differs.
                if (stemPaint.getColor() != this.wrongColor) {
                    stemPaint.setColor(this.wrongColor);
                }
                if (ledgerPaint.getColor() != this.wrongColor) {
                    ledgerPaint.setColor(this.wrongColor);
                }
            } else {
                int valueOrdinal = note.noteValue.ordinal();
                if (valueOrdinal != 0) {
                    if (valueOrdinal != 1) {
                        if (valueOrdinal != 2) {
                            Assertions.throwInternalError();
                            return;
                        }
                        bitmap = this.quarterNoteCorrectBitmap;
                    } else {
                        bitmap = this.halfNoteCorrectBitmap;
                    }
                } else {
                    bitmap = this.wholeNoteCorrectBitmap;
                }
                if (stemPaint.getColor() != this.correctColor) {
                    stemPaint.setColor(this.correctColor);
                }
                if (ledgerPaint.getColor() != this.correctColor) {
                    ledgerPaint.setColor(this.correctColor);
                }
            }
        } else {
            int valueOrdinal = note.noteValue.ordinal();
            if (valueOrdinal != 0) {
                if (valueOrdinal != 1) {
                    if (valueOrdinal != 2) {
                        Assertions.throwInternalError();
                        return;
                    }
                    bitmap = this.quarterNoteBitmap;
                } else {
                    bitmap = this.halfNoteBitmap;
                }
            } else {
                bitmap = this.wholeNoteBitmap;
            }
            if (stemPaint.getColor() != this.noteColor) {
                stemPaint.setColor(this.noteColor);
            }
            if (ledgerPaint.getColor() != this.noteColor) {
                ledgerPaint.setColor(this.noteColor);
            }
        }
        ActionKind clef = note.clef;
        PitchName pitch = CalendarUtils.pitchOf(pitchIndex);
        // pitchIndex carries the octave in its hundreds; ConfigKey.toIndex turns clef, pitch and
        // octave into a staff step.
        int octave = pitchIndex / 100;
        int noteIndex = ConfigKey.toIndex(clef, pitch, octave);
        // Step 4 becomes 0, the middle line; each step is half a spacing, positive upward.
        int lineOffset = noteIndex - 4;
        float noteX = this.firstBeatX + x;
        // Integer division truncates toward zero and % keeps the sign, so 5 gives 2 spacings plus
        // a half up and -3 gives 1 spacing plus a half down.
        float noteY = this.staffCenterY - lineOffset / 2 * this.lineSpacing - lineOffset % 2 * this.halfLineSpacing;

        // Ledger lines from step 6, the first line above the top line at step 4.
        if (lineOffset >= 6) {
            float ledgerHalf = note.noteValue == NoteValue.WHOLE_NOTE ? this.wholeNoteLedgerHalfWidth : this.ledgerHalfWidth;
            ledgerPaint.setAlpha(noteAlpha);
            // noteIndex − 8 is lineOffset − 4, so count is (lineOffset − 4) / 2: 6 and 7 give one
            // ledger, 8 gives two, each a spacing above the previous.
            noteIndex -= 8;
            int count = noteIndex / 2;
            if (1 <= count) {
                int i = 1;
                while (true) {
                    float ledgerY = PixelUtils.snap(this.staffLines[1] - i * this.lineSpacing);
                    canvas.drawLine(noteX - ledgerHalf, ledgerY, noteX + ledgerHalf, ledgerY, ledgerPaint);
                    if (i == count) {
                        break;
                    }
                    i++;
                }
            }
        } else if (lineOffset <= -6) {
            float ledgerHalf = note.noteValue == NoteValue.WHOLE_NOTE ? this.wholeNoteLedgerHalfWidth : this.ledgerHalfWidth;
            ledgerPaint.setAlpha(noteAlpha);
            int count = (-lineOffset - 4) / 2;
            if (1 <= count) {
                int i = 1;
                while (true) {
                    float bottomLineY = this.staffLines[17];
                    float ledgerY = PixelUtils.snap(i * this.lineSpacing + bottomLineY);
                    canvas.drawLine(noteX - ledgerHalf, ledgerY, noteX + ledgerHalf, ledgerY, ledgerPaint);
                    if (i == count) {
                        break;
                    }
                    i++;
                }
            }
        }

        // Head bitmap centered on the note's position; the shared notePaint takes noteAlpha.
        Paint notePaint = this.notePaint;
        notePaint.setAlpha(noteAlpha);
        if (bitmap != null) {
            drawBitmapRect(canvas, bitmap, noteX - this.noteHeadHalfWidth, noteY - this.noteHeadHalfHeight,
                    this.noteHeadWidth, this.noteHeadHeight, notePaint);
        }

        // Whole notes have no stem.
        if (note.noteValue != NoteValue.WHOLE_NOTE) {
            stemPaint.setAlpha(noteAlpha);
            float stemOffsetX;
            float stemOffsetY;
            if (note.noteValue == NoteValue.QUARTER_NOTE) {
                stemOffsetX = this.quarterStemOffsetX;
                stemOffsetY = this.quarterStemOffsetY;
            } else {
                stemOffsetX = this.halfStemOffsetX;
                stemOffsetY = this.halfStemOffsetY;
            }
            float staffMiddleY = this.staffCenterY;
            float length = this.stemLength;
            // Notes below the middle line get an up-stem on the right, reaching at least the
            // middle line; the rest, middle line included, get a down-stem on the left.
            if (lineOffset < 0) {
                float stemX = noteX + stemOffsetX;
                float stemY = noteY - stemOffsetY;
                canvas.drawLine(stemX, Math.min(staffMiddleY, stemY - length), stemX, stemY, stemPaint);
            } else {
                float stemX = noteX - stemOffsetX;
                float stemY = stemOffsetY + noteY;
                canvas.drawLine(stemX, stemY, stemX, Math.max(staffMiddleY, length + stemY), stemPaint);
            }
        }

        // expanding circle shortly after a correct answer
        if (note.answerState == AnswerState.ANSWERED_CORRECTLY && time > 0L) {
            // The nanosecond difference divided by 1,000,000 gives milliseconds since the answer.
            int timeDiff = (int) ((time - note.answeredAt) / 1000000L);
            if (timeDiff <= 300) {
                float startRadius = this.circleStartRadius;
                // Radius grows linearly over 300 ms, e.g. head 40 at 150 ms: 16 + (32 − 16) × 0.5
                // = 24.
                float radius = (this.circleEndRadius - startRadius) * timeDiff / 300.0F + startRadius;
                // From 260 ms the filled disc is replaced by the stroked outline, 1 dp inside the
                // radius.
                if (timeDiff >= 260) {
                    canvas.drawCircle(noteX, noteY, radius - this.circleStrokeInset, this.circleOutlinePaint);
                } else {
                    canvas.drawCircle(noteX, noteY, radius, this.circlePaint);
                }
            }
        }

        AppContainer app = AppContainer.shared;
        Bitmap keyPart = null;
        if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");
            throw null;
        }
        Settings2 settings = app.settings();
        // Labels follow the current settings rather than the flags stored at construction.
        if (note.answerState == AnswerState.ANSWERED_WRONGLY && settings.showNamesOnWrong()
                || note.answerState == AnswerState.ANSWERED_CORRECTLY && settings.showNamesOnCorrect()) {
            float dy;
            // Steps -3 to -1 and 4 or more put the label below the staff; -4 or less and 0 to 3
            // put it above, away from the head.
            if (lineOffset > -4 && (lineOffset < 0 || lineOffset >= 4)) {
                dy = this.staffCenterY + this.noteNameOffsetY;
            } else {
                dy = this.staffCenterY - this.noteNameOffsetY;
            }
            // Notes at step -4 or lower shift the label right, step 4 or higher shift it left.
            float dx = lineOffset <= -4 ? noteX + this.noteNameShiftX
                    : lineOffset >= 4 ? noteX - this.noteNameShiftX : noteX;
            Bitmap chosen;
            if (note.answerState == AnswerState.ANSWERED_WRONGLY) {
                // Pitch number minus one indexes the natural slots 0–6.
                chosen = this.wrongNameBitmaps[CalendarUtils.pitchOf(pitchIndex).number - 1];
            } else {
                chosen = this.correctNameBitmaps[CalendarUtils.pitchOf(pitchIndex).number - 1];
            }
            if (chosen != null) {
                KeySignature key = note.key;
                // The label shows the accidental the key gives this pitch, not one read from the
                // note itself.
                if (key != KeySignature.C_MAJOR) {
                    PitchName notePitch = CalendarUtils.pitchOf(pitchIndex);
                    Accidental keyAccidental = KeySignatureHelper.accidentalFor(key, notePitch);
                    if (keyAccidental != Accidental.NATURAL) {
                        boolean separateSymbols = NoteNamingUtils.usesAccidentalSymbols(settings.getNoteNaming());
                        // Spelled names switch to slot 7 onward for sharps or 14 onward for flats;
                        // separate-symbol names keep the natural label and add the "#" or "b"
                        // bitmap.
                        if (!separateSymbols) {
                            int offset;
                            if (keyAccidental == Accidental.SHARP) {
                                offset = 7;
                            } else {
                                offset = 14;
                            }
                            chosen = note.answerState == AnswerState.ANSWERED_WRONGLY
                                    ? this.wrongNameBitmaps[CalendarUtils.pitchOf(pitchIndex).number - 1 + offset]
                                    : this.correctNameBitmaps[CalendarUtils.pitchOf(pitchIndex).number - 1 + offset];
                        } else if (note.answerState == AnswerState.ANSWERED_WRONGLY) {
                            int symbolIndex = keyAccidental == Accidental.SHARP ? 0 : 1;
                            keyPart = this.wrongAccidentalBitmaps[symbolIndex];
                        } else {
                            int symbolIndex = keyAccidental == Accidental.SHARP ? 0 : 1;
                            keyPart = this.correctAccidentalBitmaps[symbolIndex];
                        }
                    }
                }
                // A slot that was never built stays null and no label is drawn.
                if (chosen != null) {
                    float chosenWidth = chosen.getWidth();
                    float chosenHeight = chosen.getHeight();
                    // Name and symbol together are centered on dx, and the name is vertically
                    // centered on dy.
                    float drawX = dx - ((keyPart != null ? keyPart.getWidth() : 0.0F) + chosenWidth) / 2.0F;
                    notePaint.setAlpha(noteAlpha);
                    canvas.drawBitmap(chosen, drawX, dy - chosenHeight * 0.5F, notePaint);
                    if (keyPart != null) {
                        // The symbol sits right after the name, its center a quarter of the name's
                        // height above dy.
                        canvas.drawBitmap(keyPart, drawX + chosenWidth,
                                dy - chosenHeight * 0.25F - keyPart.getHeight() * 0.5F, notePaint);
                    }
                }
            }
        }
    }

    /**
     * Width a key signature needs: accidental count times its spacing plus the zero extra, plus
     * doubleBarWidth with bars or the zero padding without; C major is 0 either way.
     */
    public final float keySignatureWidth(KeySignature keySignature, boolean includeBars) {
        float width;
        float padding;
        if (keySignature.compareTo(KeySignature.C_MAJOR) > 0) {
            int accidentals = keySignature.accidentalCount;
            // E.g. 3 sharps with 23.1 px spacing give 69.3 px without bars.
            width = (accidentals <= 0 ? 0 : accidentals) * this.sharpSpacing + this.keySigExtraWidth;
            padding = includeBars ? this.doubleBarWidth : this.keySigPadding;
        } else {
            if (keySignature.compareTo(KeySignature.C_MAJOR) >= 0) {
                return 0.0F;
            }
            width = KeySignatureHelper.flatCount(keySignature) * this.flatSpacing + this.keySigExtraWidth;
            padding = includeBars ? this.doubleBarWidth : this.keySigPadding;
        }
        return width + padding;
    }

    /**
     * Resolves each palette entry for darkTheme and applies it to the paints; ledger and stem
     * paints return to noteColor, and drawNote recolors them per note.
     */
    public final void loadColors() {
        this.staffLineColor = ColorCodec.toColorInt(ThemeColorPalette.outlineColor.resolve(this.darkTheme));
        this.barColor = ColorCodec.toColorInt(ThemeColorPalette.staffLineColor.resolve(this.darkTheme));
        this.noteColor = ColorCodec.toColorInt(ThemeColorPalette.noteColor.resolve(this.darkTheme));
        this.correctColor = ColorCodec.toColorInt(ThemeColorPalette.answeredColor.resolve(this.darkTheme));
        this.wrongColor = ColorCodec.toColorInt(ThemeColorPalette.wrongColor.resolve(this.darkTheme));
        this.circleColor = ColorCodec.toColorInt(ThemeColorPalette.correctColor.resolve(this.darkTheme));
        this.highlightColor = ColorCodec.toColorInt(ThemeColorPalette.highlightColor.resolve(this.darkTheme));

        this.staffLinePaint.setColor(this.staffLineColor);
        this.ledgerPaint.setColor(this.noteColor);
        this.barPaint.setColor(this.barColor);

        // Clef and key-signature bitmaps are drawn through paints with their own tint entries.
        int bitmapColor = ColorCodec.toColorInt(ThemeColorPalette.bitmapTint.resolve(this.darkTheme));
        this.clefPaint.setColor(bitmapColor);

        int accidentalColor = ColorCodec.toColorInt(ThemeColorPalette.accidentalTint.resolve(this.darkTheme));
        this.keySignaturePaint.setColor(accidentalColor);

        this.stemPaint.setColor(this.noteColor);
        this.notePaint.setColor(this.noteColor);
        this.wrongNamePaint.setColor(this.wrongColor);
        this.correctNamePaint.setColor(this.correctColor);
        this.wrongAccidentalPaint.setColor(this.wrongColor);
        this.correctAccidentalPaint.setColor(this.correctColor);
        this.circleOutlinePaint.setColor(this.circleColor);
        this.circlePaint.setColor(this.circleColor);
        this.highlightPaint.setColor(this.highlightColor);
    }

    /**
     * Places the first note after the clef and the current key signature and derives the widths
     * measured from it; layout calls it last, and it must run again when currentKeySignature
     * changes.
     */
    public final void updateBeatLayout() {
        this.keySignatureSpace = 0.0F;
        this.keySignatureBeats = 0.0F;
        KeySignature activeKey = this.currentKeySignature;
        int trimmed = 0;
        // null and C major leave both key values at zero.
        if (activeKey != null && activeKey != KeySignature.C_MAJOR) {
            this.keySignatureSpace = this.keySignatureWidth(activeKey, false);
            this.keySignatureBeats = this.keySignatureWidth(activeKey, false) / this.beatWidth;
        }
        float start = this.clefX + this.clefHalfWidth + this.clefGap + this.keySignatureSpace;
        byte leading = this.leadingBeats;
        float beat = this.beatWidth;
        // start plus (leadingBeats − 1) beats, one beat with the default 2.
        float first = this.firstBeatX = (leading - 1) * beat + start;
        this.availableWidth = this.viewWidth - first;
        int offset = this.beatOffset;
        // Only a positive beatOffset sets lastBeatIndex; otherwise it keeps its old value.
        if (offset > 0) {
            if (!declaredFlag3 && !declaredFlag4) {
                trimmed = this.beatCount - leading - 2;
                // Room for the closing bars: 0.8 beat plus bar width, gap and margin.
                float reserved = beat * 0.8F + this.barWidth + this.barGap + this.barMargin;
                // drop beats until the closing bars fit
                for (; trimmed > 0 && trimmed * this.beatWidth + reserved > this.availableWidth; trimmed--) {}
            }
            // E.g. beatCount 10 and trimmed 6 give beatOffset + 2; with either flag set trimmed
            // stays 0, giving beatOffset + 8.
            this.lastBeatIndex = offset + this.beatCount - leading - trimmed;
        }
        // endX ends 0.9 beat before availableWidth and endFadeX half a beat after it, both
        // measured from firstBeatX.
        this.endFadeX = (this.endX = this.availableWidth - this.endPadding) + this.endGap;
        this.clefCenterOffset = this.clefX + this.clefHalfWidth - this.firstBeatX;
        updateHolders();
    }

    /** Copies the layout's values to the holders the staff drawing reads. */
    private void updateHolders() {
        this.noteSpacing = this.beatWidth;
        this.noteLeft = this.firstBeatX;
        this.glyphWidth = this.accidentalWidth;
        this.leftBound = this.leftBeatOffset;
        // layout replaces staffLines with a new array each time, so this re-links lineYs to the
        // current one.
        this.lineYs = this.staffLines;
        this.accidentalSpacing = this.sharpSpacing;
        this.keyBaseX = this.clefAreaCenterX;
    }
}
