package unnamed;

import android.content.Context;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The screen scaffold every screen composes itself in, on the screen's background: a toolbar in the
 * screen's colour (its title, else the app's name, with the subtitle under it, and the AppMenu
 * items at its end; a menu item goes to the current screen's menu handler first, then to
 * TensorUtils.handleMenuAction: AppMenu's QueuedTask), the score line where the screen passes a
 * score (its icon and text; a tap runs the score action), and the screen's content below, filling
 * the rest, all starting after the side menu where it shows (LayoutMetrics.horizontalOffset). The
 * callers also call it ComposeSupport.screen, SharedHelpers.screenScaffold,
 * ComposeHelpers.screenScaffold, ComposeUtils.AppScreen and GraphRequestUtils.showScreen
 * (docs/names.md). Where the custom training list passes enabled as true (its showAdd: a signed-in
 * user out of edit mode), an add icon before the menu runs the suspend action it passes after it;
 * the leaderboards pass their refresh there, which stays unread. The first commit does not say what
 * the other arguments (the header drawables, the status-bar style, the flags, the back action)
 * change; the scaffold takes them and leaves them unread.
 */
public final class ScreenComponents {
    private ScreenComponents() {
    }

    public static void screen(String route, ChooserType screen, String subtitle, String title, ColorPair color,
            Object drawables, Object arg6, Object arg7, boolean flag8, boolean flag9, Function0 action, boolean flag11,
            Object statusBarStyle, boolean flag13, String scoreText, Integer scoreIcon, Function0 scoreAction, boolean flag17,
            Object arg18, Object arg19, Object enabled, Function1 onRefresh, Function2 content, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        composer.startReplaceGroup(-1043870391);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        long barColor = (color != null ? color : ColorPalette.BLUE).forTheme(dark);
        long background = ColorPalette.background.forTheme(dark);
        long textColor = ThemeColorPalette.primaryTextColor.forTheme(dark);
        // The toolbar's texts are white on a dark bar and in the text colour on a light one (the
        // sound banks' bar is the background's white).
        boolean lightBar = Color.getRed(barColor) * 0.299f + Color.getGreen(barColor) * 0.587f + Color.getBlue(barColor) * 0.114f > 0.6f;
        long onBarColor = lightBar ? textColor : Color.White;
        TextStyle onBar = new TextStyle(onBarColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        TextStyle scoreStyle = new TextStyle(textColor, 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
        String shownTitle = title != null ? title : context.getString(R.string.app_name);
        Object onMenuClick = composer.rememberedValue();
        if (onMenuClick == Composer.Companion.getEmpty()) {
            onMenuClick = new MenuClick();
            composer.updateRememberedValue(onMenuClick);
        }
        Function1 menuClick = (Function1) onMenuClick;
        float padding = sizes.resolveSize(HeaderDimens.horizontalPadding);
        // The side menu (HomeScreens.drawIfTallScreen) lies over the screen's start: the toolbar's
        // texts and the content begin after it.
        float menuWidth = LayoutMetrics.horizontalOffset(screen, sizes);
        // The toolbar lies over the content (its menu drops down over it: MenuContentBlock).
        Modifier bar = PaddingKt.padding(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(ZIndexModifierKt.zIndex(Modifier.Companion, 1f), 1f),
                sizes.resolveSize(TopBarDimens.height)), barColor, RectangleShapeKt.getRectangleShape()), padding + menuWidth, 0f, padding, 0f);
        Function2<Composer, Integer, Unit> titles = (c, ch) -> {
            CrashReporter.Text(shownTitle, sizes.resolveSize(HeaderDimens.fontSize), null, FontWeight.Bold,
                    onBar, 0, false, 0, 0, c, 0, 0x1e4);
            if (subtitle != null) {
                CrashReporter.Text(subtitle, sizes.resolveSize(HeaderDimens.fontSize) * 0.75f, null, null,
                        onBar, 0, false, 0, 0, c, 0, 0x1ec);
            }
            return Unit.INSTANCE;
        };
        // The custom training list passes its add there (showAdd and its action); the leaderboards their refresh, unread.
        boolean add = screen == ChooserType.CUSTOM_TRAINING && Boolean.TRUE.equals(enabled);
        Function2<Composer, Integer, Unit> toolbar = (c, ch) -> {
            LayoutKt.Layout(titles, RowWeight.fillRemaining(), ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.Start, c, 0), c, 0, 0);
            // Its icons in the texts' colour.
            CompositionLocalKt.CompositionLocalProvider(AppMenu.LocalIconColor.provides(onBarColor), (Function2<Composer, Integer, Unit>) (ic, ii) -> {
                ic.startReplaceGroup(add ? 1 : 0);
                if (add) {
                    // The custom training list's add: its suspend action runs in the app's scope.
                    AppMenu.appMenuIcon(android.R.drawable.ic_input_add, Dimens.SCALE.resolve(sizes), sizes.resolveSize(Dimens.LARGE_SIZE),
                            ClickableKt.clickable(ChooserRunner.tagged(Modifier.Companion, "app_menu_icon.add"), true, null, null, () -> {
                                BuildersKt.launch(AppContainer.shared.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> onRefresh.invoke(continuation));
                                return Unit.INSTANCE;
                            }), ic, 0);
                }
                ic.endReplaceGroup();
                AppMenu.composeAppMenu(true, 2, menuClick, Modifier.Companion, ic, 0);
                return Unit.INSTANCE;
            }, c, 48);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> body = (c, ch) -> {
            LayoutKt.Layout(toolbar, bar, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, c, 0), c, 0, 0);
            c.startReplaceGroup(scoreText != null ? 1 : 0);
            if (scoreText != null) {
                Modifier scoreLine = PaddingKt.padding(Modifier.Companion, padding + menuWidth, 8f, padding, 8f);
                if (scoreAction != null) {
                    scoreLine = ClickableKt.clickable(scoreLine, true, null, null, () -> {
                        scoreAction.invoke();
                        return Unit.INSTANCE;
                    });
                }
                LayoutKt.Layout((sc, si) -> {
                    sc.startReplaceGroup(scoreIcon != null ? 1 : 0);
                    if (scoreIcon != null) {
                        ImageKt.Image(UiUtils.loadVectorOrBitmapResource(scoreIcon, 0, sc), null,
                                PaddingKt.padding(SizeKt.size(Modifier.Companion, 24f), 0f, 0f, 8f, 0f), Alignment.Center,
                                ContentScale.Fit, 1f, null, sc, 0, 0);
                    }
                    sc.endReplaceGroup();
                    CrashReporter.Text(scoreText, 16f, null, null, scoreStyle, 0, true, 0, 0, sc, 0, 0x1ec);
                    return Unit.INSTANCE;
                }, scoreLine, RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, c, 0), c, 0, 0);
            }
            c.endReplaceGroup();
            Modifier below = PaddingKt.padding(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f, true), menuWidth, 0f, 0f, 0f);
            LayoutKt.Layout(content, below, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(body, BackgroundKt.background(SizeKt.fillMaxSize(Modifier.Companion, 1f), background, RectangleShapeKt.getRectangleShape()),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * A screen of plain texts: the scaffold with the title and the texts in a centred column
     * (the about and Bluetooth scan screens).
     */
    public static void textColumnScreen(String route, ChooserType screen, String title, Function2 texts,
            Composer composer, int changed) {
        Function2<Composer, Integer, Unit> content = (c, ch) -> {
            LayoutKt.Layout(texts, PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 16f, 16f, 16f, 16f),
                    ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, c, 0), c, 0, 0);
            return Unit.INSTANCE;
        };
        screen(route, screen, null, title, null, null, null, null, false, false, null, false, null, false, null, null,
                null, false, null, null, null, null, content, composer, changed, 0, 0, 0);
    }

    /**
     * What AppMenu hands its caller after it composes (MenuItemsBlock kind 5): the list of the
     * toolbar items it shows. The icons' clicks run their own actions (QueuedTask kind 1: the
     * screen's menu handler first, then TensorUtils.handleMenuAction), and the scaffold shows no
     * more than AppMenu draws, so the list is taken and left unread.
     */
    static final class MenuClick implements Function1<Object, Unit> {
        @Override
        public Unit invoke(Object toolbarItems) {
            return Unit.INSTANCE;
        }
    }
}
