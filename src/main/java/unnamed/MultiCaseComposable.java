package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import com.zalberio.completemusicreadingtrainer.R;

import java.util.Locale;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * One class serves three composable bodies chosen by caseId. Each constructor decides which type
 * goes into each shared field, and c() casts the fields back by the same case number, so a
 * constructor and its case must change together.
 */
public final class MultiCaseComposable implements Function3 {
    public final byte caseId;
    public final Object state;
    public final Object density;
    public final boolean enabled;
    public final Object pagerState;

    /**
     * Case 1: state holds the option list, density the key to compare each entry against, and
     * pagerState the callback captured in every row's action.
     */
    public MultiCaseComposable(boolean z, ImmutableList encodingDescriptor, Object obj, Function1 callback2) {
        this.caseId = (byte) 1;
        this.enabled = z;
        this.state = encodingDescriptor;
        this.density = obj;
        this.pagerState = callback2;
    }

    /**
     * Case 2, handled by the default branch: state holds the view model, density the size resolver
     * and pagerState the padding provider.
     */
    public MultiCaseComposable(SizeResolver sizeResolver, DrillResultViewModel drillResultViewModel, PaddingProvider paddingProvider, boolean z) {
        this.caseId = (byte) 2;
        this.density = sizeResolver;
        this.state = drillResultViewModel;
        this.pagerState = paddingProvider;
        this.enabled = z;
    }

