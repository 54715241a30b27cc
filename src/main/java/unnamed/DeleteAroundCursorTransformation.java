/*
 * Deletes a given number of characters on each side of the editor selection, counting a surrogate
 * pair as one step and clamping at the text's start and end. Text after the selection is removed
 * first. The selection start used for the second deletion is then read afresh from the model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteAroundCursorTransformation implements Function1 {
	public final int lengthBeforeCursor;
	public final int lengthAfterCursor;

	public DeleteAroundCursorTransformation(int lengthBeforeCursor, int lengthAfterCursor) {
		this.lengthBeforeCursor = lengthBeforeCursor;
		this.lengthAfterCursor = lengthAfterCursor;
	}

	@Override
	public final Object invoke(Object o) {
		EditorModel editorModel = (EditorModel) o;
		int lengthBeforeCursor = this.lengthBeforeCursor;
		int lengthAfterCursor = this.lengthAfterCursor;

		// Negative lengths are reported through ThrowHelpers before any counting starts.
		if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
			String message = "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, " +
					"were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.";
			ThrowHelpers.throwIllegalArgument(message);
		}

		int remainingCharsBeforeCursor = 0;
		for (int i = 0; i < lengthBeforeCursor; i++) {
			remainingCharsBeforeCursor++;

			long selection = editorModel.selection;
			TextBuffer text = editorModel.text;

			// Stops at the text start. With the selection starting at 1 and lengthBeforeCursor 3,
			// the first step makes the count 1, which is not less than 1, so only one char is
			// removed.
			if (NoteValue.getMin(selection) <= remainingCharsBeforeCursor) {
				remainingCharsBeforeCursor = NoteValue.getMin(editorModel.selection);
				break;
			}

			char charBefore1 = text.charAt(NoteValue.getMin(editorModel.selection) - remainingCharsBeforeCursor - 1);
			char charAfter1 = text.charAt(NoteValue.getMin(editorModel.selection) - remainingCharsBeforeCursor);

			// A surrogate pair counts as one character
			if (Character.isHighSurrogate(charBefore1) && Character.isLowSurrogate(charAfter1)) {
				remainingCharsBeforeCursor++;
			}
		}

		int remainingCharsAfterCursor = 0;
		for (int i = 0; i < lengthAfterCursor; i++) {
			remainingCharsAfterCursor++;

			long selection = editorModel.selection;
			TextBuffer text = editorModel.text;

			// Stops at the text end: the count becomes the distance from the selection end to the
			// text length, so the deletion never runs past the buffer.
			if (NoteValue.getMax(selection) + remainingCharsAfterCursor >= text.length()) {
				remainingCharsAfterCursor = text.length() - NoteValue.getMax(editorModel.selection);
				break;
			}

			char charBefore2 = text.charAt(NoteValue.getMax(editorModel.selection) + remainingCharsAfterCursor - 1);
			char charAfter2 = text.charAt(NoteValue.getMax(editorModel.selection) + remainingCharsAfterCursor);

			if (Character.isHighSurrogate(charBefore2) && Character.isLowSurrogate(charAfter2)) {
				remainingCharsAfterCursor++;
			}
		}

		// Deleting after the selection first leaves the offsets before it unchanged, so the
		// before-range computed below from the re-read min still covers the counted characters.
		int cursorStart = NoteValue.getMax(editorModel.selection);
		int cursorEnd = cursorStart + remainingCharsAfterCursor;
		AppUtils.deleteRange(editorModel, cursorStart, cursorEnd);

		int secondCursorEnd = NoteValue.getMin(editorModel.selection);
		int secondCursorStart = secondCursorEnd - remainingCharsBeforeCursor;
		AppUtils.deleteRange(editorModel, secondCursorStart, secondCursorEnd);

		return Unit.INSTANCE;
	}
}
