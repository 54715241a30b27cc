/*
 * Builds the statistics page in Compose. A full-size box takes a background colour chosen by the
 * enabled flag. Inside it, a scrollable column is padded by the page insets and the top offset.
 * The column holds a header column of height headerSize, a divider, a title header, a summary, and
 * an entry section when a row is selected. After the column closes, a dialog is composed in the
 * same box while the view model holds a Subscription. The node starts and endNode calls nest box,
 * column and header, so their order must be kept.
 */
package unnamed;

import android.content.res.Resources;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;

public final class StatisticsPageLambda implements Function2 {
    public final boolean enabled;
    public final ProgressViewModel viewModel;
    public final PaddingProvider layoutSpec;
    public final float topOffset;
    public final float headerSize;
    public final SizeResolver dimens;
    public final Resources resources;

    public StatisticsPageLambda(boolean enabled, ProgressViewModel viewModel, PaddingProvider layoutSpec,
                                float topOffset, float headerSize, SizeResolver dimens, Resources resources) {
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.layoutSpec = layoutSpec;
        this.topOffset = topOffset;
        this.headerSize = headerSize;
        this.dimens = dimens;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Insets2 pageInsets = this.layoutSpec.insets;
        Composer composer = (Composer) composerObj;
        // The flags are unboxed from an Integer, and a null value throws. When (flags & 3) equals
        // 2, the composer may skip the whole page.
        int flags = (Integer) flagsObj;
        int skipBit = flags & 1;
        if (composer.shouldExecute((flags & 3) != 2, skipBit)) {
            MeasurePolicy boxPolicy = fe0.c(ih2.t, false);

            Modifier fillModifier = xq4.c;
            ColorPair colors = ColorPalette.INSTANCE.background;
            boolean enabled = this.enabled;
            // The enabled flag picks the background colour here and the divider colour below from
            // the same ColorPair-style select.
            long backgroundColor = colors.select(enabled);
            Shape rectangleShape = gj5.E;
            Modifier boxModifier = pi0.l(fillModifier, backgroundColor, rectangleShape);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = sm2.R(composer, boxModifier);
            cr0.d.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, boxPolicy);
            rm2.L(rl2.z, composer, localMap);
            rm2.L(rl2.B, composer, Integer.valueOf(hashCode));
            rm2.J(composer);
            rm2.L(rl2.y, composer, materialized);
            hi.a(fillModifier, composer, 6);
            float topOffset = this.topOffset;
            ProgressViewModel viewModel = this.viewModel;
            viewModel.getClass();
            StatisticsPageState state = viewModel.state;
            List items = StatisticsTexts.items;
            Modifier scrolledModifier = eq.P(oo6.u0(fillModifier, state.scrollState, true, null), pageInsets.left, 0.0f, pageInsets.right, 0.0f, 10);
            // The bottom value adds topOffset to the bottom inset. A bottom inset of 24 and an
            // offset of 16 give 16 above and 40 below the column's content.
            Modifier columnModifier = eq.P(scrolledModifier, 0.0f, topOffset, 0.0f, pageInsets.bottom + topOffset, 5);
            Alignment.Horizontal horizontalAlignment = ih2.G;
            Arrangement.Vertical verticalArrangement = cf5.c;
            MeasurePolicy columnPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = sm2.R(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, columnPolicy);
            rm2.L(rl2.z, composer, localMap2);
            u14.p(hashCode2, composer, rl2.B, composer);
            rm2.L(rl2.y, composer, materialized2);

            Modifier emptyModifier = Modifier.Companion;
            float headerSize = this.headerSize;
            Modifier headerModifier = xq4.p(emptyModifier, headerSize);
            MeasurePolicy headerPolicy = fo0.a(verticalArrangement, horizontalAlignment, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = sm2.R(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ws2.k0);
            } else {
                composer.useNode();
            }
            rm2.L(rl2.A, composer, headerPolicy);
            rm2.L(rl2.z, composer, localMap3);
            u14.p(hashCode3, composer, rl2.B, composer);
            rm2.L(rl2.y, composer, materialized3);
            // The header column's only child comes from mh2.p with the view model.
            mh2.p(viewModel, composer, 0);

            Length dividerSpacing = StatisticsDimens.dividerSpacing;
            dividerSpacing.getClass();
            SizeResolver dimens = this.dimens;
            float spacing = dimens.resolveSize(dividerSpacing);
            // The divider's spacing and thickness are resolved through dimens from
            // StatisticsDimens, so they follow the resolver just as kind 2 of ComposeContentLambda
            // does.
            Modifier dividerModifier = eq.N(emptyModifier, 0.0f, spacing, 1).then(xq4.a);
            Length dividerThickness = StatisticsDimens.dividerThickness;
            dividerThickness.getClass();
            Modifier divider = pi0.l(xq4.e(dividerModifier, dimens.resolveSize(dividerThickness)),
                    ColorPalette.INSTANCE.divider.select(enabled), rectangleShape);
            fe0.a(divider, composer, 0);

            Resources resources = this.resources;
            resources.getClass();
            // The value in state.clef is cast to ActionKind to pick the title. Any other type
            // throws ClassCastException.
            String title = StatisticsTexts.titleFor((ActionKind) ((ev3) state.clef).getValue(), resources);
            String helper = rd0.Y(R.string.statistics_title_helper, composer);
            Length titleTopPadding = StatisticsDimens.titleTopPadding;
            titleTopPadding.getClass();
            StatisticsViews.TitleHeader(title, helper, eq.P(emptyModifier, 0.0f, dimens.resolveSize(titleTopPadding), 0.0f, 0.0f, 13),
                    composer, 0);
            StatisticsViews.Summary(viewModel, composer, 0);

            // The entry section is emitted only while viewModel.selection holds a RowItem.
            // Otherwise an empty group keeps the group structure stable.
            RowItem selection = (RowItem) viewModel.selection.getValue();
            if (selection != null) {
                composer.startReplaceGroup(17439232);
                StatisticsViews.EntrySection(viewModel, selection, headerSize, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(17540137);
                composer.endReplaceGroup();
            }
            // These two endNode calls close the header column, then the scrollable column. The
            // dialog that follows is therefore a sibling of the column inside the box.
            composer.endNode();
            composer.endNode();

            Subscription dialog = (Subscription) viewModel.dialog.getValue();
            if (dialog != null) {
                composer.startReplaceGroup(1846642312);
                // The movable group is keyed by the dialog object, so the composer ties the
                // dialog's composed state to that Subscription. Each start here is matched by one
                // end call below.
                composer.startMovableGroup(-771714342, dialog);
                mh2.m(dialog, composer, 8);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1846777813);
                composer.endReplaceGroup();
            }
            // This endNode closes the outer box opened at the top of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
