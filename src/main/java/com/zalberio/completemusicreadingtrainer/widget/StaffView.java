package com.zalberio.completemusicreadingtrainer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import support.util.ContextUtils;

import com.zalberio.completemusicreadingtrainer.App;
import com.zalberio.completemusicreadingtrainer.R;

import shared.core.app.StyleableAttrs;
import shared.core.app.staff.DefaultStaffStyle;
import shared.core.app.staff.StaffStyle;
import shared.core.theory.ItemCounts;
import shared.core.theory.StaffPositions;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Draws a five-line staff with an optional clef, key signature, whole notes, ledger lines, stems
 * and note names. Layout values are cached in fields and rebuilt in onDraw whenever needsRedraw is
 * set.
 */
public class StaffView extends View {

  /* current language */
  public int language = -1;

  /* current clef, -666 when there is none */
  public int clef = -666;

  /* current key signature, -666 when there is none */
  public int keySignature = -666;

  /* notes to be displayed */
  public ArrayList<Integer> notes = new ArrayList<>();

  /* number of notes to be displayed */
  public int numberOfDisplayableNotes;

  /* the lowest note the staff makes room for */
  public int lowestNote;

  /* the highest note the staff makes room for */
  public int highestNote;

  /* whether to center the clef when there are no notes */
  public boolean showPlaceholder;

  /* whether to show the name of the notes */
  public boolean showNoteNames;

  /* staff unit size, aka line spacing-- when this is > 0, it's enforced
   * lineGap is derived from staffUnit minus lineWidth */
  public int fixedStaffUnit;

  /* note spacing-- when this is > 0, it's enforced */
  public int fixedNoteSpacing;

  /* staff style */
  public StaffStyle style;

  /* total view size */
  public int viewWidth, viewHeight;

  /* padding size */
  public int paddingLeft, paddingRight, paddingTop, paddingBottom;

  /* actual view content size, not counting padding */
  public int contentWidth, contentHeight;

  /* staff width, height */
  public int staffWidth, staffHeight;

  /* staff unit size (distance between two staff lines, in pixels) */
  public int staffUnit;

  /* height needed by the staff, including the ledger lines */
  public int staffSpan;

  /* half staff unit, to avoid repeated long divisions */
  public int halfStaffUnit;

  /* width of a staff line */
  public int lineWidth;

  /* total gap between staff lines */
  public int lineGap;

  /* staff color */
  public int lineColor;

  /* note color */
  public int noteColor;

  /* the vertical center of the whole staff */
  public int staffMiddle;

  /* the horizontal center of the whole staff */
  public int centerX;

  /* width of the clef bitmap */
  public int noteWidth;

  /* half of noteWidth, to avoid repeated long divisions */
  public int noteHalfWidth;

  /* height of the clef bitmap */
  public int noteHeight;

  /* stroke width of the ledger lines */
  public int noteLineWidth;

  /* half length of a ledger line */
  public int noteLineHalfWidth;

  /* half length of a ledger line, for note style 1 */
  public int noteLineHalfWidthAlt;

  /* whole note style */
  public int noteStyle;

  /* paint to use for staff lines */
  public Paint linePaint;

  /* paint to use for ledger lines */
  public Paint notePaint;

  /* paint to use for accidentals */
  public Paint accidentalPaint;

  /* paint to use for clef */
  public Paint clefPaint;

  /* paint to use for stems */
  public Paint stemPaint;

  /* paint to use for the note bitmaps and the note names */
  public Paint iconPaint;

  /* the width of the sharp and flat symbols */
  public int clefWidth;

  /* g clef bitmap */
  public Bitmap gClef;

  /* f clef bitmap */
  public Bitmap fClef;

  /* c clef bitmap */
  public Bitmap cClef;

  /* x coordinates of clef */
  public int clefStartX;

  /* y coordinate of clef */
  public int clefStartY;

  /* height of the sharp and flat signs */
  public int sharpHeight;

  /* sharp bitmap */
  public Bitmap sharp;

  /* single flat bitmap */
  public Bitmap flatSingle;

  /* y offset of the sharp and flat bitmaps */
  public int sharpBitmapYOffset;

  /* total key signature width */
  public int totalKeySignatureWidth;

  /* distance between sharps in the key signature */
  public int sharpSpacing;

  /* distance between flats in the key signature */
  public int flatSpacing;

