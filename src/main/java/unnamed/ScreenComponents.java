package unnamed;

import android.content.Context;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The screen scaffold every screen composes itself in: a toolbar in the screen's colour (its
 * title, else the app's name, with the subtitle under it, and the AppMenu items at its end; a menu
 * item goes to the current screen's menu handler first, then to TensorUtils.handleMenuAction:
 * AppMenu's QueuedTask),
 * and the screen's content below it, filling the rest, both starting after the side menu where it
 * shows (LayoutMetrics.horizontalOffset). The callers also call it
 * ComposeSupport.screen, SharedHelpers.screenScaffold, ComposeHelpers.screenScaffold and
 * ComposeUtils.AppScreen (docs/names.md). The first commit does not say what the other arguments
 * (the header drawables, the status-bar style, the flags, the back action, the refresh callback)
 * change; the scaffold takes them and leaves them unread.
 */
public final class ScreenComponents {
    private ScreenComponents() {
    }

    public static void screen(String route, ChooserType screen, String subtitle, String title, ColorPair color,
            Object drawables, Object arg6, Object arg7, boolean flag8, boolean flag9, Function0 action, boolean flag11,
            Object statusBarStyle, boolean flag13, Object arg14, Object arg15, Object arg16, boolean flag17,
            Object arg18, Object arg19, Object enabled, Function1 onRefresh, Function2 content, Composer composer,
            int changed, int changed1, int changed2, int defaults) {
        composer.startReplaceGroup(-1043870391);
        boolean dark = (Boolean) composer.consume(ThemeLocals.LocalIsDarkTheme);
        SizeResolver sizes = (SizeResolver) composer.consume(CompositionLocals.localSizeResolver);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        long barColor = (color != null ? color : ColorPalette.BLUE).forTheme(dark);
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
        Modifier bar = PaddingKt.padding(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                sizes.resolveSize(TopBarDimens.height)), barColor, RectangleShapeKt.getRectangleShape()), padding + menuWidth, 0f, padding, 0f);
        Function2<Composer, Integer, Unit> titles = (c, ch) -> {
            CrashReporter.Text(shownTitle, sizes.resolveSize(HeaderDimens.fontSize), null, FontWeight.Bold,
                    null, 0, false, 0, 0, c, 0, 0x1f4);
            if (subtitle != null) {
                CrashReporter.Text(subtitle, sizes.resolveSize(HeaderDimens.fontSize) * 0.75f, null, null,
                        null, 0, false, 0, 0, c, 0, 0x1fc);
            }
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> toolbar = (c, ch) -> {
            LayoutKt.Layout(titles, Modifier.Companion, ColumnKt.columnMeasurePolicy(Arrangement.Center, Alignment.Start, c, 0), c, 0, 0);
            AppMenu.composeAppMenu(true, 2, menuClick, Modifier.Companion, c, 0);
            return Unit.INSTANCE;
        };
        Function2<Composer, Integer, Unit> body = (c, ch) -> {
            LayoutKt.Layout(toolbar, bar, RowKt.rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, c, 0), c, 0, 0);
            Modifier below = PaddingKt.padding(ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f, true), menuWidth, 0f, 0f, 0f);
            LayoutKt.Layout(content, below, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), c, 0, 0);
            return Unit.INSTANCE;
        };
        LayoutKt.Layout(body, SizeKt.fillMaxSize(Modifier.Companion, 1f),
                ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        composer.endReplaceGroup();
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
