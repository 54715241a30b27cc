/*
 * Compose content lambda for the level list: given a layout scope, a composer and change flags, it
 * emits one layout node whose children are spaced by ITEM_SPACING resolved through layoutConfig.
 * The node is filled with a LevelItem per category, an item for the last custom program name when
 * there is one, and either a custom-image chooser or, while the view model is busy, a composable
 * sized from PROGRESS_SIZE. Which categories appear depends on ModeConfig.edition, and width and
 * height reach every item unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.activity.result.ActivityResultLauncher;

import com.zalberio.completemusicreadingtrainer.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class LevelListContent implements CallbackTriple {
    /**
     * Resolves the Length tokens for item spacing and the busy-state size to values and dp.
     */
    public final SizeResolver layoutConfig;
    public final float widthDp;
    public final float heightDp;
    public final CustomProgramViewModel2 viewModel;
    public final Resources resources;
    public final Context context;
    public final ActivityResultLauncher onGalleryPick;
    public final ActivityResultLauncher onCameraCapture;

    public LevelListContent(SizeResolver layoutConfig, float widthDp, float heightDp, CustomProgramViewModel2 viewModel, Resources resources, Context context, ActivityResultLauncher onGalleryPick, ActivityResultLauncher onCameraCapture) {
        this.layoutConfig = layoutConfig;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.viewModel = viewModel;
        this.resources = resources;
        this.context = context;
        this.onGalleryPick = onGalleryPick;
        this.onCameraCapture = onCameraCapture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Composer composerImpl = (Composer) obj2;
        int intValue = (Integer) obj3;
        layoutScope.getClass();
        // Skipping to the group end is allowed only when bit 16 is set and bit 1 is clear: flags
        // 16 may skip, while 17 or 0 always compose.
        if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Alignment.Horizontal arrangement = CloudSyncHelper.VERTICAL_BIAS_CENTER;
            Length length = LengthTokens.ITEM_SPACING;
            SizeResolver config = this.layoutConfig;
            float value = length.resolve(config);
            SpacingAlignment scope = new SpacingAlignment((byte) 21);
            // Builds the node's measure policy from an arrangement spaced by the resolved
            // ITEM_SPACING.
            MeasurePolicy painter = PainterFactory.create(new Arrangement.SpacedAligned(value, true, scope), arrangement, composerImpl, 48);
            // The composite key hash is stored on the node through SET_KEY_HASH below.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rememberComposeNodeRef = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;
            Modifier materialized = GraphRequestUtils.materialize(composerImpl, modifier);
            ConfigKeys.DEFAULT.getClass();
            // Starts the layout node: a fresh node is created on first insertion and the existing
            // one is reused on recomposition; the setters below run before any child is emitted,
            // and every child up to endNode belongs to this node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            UiHelpers.update(ComposeSetters.SET_MEASURE_POLICY, composerImpl, painter);
            UiHelpers.update(ComposeSetters.SET_LOCAL_MAP, composerImpl, rememberComposeNodeRef);
            UiHelpers.update(ComposeSetters.SET_KEY_HASH, composerImpl, Integer.valueOf(hashCode));
            UiHelpers.insertPlaceholder(composerImpl);
            UiHelpers.update(ComposeSetters.SET_MODIFIER, composerImpl, materialized);
            // Edition CET adds an EASY item ahead of the others and edition CMRT drops LEVEL4, so
            // CET lists EASY, APP, LEVEL1 to LEVEL4, CUSTOM_DRILLS, ACHIEVEMENTS and ARCADE, while
            // CMRT lists APP, LEVEL1 to LEVEL3 and those last three.
            AppEdition appEdition = ModeConfig.edition;
            AppEdition appEdition2 = AppEdition.CET;
            float f = this.widthDp;
            float f2 = this.heightDp;
            CustomProgramViewModel2 customProgramViewModel2 = this.viewModel;
            // Each optional item sits in its own replace group with a distinct key, and the other
            // branch opens an empty group, so flipping a condition replaces only that group.
            if (appEdition == appEdition2) {
                composerImpl.startReplaceGroup(222619924);
                String displayName = LevelCategory.EASY.displayName;
                LevelItems.LevelItem(displayName, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(223009129);
                composerImpl.endReplaceGroup();
            }
            LevelCategory app = LevelCategory.APP;
            String displayName2 = app.displayName;
            LevelItems.LevelItem(displayName2, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            LevelCategory level1 = LevelCategory.LEVEL1;
            String displayName3 = level1.displayName;
            LevelItems.LevelItem(displayName3, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            LevelCategory level2 = LevelCategory.LEVEL2;
            String displayName4 = level2.displayName;
            LevelItems.LevelItem(displayName4, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            LevelCategory level3 = LevelCategory.LEVEL3;
            String displayName5 = level3.displayName;
            LevelItems.LevelItem(displayName5, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            if (appEdition != AppEdition.CMRT) {
                composerImpl.startReplaceGroup(224483954);
                LevelCategory level4 = LevelCategory.LEVEL4;
                String displayName6 = level4.displayName;
                LevelItems.LevelItem(displayName6, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(224875081);
                composerImpl.endReplaceGroup();
            }
            String displayName7 = LevelCategory.CUSTOM_DRILLS.displayName;
            LevelItems.LevelItem(displayName7, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            String displayName8 = LevelCategory.ACHIEVEMENTS.displayName;
            LevelItems.LevelItem(displayName8, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            String displayName9 = LevelCategory.ARCADE.displayName;
            LevelItems.LevelItem(displayName9, f, f2, customProgramViewModel2, false, composerImpl, 0, 16);
            // A null or empty last custom name adds no item; otherwise the name itself becomes an
            // item with the true flag.
            String str = (String) customProgramViewModel2.lastCustomName.getValue();
            if (str != null && str.length() != 0) {
                composerImpl.startReplaceGroup(226119917);
                LevelItems.LevelItem(str, f, f2, customProgramViewModel2, true, composerImpl, 24576, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(226514857);
                composerImpl.endReplaceGroup();
            }
            // While inProgress is true, the chooser is replaced by a call sized from PROGRESS_SIZE
            // and given ColorPalette.INSTANCE.primaryColor.
            if (((Boolean) customProgramViewModel2.inProgress.getValue()).booleanValue()) {
                composerImpl.startReplaceGroup(227689323);
                Length length2 = LengthTokens.PROGRESS_SIZE;
                length2.getClass();
                xu4.b(ModifierExtensions.size(modifier, config.toDp(length2)), ColorPalette.INSTANCE.primaryColor, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0d, 0.0d, null, composerImpl, 0, 1020);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(226612538);
                String stringRes = UiUtils.getStringRes(R.string.custom_program_custom_image, composerImpl);
                // Each changed check runs, since | does not short-circuit, so the composer records
                // every input each time; the callback is rebuilt when any of the five inputs
                // changes or nothing is remembered yet, otherwise NoteChooser keeps the same
                // Function0.
                boolean changed = composerImpl.changed(customProgramViewModel2) | composerImpl.changedInstance(this.resources) | composerImpl.changedInstance(this.context) | composerImpl.changedInstance(this.onGalleryPick) | composerImpl.changedInstance(this.onCameraCapture);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == EmptyHolder.EMPTY) {
                    remembered = new PitchDetectionTask(customProgramViewModel2, this.resources, this.context, this.onGalleryPick, this.onCameraCapture);
                    composerImpl.updateRememberedValue(remembered);
                }
                // The chooser's label comes from the custom image string resource and its width
                // from widthDp.
                NoteChipDefaults.NoteChooser(stringRes, ChooserStyle.DARK, null, 0.0f, false, false, f, 0.0f, false, false, false, (Function0) remembered, composerImpl, 48, 0, 4028);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            // Skipping leaves the node and its children as last composed.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