    /**
     * Case 0: state holds the group, density the size resolver and pagerState the counter whose
     * current index marks the selected item.
     */
    public MultiCaseComposable(ItemGroup itemGroup, SizeResolver sizeResolver, boolean z, IntCounter intCounter) {
        this.caseId = (byte) 0;
        this.state = itemGroup;
        this.density = sizeResolver;
        this.enabled = z;
        this.pagerState = intCounter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.caseId;
        Object obj4 = this.pagerState;
        boolean z = this.enabled;
        Object obj5 = this.density;
        Object obj6 = this.state;
        switch (b) {
            case 0:
                ItemGroup itemGroup = (ItemGroup) obj6;
                SizeResolver sizeResolver = (SizeResolver) obj5;
                IntCounter intCounter = (IntCounter) obj4;
                ho0 scope = (ho0) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String str = itemGroup.title;
                    ImmutableList encodingDescriptor = itemGroup.items;
                    Modifier emptyModifier = Modifier.Companion;
                    // The title is optional. Both branches call e0 with their own constant and
                    // then r(false), so the call sequence stays paired whether or not a title is
                    // drawn.
                    if (str != null) {
                        composer.startReplaceGroup(-189708940);
                        String str2 = itemGroup.title;
                        float c = GroupDimens.titleTextSize.resolveIn(sizeResolver);
                        TextStyle titleStyle = new TextStyle(((ColorPair) ColorPalette.INSTANCE.sectionTitle.getValue()).resolve(z), 0L, null, 0L, 0L, 5, 0, 0L, null, 16744446);
                        Length horizontalPadding = GroupDimens.horizontalPadding;
                        horizontalPadding.getClass();
                        ErrorReporter.styledText(str2, c, eq.N(emptyModifier, sizeResolver.resolveSize(horizontalPadding), 0.0f, 2).then(xq4.a), null, titleStyle, 0, false, 0, 0, composer, 0, 2024);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-189068232);
                        composer.endReplaceGroup();
                    }
                    // The items column uses the same horizontalPadding as the title, so the two
                    // line up. itemsTopPadding is then added on top of it.
                    Modifier paddingSymmetricOrDefault = eq.N(emptyModifier, GroupDimens.horizontalPadding.resolveIn(sizeResolver), 0.0f, 2);
                    Length topPadding = GroupDimens.itemsTopPadding;
                    topPadding.getClass();
                    Modifier paddingFromEdgesOrDefault = eq.P(paddingSymmetricOrDefault, 0.0f, sizeResolver.resolveSize(topPadding), 0.0f, 0.0f, 13);
                    MeasurePolicy columnPolicy = fo0.a(cf5.c, ih2.F, composer, 0);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = sm2.R(composer, paddingFromEdgesOrDefault);
                    cr0.d.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ws2.k0);
                    } else {
                        composer.useNode();
                    }
                    rm2.L(rl2.A, composer, columnPolicy);
                    rm2.L(rl2.z, composer, locals);
                    Integer valueOf = hashCode;
                    rm2.L(rl2.B, composer, valueOf);
                    rm2.J(composer);
                    rm2.L(rl2.y, composer, materialized);
                    composer.startReplaceGroup(47371590);
                    int size = encodingDescriptor.size();
                    // Selection is recomputed on every pass from intCounter.current(). Each item's
                    // click action is rebuilt only when intCounter or the index changed, or when
                    // the cached value is ir0.a.
                    for (int i5 = 0; i5 < size; i5++) {
                        Function2 composableFunction = (Function2) encodingDescriptor.get(i5);
                        boolean z3 = i5 == intCounter.current();
                        boolean e = composer.changed(intCounter) | composer.changed(i5);
                        Object Q = composer.rememberedValue();
                        if (e || Q == ir0.a) {
                            Q = new BoundAction(i5, intCounter, (byte) 1);
                            composer.updateRememberedValue(Q);
                        }
                        CommonComposables.groupItem(composableFunction, z3, (Function0) Q, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ImmutableList encodingDescriptor2 = (ImmutableList) obj6;
                Function1 callback2 = (Function1) obj4;
                Function0 action = (Function0) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                action.getClass();
                // If bits 1 and 2 are both clear, one of them is set from composer2.i(action). For
                // example, intValue2 = 0 with i true gives flags = 4. Then (flags & 14) == 4 holds
                // below, and each row's QueuedTask is rebuilt.
                int flags = (intValue2 & 6) == 0 ? intValue2 | (composer2.changedInstance(action) ? 4 : 2) : intValue2;
                if (composer2.shouldExecute((flags & 19) != 18, flags & 1)) {
                    ColorPalette palette = ColorPalette.INSTANCE;
                    long a2 = palette.optionText.resolve(z);
                    long a3 = palette.optionTextHighlighted.resolve(z);
                    int size2 = encodingDescriptor2.size();
                    int i6 = 0;
                    while (i6 < size2) {
                        OptionEntry entry = (OptionEntry) encodingDescriptor2.get(i6);
                        boolean u = sm2.u(entry.key, obj5);
                        AnnotatedString label = entry.label;
                        long j = entry.color;
                        // An entry colour of exactly 16 is replaced by a palette colour: the
                        // highlighted option colour or the normal one, depending on the entry's
                        // highlighted flag.
                        if (j == 16L) {
                            j = entry.highlighted ? a3 : a2;
                        }
                        // Only entries for which sm2.u(key, density) holds get R.drawable.done.
                        // All others pass icon id 0.
                        int icon = u ? R.drawable.done : 0;
                        Length rowStartPadding = OptionRows.rowStartPadding;
                        Length rowEndPadding = OptionRows.rowEndPadding;
                        Boolean isChosen = u;
                        boolean T = (flags & 14) == 4 | composer2.changed(callback2) | composer2.changed(entry);
                        Object Q2 = composer2.rememberedValue();
                        if (T || Q2 == ir0.a) {
                            Q2 = new QueuedTask(action, callback2, entry);
                            composer2.updateRememberedValue(Q2);
                        }
                        OptionRows.optionRow(label, j, icon, rowStartPadding, rowEndPadding, isChosen, (Function0) Q2, composer2, 27648);
                        i6++;
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SizeResolver sizeResolver2 = (SizeResolver) obj5;
                DrillResultViewModel viewModel = (DrillResultViewModel) obj6;
                PaddingProvider paddingProvider = (PaddingProvider) obj4;
                lj scope2 = (lj) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                scope2.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    // Locale.ROOT keeps the upper-casing the same on every device locale, for
                    // example the Turkish dotted i.
                    String upperCase = rd0.Y(R.string.drill_results_more_details, composer3).toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    float c2 = DrillResultDimens.detailsTextSize.resolveIn(sizeResolver2);
                    Modifier modifier = Modifier.Companion;
                    Modifier r0 = bj5.r0(modifier, "show_more_details");
                    boolean g = composer3.changed(viewModel);
                    Object Q3 = composer3.rememberedValue();
                    // The click action is rebuilt only when viewModel changes or the cached value
                    // is ir0.a.
                    if (g || Q3 == ir0.a) {
                        Q3 = new DrillResultAction(viewModel, (byte) 3);
                        composer3.updateRememberedValue(Q3);
                    }
                    Modifier modifierL = oo6.L(r0, null, null, false, null, (Function0) Q3, 28);
                    // Bottom padding is chained only when padBottom is set. Otherwise the plain
                    // modifier is appended, which leaves the click modifier unchanged.
                    if (paddingProvider.padBottom) {
                        Length bottomPadding = DrillResultDimens.detailsBottomPadding;
                        bottomPadding.getClass();
                        modifier = eq.P(modifier, 0.0f, 0.0f, 0.0f, sizeResolver2.resolveSize(bottomPadding), 7);
                    }
                    Modifier T2 = modifierL.then(modifier);
                    Length detailsTopPadding = DrillResultDimens.detailsTopPadding;
                    detailsTopPadding.getClass();
                    ErrorReporter.styledText(upperCase, c2, eq.P(T2, 0.0f, sizeResolver2.resolveSize(detailsTopPadding), 0.0f, 0.0f, 13), null,
                            new TextStyle(ColorPalette.INSTANCE.detailsLink.resolve(z), 0L, null, 0L, 0L, 3, 0, 0L, null, 16744446), 0, false, 0, 0, composer3,
                            0, 2024);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
