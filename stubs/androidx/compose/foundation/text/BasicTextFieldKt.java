// Stand-in for Compose Foundation's androidx.compose.foundation.text.BasicTextFieldKt (Compose UI
// cannot be had here; see README "Stand-ins"): BasicTextField over a TextFieldState, on the host's
// own focus and keys (androidx.compose.ui.focus stand-ins). It shows the state's text as BasicText
// does; a tap gives it the focus, and while it has the focus the view's keys edit the state: a
// character is added at the end, DEL takes the last one away, and Enter is the keyboard action (a
// new line in a multi-line field). Every edit goes through the field's InputTransformation. There
// is no soft keyboard, cursor or selection handle on this host.
package androidx.compose.foundation.text;

import android.view.KeyEvent;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusTarget;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BasicTextFieldKt {
    private BasicTextFieldKt() {
    }

    /**
     * A text field. modifier, inputTransformation, textStyle, keyboardOptions, onKeyboardAction,
     * lineLimits and focusRequester may be null (none, none, the default style, the default
     * options, the default action, one line, no requester). The default keyboard action takes the
     * focus away, except for the "next" IME action, which leaves it.
     */
    public static void BasicTextField(TextFieldState state, Modifier modifier, boolean enabled,
            InputTransformation inputTransformation, TextStyle textStyle, KeyboardOptions keyboardOptions,
            Function0<Unit> onKeyboardAction, TextFieldLineLimits lineLimits, FocusRequester focusRequester,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1530238203);
        FocusManager manager = composer.consume(CompositionLocalsKt.LocalFocusManager);
        FocusOwner owner = manager instanceof FocusOwner ? (FocusOwner) manager : null;
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new FieldInput();
            composer.updateRememberedValue(remembered);
        }
        FieldInput input = (FieldInput) remembered;
        input.owner = owner;
        if (owner != null) {
            owner.add(input);
        }
        input.state = state;
        input.enabled = enabled;
        input.transformation = inputTransformation;
        input.options = keyboardOptions != null ? keyboardOptions : KeyboardOptions.Default;
        input.onKeyboardAction = onKeyboardAction;
        input.multiLine = lineLimits instanceof TextFieldLineLimits.MultiLine;
        if (input.requester != focusRequester) {
            if (input.requester != null) {
                input.requester.detach(input);
            }
            input.requester = focusRequester;
        }
        if (focusRequester != null && owner != null) {
            focusRequester.attach(owner, input);
        }
        Object onTap = composer.rememberedValue();
        if (onTap == Composer.Companion.getEmpty()) {
            onTap = (Function0<Unit>) () -> {
                if (input.enabled && input.owner != null) {
                    input.owner.requestFocus(input);
                }
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onTap);
        }
        Modifier fieldModifier = ClickableKt.clickable(modifier != null ? modifier : Modifier.Companion, null, null,
                enabled, null, null, (Function0<Unit>) onTap);
        BasicTextKt.BasicText(state.getText().toString(), fieldModifier, textStyle, 0, true,
                input.multiLine ? Integer.MAX_VALUE : 1, 1, composer, 0, textStyle == null ? 0x54 : 0x50);
        composer.endReplaceGroup();
    }

    /** The field's part in the focus: it takes the keys while it has the focus. */
    static final class FieldInput implements FocusTarget, RememberObserver {
        FocusOwner owner;
        TextFieldState state;
        boolean enabled;
        InputTransformation transformation;
        KeyboardOptions options;
        Function0<Unit> onKeyboardAction;
        boolean multiLine;
        FocusRequester requester;

        @Override
        public void onFocusChanged(boolean focused) {
        }

        @Override
        public boolean onKeyEvent(KeyEvent event) {
            if (!this.enabled) {
                return false;
            }
            int code = event.getKeyCode();
            boolean enter = code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER;
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return enter || code == KeyEvent.KEYCODE_DEL || event.getUnicodeChar(event.getMetaState()) != 0;
            }
            CharSequence text = this.state.getText();
            if (enter && !this.multiLine) {
                keyboardAction();
                return true;
            }
            if (code == KeyEvent.KEYCODE_DEL) {
                if (text.length() > 0) {
                    this.state.edit(text.subSequence(0, text.length() - 1), this.transformation);
                }
                return true;
            }
            int character = enter ? '\n' : event.getUnicodeChar(event.getMetaState());
            if (character == 0 || (Character.isISOControl(character) && character != '\n')) {
                return false;
            }
            this.state.edit(text.toString() + (char) character, this.transformation);
            return true;
        }

        private void keyboardAction() {
            if (this.onKeyboardAction != null) {
                this.onKeyboardAction.invoke();
            } else if (this.options.imeAction != 6 && this.owner != null) {
                this.owner.clearFocus(false);
            }
        }

        @Override
        public void onRemembered() {
        }

        @Override
        public void onForgotten() {
            leave();
        }

        @Override
        public void onAbandoned() {
            leave();
        }

        private void leave() {
            if (this.owner != null) {
                this.owner.release(this);
            }
            if (this.requester != null) {
                this.requester.detach(this);
            }
        }
    }
}
