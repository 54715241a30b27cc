package style;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * The look of the staff drawings in the older version's widgets (StaffView, NoteChooserView,
 * ClefChooserView, KeySignatureView): which drawables the clefs, accidentals and note heads come
 * from, and the proportions of lines, stems and ledgers. A style draws with the drawables named
 * "clef_&lt;name&gt;_&lt;key&gt;", "&lt;key&gt;_&lt;name&gt;" and "note_head_&lt;name&gt;_&lt;value&gt;".
 * The widgets call some proportions under two names; both are here.
 */
public abstract class DisplayStyle {

  /** The drawables' style name, e.g. "modern". */
  public abstract String getName();

  /** Staff line thickness: the line spacing divided by this. */
  public abstract float getLineThicknessDivisor();

  /** Ledger line thickness: the line spacing divided by this. */
  public abstract float getLedgerThicknessDivisor();

  /** Ledger length as a share of the note head size. */
  public abstract float getLedgerLengthRatio();

  /** Ledger length beside a second (two heads side by side), as a share of the head size. */
  public abstract float getWideLedgerLengthRatio();

  /** Stem width as a share of the accidental size. */
  public abstract float getStemWidthRatio();

  /** Horizontal stem offset from the head centre, as a share of the head size. */
  public abstract float getStemOffsetRatio();

  /** The stem offset of the heads drawn with the other variant. */
  public abstract float getAlternateStemOffsetRatio();

  // Other names the widgets use for the same proportions.
  public final float getDensity() {
    return getLineThicknessDivisor();
  }

  public final float getStrokeScale() {
    return getLineThicknessDivisor();
  }

  public final float getLedgerScale() {
    return getLedgerThicknessDivisor();
  }

  public final float getLedgerRatio() {
    return getLedgerLengthRatio();
  }

  /** The clef drawing for "g2", "f4" or "c3". */
  public Bitmap getClefBitmap(Context context, String clef, int width, int height) {
    return loadTinted(context, "clef_" + getName() + "_" + clef, width, height);
  }

  public final Bitmap loadBitmap(Context context, String clef, int width, int height) {
    return getClefBitmap(context, clef, width, height);
  }

  /** The accidental drawing for "sharp", "flat" or "natural". */
  public Bitmap getAccidentalBitmap(Context context, String accidental, int width, int height) {
    return loadTinted(context, accidental + "_" + getName(), width, height);
  }

  public final Bitmap loadSymbolBitmap(Context context, String accidental, int width, int height) {
    return getAccidentalBitmap(context, accidental, width, height);
  }

  /**
   * A note head. variant is the note-style setting (1 draws whole notes, the others quarter
   * heads); value 0 is a plain black head.
   */
  public Bitmap getNoteHeadBitmap(Context context, int variant, int value, int size, int width) {
    String head = variant == 1 ? "whole" : "quarter";
    return loadTinted(context, "note_head_" + getName() + "_" + head, width, size);
  }

  /** A note head for the choosers: kind 1 is a quarter note head. */
  public final Bitmap getNoteBitmap(Context context, int kind, int value, int width, int height) {
    return getNoteHeadBitmap(context, 0, value, height, width);
  }

  /**
   * Draws the named drawable into a bitmap of the given size (at least one pixel each way). The
   * drawable keeps its own colour; the widgets paint the bitmap with their own paint. Null when
   * the drawable is missing.
   */
  public static Bitmap loadTinted(Context context, String name, int width, int height) {
    int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    if (id == 0) {
      return null;
    }
    Drawable drawable = context.getDrawable(id);
    if (drawable == null) {
      return null;
    }
    drawable = drawable.mutate();
    drawable.setTintMode(PorterDuff.Mode.SRC_ATOP);
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
