/*
 * Custom Android view that plots up to four data series, either as connected lines with dots or as
 * grouped vertical bars, with horizontal grid lines, minimum and maximum axis labels and an
 * optional legend below the plot. Callers set the scale and add series through the setters and add
 * methods, most of which raise needsLayout and invalidate. When that flag is set, onDraw
 * recomputes the plot rectangle, the legend positions, the grid line heights, the bar slot width
 * and the pixel coordinates in points, then draws from those cached results on every pass. A value
 * below minimumValue becomes the y marker -1, which the drawing code treats as a gap. Nothing is
 * drawn until onSizeChanged has stored a nonzero width and height.
 */
package com.zalberio.completemusicreadingtrainer.widget;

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

import b.h.c.a_2;

import app.res.values.Styleables;

import java.util.ArrayList;

public class LineGraphView extends View {
	public int width = 0, height = 0;
	public float graphLeft, graphRight, graphBottom, graphTop, pointsStart, pointsEnd;
	public boolean isBars = false;
	public boolean hideLabels = false;
	public float minimumValue = 0.0f, maximumValue = 100.0f;
	public int yAxisLineCount = 6;
	/**
	 * Pixel sizes and colors are read from XML attributes only in the two-argument constructor;
	 * with the one-argument constructor they all stay 0.
	 */
	public int lineStrokeWidth, pointRadius, bottomPadding, barWidth, barStrokeWidth, legendTextSize, legendColor, legendOffset, yAxisSpacing, gridStrokeWidth, gridColor, labelTextSize, labelColor, labelOffset;
	public boolean needsLayout;
	public float barSlotWidth;
	/**
	 * Legend swatch endpoints, four floats (x1, y1, x2, y2) per series, for at most four series.
	 */
	public float[] barCoordinates = new float[16];
	/**
	 * Indexes 0 and 1 hold the left and right x of the grid lines; entries from index 2 on hold
	 * one y per grid line, bottom first.
	 */
	public ArrayList<Float> yAxisPositions = new ArrayList<Float>();
	public Paint gridPaint, linePaint, pointPaint, barPaint, legendPaint, labelPaint;
	public String minimumLabel = "0%", maximumLabel = "100%";
	public int[] colors = new int[4];
	public String[] labels = new String[4];
	/**
	 * One entry per series; bar series added by addBarSeries keep a null here, so the size still
	 * counts every series.
	 */
	public ArrayList<ArrayList<Float>> values = new ArrayList<ArrayList<Float>>(4);
	/**
	 * The (start, end) pairs of bar series, in the order they were added.
	 */
	public ArrayList<ArrayList<Pair<Float, Float>>> rangeValues = new ArrayList<ArrayList<Pair<Float, Float>>>(4);
	/**
	 * Pixel (x, y) per plotted value; range series get two entries per pair, with start at even
	 * and end at odd indexes.
	 */
	public ArrayList<ArrayList<Pair<Float, Float>>> points = new ArrayList<ArrayList<Pair<Float, Float>>>(4);
	public Rect textBounds = new Rect();

	public LineGraphView(final Context context) {
		super(context);
		initPaints();
	}

	public LineGraphView(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);

		// Attribute indexes are positions in the Styleables.LineGraphView array; each second
		// argument is the pixel or color default.
		TypedArray a = context.obtainStyledAttributes(attributeSet, Styleables.LineGraphView);
		lineStrokeWidth = a.getDimensionPixelSize(0, 8);
		pointRadius = a.getDimensionPixelSize(1, 8);
		bottomPadding = a.getDimensionPixelSize(2, 64);
		barWidth = a.getDimensionPixelSize(5, 32);
		barStrokeWidth = a.getDimensionPixelSize(4, 8);
		legendTextSize = a.getDimensionPixelSize(8, 24);
		legendColor = a.getColor(6, Color.parseColor("#FFFFFF"));
		legendOffset = a.getDimensionPixelSize(7, 16);
		yAxisSpacing = a.getDimensionPixelSize(3, 40);
		gridStrokeWidth = a.getDimensionPixelSize(13, 1);
		gridColor = a.getColor(12, Color.parseColor("#444444"));
		labelTextSize = a.getDimensionPixelSize(10, 20);
		labelColor = a.getColor(9, Color.parseColor("#777777"));
		labelOffset = a.getDimensionPixelSize(11, 10);
		a.recycle();

