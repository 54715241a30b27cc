/*
 * Draws the input dialog's body when its composer runs it: the optional message, then a
 * single-line text field. The Enter callback is a remembered lambda that is rebuilt whenever the
 * invalid flag changes, and it answers through DialogHelper.onConfirm with the segment's id. A
 * launched effect keyed on the segment moves the focus into the field.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the input dialog's card (AlertDialogContent), in its scrolling column: the dialog's
 * message (StepContent kind 0) and the text field on the dialog's text state, which takes the focus
 * when the dialog shows. Its keyboard action (Enter) confirms the text as a button other than the
 * first does, while the text has a length the dialog allows (invalid is false).
 */
public final class DialogBodyContent implements Function3<Object, Composer, Integer, Unit> {
    public final ShortModeSegment segment;
    public final SizeResolver sizeResolver;
    public final boolean darkTheme;
    public final TextFieldState state;
    public final FocusRequester focusRequester;
    public final boolean invalid;
    public final DialogHelper dialog;

    public DialogBodyContent(ShortModeSegment segment, SizeResolver sizeResolver, boolean darkTheme, TextFieldState state,
            FocusRequester focusRequester, boolean invalid, DialogHelper dialog) {
        this.segment = segment;
        this.sizeResolver = sizeResolver;
        this.darkTheme = darkTheme;
        this.state = state;
        this.focusRequester = focusRequester;
        this.invalid = invalid;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        // When the change bits report nothing new ((changed & 0x11) == 16) and the composer may
        // skip, the whole body is skipped and the earlier output stays.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SizeResolver sizes = this.sizeResolver;
        // The two replace groups have distinct keys, so the group structure stays consistent when
        // the message appears or disappears between compositions.
        if (this.segment.text != null) {
            composer.startReplaceGroup(1411790413);
            new StepContent(this.segment.text, sizes, this.darkTheme, this.segment.title, this.segment).invoke(scope, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1411877021);
            composer.endReplaceGroup();
        }
        // The lambda captures invalid's value at build time, so it must be rebuilt when that value
        // changes. For example, if invalid goes from true to false, changed() returns true and the
        // new lambda does call onConfirm; without the rebuild, Enter would keep refusing.
        boolean invalidChanged = composer.changed(this.invalid);
        Object confirm = composer.rememberedValue();
        if (invalidChanged || confirm == Composer.Companion.getEmpty()) {
            boolean refused = this.invalid;
            ShortModeSegment shown = this.segment;
            DialogHelper host = this.dialog;
            TextFieldState field = this.state;
            confirm = (Function0<Unit>) () -> {
                if (!refused) {
                    // The text is read when Enter is pressed, not at composition, so the latest
                    // typed value is sent.
                    host.onConfirm(shown.id, field.getText().toString());
                }
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(confirm);
        }
        // The field spans the full width, with horizontal padding resolved through the
        // SizeResolver and no vertical padding.
        Modifier field = PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                sizes.resolveSize(HeaderDimens.horizontalPadding), 0.0F);
        TextStyle style = new TextStyle(ColorPalette.INSTANCE.textColor.forState(this.darkTheme), 0L, null, 0L, 0L, 5, 0, 0L,
                null, 16744446);
        BasicTextFieldKt.BasicTextField(this.state, field, true, null, style, this.segment.keyboardOptions, (Function0<Unit>) confirm,
                TextFieldLineLimits.SingleLine, this.focusRequester, composer, 0);
        FocusRequester requester = this.focusRequester;
        // Keyed on the segment, the request runs once per dialog shown rather than on every
        // recomposition. It runs after composition, once the requester is attached to the field
        // above.
        EffectsKt.LaunchedEffect(this.segment, (CoroutineScope s, Continuation<? super Unit> c) -> {
            requester.requestFocus();
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }
}
