/*
 * Draws up to four data series over evenly spaced horizontal grid lines, either as lines joined at
 * dots or as grouped vertical bars, with a legend under the plot and labels at the bottom and top
 * grid lines. Callers add series, and may set the maximum, bar mode, legend visibility and grid
 * count; each setter marks the layout stale and asks for a redraw. onDraw rebuilds the plot
 * bounds, legend segments, grid positions, bar slot width and point coordinates only while
 * needsLayout is set, caches them in fields, then paints from those caches. Nothing is painted
 * until onSizeChanged has recorded a non-zero size.
 */
package com.zalberio.completetrainerapps.widget;

import K.ColorHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import resources.StyleableAttributes;

import java.util.ArrayList;

public class LineGraphView extends View {
  public final int lineWidth;
  public final int pointRadius;
  public final int bottomMargin;
  public final int barWidth;
  public final int legendTextGap;
  public final int legendRowHeight;
  public final int labelOffset;
  public final Paint gridPaint;
  public final Paint linePaint;
  public final Paint pointPaint;
  public final Paint barPaint;
  public final Paint legendPaint;
  public final Paint axisLabelPaint;
  /**
   * Set by every setter and by size changes; onDraw clears it and rebuilds all cached geometry
   * below, so changing geometry fields directly without setting this leaves stale coordinates on
   * screen.
   */
  public boolean needsLayout;
  public float graphLeft;
  public float graphRight;
  public float graphBottom;
  public float graphTop;
  public float seriesStartX;
  public float seriesEndX;
  /**
   * Width of one bar, also used as the line stroke; kept as a float because the layout loop
   * shrinks it one pixel at a time.
   */
  public float barSlotWidth;
  public boolean isBars = false;
  public boolean hideLabels = false;
  public String minimumLabel = "0%";
  public float maximumValue = 100;
  public String maximumLabel = "100%";
  public int numberOfYAxisLines = 6;
  /**
   * Fixed at four slots, which is why addSeries ignores a fifth series and barCoordinates holds 4
   * x 4 values.
   */
  public final int[] seriesColors = new int[4];
  public final String[] seriesLabels = new String[4];
  public final ArrayList<ArrayList<Float>> seriesValues = new ArrayList<>(4);
  public final ArrayList<ArrayList<Pair<Float, Float>>> seriesPairs = new ArrayList<>(4);
  /** The same series, labels and pairs under the names B's statistics screen fills them by. */
  public final ArrayList<ArrayList<Float>> valueSeries = seriesValues;
  public final String[] seriesTitles = seriesLabels;
  public final ArrayList<ArrayList<Pair<Float, Float>>> pairSeries = seriesPairs;
  public int viewWidth = 0;
  public int viewHeight = 0;
  /**
   * Legend swatch segments, four floats (x0, y0, x1, y1) per series index.
   */
  public final float[] barCoordinates = new float[16];
  /**
   * Index 0 and 1 hold the left and right x of every grid line; from index 2 on come the grid y
   * values, bottom line first.
   */
  public final ArrayList<Float> gridLines = new ArrayList<>();
  /**
   * Screen coordinates per series, parallel to seriesValues; in paired bar mode each data index
   * adds two entries, second value after first.
   */
  public final ArrayList<ArrayList<Pair<Float, Float>>> plottedPoints = new ArrayList<>(4);
  /**
   * Reused for every text measurement so onDraw allocates no Rect per frame.
   */
  public final Rect textBounds = new Rect();

  public LineGraphView(Context context, AttributeSet attrs) throws Exception {
    super(context, attrs);

    int barLineWidth;
    int legendTextSize;
    int legendTextColor;
    int gridLineWidth;
    int gridLineColor;
    int labelSize;
    int labelColor;

    // The attribute indices pick entries of the styleable array, and the second arguments are
    // pixel fallbacks used when the layout omits an attribute; the try block closes the TypedArray
    // once every value is read.
    try (TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttributes.LineGraphView)) {
      lineWidth = a.getDimensionPixelSize(0, 8);
      pointRadius = a.getDimensionPixelSize(1, 8);
      bottomMargin = a.getDimensionPixelSize(2, 64);
      barWidth = a.getDimensionPixelSize(5, 32);
      barLineWidth = a.getDimensionPixelSize(4, 8);
      legendTextSize = a.getDimensionPixelSize(8, 24);
      legendTextColor = a.getColor(6, Color.parseColor("#FFFFFF"));
      legendTextGap = a.getDimensionPixelSize(7, 16);
      legendRowHeight = a.getDimensionPixelSize(3, 40);
      gridLineWidth = a.getDimensionPixelSize(13, 1);
      gridLineColor = a.getColor(12, Color.parseColor("#444444"));
      labelSize = a.getDimensionPixelSize(10, 20);
      labelColor = a.getColor(9, Color.parseColor("#777777"));
      labelOffset = a.getDimensionPixelSize(11, 10);
    }

    gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setStrokeWidth(gridLineWidth);
    gridPaint.setColor(gridLineColor);

    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setStrokeWidth(lineWidth);

    pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    pointPaint.setStyle(Paint.Style.FILL);

    barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    barPaint.setStyle(Paint.Style.STROKE);
    barPaint.setStrokeWidth(barLineWidth);

    legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    legendPaint.setColor(legendTextColor);
    legendPaint.setTextAlign(Paint.Align.LEFT);
    legendPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    legendPaint.setTextSize(legendTextSize);

    axisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    axisLabelPaint.setColor(labelColor);
    axisLabelPaint.setTextAlign(Paint.Align.LEFT);
    axisLabelPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    axisLabelPaint.setTextSize(labelSize);

    // Forces the first onDraw after sizing to compute geometry.
    needsLayout = true;
  }

  public final void addSeries(final int color, final String label, ArrayList<Float> values) {
    // At four series the call returns quietly, so the arrays of size four are never indexed past
    // their end.
    if (seriesValues.size() >= 4) {
      return;
    }
    // The new index equals the count before adding, so colour, label and values stay aligned by
    // position.
    int index = seriesValues.size();
    seriesColors[index] = color;
    seriesLabels[index] = label;
    seriesValues.add(values);
    needsLayout = true;
    invalidate();
  }

  public final void clearSeries() {
    // Colours and labels stay in their arrays but are overwritten by the next addSeries at the
    // same index.
    seriesValues.clear();
    seriesPairs.clear();
    needsLayout = true;
    invalidate();
  }

  public final void setMaximumValue(final float maximum, final String label) {
    maximumValue = maximum;
    maximumLabel = label;
    needsLayout = true;
    invalidate();
  }

  public float getMaximumValue() {
    return maximumValue;
  }

  /**
   * The bottom grid line always maps to zero; every y coordinate is computed as (value - 0) /
   * maximumValue of the plot height.
   */
  public float getMinimumValue() {
    return 0;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Before onSizeChanged runs both sizes are zero, and the layout below would work from an empty
    // rectangle.
    if(viewWidth == 0 || viewHeight == 0) {
      return;
    }

    if(needsLayout) {
      needsLayout = false;

      graphLeft = getPaddingLeft();
      graphRight = viewWidth - getPaddingRight();
      graphBottom = viewHeight - getPaddingBottom();
      graphTop = getPaddingTop();
      float middleX = (graphLeft + graphRight) / 2;

      // Legend gets one band per column: 1 series gives 1, 2 give 2, 3 or 4 give (n + 1) / 2 = 2;
      // hidden labels give 0 and no legend space.
      int legendCols = 0;
      if(!hideLabels) {
        if(seriesValues.size() <= 2) {
          legendCols = seriesValues.size();
        } else {
          legendCols = (seriesValues.size() + 1) / 2;
        }
      }
      int legendRows = legendRowHeight;
      if(legendCols > 0) {
        // Legend swatch segments, stored as x0, y0, x1, y1 per series
        for(int i = 0; i < seriesValues.size(); i++) {
          // With legendCols 2 and legendRowHeight 40, index 0 lands at graphBottom - 80 + 40 - 20
          // = graphBottom - 60 and index 1 at graphBottom - 20; indices 2 and 3 repeat those
          // heights but start middleX further right.
          int col = i % 2;
          int row = i / legendCols;
          barCoordinates[4 * i] = graphLeft + (row > 0 ? middleX : 0);
          barCoordinates[4 * i + 1] = graphBottom - (legendCols * legendRows) + (col + 1) * legendRows - legendRows * 0.5f;
          barCoordinates[4 * i + 2] = barCoordinates[4 * i] + barWidth;
          barCoordinates[4 * i + 3] = barCoordinates[4 * i + 1];
        }
      }
      // Reserves the legend bands plus bottomMargin under the plot; with two bands of 40 and a
      // margin of 64 the plot loses 144 pixels.
      graphBottom -= legendCols * legendRows + bottomMargin;

      gridLines.clear();
      gridLines.add(graphLeft);
      gridLines.add(graphRight);
      for(int i = 0; i < numberOfYAxisLines; i++) {
        // Lines are spaced from bottom to top; with bottom 500, top 0 and six lines the y values
        // are 500, 400, 300, 200, 100, 0.
        gridLines.add(graphBottom - (graphBottom - graphTop) / (numberOfYAxisLines - 1) * i);
      }

      barSlotWidth = lineWidth;
      if(isBars && !seriesValues.isEmpty()) {
        // One slot per series plus one gap per data point; 10 points and 2 series need 30 slots,
        // so a 200-pixel plot cuts the width from 8 to 6 (6 x 30 = 180).
        int dataPoints = seriesPairs.isEmpty() ? seriesValues.get(0).size() : seriesPairs.get(0).size();
        int neededWidth = dataPoints * (seriesValues.size() + 1);
        while(barSlotWidth > 1 && neededWidth * barSlotWidth > graphRight - graphLeft) {
          barSlotWidth -= 1;
        }
      }
      linePaint.setStrokeWidth(barSlotWidth);
      // Line mode insets the ends by the dot radius so edge dots are not clipped; bar mode insets
      // by half a group so the outermost bars stay inside.
      float startOffset = pointRadius;
      if(isBars) {
        startOffset = barSlotWidth * seriesValues.size() / 2.0f;
      }
      seriesStartX = graphLeft + startOffset;
      seriesEndX = graphRight - startOffset;

      plottedPoints.clear();
      for(int s = 0; s < seriesValues.size(); s++) {
        ArrayList<Pair<Float, Float>> thisSeries = new ArrayList<>();
        // Paired mode reads seriesPairs.get(s) for each value series, so it needs at least as many
        // pair lists as value series.
        if(isBars && !seriesPairs.isEmpty()) {
          ArrayList<Pair<Float, Float>> pairsForThisSeries = seriesPairs.get(s);
          for(int i = 0; i < pairsForThisSeries.size(); i++) {
            thisSeries.add(Pair.create(
              pairsForThisSeries.size() == 1 ? middleX : seriesStartX + (i * (seriesEndX - seriesStartX) / (pairsForThisSeries.size() - 1)),
              pairsForThisSeries.get(i).first < 0 ? -1f : graphBottom - ((pairsForThisSeries.get(i).first - getMinimumValue()) / (maximumValue - getMinimumValue())) * (graphBottom - graphTop)
            ));
            thisSeries.add(Pair.create(
              pairsForThisSeries.size() == 1 ? middleX : seriesStartX + (i * (seriesEndX - seriesStartX) / (pairsForThisSeries.size() - 1)),
              pairsForThisSeries.get(i).second < 0 ? -1f : graphBottom - ((pairsForThisSeries.get(i).second - getMinimumValue()) / (maximumValue - getMinimumValue())) * (graphBottom - graphTop)
            ));
          }
        } else {
          ArrayList<Float> valuesForThisSeries = seriesValues.get(s);
          for(int i = 0; i < valuesForThisSeries.size(); i++) {
            thisSeries.add(Pair.create(
              valuesForThisSeries.size() == 1 ? middleX : seriesStartX + (i * (seriesEndX - seriesStartX) / (valuesForThisSeries.size() - 1)),
              valuesForThisSeries.get(i) < 0 ? -1f : graphBottom - ((valuesForThisSeries.get(i) - getMinimumValue()) / (maximumValue - getMinimumValue())) * (graphBottom - graphTop)
            ));
          }
        }
        plottedPoints.add(thisSeries);
      }
    }

    float lineX0 = gridLines.get(0);
    float lineX1 = gridLines.get(1);
    for(int i = 0; i < numberOfYAxisLines; i++) {
      canvas.drawLine(
        lineX0,
        gridLines.get(i + 2),
        lineX1,
        gridLines.get(i + 2),
        gridPaint
      );
    }

    axisLabelPaint.getTextBounds(minimumLabel, 0, minimumLabel.length(), textBounds);
    canvas.drawText(minimumLabel, lineX0, gridLines.get(2) + labelOffset + textBounds.height(), axisLabelPaint);
    // drawText takes a baseline, so the minimum label is pushed down by its own height to sit
    // below the bottom line, while the maximum label sits labelOffset above the top line.
    canvas.drawText(maximumLabel, lineX0, gridLines.get(numberOfYAxisLines + 1) - labelOffset, axisLabelPaint);

    if(!hideLabels) {
      for(int i = 0; i < seriesValues.size(); i++) {
        barPaint.setColor(seriesColors[i]);
        canvas.drawLine(
          barCoordinates[i * 4],
          barCoordinates[i * 4 + 1],
          barCoordinates[i * 4 + 2],
          barCoordinates[i * 4 + 3],
          barPaint
        );
        String label = seriesLabels[i];
        legendPaint.getTextBounds(label, 0, label.length(), textBounds);
        canvas.drawText(
          label,
          barCoordinates[i * 4] + barWidth + legendTextGap,
          barCoordinates[i * 4 + 1] - textBounds.exactCenterY(),
          legendPaint
        );
      }
    }

    // Series are drawn in reverse, so series 0 is painted last and ends up on top.
    for(int s = seriesValues.size() - 1; s >= 0; s--) {
      pointPaint.setColor(seriesColors[s]);
      linePaint.setColor(seriesColors[s]);
      ArrayList<Pair<Float, Float>> thisSeries = plottedPoints.get(s);
      if(!isBars) {
        for(int i = 0; i < thisSeries.size(); i++) {
          Pair<Float, Float> thisPoint = thisSeries.get(i);
          if(thisPoint.second > -1) {
            if(i > 0) {
              int index = i - 1;
              boolean found = false;
              // Walks back to the nearest present point but stops at index 0 whether or not that
              // one is present.
              while (index > 0 && !found) {
                if (thisSeries.get(index).second > -1) {
                  found = true;
                } else {
                  index--;
                }
              }
              Pair<Float, Float> prevPoint = thisSeries.get(index);
              canvas.drawLine(
                (index == 0 && prevPoint.second <= -1f) ? graphLeft : prevPoint.first,
                prevPoint.second > -1 ? prevPoint.second : thisPoint.second,
                thisPoint.first,
                thisPoint.second,
                linePaint
              );
            } else if (thisSeries.size() == 1) {
              // A single present value has no neighbour, so it is shown as a full-width level line
              // through its dot.
              canvas.drawLine(
                graphLeft,
                thisPoint.second,
                graphRight,
                thisPoint.second,
                linePaint
              );
            }
            canvas.drawCircle(
              thisPoint.first,
              thisPoint.second,
              pointRadius,
              pointPaint
            );
          } else if(thisSeries.size() > 1 && i == thisSeries.size() - 1) {
            // When the last value is missing, the line is carried level from the last present
            // point to graphRight; if none is found nothing is drawn.
            int index = i - 1;
            boolean found = false;
            while(index > 0 && !found) {
              if(thisSeries.get(index).second > -1) {
                found = true;
              } else {
                index--;
              }
            }
            Pair<Float, Float> prevPoint = thisSeries.get(index);
            if(prevPoint.second > -1) {
              canvas.drawLine(
                prevPoint.first,
                prevPoint.second,
                graphRight,
                prevPoint.second,
                linePaint
              );
            }
          }
        }
      } else {
        // Centres the group on each x: with three series and width 8, series 0, 1, 2 shift by -8,
        // 0 and +8.
        float startOffset = barSlotWidth * (s - (seriesValues.size() - 1) / 2.0f);
        if(seriesPairs.isEmpty()) {
          for(int i = 0; i < thisSeries.size(); i++) {
            Pair<Float, Float> thisPoint = thisSeries.get(i);
            if(thisPoint.second > -1) {
              canvas.drawLine(
                thisPoint.first + startOffset,
                graphBottom,
                thisPoint.first + startOffset,
                thisPoint.second,
                linePaint
              );
            }
          }
        } else {
          for(int i = 0; i < thisSeries.size(); i += 2) {
            Pair<Float, Float> thisPair0 = thisSeries.get(i);
            Pair<Float, Float> thisPair1 = thisSeries.get(i + 1);
            // The second value of each pair is drawn first in a variant of the series colour from
            // ColorHelper.withAlpha with 100, then the first value in full colour over it; a
            // missing second value skips both bars.
            int desaturatedColor = ColorHelper.withAlpha(seriesColors[s], 100);
            linePaint.setColor(desaturatedColor);
            if(thisPair1.second <= -1) {
              continue;
            }
            canvas.drawLine(
              thisPair1.first + startOffset,
              graphBottom,
              thisPair1.first + startOffset,
              thisPair1.second,
              linePaint
            );
            linePaint.setColor(seriesColors[s]);
            if(thisPair0.second <= -1) {
              continue;
            }
            canvas.drawLine(
              thisPair0.first + startOffset,
              graphBottom,
              thisPair0.first + startOffset,
              thisPair0.second,
              linePaint
            );
          }
        }
      }
    }
  }

  @Override
  public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    // Only records the size; the layout itself waits for the next onDraw.
    viewWidth = width;
    viewHeight = height;
    needsLayout = true;
  }

  public void setHideLabels(final boolean hideLabels) {
    this.hideLabels = hideLabels;
    needsLayout = true;
    invalidate();
  }

  public void setIsBars(final boolean isBars) {
    this.isBars = isBars;
    needsLayout = true;
    invalidate();
  }

  public void setNumberOfYAxisLines(final int numberOfYAxisLines) {
    // The grid y values and both axis labels depend on this count, so the layout is rebuilt before
    // the next draw.
    this.numberOfYAxisLines = numberOfYAxisLines;
    needsLayout = true;
    invalidate();
  }
}