  /* x coordinate where the notes area starts */
  public int noteStartX;

  /* x distance between two consecutive notes */
  public int noteSpacing;

  /* whole note bitmap width */
  public int noteBitmapWidth;

  /* whole note bitmap height */
  public int noteBitmapHeight;

  /* half of noteBitmapWidth, to avoid repeated long divisions */
  public int clefBitmapHalfWidth;

  /* half of noteBitmapHeight, to avoid repeated long divisions */
  public int clefBitmapHalfHeight;

  /* whole note bitmap */
  public Bitmap clefBitmap;

  /* stem x offset */
  public int stemOffsetX;

  /* stem y offset */
  public int stemOffsetY;

  /* alt stem x offset */
  public int stemOffsetX2;

  /* alt stem y offset */
  public int stemOffsetY2;

  /* stem width */
  public int stemWidth;

  /* stem length */
  public int stemLength;

  /* paint to use for the note names */
  public Paint textPaint;

  /* cached bitmaps of the note names */
  public Bitmap[] wrongNoteTextBitmaps = new Bitmap[7];

  /* note name x offset */
  public int wrongNoteTextOffsetX;

  /* note name y offset */
  public int wrongNoteTextOffsetY;

  /* whether the dimensions must be recomputed before drawing */
  public boolean needsRedraw;

  public StaffView(Context context) {
    super(context);
    initPaints();
  }

  public StaffView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a =
      context.obtainStyledAttributes(attrs, StyleableAttrs.StaffView);

    // get the number of notes and the range to be displayed
    numberOfDisplayableNotes = a.getInt(8, 0);
    // The range defaults to 2 below and 2 above. The staff height is ((lowestNote+2)/2 +
    // (highestNote+2)/2 + 4) staff units, so the defaults give 2+2+4 = 8 units.
    lowestNote = a.getInt(5, 2);
    highestNote = a.getInt(3, 2);

    // whether to center the clef when there are no notes
    showPlaceholder = a.getBoolean(0, false);

    // whether to show the name of the notes
    showNoteNames = a.getBoolean(2, false);

    // enforced dimensions
    fixedStaffUnit = a.getDimensionPixelSize(9, 0);
    fixedNoteSpacing = a.getDimensionPixelSize(6, 0);

    // get the initial clef and key signature
    clef = a.getInt(1, -666);
    keySignature = a.getInt(4, -666);

    // add the given notes
    String notes = a.getString(7);
    // must be a comma-separated list of numbers
    if (!TextUtils.isEmpty(notes) &&
        Pattern.compile("^[0-9]+(( )*,( )*[-0-9]+)*$").matcher(notes).matches()) {
      // The pattern allows spaces around commas, and trim strips them. The first entry must be
      // unsigned digits. A string that doesn't match adds no notes at all.
      for (String stringNote : notes.split(",")) {
        this.notes.add(Integer.parseInt(stringNote.trim()));
      }
    }

