/*
 * Composes a dialog card from fields fixed at construction. invoke skips when nothing changed,
 * otherwise lays out an outer column padded by the dialog padding whose children come from
 * content. content builds a weighted upper column holding the optional header and the body
 * container, then the button list, then the optional footer. The button click handler is
 * remembered in the composition and keyed on the segment, so one handler serves every
 * recomposition of the same dialog.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The card of an alert or of a content dialog (CommonComposables.renderSectionCard), laid out as
 * the input dialog's card (AlertDialogContent): in the card's padding, a column taking the room
 * left holding the title (with its icon) and the scrolling body (the message, StepContent kind 0,
 * or the dialog's own content), then the buttons, then the footer text. A button pressed goes to
 * the dialog's button callback, when it has one, and answers the dialog (DialogHelper.onAction).
 */
public final class SectionCardLambda implements Function2<Composer, Integer, Unit> {
    public final SizeResolver resolver;
    public final List actions;
    public final boolean enabled;
    public final DialogHelper query;
    public final SegmentBase segment;
    public final String footer;
    public final Function1 onAction;
    public final String title;
    public final Function2 icon;
    public final String subtitle;
    public final ComposableLambda body;
    public final boolean darkTheme;
    /** What the card's caller reads from PlatformLocals.handler; the card does not use it. */
    public final Object handler;

    public SectionCardLambda(SizeResolver resolver, List actions, boolean enabled, DialogHelper query, SegmentBase segment,
            String footer, Function1 onAction, String title, Function2 icon, String subtitle, ComposableLambda body,
            boolean darkTheme, Object handler) {
        this.resolver = resolver;
        this.actions = actions;
        this.enabled = enabled;
        this.query = query;
        this.segment = segment;
        this.footer = footer;
        this.onAction = onAction;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.body = body;
        this.darkTheme = darkTheme;
        this.handler = handler;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Compose's usual skip: when the caller's bits report no change (low bits equal to 2) and
        // the composer allows skipping, the group is skipped and the previous output stays.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SizeResolver sizes = this.resolver;
        // Every size goes through the resolver, so each DialogDimens value becomes the dp the
        // layout uses.
        Modifier padded = PaddingKt.padding(Modifier.Companion, sizes.resolveSize(DialogDimens.padding));
        // content runs inside the Layout's children lambda, so each item it emits is a child that
        // the column measure policy measures.
        LayoutKt.Layout((c, ch) -> {
            content(c);
            return Unit.INSTANCE;
        }, padded, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }

    private void content(Composer composer) {
        SizeResolver sizes = this.resolver;
        // Weight 1 with fill false is measured after the unweighted buttons and footer, so the
        // upper part takes at most the height they leave and they always keep their room on the
        // card.
        Modifier upper = PaddingKt.padding(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, false), 0.0F,
                sizes.resolveSize(DialogDimens.topPadding), 0.0F, sizes.resolveSize(DialogDimens.bottomPadding));
        Arrangement.Vertical spaced = new Arrangement.SpacedAligned(sizes.resolveSize(DialogDimens.spacing), true,
                new SpacingAlignment((byte) 21));
        LayoutKt.Layout((c, ch) -> {
            if (this.title != null) {
                // Each branch opens a replace group with its own key, so switching between a card
                // with a title and one without replaces the slots instead of matching the wrong
                // ones.
                c.startReplaceGroup(-1118430126);
                CommonComposables.renderHeader(this.title, this.icon, c, 0);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(-1118356042);
                c.endReplaceGroup();
            }
            // A content dialog's own content is a composable lambda already: it goes in as it is.
            ComposableLambda bodyContent = this.body != null
                    ? this.body
                    : ComposableLambdaFactory.lambda(-1118197853, new StepContent(this.subtitle, sizes, this.darkTheme, this.title, this.segment), c);
            // The body container is weighted inside the upper column, so the header keeps its
            // natural height and the body gets what remains.
            CommonComposables.renderContainer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, false),
                    bodyContent, c, 48);
            return Unit.INSTANCE;
        }, upper, ColumnKt.columnMeasurePolicy(spaced, Alignment.Start, composer, 0), composer, 0, 0);
        // The handler is rebuilt only on the first composition (an empty slot) or when a different
        // segment is shown, and the remembered one is reused otherwise.
        boolean segmentChanged = composer.changed(this.segment);
        Object click = composer.rememberedValue();
        if (segmentChanged || click == Composer.Companion.getEmpty()) {
            // The fields are copied to locals so the lambda keeps the values of the composition
            // that built it.
            SegmentBase shown = this.segment;
            Function1 callback = this.onAction;
            DialogHelper host = this.query;
            click = (Function1<Object, Unit>) index -> {
                // The caller's callback runs first, then the host is answered for this dialog's
                // id; the index is cast to Integer, so the list must pass an Integer.
                if (callback != null) {
                    callback.invoke(index);
                }
                host.onAction(shown.id, (Integer) index);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(click);
        }
        CommonComposables.renderStatusList(this.actions, this.enabled, false, (Function1) click, composer, 0, 4);
        // The footer sits one spacing below the buttons, and its colour follows darkTheme.
        if (this.footer != null) {
            composer.startReplaceGroup(-1117891470);
            CrashReporter.Text(this.footer, sizes.resolveSize(DialogDimens.textSize),
                    PaddingKt.padding(Modifier.Companion, 0.0F, sizes.resolveSize(DialogDimens.spacing), 0.0F, 0.0F),
                    null, new TextStyle(ColorPalette.INSTANCE.textColor.forState(this.darkTheme), 0L, null, 0L, 0L, 5, 0, 0L,
                            null, 16744446), 0, false, 0, 0, composer, 0, 0x1e8);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1117735329);
            composer.endReplaceGroup();
        }
    }
}
