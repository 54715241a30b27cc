package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import androidx.activity.OnBackPressedCallback;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Constraints;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The overflow menu (AppMenu kind 0, composed under the menu's capped font scale; the first commit
 * holds only its pieces): while the menu is open, it drops down from the menu button below the
 * toolbar, over the screen, its end at the button's end, and takes no room in the toolbar (a
 * popup's place, worked out here: Compose's popups are not stood in). Its sections follow one
 * another between separators, each item a row with the item's title (ComposeLambda kind 7); a tap
 * closes the menu and runs the item, the screen's menu handler first, then
 * TensorUtils.handleMenuAction (PitchDetectionTask kind 1). As a dropdown menu, a tap outside it
 * or the back button (Dismiss) only closes it.
 */
public final class MenuContentBlock implements Function2 {
    public final boolean darkTheme;
    public final SizeResolver sizes;
    public final MutableState expanded;
    public final List sectionGroups;
    public final NavigationEntry currentEntry;
    public final boolean syncEnabled;
    public final boolean syncInProgress;
    public final AppContainer container;
    public final UriHandler uriHandler;
    public final Resources resources;
    public final byte kind;

    public MenuContentBlock(boolean darkTheme, SizeResolver sizes, MutableState expanded, List sectionGroups,
            NavigationEntry currentEntry, boolean syncEnabled, boolean syncInProgress, AppContainer container,
            UriHandler uriHandler, Resources resources, byte kind) {
        this.darkTheme = darkTheme;
        this.sizes = sizes;
        this.expanded = expanded;
        this.sectionGroups = sectionGroups;
        this.currentEntry = currentEntry;
        this.syncEnabled = syncEnabled;
        this.syncInProgress = syncInProgress;
        this.container = container;
        this.uriHandler = uriHandler;
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean open = (Boolean) this.expanded.getValue();
        composer.startReplaceGroup(-1412036114);
        if (open) {
            Activity activity = this.container.getForegroundActivity();
            EffectsKt.DisposableEffect(activity, new Dismiss(this.expanded, activity), composer, 0);
            // The titles' style (ComposeLambda 7 reads the typography's title) in the theme's text colour.
            TextStyle title = new TextStyle(ThemeColorPalette.primaryTextColor.forTheme(this.darkTheme), 0L, null, 0L, 0L, 0, 0, 0L, null, 493702);
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                for (int i = 0; i < this.sectionGroups.size(); i++) {
                    if (i > 0) {
                        BoxKt.Box(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1f), 1f),
                                ThemeColorPalette.dividerColor.forTheme(this.darkTheme), RectangleShapeKt.getRectangleShape()), c, 0);
                    }
                    for (Object item : ((MenuSectionGroup) this.sectionGroups.get(i)).items) {
                        menuRow((AppMenuItem) item, c);
                    }
                }
                return Unit.INSTANCE;
            };
            Modifier menu = BackgroundKt.background(SizeKt.width(Modifier.Companion, AppMenu.defaultSize.resolve(this.sizes)),
                    ColorPalette.menuBackground.forTheme(this.darkTheme), RectangleShapeKt.getRectangleShape());
            Function2<Composer, Integer, Unit> list = (c, ch) -> {
                BoxKt.Box(ClickableKt.clickable(Modifier.Companion, true, null, null, (Function0<Unit>) () -> {
                    this.expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }), c, 0);
                LayoutKt.Layout(rows, menu, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, c, 0), c, 0, 0);
                return Unit.INSTANCE;
            };
            LocalProviders.provide(TypographyLocals.LOCAL_TYPOGRAPHY.provides(new Typography(title)), (Function2) (c, ch) -> {
                LayoutKt.Layout(list, Modifier.Companion, dropDown(), (Composer) c, 0, 0);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    /**
     * Places the list below the toolbar, its end at the menu button's (AppMenu's icon size with its
     * padding on both sides), and takes no room: the toolbar's row centres the button in the height
     * it gives it. Under the list, the area that takes a tap outside it covers the window wherever
     * the menu stands (twice the window's size, centred on the menu).
     */
    private MeasurePolicy dropDown() {
        float button = Dimens.SCALE.resolve(this.sizes) + 2 * this.sizes.resolveSize(Dimens.LARGE_SIZE);
        int width = this.resources.getDisplayMetrics().widthPixels;
        int height = this.resources.getDisplayMetrics().heightPixels;
        return (scope, measurables, constraints) -> {
            Placeable outside = measurables.get(0).measure(Constraints.create(2 * width, 2 * width, 2 * height, 2 * height));
            Placeable list = measurables.get(1).measure(Constraints.create(0, Constraints.Infinity, 0, Constraints.Infinity));
            int anchor = scope.roundToPx(button);
            int bar = Constraints.maxHeight(constraints);
            int below = bar == Constraints.Infinity ? anchor : (bar + anchor) / 2;
            return scope.layout(0, 0, Collections.emptyMap(), placement -> {
                placement.place(outside, -width, -height, 0f);
                placement.place(list, anchor - list.getWidth(), below, 0f);
                return Unit.INSTANCE;
            });
        };
    }

    private void menuRow(AppMenuItem item, Composer composer) {
        composer.startMovableGroup(-1412034417, item);
        Function0 onClick = new PitchDetectionTask(this.container, item, this.uriHandler, this.expanded, (byte) 1);
        Modifier row = PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1f), true, null, null, onClick),
                this.sizes.resolveSize(Dimens.labelPaddingHorizontal), this.sizes.resolveSize(Dimens.labelPaddingVertical));
        LayoutKt.Layout(new ComposeLambda(item, this.resources, (byte) 7), row,
                BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), composer, 0, 0);
        composer.endMovableGroup();
    }

    /** While the menu (or a picker's list, CardRenderer) is open, the activity's back button (the newest callback, taken before the screen's) closes it. */
    static final class Dismiss extends OnBackPressedCallback implements Function1<DisposableEffectScope, DisposableEffectResult> {
        final MutableState expanded;
        final Activity activity;

        Dismiss(MutableState expanded, Activity activity) {
            super(true);
            this.expanded = expanded;
            this.activity = activity;
        }

        @Override
        public void handleOnBackPressed() {
            this.expanded.setValue(Boolean.FALSE);
        }

        @Override
        public DisposableEffectResult invoke(DisposableEffectScope scope) {
            if (!(this.activity instanceof BaseActivity)) {
                return () -> { };
            }
            ((BaseActivity) this.activity).getOnBackPressedDispatcher().addCallback(this);
            return () -> ((BaseActivity) this.activity).getOnBackPressedDispatcher().removeCallback(this);
        }
    }
}
