/*
 * Draws a five-line music staff with an optional clef, key signature and a row of note heads,
 * including stems, ledger lines and optional note names. The constructor, the setters and addNote
 * only store values and raise needsRedraw. On its next pass, onDraw rebuilds every size and
 * position field from the cached view size, the padding and the current DisplayStyle, then paints.
 * Nothing is drawn until onSizeChanged has stored a non-zero size. onMeasure estimates a preferred
 * size from the fixed spacing attributes alone, separately from the geometry onDraw computes.
 */
package com.zalberio.completetrainerapps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import resources.StyleableAttributes;

import com.zalberio.completetrainerapps.App;
import com.zalberio.musictheory.Clef;
import com.zalberio.musictheory.KeySignature;
import com.zalberio.musictheory.Note;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import style.DefaultStaffStyle;
import style.DisplayStyle;
import ui.ViewUtils;

public class StaffView extends View {

  /**
   * lineColor paints the staff lines; noteColor paints ledger lines, stems and note names.
   */
  public final int lineColor, noteColor;
  public final Paint linePaint, ledgerPaint, bitmapPaint, keySignaturePaint, stemPaint, notePaint, labelPaint;
  /**
   * Set by the setters, addNote and onSizeChanged, and cleared by onDraw after it recomputes the
   * fields below, which stay stale until then.
   */
  public boolean needsRedraw;
  public final boolean showPlaceholder, showNoteNames;
  public final int fixedSpacing, fixedNoteSpacing;
  /**
   * Cached by onSizeChanged and read by both onDraw and onMeasure.
   */
  public int width, height, paddingLeft, paddingTop, paddingRight, paddingBottom;
  /**
   * bottomLineY holds the Y of the middle staff line; onDraw draws the five lines at it and at one
   * and two line spacings above and below it.
   */
  public int staffRight, staffBottom, centerX, firstNoteX, firstNoteCenterX, clefY, bottomLineY;
  /**
   * accidentalSize is also the staff line stroke width, staffGap is the clear space between two
   * lines, and staffSpan equals four line spacings plus one stroke.
   */
  public int lineSpacing, halfLineSpacing, accidentalSize, staffGap,
      staffSpan, doubleStaffSpan, halfStaffSpan, accidentalWidth, accidentalHeight, accidentalOffsetY;
  public int ledgerStrokeWidth;
  public int ledgerLengthNarrow;
  public int ledgerLengthWide;
  public Bitmap gClefBitmap, fClefBitmap, cClefBitmap, sharpBitmap, flatBitmap;
  public Bitmap noteHeadBitmap;
  public int glyphSize, glyphWidth;
  public int stemLength, stemOffsetX, stemStartOffset, stemOffsetXSmall, stemOffsetXAlt;
  public int headHalfWidth, headHalfHeight;
  public int noteNameOffsetY, noteNameOffsetX;

  // -666 means no clef / no key signature
  public int clef = -666;
  public int keySignature = -666;
  public int sharpSpacing, flatSpacing, keySignatureWidth;
  /**
   * 0 means use the current note count; onMeasure or the next redraw resolves it once, after which
   * added notes no longer change it.
   */
  public int numberOfDisplayableNotes;
  public int noteSpacing;
  /**
   * Room outside the staff: the space above the top line is (highestNote + 2) / 2 line spacings,
   * and lowestNote sets the space below the bottom line the same way.
   */
  public int lowestNote, highestNote;
  /**
   * -1 means the next redraw takes the language from the app settings.
   */
  public int language = -1;

  /**
   * Staff positions in half line spacings, where 4 is the middle line and larger values are
   * higher.
   */
  public final ArrayList<Integer> notes = new ArrayList<>();
  /**
   * Rendered note names indexed by letter 0..6; each geometry recompute clears it because the text
   * size follows lineSpacing.
   */
  public final Bitmap[] noteNameBitmaps = new Bitmap[7];