    // The TypedArray must not be read after recycling, so every attribute is fetched above.
    a.recycle();
    initPaints();
  }

  public final void initPaints() {
    lineColor = ContextUtils.getColorFromAttr(
      getContext(), R.attr.App_DrillStaffLineColor);
    noteColor = ContextUtils.getColorFromAttr(
      getContext(), R.attr.App_DrillNoteColor);

    linePaint = new Paint();
    linePaint.setColor(lineColor);
    notePaint = new Paint();
    notePaint.setColor(noteColor);
    clefPaint = new Paint();
    accidentalPaint = new Paint();
    stemPaint = new Paint();
    stemPaint.setColor(noteColor);
    iconPaint = new Paint();

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(noteColor);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

    // Forces the first onDraw to compute the whole layout.
    needsRedraw = true;
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    viewWidth = w;
    viewHeight = h;

    paddingLeft = getPaddingLeft();
    paddingRight = getPaddingRight();
    paddingTop = getPaddingTop();
    paddingBottom = getPaddingBottom();

    // onDraw reads these cached padding values rather than querying the view again.
    needsRedraw = true;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // we are simply estimating here from the enforced dimensions, the actual
    // rendering will make more precise calculations based on the true size
    // of the view
    if (style == null) {
      // onMeasure can run before setStyle, so a default style is needed here.
      style = new DefaultStaffStyle();
    }
    // A value of 0 means one slot per note currently held.
    if (numberOfDisplayableNotes == 0) {
      numberOfDisplayableNotes = notes.size();
    }
    // This is only an estimate from the enforced sizes. With fixedStaffUnit 0, every unit-based
    // term is 0 and computedHeight comes out as 2 px.
    lineWidth = (int)(fixedStaffUnit / style.getLineWidthDivisor() + 0.5f);
    lineGap = fixedStaffUnit - lineWidth;
    noteWidth = 5*lineWidth + 4*lineGap;
    if (keySignature == -666) {
      totalKeySignatureWidth = 0;
    } else {
      // keySignatureWidth reads sharpSpacing and flatSpacing, which are only set in onDraw, so
      // before the first draw this is 0.
      totalKeySignatureWidth = keySignatureWidth(keySignature);
    }
    if (clef == -666) {
      noteStartX = paddingLeft;
    } else {
      if (keySignature == -666) {
        // A clef alone takes 0.85 clef widths. With a key signature it takes a full clef width
        // plus the accidentals.
        noteStartX = paddingLeft + (int)(noteWidth * 0.85f + 0.5f);
      } else {
        noteStartX = paddingLeft + (int)(noteWidth * 1.0f + 0.5f) +
          totalKeySignatureWidth;
      }
    }
    // Example: lowest 2, highest 2, unit 20 gives (2 + 2 + 4) * 20 + 2 = 162 px.
    int staffSpan =
      (int)(((lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)) *
        fixedStaffUnit + 2.0f);
    // There are (n-1) gaps between notes, 0.66 of a spacing before the first note and 0.8 after
    // the last. Example: 4 notes at 50 px give (3 + 1.46) * 50 = 223 px past noteStartX.
    int computedWidth = noteStartX +
      (int)(((numberOfDisplayableNotes-1) + 0.66f + 0.8f) * fixedNoteSpacing +
        0.5f);
    int computedHeight = staffSpan;

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int width, height;
    // EXACTLY takes the parent size, AT_MOST caps the estimate, and UNSPECIFIED uses the estimate
    // as is.
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      width = Math.min(computedWidth, widthSize);
    } else {
      width = computedWidth;
    }
    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      height = Math.min(computedHeight, heightSize);
    } else {
      height = computedHeight;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // nothing to draw until the view has a size
    if (viewWidth == 0 || viewHeight == 0) {
      return;
    }

    // recompute the staff settings when something changed
    if (needsRedraw) {
      needsRedraw = false;
      contentWidth = viewWidth - paddingLeft - paddingRight;
      contentHeight = viewHeight - paddingTop - paddingBottom;
      if (style == null) {
        style = new DefaultStaffStyle();
      }
      // -1 means unset. The app setting is taken once and then kept.
      if (language == -1 && App.instance != null) {
        language = App.instance.settings.language;
      }
      if (App.instance != null) {
        noteStyle = App.instance.settings.noteStyle;
        // Style 0 is treated as style 4, which is also the fallback without an App instance.
        if (noteStyle == 0) {
          noteStyle = 4;
        }
      } else {
        noteStyle = 4;
      }

      // calculate the staff unit so that the staff and the ledger lines for
      // the highest and lowest notes fit in the content height
      staffWidth = contentWidth;
      staffHeight = contentHeight;
      if (fixedStaffUnit > 0) {
        staffUnit = fixedStaffUnit;
      } else {
        // Truncation keeps staffSpan within staffHeight. Example: (162 - 2) / 8 = 20. With a fixed
        // unit, the span may exceed the content height.
        staffUnit = (int)((staffHeight - 2.0f) /
          ((lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)));
      }
      staffSpan = (int)(
        staffUnit * (
           (lowestNote + 2) / 2.0f + ((highestNote + 2) / 2.0f + 4.0f)
        )
      ) + 2;

      // half stave height is used so many times it's worth to store it
      halfStaffUnit = (int)(staffUnit / 2.0f + 0.5f);

      // calculate staff lines width and middle position
      lineWidth = (int)(staffUnit / style.getLineWidthDivisor() + 0.5f);
      lineGap = staffUnit - lineWidth;
      linePaint.setStrokeWidth(lineWidth);
      // The space above the lines is (highestNote+2)/2 units and the space below is
      // (lowestNote+2)/2, so the middle line sits (highest-lowest)/4 units below the span center.
      // Example: highest 6, lowest 2, unit 20 moves it down by 20 px.
      staffMiddle = (paddingTop + staffSpan / 2) +
        (highestNote - lowestNote) * staffUnit / 4;
      centerX = paddingLeft + staffWidth / 2;

      // when the staff is too short for the view and therefore there's some
      // vertical padding, center the staff vertically
      if (staffSpan != staffHeight) {
        // Splits leftover height evenly. This is negative when a fixed unit makes the span taller,
        // which moves the staff up.
        staffMiddle += (staffHeight - staffSpan) / 2;
      }

      // size of the clef bitmap
      noteWidth = 5*lineWidth + 4*lineGap;
      // noteWidth is 5 lines plus 4 gaps, i.e. 4 units + lineWidth, which is the full staff
      // height. The clef bitmap is twice that tall.
      noteHeight = noteWidth * 2;
      noteHalfWidth = noteWidth / 2;
      gClef = null;
      cClef = null;
      fClef = null;
      // Clef codes 1-2 load the G bitmap, 3-5 load the C bitmap, and any other value except -666
      // loads the F bitmap. The other two bitmaps stay null.
      if (clef == 1 || clef == 2) {
        gClef = style.getGClefBitmap(getContext(), noteWidth, noteHeight);
      } else if (clef == 3 || clef == 4 || clef == 5) {
        cClef = style.getCClefBitmap(getContext(), noteWidth, noteHeight);
      } else if (clef != -666) {
        fClef = style.getFClefBitmap(getContext(), noteWidth, noteHeight);
      }

      // same thing for accidentals
      clefWidth = 3*lineWidth + 2*lineGap;
      // The accidental width is 3 lines plus 2 gaps. Its height is 2.2 widths, and the y offset of
      // 1.1 widths is half that height, so each sign is centered on its position.
      sharpHeight = (int)(clefWidth * 2.2f);
      sharpBitmapYOffset = (int)(clefWidth * 1.1f);
      sharp = style.getSharpBitmap(
        getContext(), clefWidth, sharpHeight);
      flatSingle = style.getFlatBitmap(
        getContext(), clefWidth, sharpHeight);

      // sharp spacing is 0.55 accidental widths, flat spacing is the same
      sharpSpacing = (int)(clefWidth * 0.55f);
      flatSpacing = sharpSpacing;

      // key signature width
      totalKeySignatureWidth = 0;
      if (keySignature != -666) {
        // Must come after sharpSpacing and flatSpacing are set, because keySignatureWidth reads
        // them.
        totalKeySignatureWidth = keySignatureWidth(keySignature);
      }

      // add the key signature width here
      if (clef == -666) {
        noteStartX = paddingLeft;
      } else {
        if (keySignature == -666) {
          noteStartX = paddingLeft + (int)(noteWidth * 0.85f + 0.5f);
        } else {
          noteStartX = paddingLeft + (int)(noteWidth * 1.0f + 0.5f) +
            totalKeySignatureWidth;
        }
      }

      // note spacing
      if (numberOfDisplayableNotes == 0) {
        numberOfDisplayableNotes = notes.size();
      }
      if (fixedNoteSpacing > 0) {
        noteSpacing = fixedNoteSpacing;
      } else {
        // Fills the span from noteStartX to the right content edge with the same slots as
        // onMeasure. Example: 400 + 0 - 100 over 4 notes gives 300 / 4.46 = 67 px.
        noteSpacing = (int)((staffWidth + paddingLeft - noteStartX) /
          ((numberOfDisplayableNotes-1) + 0.66f + 0.8f));
      }

      // calculate clef X offset
      clefStartX = paddingLeft + (int)(noteWidth * 0.5f + 0.5f);

      // calculate clef Y offset
      clefStartY = staffMiddle - noteHeight / 2;

      // load the note bitmap
      noteBitmapWidth = staffUnit*3/2;
      noteBitmapHeight = staffUnit*4/2;
      clefBitmapHalfHeight = noteBitmapHeight / 2;
      clefBitmapHalfWidth = noteBitmapWidth / 2;
      clefBitmap = style.getNoteBitmap(
        getContext(), noteStyle, 0, noteBitmapHeight, noteBitmapWidth);
      stemOffsetX = (int)(
        style.getStemOffsetXRatio() * noteBitmapHeight + 0.5f);
      stemOffsetY = (int)(
        style.getStemOffsetYRatio() * noteBitmapWidth + 0.5f);
      stemOffsetX2 = (int)(
        style.getStemOffsetX2Ratio() * noteBitmapHeight + 0.5f);
      stemOffsetY2 = (int)(
        style.getStemOffsetY2Ratio() * noteBitmapWidth + 0.5f);
      stemWidth = (int)(
        style.getStemWidthRatio() * lineWidth + 0.5f);
      // Three staff units plus a third of the gap. Example: unit 20, lineWidth 2 gives 60 + 18/3 =
      // 66 px.
      stemLength = staffUnit*3 +
        lineGap/3;
      stemPaint.setStrokeWidth(stemWidth);
      noteLineWidth = (int)(
        staffUnit / style.getLedgerLineWidthDivisor() + 0.5f);
      noteLineHalfWidth = (int)(
        style.getLedgerLineLengthRatio() * noteBitmapHeight/2.0f + 0.5f);
      noteLineHalfWidthAlt = (int)(
        style.getAltLedgerLineLengthRatio() * noteBitmapHeight/2.0f + 0.5f);
      notePaint.setStrokeWidth(noteLineWidth);

      // text size and offsets of the note names
      textPaint.setTextSize(ContextUtils.getDimenFloat(getContext(),
        R.dimen.drill_wrongNote_textSize) * staffUnit);
      // 6.25 half units is about 3.1 units from the middle, just outside the outer lines. Example:
      // halfStaffUnit 10 gives 63 px.
      wrongNoteTextOffsetY = (int)(6.25f * halfStaffUnit + 0.5f);
      wrongNoteTextOffsetX = (int)(noteBitmapHeight / 12.0f + 0.5f);

    }

    // draw 5 staff lines
    for (int i=-2; i<=2; i++) {
      canvas.drawLine(
        paddingLeft, staffMiddle-i*staffUnit,
        paddingLeft + staffWidth, staffMiddle-i*staffUnit, linePaint
      );
    }

    // we have no clef/notes to draw, stop here
    if (notes.size() == 0 && clef == -666) {
      return;
    }

    // draw the clef
    int drawClefAtX = clefStartX;
    if (clef != -666) {
      // With no notes, the placeholder clef is centered. A key signature shifts it left by half
      // its width so the pair sits nearer the center.
      if (showPlaceholder && notes.size() == 0) {
        drawClefAtX = centerX;
      }
      if (showPlaceholder && notes.size() == 0 &&
            keySignature != -666) {
        drawClefAtX -= totalKeySignatureWidth / 2;
      }
      Bitmap fclefToDraw;
      // The shift is in staff units, moving the bitmap down. Codes 5 and 9 keep -1, which moves
      // the clef up one unit.
      int localClefOffset = -1;
      switch (clef) {
      case 1:
        fclefToDraw = gClef;
        localClefOffset = 1;
        break;
      case 2:
        fclefToDraw = gClef;
        localClefOffset = 0;
        break;
      case 3:
        fclefToDraw = cClef;
        localClefOffset = 1;
        break;
      case 4:
        fclefToDraw = cClef;
        localClefOffset = 0;
        break;
      case 5:
        fclefToDraw = cClef;
        break;
      case 6:
        fclefToDraw = fClef;
        localClefOffset = 2;
        break;
      case 7:
        fclefToDraw = fClef;
        localClefOffset = 1;
        break;
      case 8:
        fclefToDraw = fClef;
        localClefOffset = 0;
        break;
      case 9:
        fclefToDraw = fClef;
        break;
      default:
        fclefToDraw = gClef;
        localClefOffset = 0;
        break;
      }
      if (localClefOffset != 0) {
        localClefOffset *= staffUnit;
      }
      canvas.drawBitmap(
        fclefToDraw,
        drawClefAtX - noteHalfWidth,
        clefStartY + localClefOffset, clefPaint
      );

      // draw the key signature right after the clef
      if (keySignature != -666) {
        // The key signature begins at the right edge of the clef bitmap.
        drawClefAtX += noteHalfWidth;
        if (keySignature > 0) {
          // sharp key signature
          int sign = keySignature;
          // center each sharp within its spacing
          int sharpSpacingLeftover = (sharpSpacing - clefWidth) / 2;
          if (sign <= 0) sign = 0;
          // keySignature must not exceed the number of positions returned for this clef.
          int[] positions = StaffPositions.getSharpPositions(clef);
          for (int i=0; i < sign; i++) {
            // Position p is p half units from the bottom line, so p = 4 is the middle line and p =
            // 8 is the top line.
            canvas.drawBitmap(
              sharp,
              drawClefAtX + sharpSpacingLeftover + i*sharpSpacing,
              staffMiddle - (positions[i] - 4)*halfStaffUnit -
                sharpBitmapYOffset,
              accidentalPaint
            );
          }

        } else if (keySignature < 0) {
          // flat key signature, centered the same way
          int flatSpacingLeftover = (sharpSpacing - clefWidth) / 2;
          int n = ContextUtils.abs(keySignature);
          int[] positions = StaffPositions.getFlatPositions(clef);
          for (int i=0; i < n; i++) {
            canvas.drawBitmap(
              flatSingle,
              drawClefAtX + flatSpacingLeftover + i*flatSpacing,
              staffMiddle - (positions[i] - 4)*halfStaffUnit -
                sharpBitmapYOffset,
              accidentalPaint
            );
          }
        }
      }
    }

    // stop here, we have no notes to draw
    if (notes.size() == 0) {
      return;
    }

    // prepare the first note X
    int firstNoteX = noteStartX + (int)(noteSpacing * 0.66f + 0.5f);

    // draw notes
    for (int n=0; n < notes.size(); n++) {
      int note = notes.get(n);

      // whole note X and staff position
      int currentNoteX = firstNoteX + n * noteSpacing;
      // Position 4 is the middle line, and each step is half a unit. Java division and remainder
      // both truncate toward zero, so negatives work. Example: pos -3 gives 1*unit + 1*half = 1.5
      // units below the middle.
      int pos = note - 4;
      int locNoteY = staffMiddle - pos / 2 * staffUnit -
          pos % 2 * halfStaffUnit;

      // whole note ledger lines
      if (pos >= 6) {
        int by = noteStyle == 1 ? noteLineHalfWidthAlt :
          noteLineHalfWidth;
        int ds = (pos - 4) / 2;
        // The top staff line is 2 * (lineGap + lineWidth) = 2 units above the middle.
        int topLineY = staffMiddle - 2 * lineGap - 2 * lineWidth;
        for (int i = 1; i <= ds; i++) {
          float lineY = topLineY - staffUnit * i;
          canvas.drawLine(currentNoteX - by, lineY, currentNoteX + by, lineY,
            notePaint);
        }
      } else if (pos <= -6) {
        int by = noteStyle == 1 ? noteLineHalfWidthAlt :
          noteLineHalfWidth;
        int ds = (-pos - 4) / 2;
        int bottomLineY = staffMiddle + 2 * lineGap + 2 * lineWidth;
        for (int i = 1; i <= ds; i++) {
          float lineY = staffUnit * i + bottomLineY;
          canvas.drawLine(currentNoteX - by, lineY, currentNoteX + by, lineY,
            notePaint);
        }
      }

      canvas.drawBitmap(
        clefBitmap,
        currentNoteX - clefBitmapHalfHeight,
        locNoteY - clefBitmapHalfWidth, iconPaint
      );

      // stem
      if (noteStyle != 1) {
        int localStemOffsetX = noteStyle == 4 ?
          stemOffsetX2 : stemOffsetX;
        int localStemOffsetY = noteStyle == 4 ?
          stemOffsetY2 : stemOffsetY;
        if (pos < 0) {
          canvas.drawLine(currentNoteX + localStemOffsetX,
            Math.min(staffMiddle, locNoteY - localStemOffsetY - stemLength),
            currentNoteX + localStemOffsetX,
            locNoteY - localStemOffsetY, stemPaint);
        } else {
          canvas.drawLine(currentNoteX - localStemOffsetX,
            locNoteY + localStemOffsetY,
            currentNoteX - localStemOffsetX,
            Math.max(staffMiddle, locNoteY + localStemOffsetY + stemLength),
            stemPaint);
        }
      }

      // draw the name of the note
      if (showNoteNames) {
        int locUY;
        // Names go below the staff for pos -3..-1 and pos >= 4, and above for the rest. The x
        // nudge moves high notes left and low notes right.
        if (pos > -4 && (pos < 0 || pos >= 4)) {
          locUY = staffMiddle + wrongNoteTextOffsetY;
        } else {
          locUY = staffMiddle - wrongNoteTextOffsetY;
        }
        if (pos <= -4) {
          currentNoteX += wrongNoteTextOffsetX;
        } else if (pos >= 4) {
          currentNoteX -= wrongNoteTextOffsetX;
        }
        // Without a clef, names are read as clef code 2.
        int wrongNoteClef = clef != -666 ? clef : 2;
        int wrongNote = StaffPositions.getNote(wrongNoteClef, note).index;
        // One cached bitmap per note index. The index must be 1..7 to fit the array.
        if (wrongNoteTextBitmaps[wrongNote - 1] == null) {
          String wrongNoteText = ItemCounts.getNoteName(
            wrongNote, 0, 3,
            language, false
          );

          // ascent is negative. Drawing at baseline fontHeight puts the text top at y 0, and the
          // height is ascent plus descent.
          float fontHeight = -textPaint.ascent();
          int bitmapWidth = (int)(
            textPaint.measureText(wrongNoteText) + 0.5f);
          int bitmapHeight = (int)(
            textPaint.descent() + fontHeight + 0.5f);
          Bitmap wrong = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
          Canvas tempCanvas = new Canvas(wrong);
          // Transparent background so only the glyphs show.
          tempCanvas.drawColor(0x00000000);
          tempCanvas.drawText(wrongNoteText, 0, fontHeight, textPaint);
          wrongNoteTextBitmaps[wrongNote - 1] = wrong;
        }
        Bitmap wrongNoteBitmap = wrongNoteTextBitmaps[wrongNote - 1];
        canvas.drawBitmap(
          wrongNoteBitmap,
          currentNoteX - wrongNoteBitmap.getWidth() / 2,
          locUY - wrongNoteBitmap.getHeight() / 2,
          iconPaint);
      }

    }
  }

  /**
   * Unlike the other setters, this leaves needsRedraw unchanged, and name bitmaps already cached
   * keep their text.
   */
  public void setLanguage(int language) {
    if (this.language != language) {
      this.language = language;
      needsRedraw = true;
    }
  }

  /**
   * Changes apply on the next onDraw; nothing here requests one.
   */
  public void setClef(int clef) {
    if (this.clef != clef) {
      this.clef = clef;
      needsRedraw = true;
    }
  }

  public void setKeySignature(int keySignature) {
    if (this.keySignature != keySignature) {
      this.keySignature = keySignature;
      needsRedraw = true;
    }
  }

  public void addNote(int note) {
    notes.add(note);
    needsRedraw = true;
  }

  public void clearNotes() {
    notes.clear();
    needsRedraw = true;
  }

  public int getNumberOfNotes() {
    return notes.size();
  }

  public void setNumberOfDisplayableNotes(int numberOfDisplayableNotes) {
    if (this.numberOfDisplayableNotes != numberOfDisplayableNotes) {
      this.numberOfDisplayableNotes = numberOfDisplayableNotes;
      needsRedraw = true;
    }
  }

  public void setLowestNote(int lowestNote) {
    if (this.lowestNote != lowestNote) {
      this.lowestNote = lowestNote;
      needsRedraw = true;
    }
  }

  public void setHighestNote(int highestNote) {
    if (this.highestNote != highestNote) {
      this.highestNote = highestNote;
      needsRedraw = true;
    }
  }

  /**
   * Compared by reference, so the same instance does not trigger a recompute.
   */
  public void setStyle(StaffStyle style) {
    if (this.style != style) {
      this.style = style;
      needsRedraw = true;
    }
  }

  /**
   * Positive means sharps, negative means flats, 0 means none. Example: 3 sharps at 11 px give 33
   * px. The result is 0 until onDraw has set the spacings.
   */
  public final int keySignatureWidth(int keySignature) {
    int sharpOrFlatSpacing, numberOfSharpsOrFlats;
    if (keySignature > 0) {
      numberOfSharpsOrFlats = (keySignature > 0) ? keySignature : 0;
      sharpOrFlatSpacing = sharpSpacing;
    } else if (keySignature < 0) {
      numberOfSharpsOrFlats = ContextUtils.abs(keySignature);
      sharpOrFlatSpacing = flatSpacing;
    } else {
      return 0;
    }
    return numberOfSharpsOrFlats * sharpOrFlatSpacing;
  }

}
