/*
 * Lays out a multi-paragraph text by stacking one LineLayout per paragraph from top to bottom. It
 * then answers line, offset and position queries by mapping between whole-text and per-paragraph
 * values. The constructor walks the paragraph intrinsics in order, giving each paragraph the lines
 * and height still left, and records a ParagraphInfo with its text range, line range, top and
 * bottom. A query first finds the paragraph by line, offset or y through KeyUtils. It converts to
 * local values by subtracting that paragraph's start line, start offset or top, asks the
 * paragraph's layout, and adds the start back.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.style.TextDecoration;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {

	public final ParagraphIntrinsics intrinsics;
	public final int maxLines;
	public final float height;
	public final int lineCount;
	public final boolean didExceedMaxLines;
	/**
	 * One ParagraphInfo per laid-out paragraph, in text order. The list can stop short of all
	 * paragraphs when overflow or the line limit ended layout early.
	 */
	public final ArrayList lines;
	/** The paragraphs' infos (the lines list, under the name AppUtil reads). */
	public ArrayList paragraphs;
	public final float width;
	/**
	 * Placeholder rects in whole-text coordinates, with one slot per placeholder of the text. A
	 * slot is null when a paragraph gave a null rect or when the slot was padded at the end.
	 */
	public final ArrayList placeholders;

	public ParagraphLayout(ParagraphIntrinsics intrinsics, long constraints, int maxLines, int ellipsis) {
		this.intrinsics = intrinsics;
		this.maxLines = maxLines;
		// Only zero minimum constraints are accepted; any other value is reported through
		// Checks.check.
		if (LayoutConstraints.minWidth(constraints) != 0 || LayoutConstraints.minHeight(constraints) != 0) {
			Checks.check("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
		}

		float currentY = 0.0F;
		int currentLine = 0;
		ArrayList lineInfos = new ArrayList<>();
		int count = 0;

		ArrayList inputParagraphs = (ArrayList) intrinsics.infos;
		int size = inputParagraphs.size();

		boolean didExceedMax = false;

		for (; count < size; count++) {
			ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) inputParagraphs.get(count);
			TextIntrinsics paragraph = info.intrinsics;

			int maxWidth = LayoutConstraints.maxWidth(constraints);
			// Each paragraph may use only the lines the earlier ones left: with maxLines 5 and 3
			// lines used, it gets 2.
			int paragraphMaxLines = maxLines - currentLine;
			int maxHeight;
			if (LayoutConstraints.hasBoundedHeight(constraints)) {
				int constraintMax = LayoutConstraints.maxHeight(constraints);
				// A bounded height shrinks by the height used so far, rounded up and floored at 0.
				// For example, a max of 100 with 40.2 used leaves 59.
				maxHeight = constraintMax - (int) Math.ceil(currentY);
				if (maxHeight < 0) maxHeight = 0;
			} else {
				maxHeight = LayoutConstraints.maxHeight(constraints);
			}

			long paragraphConstraints = ConstraintsFactory.create(0, maxWidth, 0, maxHeight, 5);
			LineLayout lineLayout = new LineLayout(paragraph, paragraphMaxLines, ellipsis, paragraphConstraints);

			float layoutHeight = lineLayout.height;
			float nextY = layoutHeight + currentY;

			TextLayoutWrapper layout = lineLayout.layout;
			int layoutLines = layout.lineCount;

			int currentStartLine = currentLine;
			currentLine += layoutLines;

			int startIdx = info.startIndex;
			int endIdx = info.endIndex;
			ParagraphInfo paragraphInfo = new ParagraphInfo(lineLayout, startIdx, endIdx, currentStartLine, currentLine, currentY, nextY);

			lineInfos.add(paragraphInfo);
			currentY = nextY;

			boolean didOverflow = layout.didOverflow;
			// && binds tighter than ||, so layout stops when this paragraph overflowed, or when
			// the line limit is reached exactly while paragraphs remain. With maxLines 3, two
			// paragraphs and a first paragraph of 3 lines, the second is never laid out and
			// didExceedMaxLines is true.
			if (didOverflow || currentLine == maxLines && count != ListUtils.lastIndex((ArrayList) intrinsics.infos)) {
				didExceedMax = true;
				break;
			}
		}

		this.height = currentY;
		this.lineCount = currentLine;
		this.didExceedMaxLines = didExceedMax;
		this.lines = lineInfos;
		// paragraphs is the same list object as lines, not a separate copy.
		this.paragraphs = lineInfos;
		this.width = LayoutConstraints.maxWidth(constraints);

		int linesCount = lines.size();
		ArrayList mappedPlaceholders = new ArrayList<>(linesCount);
		int i = 0;
		for (; i < linesCount; i++) {
			ParagraphInfo info = (ParagraphInfo) lines.get(i);
			List paragraphPlaceholderRects = info.paragraph.placeholderRects;
			int rectsSize = paragraphPlaceholderRects.size();
			ArrayList rectList = new ArrayList<>(rectsSize);
			int j = 0;
			for (; j < rectsSize; j++) {
				Rect2 rect = (Rect2) paragraphPlaceholderRects.get(j);
				if (rect != null) {
					float top = info.top;
					// Only the low 32 bits are set, carrying the float bits of top. The rect
					// therefore moves down by the paragraph's top with no horizontal shift.
					long xyPacked = Float.floatToRawIntBits(top) & 0xFFFFFFFFL;
					rect = rect.offsetByPacked(xyPacked);
				}
				rectList.add(rect);
			}
			CollectionUtils2.addAll(rectList, mappedPlaceholders);
		}

		// Pad with nulls so there is one entry per placeholder of the text
		if (mappedPlaceholders.size() < ((List) intrinsics.placeholders).size()) {
			// With 5 placeholders in the text and 3 mapped rects, 2 nulls are appended.
			int sizeDiff = ((List) intrinsics.placeholders).size() - mappedPlaceholders.size();
			ArrayList nullList = new ArrayList<>(sizeDiff);
			int k = 0;
			for (; k < sizeDiff; k++) {
				nullList.add(null);
			}
			mappedPlaceholders = CollectionUtils.plus(mappedPlaceholders, nullList);
		}
		this.placeholders = mappedPlaceholders;
	}

	/**
	 * The range start must lie in [0, length); the range end may also equal length.
	 */
	public final void fillBoundingBoxes(long textRange, float[] outArray) {
		checkOffsetInBounds(TextRange.getMin(textRange));
		checkOffsetInBoundsInclusive(TextRange.getMax(textRange));

		// channel.index is the write position into outArray and starts at 0. It is shared with the
		// visitor for the whole walk that forEachLine makes over the lines with this range.
		IndexHolder channel = new IndexHolder();
		channel.index = 0;
		BoundsCollector collector = new BoundsCollector();
		BoundingBoxVisitor visitor = new BoundingBoxVisitor(textRange, outArray, channel, collector);
		KeyUtils.forEachLine(this.lines, textRange, visitor);
	}

	public final float getLineLeft(int lineIndex) {
		checkLineIndex(lineIndex);
		ArrayList lines = this.lines;
		int paragraphIndex = KeyUtils.findParagraphForLine(lineIndex, lines);
		ParagraphInfo info = (ParagraphInfo) lines.get(paragraphIndex);
		LineLayout paragraph = info.paragraph;
		int localIndex = lineIndex - info.startLineIndex;
		float lineLeft = paragraph.layout.getLineLeft(localIndex);
		return lineLeft;
	}

	public final int getLineEndOffset(int lineIndex, boolean isRtl) {
		checkLineIndex(lineIndex);
		ArrayList lines = this.lines;
		int paragraphIndex = KeyUtils.findParagraphForLine(lineIndex, lines);
		ParagraphInfo info = (ParagraphInfo) lines.get(paragraphIndex);
		LineLayout paragraph = info.paragraph;
		int localIndex = lineIndex - info.startLineIndex;
		TextLayoutWrapper layout = paragraph.layout;

		int lineEndOffset;
		// With isRtl true, an end-ellipsized line ends where its ellipsis starts. Other lines take
		// the line end bounded against the line start by the intrinsics. With isRtl false, the
		// wrapper's getLineEnd is used.
		if (isRtl) {
			Layout textLayout = layout.layout;
			ThreadLocal threadLocal = TextDirections.CACHE;
			int ellipsisCount = textLayout.getEllipsisCount(localIndex);
			if (ellipsisCount > 0 && layout.ellipsize == TextUtils.TruncateAt.END) {
				int lineStart = textLayout.getLineStart(localIndex);
				int ellipsisStart = textLayout.getEllipsisStart(localIndex);
				lineEndOffset = lineStart + ellipsisStart;
			} else {
				ParagraphIntrinsics intrinsics = layout.getIntrinsics();
				Layout intrinsicsLayout = (Layout) intrinsics.text;
				int lineEnd = intrinsicsLayout.getLineEnd(localIndex);
				int lineStart = intrinsicsLayout.getLineStart(localIndex);
				lineEndOffset = intrinsics.getBoundedOffset(lineEnd, lineStart);
			}
		} else {
			lineEndOffset = layout.getLineEnd(localIndex);
		}

		// Local offsets become whole-text offsets: local 7 in a paragraph starting at 20 gives 27.
		return lineEndOffset + info.startIndex;
	}

	public final int getLineStartOffset(int offset) {
		ParagraphIntrinsics intrinsics = this.intrinsics;
		int len = ((AnnotatedString) intrinsics.text).text.length();
		ArrayList lines = this.lines;
		ParagraphInfo info;
		// Offsets past the text end fall to the last paragraph and negative ones to the first, so
		// the search only runs for offsets inside the text.
		if (offset >= len) {
			int size = lines.size();
			info = (ParagraphInfo) lines.get(size - 1);
		} else if (offset < 0) {
			info = (ParagraphInfo) lines.get(0);
		} else {
			int paragraphIndex = KeyUtils.findParagraphForOffset(offset, lines);
			info = (ParagraphInfo) lines.get(paragraphIndex);
		}

		LineLayout paragraph = info.paragraph;
		int localOffset = info.toLocalIndex(offset);
		int lineStart = paragraph.layout.getLineStart(localOffset);
		// The result is the wrapper's getLineStart for the local offset plus the paragraph's first
		// line index.
		return lineStart + info.startLineIndex;
	}

	public final int getLineIndexForY(float y) {
		ArrayList lines = this.lines;
		int paragraphIndex = KeyUtils.findParagraphForY(lines, y);
		ParagraphInfo info = (ParagraphInfo) lines.get(paragraphIndex);

		int endIndex = info.endIndex;
		int startIndex = info.startIndex;
		int diff = endIndex - startIndex;
		int startLineIndex = info.startLineIndex;
		// An empty paragraph returns its start line without consulting its layout.
		if (diff == 0) {
			return startLineIndex;
		}

		LineLayout paragraph = info.paragraph;
		// y is made local and then truncated toward zero: top 100 and y 130.7 give 30. The
		// layout's verticalOffset is subtracted before getLineForVertical.
		float localY = y - info.top;
		float yEpsilon = 0.0F;
		float v = localY - yEpsilon;
		int intV = (int) v;

		TextLayoutWrapper layout = paragraph.layout;
		int layoutLineCount = layout.lineCount;
		if (layoutLineCount <= 0) {
			return startLineIndex + 0;
		}

		int offset = layout.verticalOffset;
		Layout textLayout = layout.layout;
		int lineIndex = textLayout.getLineForVertical(intV - offset);

		int maxLine = layoutLineCount - 1;
		// Clamped so a y below the paragraph's last line still maps to that line.
		if (lineIndex > maxLine) {
			lineIndex = maxLine;
		}

		return startLineIndex + lineIndex;
	}

	public final float getLineRight(int lineIndex) {
		checkLineIndex(lineIndex);
		ArrayList lines = this.lines;
		int paragraphIndex = KeyUtils.findParagraphForLine(lineIndex, lines);
		ParagraphInfo info = (ParagraphInfo) lines.get(paragraphIndex);
		LineLayout paragraph = info.paragraph;
		int localIndex = lineIndex - info.startLineIndex;
		float lineRight = paragraph.layout.getLineRight(localIndex);
		return lineRight;
	}

	public final int getOffsetForPosition(long position) {
		// Extract Y
		float y = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL));

		ArrayList lines = this.lines;
		int paragraphIndex = KeyUtils.findParagraphForY(lines, y);
		ParagraphInfo info = (ParagraphInfo) lines.get(paragraphIndex);

		int endIndex = info.endIndex;
		int startIndex = info.startIndex;
		int diff = endIndex - startIndex;
		if (diff == 0) {
			return startIndex;
		}

		LineLayout paragraph = info.paragraph;
		// Recalculate packedCoords with local offset
		float x = Float.intBitsToFloat((int)(position >> 32));
		float localY = y - info.top;
		int xFloat = Float.floatToRawIntBits(x);
		int yFloat = Float.floatToRawIntBits(localY);
		long newPosition = ((long)xFloat << 32) | ((long)yFloat & 0xFFFFFFFFL);

		TextLayoutWrapper layout = paragraph.layout;
		float v = Float.intBitsToFloat((int)(newPosition & 0xFFFFFFFFL)) - 0.0F;
		int intV = (int) v;
		int topOffset = layout.verticalOffset;
		Layout textLayout = layout.layout;
		int lineIndex = textLayout.getLineForVertical(intV - topOffset);

		int layoutLineCount = layout.lineCount;
		int indexInParagraph;
		// A line index at or past the line count maps to the end of the paragraph's text.
		// Otherwise x is shifted by the line offset (x 50 with offset 10 gives 40) and passed to
		// getOffsetForHorizontal.
		if (lineIndex >= layoutLineCount) {
			indexInParagraph = textLayout.getText().length();
		} else {
			float posX = Float.intBitsToFloat((int)(newPosition >> 32));
			float lineOffset = layout.getLineOffset(lineIndex);
			float horizontal = posX + (lineOffset * -1.0F);
			indexInParagraph = textLayout.getOffsetForHorizontal(lineIndex, horizontal);
		}

		// The local index plus the paragraph's start offset gives the whole-text offset.
		return indexInParagraph + startIndex;
	}

	/**
	 * Finds the text range a rect covers, in whole-text offsets. It returns TextRange.Zero when no
	 * paragraph in the rect yields a range.
	 */
	public final long getRangeForRect(Rect2 rect, int start, ReportEnqueuer context) {
		float top = rect.top;
		ArrayList lines = this.lines;
		int topParagraphIndex = KeyUtils.findParagraphForY(lines, top);
		float bottomOfTop = ((ParagraphInfo) lines.get(topParagraphIndex)).bottom;
		float rectBottom = rect.bottom;

		// A rect that ends within its top paragraph, or that starts in the last one, needs only
		// that paragraph. The rect is shifted up by the paragraph's top (the low bits carry -top)
		// before the query.
		if (bottomOfTop >= rectBottom || topParagraphIndex == lines.size() - 1) {
			ParagraphInfo paragInfo1 = (ParagraphInfo) lines.get(topParagraphIndex);
			long xyPacked = Float.floatToRawIntBits(-paragInfo1.top) & 0xFFFFFFFFL;
			Rect2 offsetRect = rect.offsetByPacked(xyPacked);
			LineLayout paragraph = paragInfo1.paragraph;

			long rangeForRect = paragraph.getRangeForRect(offsetRect, start, context);
			return paragInfo1.offsetToParent(true, rangeForRect);
		}

		// Search from the top paragraph downwards for the first one with a match
		int bottomParagIndex = KeyUtils.findParagraphForY(lines, rectBottom);

		long low = TextRange.Zero;

		while (low == TextRange.Zero && topParagraphIndex <= bottomParagIndex) {
			ParagraphInfo paragInfo2 = (ParagraphInfo) lines.get(topParagraphIndex);
			long xyPacked = Float.floatToRawIntBits(-paragInfo2.top) & 0xFFFFFFFFL;
			Rect2 offsetRect = rect.offsetByPacked(xyPacked);
			LineLayout paragraph = paragInfo2.paragraph;

			long rangeForRect = paragraph.getRangeForRect(offsetRect, start, context);
			// offsetToParent maps the paragraph-local range back to whole-text offsets, and a Zero
			// result keeps the search going.
			low = paragInfo2.offsetToParent(true, rangeForRect);
			topParagraphIndex++;
		}

		if (low == TextRange.Zero) {
			return TextRange.Zero;
		}

		// Then from the bottom paragraph upwards for the last one
		long high = TextRange.Zero;

		// topParagraphIndex is already past the paragraph that gave low, so this upward search
		// never queries it again. If nothing is found, low alone is returned.
		while (high == TextRange.Zero && topParagraphIndex <= bottomParagIndex) {
			ParagraphInfo paragInfo3 = (ParagraphInfo) lines.get(bottomParagIndex);
			long xyPacked = Float.floatToRawIntBits(-paragInfo3.top) & 0xFFFFFFFFL;
			Rect2 offsetRect = rect.offsetByPacked(xyPacked);
			LineLayout paragraph = paragInfo3.paragraph;

			long rangeForRect = paragraph.getRangeForRect(offsetRect, start, context);
			high = paragInfo3.offsetToParent(true, rangeForRect);
			bottomParagIndex--;
		}

		if (high == TextRange.Zero) {
			return low;
		}

		// The start comes from the high 32 bits of low and the end from the low 32 bits of high.
		// For example, low [5, 9) and high [40, 44) give [5, 44).
		int rangeStart = (int) (low >> 32);
		int rangeEnd = (int) (high & 0xFFFFFFFFL);

		return UiHelpers.packTextRange(rangeStart, rangeEnd);
	}

	public final void paint(Canvas canvas, long textRange, Shadow paintSettings, TextDecoration decoration, DrawStyle drawOptions) {
		// save and restore wrap the per-paragraph translations, so the caller's canvas transform
		// is unchanged afterwards.
		canvas.save();
		ArrayList lines = this.lines;
		int size = lines.size();
		for (int i = 0; i < size; i++) {
			ParagraphInfo info = (ParagraphInfo) lines.get(i);
			LineLayout paragraph = info.paragraph;
			paragraph.paint(canvas, textRange, paintSettings, decoration, drawOptions);
			// Each paragraph paints at the current origin, then the origin moves down by its
			// height so the next one is drawn beneath it.
			canvas.translate(0.0F, info.paragraph.height);
		}
		canvas.restore();
	}

	/**
	 * Offsets in [0, length) pass; others are reported through Checks.check with the bounds in the
	 * message.
	 */
	public final void checkOffsetInBounds(int offset) {
		ParagraphIntrinsics intrinsics = this.intrinsics;
		int lengthOfText = ((AnnotatedString) intrinsics.text).text.length();
		if (offset >= 0 && offset < lengthOfText) return;
		Checks.check("offset(" + offset + ") is out of bounds [0, " + ((AnnotatedString) intrinsics.text).text.length() + ")");
	}

	/**
	 * Like checkOffsetInBounds, but the text length itself is also allowed, since a range end may
	 * sit there.
	 */
	public final void checkOffsetInBoundsInclusive(int offset) {
		ParagraphIntrinsics intrinsics = this.intrinsics;
		int lengthOfText = ((AnnotatedString) intrinsics.text).text.length();
		if (offset >= 0 && offset <= lengthOfText) return;
		Checks.check("offset(" + offset + ") is out of bounds [0, " + ((AnnotatedString) intrinsics.text).text.length() + "]");
	}

	/**
	 * Valid indices are [0, lineCount), and lineCount counts only the lines actually laid out.
	 */
	public final void checkLineIndex(int lineIndex) {
		int lineCount = this.lineCount;
		boolean inBounds = lineIndex >= 0 && lineIndex < lineCount;
		if (!inBounds) {
			Checks.check("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
		}
	}

	// The names the merged AppUtil.horizontalPositionAt gives these (holders).

	/** The line of offset (getLineStartOffset). */
	public final int lineForOffset(int offset) {
		return getLineStartOffset(offset);
	}

	/** getLineEndOffset. */
	public final int lineEnd(int lineIndex, boolean visibleEnd) {
		return getLineEndOffset(lineIndex, visibleEnd);
	}

	/** checkLineIndex. */
	public final void ensureLaidOut(int lineIndex) {
		checkLineIndex(lineIndex);
	}
}
