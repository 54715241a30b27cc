package unnamed;

import android.content.res.Resources;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.UriHandler;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The overflow menu's content (AppMenu kind 0, composed under the menu's capped font scale): while
 * the menu is open, its sections one under the other, each item a row of text; a tap closes the
 * menu and runs the item's action as a toolbar icon's tap does (QueuedTask). An item's label is the
 * string "menu_" + key where the app has one, else the key. The menu is drawn in place below the
 * button (Compose's popups are not stood in).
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
            Function2<Composer, Integer, Unit> rows = (c, ch) -> {
                for (Object group : this.sectionGroups) {
                    for (Object item : ((MenuSectionGroup) group).items) {
                        menuRow((AppMenuItem) item, c);
                    }
                }
                return Unit.INSTANCE;
            };
            Modifier menu = BackgroundKt.background(SizeKt.width(Modifier.Companion, AppMenu.defaultSize.resolve(this.sizes)),
                    ColorPalette.menuBackground.forTheme(this.darkTheme), RectangleShapeKt.getRectangleShape());
            LayoutKt.Layout(rows, menu, ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0), composer, 0, 0);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

    private void menuRow(AppMenuItem item, Composer composer) {
        composer.startMovableGroup(-1412034417, item);
        Function0 onClick = () -> {
            this.expanded.setValue(Boolean.FALSE);
            new QueuedTask(this.container, item, this.uriHandler).invoke();
            return Unit.INSTANCE;
        };
        Modifier row = PaddingKt.padding(ClickableKt.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1f), true, null, null, onClick),
                this.sizes.resolveSize(Dimens.labelPaddingHorizontal), this.sizes.resolveSize(Dimens.labelPaddingVertical));
        CrashReporter.Text(label(item), this.sizes.resolveSize(Dimens.labelTextSize), row, null, null, 0, false, 0, 0,
                composer, 0, 0x1f8);
        composer.endMovableGroup();
    }

    private String label(AppMenuItem item) {
        int id = this.resources.getIdentifier("menu_" + item.key, "string", "com.zalberio.completemusicreadingtrainer");
        return id != 0 ? this.resources.getString(id) : item.key;
    }
}
