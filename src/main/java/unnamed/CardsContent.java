/*
 * Lays out a scrolling column of cards from a list of CardItem values, one movable group per card
 * keyed by its key, and builds each card through card(). card() takes the card's colours from its
 * SurfaceSet when it has one and otherwise from the theme palettes, and resolves each colour pair
 * against the current dark-theme flag. imageOf() picks the leading drawable, and marks() picks the
 * trailing lock, stars or tick. Only kind 13 changes the layout, by letting a drill's count show
 * as stars.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The content of a card screen (kind 1: the home screen, UiUtils.HomeScreenCards; 12: the levels;
 * 13: a chapter's drills): the cards in a column that scrolls, each a surface with its image, title
 * and text, its marks (lock, stars or tick) and its buttons; a tap on a card runs its action, a tap
 * on a button the button's. A prompt card takes its colours from its
 * surfaces. density is the screen's SizeResolver (the cards keep their sizes in dp).
 */
public final class CardsContent implements Function2<Composer, Integer, Unit> {
    public final SizeResolver density;
    /**
     * Each element is cast to CardItem while composing, so the list must hold only CardItem
     * values.
     */
    public final List cards;
    /**
     * Compared only with 13, where it turns on the stars mark; any other value gives the plain
     * lock or tick marks.
     */
    public final byte kind;

    public CardsContent(SizeResolver density, List cards, byte kind) {
        this.density = density;
        this.cards = cards;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // The bits of changed tell whether this call may be skipped; when the composer allows it,
        // the previous output is kept and nothing is laid out again.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The padding is applied before verticalScroll, so the 8 dp inset sits outside the
        // scrolling area; the scroll state is remembered, so the position survives recomposition.
        Modifier list = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 8f),
                ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        LayoutKt.Layout((c, ignored) -> {
            for (Object item : this.cards) {
                CardItem card = (CardItem) item;
                // Keying the movable group by the card's key lets each card keep its composition
                // state when cards are added, removed or reordered.
                c.startMovableGroup(-1029470101, card.key);
                card(card, this.kind == 13, c);
                c.endMovableGroup();
            }
            return Unit.INSTANCE;
        }, list, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        return Unit.INSTANCE;
    }

