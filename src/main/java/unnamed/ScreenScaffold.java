package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The scaffold every screen composes its content in (the code calls it under several names:
 * ComposeUtils.AppScreen, ComposeHelpers.screenScaffold, SharedHelpers.screenScaffold, ...):
 * the screen's background, a header with its texts on the screen's colour, the score line (a tap
 * runs its action), then the content, which fills the rest and is composed as a
 * (Composer, Int) -> Unit. The arguments follow the callers (22, the content, the composer, three
 * changed words and the defaults mask); the ones no caller shows the meaning of (header images,
 * status bar style, the add button, ...) are taken and not drawn. The side menu, the toolbar
 * menu and the collapsing header are not in this code.
 */
public final class ScreenScaffold {
    private ScreenScaffold() {
    }

    public static void AppScreen(String route, Object screen, String title, String subtitle, ColorPair color,
            Object headerImages, Object extra6, Object extra7, boolean extra8, boolean extra9, Object action,
            boolean extra11, Object statusBarStyle, boolean extra13, String scoreText, Integer scoreIcon,
            Function0 scoreAction, boolean extra17, Object extra18, Object extra19, Boolean showAdd, Function1 onAdd,
            ComposableLambda content, Composer composer, int changed, int changed1, int changed2, int defaults) {
        composer.startReplaceGroup(-1404218263);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        long background = ThemeColorPalette.backgroundColor.forTheme(dark);
        long headerColor = (color != null ? color : ThemeColorPalette.accent).forTheme(dark);
        long textColor = ThemeColorPalette.primaryTextColor.forTheme(dark);
        Modifier root = BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1f), background, RectangleShapeKt.getRectangleShape());
        LayoutKt.Layout((c, ignored) -> {
            boolean header = title != null || subtitle != null;
            c.startReplaceGroup(header ? 1 : 0);
            if (header) {
                Modifier headerModifier = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                        headerColor, RectangleShapeKt.getRectangleShape()), 16f);
                LayoutKt.Layout((hc, hi) -> {
                    TextStyle onHeader = new TextStyle(Color.White, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
                    hc.startReplaceGroup(title != null ? 1 : 0);
                    if (title != null) {
                        CrashReporter.Text(title, 20f, null, FontWeight.Bold, onHeader, 0, true, 0, 0, hc, 0, 0x1E4);
                    }
                    hc.endReplaceGroup();
                    hc.startReplaceGroup(subtitle != null ? 1 : 0);
                    if (subtitle != null) {
                        CrashReporter.Text(subtitle, 14f, null, null, onHeader, 0, true, 0, 0, hc, 0, 0x1EC);
                    }
                    hc.endReplaceGroup();
                    return Unit.INSTANCE;
                }, headerModifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0), c, 0, 0);
            }
            c.endReplaceGroup();
            c.startReplaceGroup(scoreText != null ? 1 : 0);
            if (scoreText != null) {
                Modifier scoreModifier = PaddingKt.padding(Modifier.Companion, 16f, 8f);
                if (scoreAction != null) {
                    scoreModifier = ClickableKt.clickable(scoreModifier, true, null, null, () -> {
                        scoreAction.invoke();
                        return Unit.INSTANCE;
                    });
                }
                TextStyle scoreStyle = new TextStyle(textColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
                CrashReporter.Text(scoreText, 16f, scoreModifier, null, scoreStyle, 0, true, 0, 0, c, 0, 0x1E8);
            }
            c.endReplaceGroup();
            Modifier contentModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f, true);
            LayoutKt.Layout((cc, ci) -> {
                if (content != null) {
                    content.invoke(cc, 0);
                }
                return Unit.INSTANCE;
            }, contentModifier, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        }, root, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
    }
}
