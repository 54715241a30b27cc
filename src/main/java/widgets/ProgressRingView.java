package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** The older version's (B's) progress ring: an arc of the given sweep (degrees, from the top) in the colour. */
public class ProgressRingView extends View {

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int sweep;

  public ProgressRingView(int strokeWidth, int color, int sweep, Context context) {
    super(context);
    this.sweep = sweep;
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(strokeWidth);
    paint.setColor(color);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float inset = paint.getStrokeWidth() / 2;
    canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), -90, sweep, false, paint);
  }
}