  public DisplayStyle style;
  /**
   * Variant 1 draws wide ledger lines and no stems; 4 is used when the settings hold 0 or no App
   * instance exists.
   */
  public int styleVariant;

  public StaffView(Context context, AttributeSet attrs) throws Exception {
    super(context, attrs);

    // Attributes are read by index from StyleableAttributes.STAFF_VIEW, and each missing one falls
    // back to the default given here.
    try (TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.STAFF_VIEW)) {
      numberOfDisplayableNotes = a.getInt(8, 0);
      lowestNote = a.getInt(5, 2);
      highestNote = a.getInt(3, 2);
      showPlaceholder = a.getBoolean(0, false);
      showNoteNames = a.getBoolean(2, false);
      fixedSpacing = a.getDimensionPixelSize(9, 0);
      fixedNoteSpacing = a.getDimensionPixelSize(6, 0);
      clef = a.getInt(1, -666);
      keySignature = a.getInt(4, -666);
      String notesString = a.getString(7);
      // The first value must be unsigned digits, later ones may contain minus signs, and spaces
      // around commas are allowed. For example, "6, 8,-2" yields 6, 8 and -2, while a string that
      // does not match leaves notes empty.
      if (!TextUtils.isEmpty(notesString) && Pattern.compile("^[0-9]+(( )*,( )*[-0-9]+)*$").matcher(notesString).matches()) {
        String[] notesArray = notesString.split(",");
        for (String aNotesArray : notesArray) {
          notes.add(Integer.parseInt(aNotesArray.trim()));
        }
      }
    }

    // Theme color attributes for the staff lines and the notes
    lineColor = ViewUtils.getThemeColor(2130968711, getContext());
    noteColor = ViewUtils.getThemeColor(2130968690, getContext());

    linePaint = new Paint();
    linePaint.setColor(lineColor);
    ledgerPaint = new Paint();
    ledgerPaint.setColor(noteColor);
    bitmapPaint = new Paint();
    keySignaturePaint = new Paint();
    stemPaint = new Paint();
    stemPaint.setColor(noteColor);

    notePaint = new Paint();

    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setColor(noteColor);
    labelPaint.setTextAlign(Paint.Align.LEFT);
    labelPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

