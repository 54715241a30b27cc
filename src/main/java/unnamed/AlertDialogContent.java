/*
 * Composes a dialog's content as a lambda called with a Composer and an int of changed flags. An
 * outer column padded by DialogDimens.padding holds an inner column that fills its weight, has top
 * and bottom padding, and spaces its children. The inner column shows the segment's title as a
 * header when there is one, then a container whose body is a DialogBodyContent built from this
 * object's fields. Below the inner column an action list is drawn from the segment's buttons, or
 * from a remembered Cancel/OK pair when it has none, with a remembered SwitchLambda handling
 * clicks. All inputs are the final fields set by the constructor.
 */
package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.Objects;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.focus.FocusRequester;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class AlertDialogContent implements Function2 {
    public final SizeResolver sizeResolver;
    public final ShortModeSegment segment;
    public final Resources resources;
    public final boolean enabled;
    public final DialogHelper dialogHelper;
    public final TextFieldState editorState;
    public final boolean expanded;
    /**
     * Not read here except to pass it into DialogBodyContent.
     */
    public final FocusRequester clickHandler;

    public AlertDialogContent(final SizeResolver sizeResolver, final ShortModeSegment segment, final Resources resources, final boolean enabled, final DialogHelper dialogHelper, final TextFieldState editorState, final boolean expanded, final FocusRequester clickHandler) {
        this.sizeResolver = sizeResolver;
        this.segment = segment;
        this.resources = resources;
        this.enabled = enabled;
        this.dialogHelper = dialogHelper;
        this.editorState = editorState;
        this.expanded = expanded;
        this.clickHandler = clickHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ShortModeSegment segment = this.segment;
        final String title = segment.title;
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // Runs the body unless the flags and the composer together allow skipping; in that case
        // skipToGroupEnd keeps the output from the last composition.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final Length padding = DialogDimens.padding;
            final SizeResolver sizeResolver = this.sizeResolver;
            final float paddingPx = padding.resolve(sizeResolver);
            final Modifier paddedModifier = AppUiUtils.padding(Modifier.Companion, paddingPx);
            final Arrangement.Vertical arrangement = Arrangement.Top;
            final Alignment.Horizontal alignment = Alignment.Start;
            final MeasurePolicy go = PainterFactory.create(arrangement, alignment, composer, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts, because they are written into it just after.
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap currentNodeRef = composer.getCurrentCompositionLocalMap();
            final Modifier r2 = GraphRequestUtils.materializeModifier(composer, paddedModifier);
            ConfigKeys.INSTANCE.getClass();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused, and the updates below write only values that changed.
            composer.startReusableNode();
            final boolean inserting = composer.getInserting();
            final Function0 constructor = ComposeUiNode.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            UiHelpers.updateComposer(setMeasurePolicy, composer, go);
            final Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
            UiHelpers.updateComposer(setLocals, composer, currentNodeRef);
            final Integer keyHash = hashCode;
            final Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
            UiHelpers.updateComposer(setKeyHash, composer, keyHash);
            UiHelpers.insertPlaceholder(composer);
            final Function2 setModifier = ComposeUiNode.SetModifier;
            UiHelpers.updateComposer(setModifier, composer, r2);
            // Start and end padding are 0, so only DialogDimens.topPadding and bottomPadding,
            // converted to pixels by sizeResolver, apply to the inner column.
            final FlagNodeElement weight = new FlagNodeElement(1.0f, false);
            final Length topPadding = DialogDimens.topPadding;
            topPadding.getClass();
            final float top = sizeResolver.toPx(topPadding);
            final Length bottomPadding = DialogDimens.bottomPadding;
            bottomPadding.getClass();
            final Modifier r3 = AppUiUtils.paddingFromEdgesOrDefault(weight, 0.0f, top, 0.0f, sizeResolver.toPx(bottomPadding), 5);
            final Length spacing = DialogDimens.spacing;
            spacing.getClass();
            final float spacingPx = sizeResolver.toPx(spacing);
            // Children of the inner column are separated by spacingPx, which is
            // DialogDimens.spacing resolved to pixels.
            final MeasurePolicy go2 = PainterFactory.create(new Arrangement.SpacedAligned(spacingPx, true, new SpacingAlignment((byte) 21)), alignment, composer, 0);
            final int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap currentNodeRef2 = composer.getCurrentCompositionLocalMap();
            final Modifier r4 = GraphRequestUtils.materializeModifier(composer, r3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            UiHelpers.updateComposer(setMeasurePolicy, composer, go2);
            UiHelpers.updateComposer(setLocals, composer, currentNodeRef2);
            ArrayLengths.applyKeyHash(hashCode2, composer, setKeyHash, composer);
            UiHelpers.updateComposer(setModifier, composer, r4);
            // The null branch still opens and closes an empty group, so both branches leave the
            // same group structure in the composer.
            if (title != null) {
                composer.startReplaceGroup(-1366221018);
                CommonComposables.renderHeader(title, null, composer, 0);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1366127801);
                composer.endReplaceGroup();
            }
            final ShortModeSegment ht1 = segment;
            final TextFieldState editorState = this.editorState;
            final boolean enabled = this.enabled;
            final DialogHelper dialogHelper = this.dialogHelper;
            CommonComposables.renderContainer(new FlagNodeElement(1.0f, false), ComposableLambdaFactory.lambda(876394038, new DialogBodyContent(ht1, sizeResolver, this.expanded, editorState, this.clickHandler, enabled, dialogHelper), composer), composer, 48);
            // Closes the inner column; the action list below goes into the outer column only.
            composer.endNode();
            // The default button list depends only on the segment and the resources, so it is
            // rebuilt when either changes or on first composition, when rememberedValue returns
            // EmptyHolder.INSTANCE.
            final boolean changed = composer.changed(ht1);
            final Resources ã = this.resources;
            final boolean b = changed | composer.changed(ã);
            Object defaultRemembered = composer.rememberedValue();
            final Object empty = EmptyHolder.INSTANCE;
            if (b || defaultRemembered == empty) {
                final ImmutableList buttons = ht1.buttons;
                if (buttons == null) {
                    ã.getClass();
                    // getString is wrapped in requireNonNull, so a null string throws here instead
                    // of producing a button without a label.
                    defaultRemembered = ContentHolder.immutableListOf(new DialogAction[] { new DialogAction(Objects.requireNonNull(ã.getString(R.string.dialog_cancel)), ButtonStyle.CANCEL), new DialogAction(Objects.requireNonNull(ã.getString(R.string.dialog_ok)), ButtonStyle.DEFAULT) });
                }
                else {
                    defaultRemembered = buttons;
                }
                composer.updateRememberedValue(defaultRemembered);
            }
            final ImmutableList actions = (ImmutableList)defaultRemembered;
            // Uses | rather than || so every changed() call runs on each pass and the composer
            // reads its remembered slots in the same order each time.
            final boolean b2 = composer.changed(dialogHelper) | composer.changed(ht1) | composer.changed(editorState);
            Object defaultRemembered2 = composer.rememberedValue();
            if (b2 || defaultRemembered2 == empty) {
                defaultRemembered2 = new SwitchLambda(dialogHelper, ht1, editorState, (byte)1);
                composer.updateRememberedValue(defaultRemembered2);
            }
            // The action list receives the same enabled flag as the body, so both are enabled or
            // disabled together.
            CommonComposables.renderStatusList(actions, enabled, false, (Function1)defaultRemembered2, composer, 0, 4);
            composer.startReplaceGroup(-1716000291);
            composer.endReplaceGroup();
            // Closes the outer column opened at the start of the body.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