    /**
     * The card's marks at its end: a locked card's lock; on a chapter's drills (kind 13) the drill's
     * stars of five (count, LeaderboardKt's "stars:" cell); else a completed card's tick.
     */
    private static void marks(CardItem card, boolean drillCards, Composer composer) {
        // The lock wins over everything, so a locked drill with count 3 gives 1. An unlocked drill
        // card with count 3 gives 2 and shows "stars:3". Without a count it falls back to the tick
        // when completed, else 0 and no mark.
        int mark = card.locked ? 1 : drillCards && card.count != null ? 2 : card.completed ? 3 : 0;
        // The group key is the mark, so a change from a tick to a lock replaces the group's
        // contents instead of reusing them.
        composer.startReplaceGroup(mark);
        if (mark == 2) {
            LeaderboardKt.leaderboardCell(2f, "stars:" + card.count, 110f, 24f, null, composer, 0);
        } else if (mark != 0) {
            ImageKt.Image(UiUtils.loadVectorOrBitmapResource(mark == 1 ? R.drawable.card_lock : R.drawable.done, 0, composer), null,
                    SizeKt.size(Modifier.Companion, 24f), Alignment.Center, ContentScale.Fit, 1f, null, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }

    private static void card(CardItem card, boolean drillCards, Composer composer) {
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        // A prompt card's SurfaceSet overrides all three colours, and its content colour serves
        // both title and text; other cards use the card background and the primary and secondary
        // text colours.
        ColorPair surface = card.surfaces != null ? card.surfaces.background : ColorPalette.cardBackground;
        ColorPair titleColor = card.surfaces != null ? card.surfaces.content : ThemeColorPalette.primaryTextColor;
        ColorPair textColor = card.surfaces != null ? card.surfaces.content : ThemeColorPalette.secondaryTextColor;
        // The order of modifiers matters: the outer 8 dp padding is a margin outside the rounded
        // background, and the 16 dp padding added after the click handler lies inside both the
        // background and the tap area.
        Modifier modifier = BackgroundKt.background(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 8f),
                surface.forTheme(dark), RoundedCornerShapeKt.RoundedCornerShape(8f));
        Function0 onClick = card.onClick;
        // A locked card is tapped too: its action keeps the lock (AppHelper.launchDrill offers the full version).
        if (onClick != null) {
            modifier = ClickableKt.clickable(modifier, true, null, null, () -> {
                onClick.invoke();
                return Unit.INSTANCE;
            });
        }
        modifier = PaddingKt.padding(modifier, 16f);
        TextStyle titleStyle = new TextStyle(titleColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        TextStyle textStyle = new TextStyle(textColor.forTheme(dark), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        LayoutKt.Layout((c, ignored) -> {
            LayoutKt.Layout((row, i) -> {
                // Zero means no image, so the row starts directly with the texts.
                int resId = imageOf(card);
                row.startReplaceGroup(resId != 0 ? 1 : 0);
                if (resId != 0) {
                    Painter painter = UiUtils.loadVectorOrBitmapResource(resId, 0, row);
                    ImageKt.Image(painter, null, PaddingKt.padding(SizeKt.size(Modifier.Companion, 56f), 0f, 0f, 16f, 0f),
                            Alignment.Center, ContentScale.Fit, 1f, null, row, 0, 0);
                }
                row.endReplaceGroup();
                // The weight with fill true makes the text column take the width the image and
                // marks leave, which pushes the marks to the row's end.
                LayoutKt.Layout((texts, j) -> {
                    // Each optional text sits in its own replace group, so a title appearing or
                    // vanishing does not shift the slots of the text below it.
                    texts.startReplaceGroup(card.title != null ? 1 : 0);
                    if (card.title != null) {
                        CrashReporter.Text(card.title, 18f, null, FontWeight.Bold, titleStyle, 0, true, 0, 0, texts, 0, 0x1E4);
                    }
                    texts.endReplaceGroup();
                    texts.startReplaceGroup(card.text != null ? 1 : 0);
                    if (card.text != null) {
                        CrashReporter.Text(card.text, 14f, null, null, textStyle, 0, true, 0, 0, texts, 0, 0x1EC);
                    }
                    texts.endReplaceGroup();
                    return Unit.INSTANCE;
                }, new LayoutWeightElement(1f, true),
                        ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, row, 0), row, 0, 0);
                marks(card, drillCards, row);
                return Unit.INSTANCE;
            }, SizeKt.fillMaxWidth(Modifier.Companion, 1f), RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
            // A null or empty list shows no button row.
            List actions = card.actions;
            c.startReplaceGroup(actions != null && !actions.isEmpty() ? 1 : 0);
            if (actions != null && !actions.isEmpty()) {
                LayoutKt.Layout((row, i) -> {
                    for (Object item : actions) {
                        CardAction action = (CardAction) item;
                        Function0 onAction = action.onClick;
                        // The button takes taps even when its action is null; the tap then does
                        // nothing.
                        Modifier button = PaddingKt.padding(ClickableKt.clickable(Modifier.Companion, true, null, null, () -> {
                            if (onAction != null) {
                                onAction.invoke();
                            }
                            return Unit.INSTANCE;
                        }), 12f, 8f);
                        // A label wins over an icon; with neither, the button shows nothing but
                        // still takes taps.
                        row.startReplaceGroup(action.label != null ? 1 : 0);
                        if (action.label != null) {
                            CrashReporter.Text(action.label, 14f, button, FontWeight.Bold, titleStyle, 0, true, 0, 0, row, 0, 0x1E0);
                        } else if (action.icon != null) {
                            Painter painter = UiUtils.loadVectorOrBitmapResource(action.icon, 0, row);
                            ImageKt.Image(painter, null, SizeKt.size(button, 24f), Alignment.Center, ContentScale.Fit, 1f, null, row, 0, 0);
                        }
                        row.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                }, PaddingKt.padding(Modifier.Companion, 0f, 8f, 0f, 0f), RowKt.rowMeasurePolicy(Arrangement.End, Alignment.CenterVertically, c, 0), c, 0, 0);
            }
            c.endReplaceGroup();
            return Unit.INSTANCE;
        }, modifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
    }

    /** The drawable a card shows: its image (a drawable or a program's image), else its background image. */
    private static int imageOf(CardItem card) {
        // CardIcon extends CardImage, so a home-screen icon is handled by this branch too.
        if (card.image instanceof CardImage) {
            return ((CardImage) card.image).resId;
        }
        if (card.image instanceof ProgramIcon) {
            return ((ProgramIcon) card.image).resId();
        }
        return card.backgroundImage != null ? card.backgroundImage : 0;
    }
}
