/*
 * Compose content that draws the score block of a drill result. It shows an uppercase score label
 * with the animated base score. Non-arcade drills also get a time-bonus row. Then comes a divider,
 * or a zero-height spacer in arcade, followed by the rating or an empty text, and for non-arcade
 * drills the animated total. Colours are taken from ColorPalette pairs chosen by isPositive. The
 * animations are staggered by delays: the base score starts at once, the time bonus waits a second
 * only when the base score is positive, and the total waits for both earlier delays.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.Locale;
import kotlin.time.Duration;
import kotlin.time.DurationUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class DrillResultsRenderer implements Function2 {
    public final float fontSize;
    public final boolean isPositive;
    public final DrillResultViewModel state;
    public final TextStyle style;
    public final float barWidth;
    public final SizeResolver layoutInfo;
    public final float topPadding;

    public DrillResultsRenderer(final float fontSize, final boolean isPositive, final DrillResultViewModel state, final TextStyle style, final float barWidth, final SizeResolver layoutInfo, final float topPadding) {
        this.fontSize = fontSize;
        this.isPositive = isPositive;
        this.state = state;
        this.style = style;
        this.barWidth = barWidth;
        this.layoutInfo = layoutInfo;
        this.topPadding = topPadding;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final DrillResultViewModel state = this.state;
        final int baseScore = state.baseScore;
        final Composer composer = (Composer)composerArg;
        final int intValue = (Integer)changedArg;
        // The body runs unless the changed flags (low two bits equal to 2) let the composer skip
        // the call. A skipped call falls to skipToGroupEnd.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            final String scoreLabel = rd0.Y(R.string.drill_results_score, composer);
            final Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the uppercase form independent of the device locale; a Turkish
            // locale, for example, would otherwise change how the letter i is uppercased.
            final String upperCase = scoreLabel.toUpperCase(locale);
            final Object defaultStyle = TextStyle.Default;
            final ColorPalette palette = ColorPalette.INSTANCE;
            final ColorPair labelColor = palette.labelColor;
            final ColorPair valueColor = palette.valueColor;
            final boolean isPositive = this.isPositive;
            final long color = labelColor.get(isPositive);
            // The style sets only the colour, so the other values stay at their defaults.
            final TextStyle textStyle = new TextStyle(color, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214);
            final float fontSize = this.fontSize;
            fp4.b(upperCase, fontSize, null, null, textStyle, 0, false, 0, 0, composer, 0, 2028);
            final int score = state.baseScore;
            final Duration.Companion durationCompanion = DefaultDispatchers.s;
            final DurationUnit seconds = DurationUnit.SECONDS;
            final long oneSecond = sy5.T(1, seconds);
            final boolean finished = state.isFinished();
            final long startTime = state.startTime;
            ColorPair scoreColor;
            // Arcade drills show the base score in arcadeValueColor; other drills use valueColor.
            if (state.isArcade()) {
                scoreColor = palette.arcadeValueColor;
            }
            else {
                scoreColor = valueColor;
            }
            final long scoreColorValue = scoreColor.get(isPositive);
            final TextStyle style = this.style;
            final float barWidth = this.barWidth;
            // The base score animates over one second with no start delay.
            ClefWizardContent.AnimatedNumber(score, oneSecond, 0L, finished, startTime, style, barWidth, scoreColorValue, null, composer, 0, 256);
            final boolean arcade = state.isArcade();
            final long zero = 0L;
            if (!arcade) {
                // Each branch, including the empty ones, sits in a replace group with its own key,
                // so switching between arcade and non-arcade replaces the content of that slot.
                composer.startReplaceGroup(-1543865191);
                final String timeBonusLabel = rd0.Y(R.string.drill_results_time_bonus, composer).toUpperCase(locale);
                final long timeBonusColor = palette.labelColor.get(isPositive);
                fp4.b(timeBonusLabel, fontSize, null, null, new TextStyle(timeBonusColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 16777214), 0, false, 0, 0, composer, 0, 2028);
                // The bonus starts one second late only when baseScore is above 0. With baseScore
                // 0 it starts at once.
                ClefWizardContent.AnimatedNumber(state.timeBonus, sy5.T(1, seconds), baseScore > 0 ? sy5.T(1, seconds) : 0L, state.isFinished(), state.startTime, style, barWidth, valueColor.get(isPositive), zn3.m0(ResultsCardElement.TIME_BONUS), composer, 0, 0);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1543077171);
                composer.endReplaceGroup();
            }
            final boolean arcade2 = state.isArcade();
            final Modifier modifier = Modifier.Companion;
            final float topPadding = this.topPadding;
            if (!arcade2) {
                composer.startReplaceGroup(-1543007607);
                final Length spacing = Dimensions.dividerSpacing;
                final SizeResolver layoutInfo = this.layoutInfo;
                // The divider modifier is built from dividerSpacing and dividerThickness, resolved
                // through layoutInfo, plus topPadding, and it is coloured with dividerColor.
                final Modifier padded = xq4.r(eq.N(modifier, 0.0f, layoutInfo.resolve(spacing), 1), topPadding, 0.0f, 2);
                final Length thickness = Dimensions.dividerThickness;
                fe0.a(pi0.l(xq4.e(padded, layoutInfo.resolve(thickness)), palette.dividerColor.get(isPositive), gj5.E), composer, 0);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1542619363);
                // Arcade keeps only the topPadding spacing, with 0 in place of the thickness.
                fe0.a(xq4.e(xq4.r(modifier, topPadding, 0.0f, 2), 0.0f), composer, 0);
                composer.endReplaceGroup();
            }
            if (state.hasRating) {
                composer.startReplaceGroup(-1542247053);
                ClefWizardContent.RatingDisplay(state.getRating(), state.isFinished(), state.startTime, style, composer, 0);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1541997286);
                // Without a rating, an empty text is emitted in its place.
                fp4.b("", fontSize, null, null, null, 0, false, 0, 0, composer, 6, 2044);
                composer.endReplaceGroup();
            }
            if (!state.isArcade()) {
                composer.startReplaceGroup(-1541835001);
                // The total's delay joins the two conditional one-second delays through
                // DefaultDispatchers.plus. With baseScore 0 and timeBonus 0, both parts are zero.
                // Its colour comes from the drill icon's pair.
                ClefWizardContent.AnimatedNumber(state.score, sy5.T(1, seconds), DefaultDispatchers.plus(baseScore > 0 ? sy5.T(1, seconds) : 0L, state.timeBonus > 0 ? sy5.T(1, seconds) : zero), state.isFinished(), state.startTime, style, barWidth, state.getDrillIcon().get(isPositive), null, composer, 0, 256);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1541398707);
                composer.endReplaceGroup();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