		initPaints();
	}

	/**
	 * Only stores the flag and neither sets needsLayout nor invalidates, so the bar slot width and
	 * inset change at the next layout trigger.
	 */
	public void setIsBars(final boolean isBars) {
		this.isBars = isBars;
	}

	/**
	 * Hides only the legend: onDraw then reserves no legend rows, while the minimum and maximum
	 * axis labels are still drawn.
	 */
	public void setHideLabels(final boolean hideLabels) {
		this.hideLabels = hideLabels;
		
		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}	
	
	public void setNumberOfYAxisLines(final int lines) {
		yAxisLineCount = lines;
		
		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}

	public void setMinimum(final float minimumValue, final String minimumLabel) {
		this.minimumValue = minimumValue;
		this.minimumLabel = minimumLabel;

		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}

	public void setMaximum(final float maximumValue, final String maximumLabel) {
		this.maximumValue = maximumValue;
		this.maximumLabel = maximumLabel;

		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}	
	
	/**
	 * Colors, labels and isBars are left as they are; colors and labels are overwritten by the
	 * next added series.
	 */
	public void clearData() {
		values.clear();
		rangeValues.clear();

		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}
	
	public void addLineSeries(final int color, final String label, final ArrayList<Float> values) {
		// Series past the fourth are dropped silently, because colors, labels and barCoordinates
		// hold four slots.
		if(this.values.size() >= 4)
			return;
		int num = this.values.size();
		colors[num] = color;
		labels[num] = label;		
		this.values.add(values);
		
		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}
	
	public void addBarSeries(final int color, final String label, final ArrayList<Pair<Float, Float>> values) {
		// isBars is set even when the series is then rejected for exceeding four.
		setIsBars(true);
		if(this.values.size() >= 4)
			return;
		int num = this.values.size();
		colors[num] = color;
		labels[num] = label;		
		rangeValues.add(values);
		// The null placeholder keeps values.size() equal to the series count and keeps it aligned
		// with the colors and labels indexes.
		this.values.add(null);

		// Force recalculation of coordinates.
		needsLayout = true;
		
		// Force repaint
		invalidate();
	}	
	
	public float getMinimumValue() {
		return minimumValue;
	}
	
	public float getMaximumValue() {
		return maximumValue;
	}
	
	
	/**
	 * Must run after the size and color fields are filled, since the paints copy their widths,
	 * sizes and colors when they are created.
	 */
	public final void initPaints() {
		gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setStrokeWidth(gridStrokeWidth);
		gridPaint.setColor(gridColor);

		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(lineStrokeWidth);

		pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		pointPaint.setStyle(Paint.Style.FILL);

		barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barStrokeWidth);

		legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		legendPaint.setColor(legendColor);
		legendPaint.setTextAlign(Paint.Align.LEFT);
		legendPaint.setTypeface(Typeface.create("sans-serif", 0));
		legendPaint.setTextSize(legendTextSize);

		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setColor(labelColor);
		labelPaint.setTextAlign(Paint.Align.LEFT);
		labelPaint.setTypeface(Typeface.create("sans-serif", 0));
		labelPaint.setTextSize(labelTextSize);

		needsLayout = true;
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
		super.onSizeChanged(w, h, oldW, oldH);
		// Width and height gate drawing and feed the plot rectangle in the next layout.
		width = w;
		height = h;

		// Force recalculation of coordinates.
		needsLayout = true;
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);

		if (width == 0 || height == 0) {
			return;
		}

		if (needsLayout) {
			// Layout is cached; this block runs only after a setter, a data change, a size change
			// or initPaints has raised the flag.
			needsLayout = false;

			graphLeft = getPaddingLeft();
			graphRight = width - getPaddingRight();
			graphBottom = height - getPaddingBottom();
			graphTop = getPaddingTop();

			float midX = (graphLeft + graphRight)/2.0f;
			
			// Calculate the bar coordinates.
			int lineCount = 0;
			// Legend rows: none when hidden, one per series up to two, otherwise two columns, so
			// three or four series use two rows.
			if(hideLabels) lineCount = 0; 
			else if(values.size() <= 2) lineCount = values.size();
			else lineCount = (values.size() + 1) / 2;
			if(lineCount > 0)
			for(int i = 0; i < values.size(); i++) {
				// column picks the vertical slot and row the horizontal half; with four series,
				// lineCount 2 and yAxisSpacing 40, series 0 and 1 sit at the left and 2 and 3
				// start midX further right, at graphBottom - 60 and graphBottom - 20.
				int column = i % 2;
				int row = i / lineCount;
				barCoordinates[i * 4] = graphLeft + (row > 0 ? midX : 0.0f);
				barCoordinates[i * 4 + 1] = graphBottom
						- lineCount * yAxisSpacing + (column + 1) * yAxisSpacing
						- (yAxisSpacing / 2);
				barCoordinates[i * 4 + 2] = barCoordinates[i * 4] + barWidth;
				barCoordinates[i * 4 + 3] = barCoordinates[i * 4 + 1];
			}
			// Shrinks the plot so the legend rows and bottomPadding lie below it.
			graphBottom -= lineCount * yAxisSpacing + bottomPadding;

			// Calculate the y-axis positions.
			yAxisPositions.clear();
			yAxisPositions.add(graphLeft);
			yAxisPositions.add(graphRight);
			// Lines are spaced evenly; for example six lines with graphBottom 500 and graphTop 0
			// give 500, 400, 300, 200, 100, 0.
			for (int i = 0; i < yAxisLineCount; i++) {
				yAxisPositions.add(graphBottom - (graphBottom - graphTop)
						/ (yAxisLineCount - 1) * i);
			}

			barSlotWidth = lineStrokeWidth;
			if(isBars && values.size() > 0) {
				// Calculate the bar slot width, making sure that there are no too many bars for the given graph width.
				int barsTotal = (values.size()+1) * ((rangeValues.size() > 0 ? rangeValues : values).get(0).size());			
				// Each point gets one bar per series plus one slot of gap; for example 3 series,
				// 10 points and a 300 px width need 40 slots, 8 px gives 320, so the width drops
				// to 7 (280).
				while(barSlotWidth > 1 && barsTotal * barSlotWidth > graphRight - graphLeft) {
					barSlotWidth--;
				}
			}
			// Lines and bars both draw with linePaint, so in line mode the width stays
			// lineStrokeWidth.
			linePaint.setStrokeWidth(barSlotWidth);
			
			// Calculate points start and end positions, inset by the point
			// radius for lines or by half the width of a bar group for bars.
			float pad = isBars ? (barSlotWidth * ((float)values.size() / 2.0f)) : pointRadius;
			// Example: four bar series with slot width 7 are inset by 14 on each side.
			pointsStart = graphLeft + pad;
			pointsEnd = graphRight - pad;
			// scaledWidth and scaledHeight are the first and last x positions, not sizes.
			float scaledWidth = pointsStart;
			float scaledHeight = pointsEnd;
			float x, yStart, yEnd;
			
			// Calculate point coordinates.
			points.clear();
			for(int j = 0; j < this.values.size(); j++) {
				ArrayList<Pair<Float, Float>> p = new ArrayList<Pair<Float, Float>>();
				// Once any range series exists, every series index j is read from rangeValues.
				if(isBars && rangeValues.size() != 0) {
					ArrayList<Pair<Float, Float>> vals = rangeValues.get(j);
					for (int i = 0; i < vals.size(); i++) {
						// A lone value is centered; otherwise x spreads evenly, so pointsStart 10,
						// pointsEnd 310 and four values give 10, 110, 210, 310.
						x = vals.size() == 1 ? midX :
								scaledWidth + (scaledHeight - scaledWidth) * i
								/ (vals.size() - 1);
						// Values below minimumValue get -1 as a gap marker; others map linearly,
						// so with range 0 to 100, graphBottom 500 and graphTop 0, the value 25
						// lands at 375, and values above maximumValue aren't clamped.
						yStart = vals.get(i).first < minimumValue ? -1f : graphBottom
								- (graphBottom - graphTop) * ((vals.get(i).first - minimumValue) / (maximumValue - minimumValue));
						p.add(Pair.create(x, yStart));						
						
						x = vals.size() == 1 ? midX :
							scaledWidth + (scaledHeight - scaledWidth) * i
							/ (vals.size() - 1);
						yEnd = vals.get(i).second < minimumValue ? -1f :  graphBottom
								- (graphBottom - graphTop) * ((vals.get(i).second - minimumValue) / (maximumValue - minimumValue));
						p.add(Pair.create(x, yEnd));						
					}
				} else {
					ArrayList<Float> vals = this.values.get(j);
					for (int i = 0; i < vals.size(); i++) {
						x = vals.size() == 1 ? midX :
								scaledWidth + (scaledHeight - scaledWidth) * i
								/ (vals.size() - 1);
						yStart = vals.get(i) < minimumValue ? -1f : graphBottom
								- (graphBottom - graphTop) * ((vals.get(i) - minimumValue) / (maximumValue - minimumValue));
						p.add(Pair.create(x, yStart));
					}
				}				
				points.add(p);
			}
		}

		// Draw axes.
		float startX = yAxisPositions.get(0);
		float endX = yAxisPositions.get(1);
		for (int i = 0; i < yAxisLineCount; i++) {
			canvas.drawLine(startX, yAxisPositions.get(i + 2), endX, yAxisPositions.get(i + 2), gridPaint);
		}

		// Draw axes labels.
		drawTextTopAligned(canvas, labelPaint, minimumLabel, startX, yAxisPositions.get(2) + labelOffset);
		// The minimum label hangs labelOffset below the bottom grid line, while the maximum
		// label's baseline sits labelOffset above the top one.
		drawTextAtBaseline(canvas, labelPaint, maximumLabel, startX, yAxisPositions.get(yAxisLineCount + 1) - labelOffset);

		// Each legend entry is a barWidth-long stroke in the series color, followed by its label
		// legendOffset to the right.
		if(!hideLabels)
		for(int j = 0; j < values.size(); j++) {
			barPaint.setColor(colors[j]);
			canvas.drawLine(barCoordinates[j * 4], barCoordinates[j * 4 + 1], barCoordinates[j * 4 + 2], barCoordinates[j * 4 + 3], barPaint);		
			drawTextVerticallyCentered(canvas, legendPaint, labels[j], barCoordinates[j * 4] + barWidth + legendOffset, barCoordinates[j * 4 + 1]);
		}
		
		// Series are drawn last to first, so series 0 ends on top.
		for(int j = values.size() - 1; j >= 0; j--) {
			pointPaint.setColor(colors[j]);
			linePaint.setColor(colors[j]);
			ArrayList<Pair<Float, Float>> p = points.get(j);
			
			if(!isBars) {
				for (int i = 0; i < p.size(); i++) {			
						if(p.get(i).second > -1f) {
								if(i > 0) {
										// Search back for the nearest present point; the loop
										// stops at index 1, so index 0 is the fallback whether or
										// not it is present.
										int prev = 0;
									int k = i - 1;
										while(k > 0 && prev == 0) {
											if(!(p.get(k).second <= -1f)) prev = k;
											else k--;
									}
								Pair<Float, Float> p2 = p.get(prev);
								// With no present point before it, the segment runs flat from
								// graphLeft at this point's height; for [gap, gap, 50], prev falls
								// to 0, which is a gap, so the line starts at graphLeft.
								canvas.drawLine(prev == 0 && p2.second <= -1f ? graphLeft : p2.first, p2.second > -1f ? p2.second : p.get(i).second, p.get(i).first, p.get(i).second, linePaint);
							} else if(p.size() == 1) {
								// A single present value becomes a horizontal line across the
								// whole plot.
								canvas.drawLine(graphLeft, p.get(i).second, graphRight, p.get(i).second, linePaint);
							}
							canvas.drawCircle(p.get(i).first, p.get(i).second, pointRadius, pointPaint);
						} else if(p.size() > 1 && i == p.size() - 1) {
								int prev = 0;
							int k = i - 1;
								while(k > 0 && prev == 0) {
									if(!(p.get(k).second <= -1f)) prev = k;
									else k--;
						}
									Pair<Float, Float> p2 = p.get(prev);
						// Nothing is drawn when the fallback index 0 is itself a gap.
						if(p2.second > -1f) {
									canvas.drawLine(p2.first, p2.second, graphRight, p2.second, linePaint);
								}
							}
						}
			} else {
				// off centers the group on x; three series at slot width 7 get -7, 0 and 7, and
				// four get -10.5, -3.5, 3.5 and 10.5.
				float off = (j - (values.size() - 1) / 2.0f) * barSlotWidth;
				// Plain values drawn as bars, when isBars is set but no range series exist: each
				// bar rises from graphBottom to its value, and gaps are skipped.
				if(rangeValues.size() == 0) {
					for(int i = 0; i < p.size(); i++) {
						if(p.get(i).second > -1f) {
							canvas.drawLine(p.get(i).first + off, graphBottom, p.get(i).first + off, p.get(i).second, linePaint);
						}
					}					
				} else {
					// Each range is drawn as a translucent bar for its end value
					// with an opaque bar for its start value on top.
					for(int i = 0; i < p.size(); i+=2) {
						// The color is set again for each pair because the start bar changes it.
						linePaint.setColor(a_2.b(colors[j],100));
						// The start bar is drawn only when the end value is present.
						if(!(p.get(i+1).second <= -1f)) {
							canvas.drawLine(p.get(i+1).first + off, graphBottom, p.get(i+1).first + off, p.get(i+1).second, linePaint);
							linePaint.setColor(colors[j]);
							if(!(p.get(i).second <= -1f)) {
								canvas.drawLine(p.get(i).first + off, graphBottom, p.get(i).first + off, p.get(i).second, linePaint);
							}
						}
					}												
				}				
			}
		}		
	}
	
	/**
	 * Moves the baseline down by the measured text height so the glyphs start near top; textBounds
	 * is reused so that onDraw doesn't allocate.
	 */
	public void drawTextTopAligned(final Canvas canvas, final Paint paint, final String text, final float x,
			final float top) {
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(text, x, top + textBounds.height(), paint);
	}

	public void drawTextAtBaseline(final Canvas canvas, final Paint paint, final String text, final float x, final float baseline) {
		canvas.drawText(text, x, baseline, paint);
	}

	/**
	 * exactCenterY is measured from the baseline and is negative for text above it; bounds from
	 * -14 to 4 give -5, so the baseline lands 5 px below centerY.
	 */
	public void drawTextVerticallyCentered(final Canvas canvas, final Paint paint, final String text, final float x,
			final float centerY) {
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(text, x, centerY - textBounds.exactCenterY(), paint);
	}

}
