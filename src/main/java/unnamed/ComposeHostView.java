/*
 * Hosts Compose content inside an Android view. setContent stores a content lambda in snapshot
 * state and, once the view can compose, creates the composition; Content then composes whatever
 * lambda the state holds. shouldCreateComposition stays false until setContent runs, so attaching
 * the view earlier starts no composition. Content reads the state during composition, so a later
 * setContent is picked up by recomposition.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CMRTActivity;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeHostView extends AbstractComposeView {
    public final MutableState contentState;
    public boolean shouldCreateComposition;

    public ComposeHostView(CMRTActivity composeViewContext) {
        super(composeViewContext);
        this.contentState = MutableStateFactory.mutableStateOf(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(int changed, Composer composer) {
        composer.startRestartGroup(420213850);
        // Slot 0 gets 4 when this view instance differs from the previous call and 2 when it
        // matches. The mask 3 reads bit 0 and that slot's low bit, so the body is skipped only
        // when the slot reads 2 and the force bit is clear.
        int $dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            Function2 content = (Function2) this.contentState.getValue();
            // Null and non-null content open groups under different keys, so switching between
            // them replaces the group instead of reusing its slots.
            if (content == null) {
                composer.startReplaceableGroup(-1238823553);
            } else {
                composer.startReplaceableGroup(98585282);
                content.invoke(composer, 0);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new HostContentBlock(this, changed, (byte) 4));
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ComposeHostView.class.getName();
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    /**
     * The flag is set before the lambda is stored so that a later attach also creates the
     * composition. Creation happens at once only when the view is attached or
     * getComposeViewContext$ui returns non-null; otherwise it waits for the attach.
     */
    public final void setContent(Function2 content) {
        this.shouldCreateComposition = true;
        this.contentState.setValue(content);
        if (!isAttachedToWindow() && getComposeViewContext$ui() == null) {
            return;
        }
        createComposition();
    }

    /** Restart block of Content: composes it again with the same arguments (updateScope). */
    record HostContentBlock(ComposeHostView self, int changed, byte kind) implements kotlin.jvm.functions.Function2<Composer, Integer, kotlin.Unit> {
        @Override
        public kotlin.Unit invoke(Composer composer, Integer force) {
            // Setting bit 0 forces Content to run again even if its instance slot reads unchanged.
            this.self.Content(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
            return kotlin.Unit.INSTANCE;
        }
    }
}