    needsRedraw = true;
  }


  /**
   * Appends one staff position; like the setters, it does not request a redraw itself.
   */
  public final void addNote(int position) {
    notes.add(position);
    needsRedraw = true;
  }

  public int getNumberOfNotes() {
    return notes.size();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Before onSizeChanged has run, both values are still 0.
    if (width == 0 || height == 0) {
      return;
    }

    if (needsRedraw && width != 0 && height != 0) {
      needsRedraw = false;
      // Cached names were rendered at the old text size.
      Arrays.fill(noteNameBitmaps, null);

      int drawingWidth = width - paddingLeft - paddingRight;
      int drawingHeight = height - paddingTop - paddingBottom;

      if (style == null) {
        style = new DefaultStaffStyle();
      }

      // The language is resolved from settings only while it is unset; the note style is re-read
      // on every recompute.
      if (language == -1) {
        App app = App.instance;
        if (app != null) {
          language = app.settings.language;
        }
      }
      App app = App.instance;
      if (app != null) {
        styleVariant = app.settings.noteStyle;
        if (styleVariant == 0) {
          styleVariant = 4;
        }
      } else {
        styleVariant = 4;
      }

      staffRight = drawingWidth;
      staffBottom = drawingHeight;

      // Four line spacings for the staff plus room for the lowest and highest notes
      if (fixedSpacing > 0) {
        lineSpacing = fixedSpacing;
      } else {
        // Example: with drawingHeight 162, lowestNote 2 and highestNote 6, the divisor is 2 + 4 +
        // 4 = 10, giving lineSpacing (160) / 10 = 16.
        lineSpacing = (int) ((drawingHeight - 2.0f) / ((lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)));
      }

      // Uses the same divisor, so in the example this gives 10 * 16 + 2 = 162, which fills the
      // area exactly unless fixedSpacing overrides lineSpacing.
      contentHeight = (int) (((lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)) * lineSpacing) + 2;

      halfLineSpacing = (int) (lineSpacing / 2.0f + 0.5f);
      accidentalSize = (int) (lineSpacing / style.getLineThicknessDivisor() + 0.5f);

      staffGap = lineSpacing - accidentalSize;

      linePaint.setStrokeWidth(accidentalSize);

      // This centres the content block and then shifts the staff toward the side with less room.
      // In the example, 81 + (6 - 2) * 16 / 4 = 97, which leaves 97 - 32 = 65 px above the top
      // line, about four spacings.
      bottomLineY = paddingTop + contentHeight / 2 + (highestNote - lowestNote) * lineSpacing / 4;
      centerX = paddingLeft + staffRight / 2;

      // Centres a content block whose height differs from the drawing area, which happens when
      // fixedSpacing is set.
      if (contentHeight != staffBottom) {
        bottomLineY += (staffBottom - contentHeight) / 2;
      }

      staffSpan = accidentalSize * 5 + staffGap * 4;
      doubleStaffSpan = staffSpan * 2;
      halfStaffSpan = staffSpan / 2;

      gClefBitmap = fClefBitmap = cClefBitmap = null;
      // Clefs 1 and 2 use the G glyph, 3 to 5 the F glyph, and any other set value the C glyph;
      // both drawing passes rely on this same numbering.
      switch (clef) {
        case 1:
        case 2:
          gClefBitmap = style.getClefBitmap(getContext(), "g2", staffSpan, doubleStaffSpan);
          break;
        case 3:
        case 4:
        case 5:
          fClefBitmap = style.getClefBitmap(getContext(), "f4", staffSpan, doubleStaffSpan);
          break;
        default:
          if (clef != -666) {
            cClefBitmap = style.getClefBitmap(getContext(), "c3", staffSpan, doubleStaffSpan);
          }
      }

      // The accidental width equals two line spacings plus one stroke; accidentalOffsetY is half
      // the height, so each accidental is centred on its staff position.
      accidentalWidth = accidentalSize * 3 + staffGap * 2;
      accidentalHeight = (int) (accidentalWidth * 2.2f);
      accidentalOffsetY = (int) (accidentalWidth * 1.1f);

      sharpBitmap = style.getAccidentalBitmap(getContext(), "sharp", accidentalWidth, accidentalHeight);
      flatBitmap = style.getAccidentalBitmap(getContext(), "flat", accidentalWidth, accidentalHeight);

      // Spacing is 55% of the glyph width, so neighbouring accidentals overlap horizontally.
      flatSpacing = sharpSpacing = (int) (accidentalWidth * 0.55f);

      keySignatureWidth = 0;
      if (keySignature != -666) {
        if (keySignature > 0) {
          keySignatureWidth = KeySignature.getNumberOfSharps(keySignature) * sharpSpacing;
        } else if (keySignature < 0) {
          keySignatureWidth = KeySignature.getNumberOfFlats(keySignature) * flatSpacing;
        }
      }

      // Notes start after the clef, and also after the key signature when one is set.
      if (clef == -666) {
        firstNoteX = paddingLeft;
      } else {
        if (keySignature == -666) {
          firstNoteX = paddingLeft + (int) (staffSpan * 0.85f + 0.5f);
        } else {
          firstNoteX = paddingLeft + (int) (staffSpan * 1.0f + 0.5f) + keySignatureWidth;
        }
      }

      if (numberOfDisplayableNotes == 0) {
        numberOfDisplayableNotes = notes.size();
      }
      if (fixedNoteSpacing > 0) {
        noteSpacing = fixedNoteSpacing;
      } else {
        // Splits the free width into n - 1 gaps plus 0.66 of a gap before the first note and 0.8
        // after the last. For example, 300 px with 4 notes gives 300 / 4.46 = 67.
        noteSpacing = (int) ((staffRight + paddingLeft - firstNoteX) / (numberOfDisplayableNotes - 1 + 0.66f + 0.8f));
      }

      // Used as the clef's horizontal centre when notes are shown.
      firstNoteCenterX = paddingLeft + (int) (staffSpan * 0.5f + 0.5f);

      // Places the top of the clef bitmap, which is doubleStaffSpan tall, one staffSpan above the
      // middle line, so the bitmap is centred on it.
      clefY = bottomLineY - doubleStaffSpan / 2;

      // glyphSize is two line spacings and glyphWidth one and a half; the head is drawn glyphSize
      // wide and glyphWidth tall around the note position.
      glyphWidth = lineSpacing * 3 / 2;
      glyphSize = lineSpacing * 2 * 2 / 2;
      headHalfWidth = glyphSize / 2;
      headHalfHeight = glyphWidth / 2;

      noteHeadBitmap = style.getNoteHeadBitmap(getContext(), styleVariant, 0, glyphSize, glyphWidth);

      stemOffsetXSmall = (int) (style.getStemOffsetRatio() * glyphSize + 0.5f);
      stemOffsetXAlt = (int) (glyphWidth * 0.1f + 0.5f);
      stemOffsetX = (int) (style.getAlternateStemOffsetRatio() * glyphSize + 0.5f);
      stemStartOffset = (int) (0.1f * glyphWidth + 0.5f);
      int stemWidth = (int) (style.getStemWidthRatio() * accidentalSize + 0.5f);
      // Stems are a little over three line spacings long.
      stemLength = lineSpacing * 3 + staffGap / 3;
      stemPaint.setStrokeWidth(stemWidth);

      ledgerStrokeWidth = (int) (lineSpacing / style.getLedgerThicknessDivisor() + 0.5f);
      // These are half-lengths; ledger lines run from x minus this value to x plus it.
      ledgerLengthNarrow = (int) (glyphSize * style.getLedgerLengthRatio() / 2.0f + 0.5f);
      ledgerLengthWide = (int) (glyphSize * style.getWideLedgerLengthRatio() / 2.0f + 0.5f);

      ledgerPaint.setStrokeWidth(ledgerStrokeWidth);

      labelPaint.setTextSize(lineSpacing * ViewUtils.getFloat(2131165719, getContext()));

      // 6.25 half spacings is about 3.1 line spacings from the middle line, just past the outer
      // staff lines.
      noteNameOffsetY = (int) (6.25f * halfLineSpacing + 0.5f);
      noteNameOffsetX = (int) (glyphSize / 12.0f + 0.5f);
    }

    // Lines are drawn even with no clef or notes.
    for (int i = -2; i <= 2; i++) {
      canvas.drawLine(
          paddingLeft,
          bottomLineY - i * lineSpacing,
          paddingLeft + staffRight,
          bottomLineY - i * lineSpacing,
          linePaint
      );
    }

    if (notes.isEmpty() && clef == -666) {
      return;
    }

    if (clef != -666) {
      // A placeholder view with no notes centres the clef, then moves it left by half the key
      // signature width so the clef and key signature together stay centred.
      int clefX = showPlaceholder && notes.isEmpty() ? centerX : firstNoteCenterX;
      if (showPlaceholder && notes.isEmpty() && keySignature != -666) {
        clefX -= keySignatureWidth / 2;
      }

      // Clefs 1, 3 and 7 move down one line spacing, clef 6 moves down two, clefs 5 and 9 move up
      // one, and clefs 2, 4 and 8 stay put.
      Bitmap clefBitmap = gClefBitmap;
      int clefYExtra = 0;
      switch (clef) {
        case 1:
          clefYExtra = lineSpacing;
          break;
        case 2:
          break;
        case 3:
          clefBitmap = fClefBitmap;
          clefYExtra = lineSpacing;
          break;
        case 4:
          clefBitmap = fClefBitmap;
          break;
        case 5:
          clefBitmap = fClefBitmap;
          clefYExtra = -lineSpacing;
          break;
        case 6:
          clefBitmap = cClefBitmap;
          clefYExtra = lineSpacing * 2;
          break;
        case 7:
          clefBitmap = cClefBitmap;
          clefYExtra = lineSpacing;
          break;
        case 8:
          clefBitmap = cClefBitmap;
          break;
        case 9:
          clefBitmap = cClefBitmap;
          clefYExtra = -lineSpacing;
          break;
      }

      canvas.drawBitmap(
          clefBitmap,
          clefX - halfStaffSpan,
          clefY + clefYExtra,
          bitmapPaint
      );

      if (keySignature != -666) {
        // The key signature starts at the right edge of the clef bitmap, which is drawn starting
        // half a staffSpan left of clefX.
        int keySignatureX = clefX + halfStaffSpan;
        if (keySignature > 0) {
          // The slot is narrower than the glyph, so this value is negative and centres each glyph
          // on its slot; the flat branch reuses it because both spacings are equal.
          int xPadding = (sharpSpacing - accidentalWidth) / 2;
          int numberOfSharps = KeySignature.getNumberOfSharps(keySignature);
          // Positions use the note numbering, where 4 is the middle line, and the array must hold
          // at least numberOfSharps entries.
          int[] keySignatureSharpPositions = Clef.getKeySignatureSharpPositions(clef);
          for (int i = 0; i < numberOfSharps; i++) {
            canvas.drawBitmap(
                sharpBitmap,
                keySignatureX + xPadding + i * sharpSpacing,
                bottomLineY - (keySignatureSharpPositions[i] - 4) * halfLineSpacing - accidentalOffsetY,
                keySignaturePaint
            );
          }
        } else if (keySignature < 0) {
          int xPadding = (sharpSpacing - accidentalWidth) / 2;
          int numberOfFlats = KeySignature.getNumberOfFlats(keySignature);
          int[] keySignatureFlatPositions = Clef.getKeySignatureFlatPositions(clef);
          for (int i = 0; i < numberOfFlats; i++) {
            canvas.drawBitmap(
                flatBitmap,
                keySignatureX + xPadding + i * flatSpacing,
                bottomLineY - (keySignatureFlatPositions[i] - 4) * halfLineSpacing - accidentalOffsetY,
                keySignaturePaint
            );
          }
        }
      }
    }

    if (notes.isEmpty()) {
      return;
    }

    // The first note sits 0.66 of a gap after firstNoteX, matching the noteSpacing divisor.
    int xPosition = firstNoteX + (int) (noteSpacing * 0.66f + 0.5f);
    for (int k = 0; k < notes.size(); k++) {

      int x = xPosition + k * noteSpacing;
      int noteNumber = notes.get(k);
      int centralC = noteNumber - 4;
      // Java division and remainder truncate toward zero. For example, note 9 gives centralC 5, so
      // y sits 2 spacings plus a half above the middle line, and note 1 gives -1 * L plus -1 *
      // halfL, so y sits 1.5 spacings below it.
      int noteYOffset = centralC / 2 * lineSpacing + centralC % 2 * halfLineSpacing;
      int y = bottomLineY - noteYOffset;

      // Note 10 (centralC 6) is the first ledger position above the staff: (10 - 8) / 2 = 1 line,
      // while note 12 gets 2.
      if (centralC >= 6) {
        int ledgerLength = styleVariant == 1 ?
            ledgerLengthWide :
            ledgerLengthNarrow;
        int numberOfLedgerLines = (noteNumber - 8) / 2;
        // This equals bottomLineY minus two line spacings, which is the top staff line; ledgers
        // step up from it.
        int lowestYOffset = bottomLineY - staffGap * 2 - accidentalSize * 2;
        for (int j = 1; j <= numberOfLedgerLines; j++) {
          canvas.drawLine(
              x - ledgerLength,
              lowestYOffset - j * lineSpacing,
              x + ledgerLength,
              lowestYOffset - j * lineSpacing,
              ledgerPaint
          );
        }
      } else if (centralC <= -6) {
        int ledgerLength = styleVariant == 1 ?
            ledgerLengthWide :
            ledgerLengthNarrow;
        // Mirrors the upper case: note -2 (centralC -6) gets one ledger below the bottom staff
        // line.
        int numberOfLedgerLines = (-centralC - 4) / 2;
        int highestYOffset = bottomLineY + staffGap * 2 + accidentalSize * 2;
        for (int j = 1; j <= numberOfLedgerLines; j++) {
          canvas.drawLine(
              x - ledgerLength,
              highestYOffset + j * lineSpacing,
              x + ledgerLength,
              highestYOffset + j * lineSpacing,
              ledgerPaint
          );
        }
      }

      canvas.drawBitmap(noteHeadBitmap, x - headHalfWidth, y - headHalfHeight, notePaint);

      // Notes below the middle line get an upward stem on the right of the head, all others a
      // downward stem on the left. In both cases min or max extends the stem to reach at least the
      // middle line.
      if (styleVariant != 1) {
        int stemXOffset = styleVariant == 4 ?
            stemOffsetX :
            stemOffsetXSmall;
        int stemYOffset = styleVariant == 4 ?
            stemStartOffset :
            stemOffsetXAlt;
        if (centralC < 0) {
          canvas.drawLine(
              x + stemXOffset,
              Math.min(bottomLineY, y - stemYOffset - stemLength),
              x + stemXOffset,
              y - stemYOffset,
              stemPaint
          );
        } else {
          canvas.drawLine(
              x - stemXOffset,
              y + stemYOffset,
              x - stemXOffset,
              Math.max(bottomLineY, y + stemYOffset + stemLength),
              stemPaint
          );
        }
      }

      if (showNoteNames) {
        // Positions -3 to -1 and 4 or higher are labelled below the staff, while 0 to 3 and -4 or
        // lower are labelled above it; the label of a note outside the staff is then nudged
        // sideways.
        int pivotY = centralC > -4 && (centralC < 0 || centralC >= 4) ?
            bottomLineY + noteNameOffsetY :
            bottomLineY - noteNameOffsetY;
        int pivotX = x;

        if (centralC <= -4) {
          pivotX += noteNameOffsetX;
        } else if (centralC >= 4) {
          pivotX -= noteNameOffsetX;
        }

        // With no clef, names follow clef 2.
        int nameIndex = Clef.getNoteAt(clef == -666 ? 2 : clef, noteNumber).getNote() - 1;
        Bitmap noteNameBitmap = noteNameBitmaps[nameIndex];
        if (noteNameBitmap == null) {
          String noteName = Note.getName(nameIndex + 1, 0, 3, language, false);
          // Drawing at baseline -ascent puts the top of the text at the bitmap's top edge, so the
          // bitmap tightly fits one line.
          float baseline = -labelPaint.ascent();
          noteNameBitmap = Bitmap.createBitmap(
              (int) (labelPaint.measureText(noteName) + 0.5f),
              (int) (baseline + labelPaint.descent() + 0.5f),
              Bitmap.Config.ARGB_8888
          );
          Canvas noteNameCanvas = new Canvas(noteNameBitmap);
          noteNameCanvas.drawColor(Color.TRANSPARENT);
          noteNameCanvas.drawText(noteName, 0, baseline, labelPaint);
          noteNameBitmaps[nameIndex] = noteNameBitmap;
        }

        // The label is centred on the pivot point.
        canvas.drawBitmap(noteNameBitmap, pivotX - noteNameBitmap.getWidth() / 2, pivotY - noteNameBitmap.getHeight() * 0.5f, notePaint);

      }

    }

  }

  /**
   * Height of the note range in pixels, written by onDraw and compared with the drawing height to
   * centre the staff.
   */
  public int contentHeight;

  /**
   * Repeats onDraw's width and height formulas using fixedSpacing and fixedNoteSpacing instead of
   * values derived from the view size. Example: lowestNote = highestNote = 2 and fixedSpacing 20
   * gives 162 px, while 4 notes at fixedNoteSpacing 50 add 223 px after firstNoteX. With both
   * attributes 0, the content shrinks to 2 px high and paddingLeft wide.
   */
  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    if (style == null) {
      style = new DefaultStaffStyle();
    }

    if (numberOfDisplayableNotes == 0) {
      numberOfDisplayableNotes = notes.size();
    }

    int accidentalSize = (int) (fixedSpacing / style.getLineThicknessDivisor() + 0.5f);
    int staffGap = fixedSpacing - accidentalSize;
    int staffSpan = accidentalSize * 5 + staffGap * 4;
    int sharpSpacing = (int) ((accidentalSize * 3 + staffGap * 2) * 0.55f);
    int flatSpacing = sharpSpacing;
    int firstNoteX;

    int keySignatureWidth = 0;
    if (keySignature != -666) {
      if (keySignature > 0) {
        keySignatureWidth = KeySignature.getNumberOfSharps(keySignature) * sharpSpacing;
      } else if (keySignature < 0) {
        keySignatureWidth = KeySignature.getNumberOfFlats(keySignature) * flatSpacing;
      }
    }

    if (clef == -666) {
      firstNoteX = paddingLeft;
    } else {
      if (keySignature == -666) {
        firstNoteX = paddingLeft + (int) (staffSpan * 0.85f + 0.5f);
      } else {
        firstNoteX = paddingLeft + (int) (staffSpan * 1.0f + 0.5f) + keySignatureWidth;
      }
    }

    int contentHeight = (int) (((lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)) * fixedSpacing + 2.0f);
    int contentWidth = firstNoteX + (int) ((numberOfDisplayableNotes - 1 + 0.66f + 0.8f) * fixedNoteSpacing + 0.5f);

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);

    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int width;
    int height;

    // EXACTLY takes the offered size, AT_MOST clamps the content size to it, and UNSPECIFIED uses
    // the content size.
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      width = Math.min(contentWidth, widthSize);
    } else {
      width = contentWidth;
    }

    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      height = Math.min(contentHeight, heightSize);
    } else {
      height = contentHeight;
    }
    setMeasuredDimension(width, height);
  }

  /**
   * The padding is captured only here, so onDraw uses the padding in effect at the last size
   * change.
   */
  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    height = h;

    paddingLeft = getPaddingLeft();
    paddingRight = getPaddingRight();
    paddingTop = getPaddingTop();
    paddingBottom = getPaddingBottom();

    needsRedraw = true;
  }

  /**
   * Each setter marks needsRedraw only when the value changes; the new geometry appears on the
   * next onDraw, which the setter does not request.
   */
  public void setClef(int value) {
    if (clef != value) {
      clef = value;
      needsRedraw = true;
    }
  }

  public void setStyle(DisplayStyle value) {
    if (style != value) {
      style = value;
      needsRedraw = true;
    }
  }

  public void setNumberOfDisplayableNotes(int value) {
    if (numberOfDisplayableNotes != value) {
      numberOfDisplayableNotes = value;
      needsRedraw = true;
    }
  }

  public void setLowestNote(int value) {
    if (lowestNote != value) {
      lowestNote = value;
      needsRedraw = true;
    }
  }

  public void setHighestNote(int value) {
    if (highestNote != value) {
      highestNote = value;
      needsRedraw = true;
    }
  }

  public void setKeySignature(int value) {
    if (keySignature != value) {
      keySignature = value;
      needsRedraw = true;
    }
  }

  public void setLanguage(int value) {
    if (language != value) {
      language = value;
      needsRedraw = true;
    }
  }

}
