/*
 * Composable body with two forms chosen by variant. Form 0 draws a header text whose color follows
 * the active flag and which gets top padding only for a subtitle outside SHORT segments. Form 1
 * draws one wizard step: a labeled card, a grid of selectable key-signature cells with a label row
 * under each cell row, and a next button wired to the wizard model. Both forms size their spacing
 * through the shared sizeResolver and skip their body when the composer reports no change.
 * Remembered values such as the row split and the click lambdas are rebuilt only when their inputs
 * change.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.collections.IntIterator;
import kotlinx.collections.immutable.PersistentList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;

public final class StepContent implements CallbackTriple {
    // 0 renders the header text, 1 renders the key signature grid
    public final byte variant;
    /**
     * Holds the header text for form 0 and the PaddingProvider for form 1.
     */
    public final Object primary;
    /**
     * Turns Length values into sizes for padding, spacing and cell dimensions in both forms.
     */
    public final SizeResolver sizeResolver;
    /**
     * Sets the text color in form 0 and is passed to every key cell in form 1.
     */
    public final boolean active;
    /**
     * Holds the subtitle for form 0 and the Settings2 for form 1.
     */
    public final Object secondary;
    /**
     * Holds the SegmentBase for form 0 and the WizardModel for form 1.
     */
    public final Object model;

    /**
     * Builds form 1, the key-signature step.
     */
    public StepContent(PaddingProvider paddingProvider, Settings2 settings, SizeResolver sizeResolver, WizardModel wizardModel, boolean active) {
        this.variant = 1;
        this.primary = paddingProvider;
        this.secondary = settings;
        this.sizeResolver = sizeResolver;
        this.model = wizardModel;
        this.active = active;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch(this.variant) {
            case 0: {
                String text = (String)this.primary;
                String subtitle = (String)this.secondary;
                SegmentBase segment = (SegmentBase)this.model;
                Object contentScope = scope;
                Composer composer = (Composer)composerArg;
                // changed arrives boxed as an Integer through the three-argument invoke.
                int changed = (Integer)changedArg;
                contentScope.getClass();
                // The composer decides from the changed bits whether to run the body, and when it
                // declines, skipToGroupEnd keeps the output of the previous composition.
                if(composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    float fontSize = HeaderDimens.fontSize.resolve(this.sizeResolver);
                    // The color is the palette's text color for the current active state.
                    TextStyle textParams = new TextStyle(ColorPalette.INSTANCE.textColor.forState(this.active), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
                    Modifier modifier = Modifier.Companion;
                    // segment is read only when a subtitle exists, so a null segment is allowed
                    // with a null subtitle, and a subtitle in a SHORT segment gets no top padding.
                    if(subtitle != null && segment.mode != SegmentMode.SHORT) {
                        Length topPadding = HeaderDimens.topPadding;
                        topPadding.getClass();
                        modifier = AppUiUtils.paddingFromEdgesOrDefault(modifier, 0.0f, this.sizeResolver.resolveSize(topPadding), 0.0f, 0.0f, 13);
                    }
                    Length horizontalPadding = HeaderDimens.horizontalPadding;
                    horizontalPadding.getClass();
                    // The horizontal padding wraps any top padding already added, and the default
                    // modifier goes on last.
                    ErrorReporter.text(text, fontSize, AppUiUtils.paddingSymmetricOrDefault(modifier, this.sizeResolver.resolveSize(horizontalPadding), 0.0f, 2).then(ModifierExtensions.DEFAULT), null, textParams, 0, false, 0, 0, composer, 0, 2024);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                Function2 setModifier = ComposeUiNode.SetModifier;
                Function2 setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                Function2 setLocals = ComposeUiNode.SetResolvedCompositionLocals;
                Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
                PaddingProvider paddingProvider = (PaddingProvider)this.primary;
                Settings2 settings = (Settings2)this.secondary;
                WizardModel wizardModel = (WizardModel)this.model;
                Object contentScope = scope;
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                Alignment center = CloudSyncHelper.CENTER;
                Alignment.Vertical verticalCenter = CloudSyncHelper.HORIZONTAL_BIAS_CENTER;
                contentScope.getClass();
                // The same skip check as form 0 guards the whole step.
                if(composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    ComposableLambda cardContent = AppUtils.DEFAULT_OPTIONS;
                    // The card shows the step3 string with the default options content and follows
                    // the padding provider's landscape flag.
                    UiHelpers.LabeledCard(UiUtils.getStringRes(R.string.step3, composer), null, paddingProvider.landscape, cardContent, composer, 0xC00, 2);
                    // Note names are read once here and reused for every label in the grid.
                    NoteNames noteNames = settings.getNoteNames();
                    int columns;
                    // Landscape at a width of 720 or more gives 6 columns, narrower landscape
                    // gives 4, and portrait always gives 3.
                    if(paddingProvider.landscape) {
                        columns = Dp.compare(paddingProvider.screenWidth, 720.0f) >= 0 ? 6 : 4;
                    }
                    else {
                        columns = 3;
                    }
                    // The row split is remembered and recomputed only when columns differs from
                    // the last composition or nothing is stored yet.
                    boolean columnsChanged = composer.changed(columns);
                    Object rows = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if(columnsChanged || rows == empty) {
                        // split the keys into rows of `columns` entries
                        IntProgression rowStarts = AppUtils.withStep(AppUtils.rangeOrEmpty(0, MusicKeys.MAJOR_KEYS.size()), columns);
                        ArrayList chunks = new ArrayList<>(CollectionUtils.sizeOrDefault(rowStarts, 10));
                        rows = chunks;
                        Iterator iterator = rowStarts.iterator();
                        while(true) {
                            IntIterator stepIterator = (IntIterator)iterator;
                            if(!stepIterator.hasNext()) {
                                break;
                            }
                            int start = stepIterator.nextInt();
                            PersistentList keys = MusicKeys.MAJOR_KEYS;
                            // The last row is cut at the key count, so 15 keys in 4 columns give
                            // rows of 4, 4, 4 and 3.
                            int end = Math.min(start + columns, keys.size());
                            keys.getClass();
                            chunks.add(keys.subList(start, end));
                        }
                        // Storing the new split lets later compositions with the same column count
                        // reuse it.
                        composer.updateRememberedValue(rows);
                    }
                    List rowList = (List)rows;
                    // The cell size never falls below the resolved minimum cell size.
                    float cellSize = Math.max(KeyGridDimens.cellSize.resolve(this.sizeResolver), this.sizeResolver.resolveSize(KeyGridDimens.minCellSize));
                    float itemSpacing = this.sizeResolver.resolveSize(KeyGridDimens.itemSpacing);
                    float topPadding = this.sizeResolver.resolveSize(KeyGridDimens.topPadding);
                    Modifier emptyModifier = Modifier.Companion;
                    // The outer column carries the top padding, spaces its rows by rowSpacing and
                    // aligns them to the top.
                    Modifier columnModifier = AppUiUtils.paddingFromEdgesOrDefault(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13);
                    float rowSpacing = this.sizeResolver.resolveSize(KeyGridDimens.rowSpacing);
                    SpacingAlignment columnLogger = new SpacingAlignment((byte) 21);
                    MeasurePolicy columnPolicy = PainterFactory2.column(new Arrangement.SpacedAligned(rowSpacing, true, columnLogger), CloudSyncHelper.VERTICAL_BIAS_TOP, composer, 0);
                    // The key hash, composition locals and materialized modifier are read from the
                    // composer here, before the column node starts.
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = GraphRequestUtils.materializeModifier(composer, columnModifier);
                    ConfigKeys.INSTANCE.getClass();
                    // Every layout node follows the same order: start a reusable node, create it
                    // when inserting or reuse the existing one, set the measure policy, locals,
                    // key hash and modifier, emit children, then call endNode. Each start must
                    // stay paired with its end.
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(NodeFactories.CONSTRUCTOR);
                    }
                    else {
                        composer.useNode();
                    }
                    UiHelpers.updateComposer(setMeasurePolicy, composer, columnPolicy);
                    UiHelpers.updateComposer(setLocals, composer, columnLocals);
                    ComposeHelpers.setKeyHash(columnHash, composer, setKeyHash, composer);
                    UiHelpers.updateComposer(setModifier, composer, columnMaterialized);
                    composer.startReplaceGroup(-1621029780);
                    // Each chunk becomes two Row nodes with the same item spacing and cell size,
                    // so each label sits under its cell.
                    int size = rowList.size();
                    for(int rowIndex = 0; rowIndex < size; ++rowIndex) {
                        List row = (List)rowList.get(rowIndex);
                        // row of selectable key cells
                        SpacingAlignment cellRowLogger = new SpacingAlignment((byte) 21);
                        // Cells in a row are centered vertically and spaced by itemSpacing.
                        MeasurePolicy cellRowPolicy = RowPolicies.row(new Arrangement.SpacedAligned(itemSpacing, true, cellRowLogger), verticalCenter, composer, 48);
                        int cellRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap cellRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier cellRowModifier = GraphRequestUtils.materializeModifier(composer, emptyModifier);
                        ConfigKeys.INSTANCE.getClass();
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(NodeFactories.CONSTRUCTOR);
                        }
                        else {
                            composer.useNode();
                        }
                        UiHelpers.updateComposer(setMeasurePolicy, composer, cellRowPolicy);
                        UiHelpers.updateComposer(setLocals, composer, cellRowLocals);
                        ComposeHelpers.setKeyHash(cellRowHash, composer, setKeyHash, composer);
                        UiHelpers.updateComposer(setModifier, composer, cellRowModifier);
                        composer.startReplaceGroup(1748829702);
                        for(KeySignature keySignature: (List<KeySignature>)row) {
                            // Keying the movable group by key signature lets each cell's
                            // composition state follow its key if the row's contents shift.
                            composer.startMovableGroup(1748831695, keySignature);
                            Modifier boxModifier = ModifierExtensions.size(emptyModifier, cellSize);
                            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = GraphRequestUtils.materializeModifier(composer, boxModifier);
                            ConfigKeys.INSTANCE.getClass();
                            composer.startReusableNode();
                            if(composer.getInserting()) {
                                composer.createNode(NodeFactories.CONSTRUCTOR);
                            }
                            else {
                                composer.useNode();
                            }
                            UiHelpers.updateComposer(setMeasurePolicy, composer, boxPolicy);
                            UiHelpers.updateComposer(setLocals, composer, boxLocals);
                            ComposeHelpers.setKeyHash(boxHash, composer, setKeyHash, composer);
                            UiHelpers.updateComposer(setModifier, composer, boxMaterialized);
                            Length cellLength = KeyGridDimens.cellSize;
                            cellLength.getClass();
                            // The drag state takes the resolved cell size before the minimum is
                            // applied, while the surrounding box uses the clamped cellSize.
                            float cellPx = this.sizeResolver.resolveSize(cellLength);
                            NotationStyle notationStyle = (NotationStyle)wizardModel.styleState.getValue();
                            // Selection is read from the model on every composition, as is the
                            // notation style from styleState.
                            boolean selected = wizardModel.selectedKeys().contains(keySignature);
                            DragItemState dragItemState = new DragItemState(cellPx, cellPx, this.active, notationStyle, keySignature, selected);
                            // The click handler is rebuilt only when the model instance or the
                            // key's ordinal changes, and the remembered handler is reused
                            // otherwise.
                            boolean clickChanged = composer.changedInstance(wizardModel) | composer.changed(keySignature.ordinal());
                            Object onClick = composer.rememberedValue();
                            if(clickChanged || onClick == empty) {
                                onClick = new DispatchFunction(wizardModel, keySignature, (byte)28);
                                composer.updateRememberedValue(onClick);
                            }
                            TensorUtils.keyItem(dragItemState, null, (Function1)onClick, composer, 0);
                            // endNode closes the cell's box, and endReplaceGroup closes its keyed
                            // group.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        // These two calls close the cell row's group and then its Row node, in the
                        // reverse of their opening order.
                        composer.endReplaceGroup();
                        composer.endNode();
                        // row of key labels below the cells
                        SpacingAlignment labelRowLogger = new SpacingAlignment((byte) 21);
                        MeasurePolicy labelRowPolicy = RowPolicies.row(new Arrangement.SpacedAligned(itemSpacing, true, labelRowLogger), verticalCenter, composer, 48);
                        int labelRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap labelRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier labelRowModifier = GraphRequestUtils.materializeModifier(composer, emptyModifier);
                        ConfigKeys.INSTANCE.getClass();
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(NodeFactories.CONSTRUCTOR);
                        }
                        else {
                            composer.useNode();
                        }
                        UiHelpers.updateComposer(setMeasurePolicy, composer, labelRowPolicy);
                        UiHelpers.updateComposer(setLocals, composer, labelRowLocals);
                        ComposeHelpers.setKeyHash(labelRowHash, composer, setKeyHash, composer);
                        UiHelpers.updateComposer(setModifier, composer, labelRowModifier);
                        composer.startReplaceGroup(1084787228);
                        for(KeySignature keySignature: (List<KeySignature>)row) {
                            // Labels are keyed by key signature just as the cells are.
                            composer.startMovableGroup(1084789221, keySignature);
                            Modifier boxModifier = ModifierExtensions.size(emptyModifier, cellSize);
                            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = GraphRequestUtils.materializeModifier(composer, boxModifier);
                            ConfigKeys.INSTANCE.getClass();
                            composer.startReusableNode();
                            if(composer.getInserting()) {
                                composer.createNode(NodeFactories.CONSTRUCTOR);
                            }
                            else {
                                composer.useNode();
                            }
                            UiHelpers.updateComposer(setMeasurePolicy, composer, boxPolicy);
                            UiHelpers.updateComposer(setLocals, composer, boxLocals);
                            ComposeHelpers.setKeyHash(boxHash, composer, setKeyHash, composer);
                            UiHelpers.updateComposer(setModifier, composer, boxMaterialized);
                            KeyLabels.keyLabel(keySignature, noteNames, composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                    }
                    // Closing the outer group and column before the next button places the button
                    // after the grid rather than inside it.
                    composer.endReplaceGroup();
                    composer.endNode();
                    // The next-button action refers to the model's onNextClick and is rebuilt only
                    // when the model instance changes.
                    boolean modelChanged = composer.changedInstance(wizardModel);
                    Object onNext = composer.rememberedValue();
                    if(modelChanged || onNext == empty) {
                        ActionRunner runner = new ActionRunner(0, wizardModel, WizardModel.class, "onNextClick", "onNextClick()V", 0, (byte)27);
                        composer.updateRememberedValue(runner);
                        onNext = runner;
                    }
                    BackgroundModifier.nextButton(0, null, (Function0)onNext, composer, 0, 3);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }

    /**
     * Builds form 0, the header text.
     */
    public StepContent(String text, SizeResolver sizeResolver, boolean active, String subtitle, SegmentBase segment) {
        this.variant = 0;
        this.primary = text;
        this.sizeResolver = sizeResolver;
        this.active = active;
        this.secondary = subtitle;
        this.model = segment;
    }
}
