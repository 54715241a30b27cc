/*
 * Lists four notation styles and, for each, builds tinted bitmaps of clefs, accidentals and note
 * heads and supplies the proportions the staff renderers draw with. Every bitmap goes through
 * loadTintedBitmap: a resource name built from the symbol kind and styleName is looked up among
 * the app package's drawables, tinted with a colour chosen by hand, and drawn into a new bitmap of
 * the requested size. The create* methods and the staff-facing proportion getters only forward to
 * other methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.compose.ui.graphics.ColorKt;

public enum NotationStyle {
  MODERN("modern"),
  CLASSIC("classic"),
  HANDWRITTEN("handwritten"),
  JAZZ("jazz");

  /**
   * Forms part of every drawable name and is what toString returns.
   */
  public final String styleName;

  /** The style's name under the display-style setting's key ("pref_display_style_" + key). */
  public final String key;

  NotationStyle(String styleName) {
    this.styleName = styleName;
    this.key = styleName;
  }

  /**
   * Returns a bitmap of exactly the requested size, with the drawable stretched to fill it. When
   * no drawable comes back, Logger2.fail is called and null is returned.
   */
  public static Bitmap loadTintedBitmap(Context context, String res,
                                        float widthInPixel, float heightInPixel, long color) {
    Resources resources = context.getResources();
    Drawable originalDrawable = context.getDrawable(resources.getIdentifier(res, "drawable", "com.zalberio.completemusicreadingtrainer"));
    if (originalDrawable != null) {
      Drawable wrappedDrawable = originalDrawable;
      // mutate gives this drawable its own state, so the tint does not carry over to other
      // drawables loaded from the same resource.
      wrappedDrawable = wrappedDrawable.mutate();
      wrappedDrawable.setTint(ColorKt.toArgb(color));
      // SRC_ATOP paints the colour only where the drawable has pixels, so its shape and
      // transparency are kept.
      wrappedDrawable.setTintMode(PorterDuff.Mode.SRC_ATOP);

      int width = MathUtils.roundToInt(widthInPixel);
      // Sizes that round to below 1 become 1, since a bitmap cannot have zero width or height.
      if (width < 1) {
        width = 1;
      }
      int height = MathUtils.roundToInt(heightInPixel);
      if (height < 1) {
        height = 1;
      }
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(bitmap);
      wrappedDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      wrappedDrawable.draw(canvas);

      return bitmap;
    }

    Logger2.fail("Required value was null.");
    return null;
  }

  public final Bitmap getAccidentalBitmap(Context context, Accidental accidental,
                                          float widthInPixel, float heightInPixel, boolean rightHand) {
    String res;
    // Ordinal 1 maps to sharp and ordinal 3 to flat. Every other ordinal, including 0 and 2, draws
    // a natural.
    switch (accidental.ordinal()) {
      case 1: {
        res = "sharp"; break;
      }
      case 3: {
        res = "flat"; break;
      }
      default: {
        res = "natural"; break;
      }
    }
    // Here the style goes last, as in "sharp_jazz", unlike clefs and note heads, where it sits in
    // the middle.
    res =  res + "_" + styleName;

    ColorPair colorPair = ThemeColorPalette.accidentalColors;
    return loadTintedBitmap(context, res, widthInPixel, heightInPixel, colorPair.select(rightHand));
  }

  public final Bitmap getClefBitmap(Context context, ActionKind clefType, float widthInPixel, float heightInPixel, boolean rightHand) {
    String clefString;
    // Ordinals 0–1 use g2, 2–4 use f4 and 5–8 use c3, so CLASSIC with ordinal 3 loads
    // "clef_classic_f4". Any other ordinal hits throwInternalError.
    switch (clefType.ordinal()) {
      case 0:
      case 1: {
        clefString = "g2"; break;
      }
      case 2:
      case 3:
      case 4: {
        clefString = "f4"; break;
      }
      case 5:
      case 6:
      case 7:
      case 8: {
        clefString = "c3"; break;
      }
      default: {
        Assertions.throwInternalError();
        return null;
      }
    }
    String res = "clef_" + styleName + "_" + clefString;

    ColorPair colorPair = ThemeColorPalette.clefColors;
    return loadTintedBitmap(context, res, widthInPixel, heightInPixel, colorPair.select(rightHand));
  }

  public final Bitmap getNoteHeadBitmap(Context context, NoteValue noteValue,
                                        AnswerState answerState,
                                        float widthInPixel, float heightInPixel, boolean rightHand) {
    String res;
    // Only ordinals 0 to 2 have heads (whole, half, quarter); for example, HANDWRITTEN half gives
    // "note_head_handwritten_half".
    switch (noteValue.ordinal()) {
      case 0: {
        res = "whole";
        break;
      }
      case 1: {
        res = "half";
        break;
      }
      case 2: {
        res = "quarter";
        break;
      }
      default: {
        Assertions.throwInternalError();
        return null;
      }
    }
    res =  "note_head_" + styleName + "_" + res;

    ColorPair colorPair;
    // The answer state ordinal picks the palette: 0 original, 1 edited, 2 correct. The pair's
    // entry is then chosen by hand.
    switch (answerState.ordinal()) {
      case 0: {
        colorPair = ThemeColorPalette.originalNoteHeadColors;
        break;
      }
      case 1: {
        colorPair = ThemeColorPalette.editedNoteHeadColors;
        break;
      }
      case 2: {
        colorPair = ThemeColorPalette.correctNoteHeadColors;
        break;
      }
      default: {
        Assertions.throwInternalError();
        return null;
      }
    }
    return loadTintedBitmap(context, res, widthInPixel, heightInPixel, colorPair.select(rightHand));
  }

  @Override
  public final String toString() {
    return this.styleName;
  }

  public final float getStaffSpacingRatio() {
    // Every proportion switch covers all four constants, so its trailing throwInternalError is
    // reached only by a constant added without its own case.
    switch (this) {
      case MODERN: {
        return 0.315f;
      }
      case CLASSIC: {
        return 0.29f;
      }
      case HANDWRITTEN: {
        return 0.28f;
      }
      case JAZZ: {
        return 0.325f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }

  public final float getLedgerScale() {
    switch (this) {
      case MODERN: {
        return 1.0f;
      }
      case CLASSIC: {
        return 1.0f;
      }
      case HANDWRITTEN: {
        return 1.5f;
      }
      case JAZZ: {
        return 1.2f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }

  public final float getStemThickness() {
    switch (this) {
      case MODERN: {
        return 0.305f;
      }
      case CLASSIC: {
        return 0.28f;
      }
      case HANDWRITTEN: {
        return 0.26f;
      }
      case JAZZ: {
        return 0.295f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }
  public final float getStemLength() {
    switch (this) {
      case MODERN: {
        return 8.0f;
      }
      case CLASSIC: {
        return 8.0f;
      }
      case HANDWRITTEN: {
        return 5.0f;
      }
      case JAZZ: {
        return 5.0f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }

  public final float getBeamScale() {
    switch (this) {
      case MODERN: {
        return 1.2f;
      }
      case CLASSIC: {
        return 1.2f;
      }
      case HANDWRITTEN: {
        return 1.1f;
      }
      case JAZZ: {
        return 2.0f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }

  public final float getFlagScale() {
    switch (this) {
      case MODERN: {
        return 10.0f;
      }
      case CLASSIC: {
        return 8.0f;
      }
      case HANDWRITTEN: {
        return 8.0f;
      }
      case JAZZ: {
        return 8.0f;
      }
    }
    Assertions.throwInternalError();
    return 0;
  }


  // The staff renderers name the proportions after their use. Staff lines and ledgers are a
  // divisor of the line spacing (ledgers at least as heavy as the staff lines), the stem width a
  // multiple of the line thickness, the ledger length a multiple of the note head width (longer
  // than the head), and the stem offsets a share of the head width.

  public final float getLineThicknessDivisor() {
    // Uses the flag-scale table, so staff lines are the line spacing over 10 for MODERN and over 8
    // for the rest. A 16 px spacing gives 1.6 px or 2 px.
    return getFlagScale();
  }

  public final float getLedgerThicknessDivisor() {
    // Uses the stem-length table, 8 or 5. Each style's value is no greater than its staff-line
    // divisor, which keeps ledgers at least as heavy; edits to either table must preserve that.
    return getStemLength();
  }

  public final float getStemWidthRatio() {
    // Uses the ledger-scale table, so stems are 1.0, 1.0, 1.5 or 1.2 line thicknesses wide.
    return getLedgerScale();
  }

  public final float getLedgerWidthRatio() {
    // Uses the beam-scale table. Every value exceeds 1, so ledgers overhang the head; for example,
    // JAZZ turns a 20 px head into a 40 px ledger.
    return getBeamScale();
  }

  public final float getHalfStemOffset() {
    // Uses the staff-spacing-ratio table, 0.28 to 0.325 of the head width.
    return getStaffSpacingRatio();
  }

  public final float getQuarterStemOffset() {
    // Uses the stem-thickness table, 0.26 to 0.305 of the head width.
    return getStemThickness();
  }

  public final float staffStrokeDivisor() {
    // Same value as getLineThicknessDivisor; the next two likewise repeat the ledger divisor and
    // the ledger width ratio.
    return getLineThicknessDivisor();
  }

  public final float ledgerStrokeDivisor() {
    return getLedgerThicknessDivisor();
  }

  public final float ledgerWidthFactor() {
    return getLedgerWidthRatio();
  }

  public final Bitmap createClefBitmap(Context context, ActionKind clefType, float widthInPixel, float heightInPixel, boolean rightHand) {
    return getClefBitmap(context, clefType, widthInPixel, heightInPixel, rightHand);
  }

  public final Bitmap createAccidentalBitmap(Context context, Accidental accidental, float widthInPixel, float heightInPixel, boolean rightHand) {
    return getAccidentalBitmap(context, accidental, widthInPixel, heightInPixel, rightHand);
  }

  public final Bitmap createNoteBitmap(Context context, NoteValue noteValue, AnswerState answerState,
                                       float widthInPixel, float heightInPixel, boolean rightHand) {
    return getNoteHeadBitmap(context, noteValue, answerState, widthInPixel, heightInPixel, rightHand);
  }
}
