package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * The app's dialog host (DialogHelper) as the jobs use it: dialogs are shown one at a time in the
 * order asked; an input dialog (the first commit's ShortModeSegment) gives the text confirmed, an
 * alert the index of the button pressed; a cancelled dialog gives "-1" or -1, and a caller that
 * stops waiting takes its dialog away.
 */
class DialogHelperTest {
    private val buttons = listOf(DialogAction("Cancel", ButtonStyle.CANCEL), DialogAction("Reset", ButtonStyle.DESTRUCTIVE, 0))

    @Test
    fun inputTextConfirmedThenTheNextDialogShowsAndGivesTheButtonPressed() = runBlocking {
        val dialogs = DialogHelper()
        val rename = async(start = CoroutineStart.UNDISPATCHED) {
            dialogs.showInputDialog("Rename chapter", "Its new name", null, "Chapter 1", 1, 128)
        }
        val reset = async(start = CoroutineStart.UNDISPATCHED) { dialogs.showAlert("Reset", "Reset all?", buttons) }

        val input = dialogs.currentSegment() as ShortModeSegment
        assertEquals("Rename chapter", input.title)
        assertEquals("Its new name", input.text)
        assertEquals("Chapter 1", input.initialText)
        assertEquals(1, input.minLength.toInt())
        assertEquals(128, input.maxLength.toInt())
        assertNull(input.buttons)
        dialogs.onConfirm(input.id, "Intervals")
        assertEquals("Intervals", rename.await())

        val alert = dialogs.currentSegment() as ListSegment
        assertEquals("Reset all?", alert.subtitle)
        assertEquals(buttons, alert.actions)
        assertSame(SegmentMode.SHORT, alert.mode)
        dialogs.onAction(alert.id, 1)
        assertEquals(1, reset.await())
        assertNull(dialogs.currentSegment())
    }

    @Test
    fun cancelledDialogsAnswerMinusOneAndAnAbandonedOneGoes() = runBlocking {
        val dialogs = DialogHelper()
        val rename = async(start = CoroutineStart.UNDISPATCHED) { dialogs.showInputDialog("Rename", null, buttons) }
        val reset = async(start = CoroutineStart.UNDISPATCHED) { dialogs.showAlert(null, "Reset all?", buttons) }
        val abandoned = async(start = CoroutineStart.UNDISPATCHED) { dialogs.showAlert(null, "Delete?", buttons) }

        dialogs.dismiss()
        assertEquals("-1", rename.await())
        dialogs.dismiss()
        assertEquals(-1, reset.await())

        abandoned.cancel()
        yield()
        assertNull(dialogs.currentSegment())
    }
}
