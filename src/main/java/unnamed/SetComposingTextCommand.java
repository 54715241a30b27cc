/*
 * Edit command that replaces the current composition, or the selection when there is none, with
 * new text. It marks the inserted text as the composition, then places the cursor relative to it.
 * Equality and hash use the plain text and the cursor position.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;

public final class SetComposingTextCommand implements EditCommand {
   public final AnnotatedString text;
   public final int newCursorPosition;

   public SetComposingTextCommand(int newCursorPosition, String text) {
      this.text = new AnnotatedString(text);
      this.newCursorPosition = newCursorPosition;
   }

   @Override
   public final void applyTo(TextEditBuffer buffer) {
      String value = this.text.text;
      int compositionStart = buffer.compositionStart;
      // -1 means there is no composition in buffer.compositionStart; below, it also stands for a
      // selection that is not collapsed.
      int cursor = -1;
      if(compositionStart != -1) {
         buffer.replace(compositionStart, buffer.compositionEnd, value);
         // Empty text sets no composition span here.
         if(value.length() > 0) {
            buffer.setComposition(compositionStart, value.length() + compositionStart);
         }
      } else {
         int selectionStart = buffer.selectionStart;
         buffer.replace(selectionStart, buffer.selectionEnd, value);
         if(value.length() > 0) {
            buffer.setComposition(selectionStart, value.length() + selectionStart);
         }
      }

      // Only a collapsed selection gives a base position; otherwise the cursor stays at -1 before
      // the offset is added.
      if(buffer.selectionStart == buffer.selectionEnd) {
         cursor = buffer.selectionEnd;
      } else {
         cursor = -1;
      }

      int position = this.newCursorPosition;
      cursor += position;
      // Positive positions count from the end of the inserted text, others from its start.
      if(position > 0) {
         position = cursor - 1;
      } else {
         position = cursor - value.length();
      }

      // The result is clamped to the buffer, so large offsets land at its start or end.
      cursor = AppUtils.coerceInInt(position, 0, buffer.buffer.length());
      buffer.setSelection(cursor, cursor);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof SetComposingTextCommand)) {
            return false;
         }

         SetComposingTextCommand command = (SetComposingTextCommand)other;
         if(!sm2.objectsEqual(this.text.text, command.text.text) || this.newCursorPosition != command.newCursorPosition) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.text.text.hashCode() * 31 + this.newCursorPosition;
   }

   @Override
   public final String toString() {
      return "SetComposingTextCommand(text=\'" + this.text.text + "\', newCursorPosition=" + this.newCursorPosition + ')';
   }
}
