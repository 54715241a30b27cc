/*
 * One Function2 class that serves several composable wrappers, chosen by $render$source. Each case
 * casts the first argument to Composer and passes content along. Most cases hand content to a
 * wrapper with a fixed change value. Cases 1, 3 and 4 check the change bits and either run content
 * or skip the group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
public final class ScreenContentRenderer implements Function2 {
    public final byte $render$source;
    public final ComposableLambda content;

    public ScreenContentRenderer(final ComposableLambda composableLambda, final byte $render$source) {
        this.$render$source = $render$source;
        this.content = composableLambda;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit a = Unit.INSTANCE;
        // Source values 0 and 2 to 8 each have their own case. Any value without a case goes to
        // ScreenWrapper.
        final int n = this.$render$source;
        switch (n) {
            default: {
                final Composer composer = (Composer)o;
                // The wrapper cases ignore o2 and pass a fixed changed value built by spreadBits.
                ScreenWrapper.wrap(this.content, composer, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 0: {
                final Composer composer3 = (Composer)o;
                LocalBooleanSetting.provide(this.content, composer3, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 8: {
                final Composer composer4 = (Composer)o;
                ChooserRunner.run(this.content, composer4, ComposeHelpersKt.spreadBits(55));
                return a;
            }
            case 7: {
                final Composer composer5 = (Composer)o;
                ColorUtils.provideColors(this.content, composer5, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 6: {
                final Composer composer6 = (Composer)o;
                SurfaceWrapper.wrap(this.content, composer6, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 5: {
                final Composer composer7 = (Composer)o;
                AppHelpers.provideFontResolver(this.content, composer7, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 4: {
                final Composer composer8 = (Composer)o;
                final int intValue2 = ((Number)o2).intValue();
                if (composer8.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    final Integer changed = 6;
                    // This case invokes content with three arguments, while cases 1 and 3 use two,
                    // so a content lambda must match the arity its source value expects.
                    this.content.invoke(Singleton.INSTANCE, composer8, changed);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return a;
            }
            case 3: {
                final Composer composer9 = (Composer)o;
                final int intValue3 = ((Number)o2).intValue();
                if (composer9.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    // startReplaceGroup is paired with endReplaceGroup below, and endNode must
                    // close the node before the group ends.
                    composer9.startReplaceGroup(-1029351575);
                    // Emits a top-left aligned Box layout node that wraps content, created when
                    // inserting and reused otherwise.
                    final MeasurePolicy c = BoxLayout.measurePolicy(CloudSyncHelper.TOP_LEFT, false);
                    final int hashCode = Long.hashCode(composer9.getCompositeKeyHashCode());
                    final CompositionLocalMap m = composer9.getCurrentCompositionLocalMap();
                    final Modifier rd4 = GraphRequestUtils.materializeModifier(composer9, Modifier.Companion);
                    composer9.startReusableNode();
                    if (composer9.getInserting()) {
                        composer9.createNode(NodeFactories.NODE_CONSTRUCTOR);
                    }
                    else {
                        composer9.useNode();
                    }
                    UiHelpers.updateComposer(ComposeSetters.SET_MEASURE_POLICY, composer9, c);
                    UiHelpers.updateComposer(ComposeSetters.SET_LOCAL_MAP, composer9, m);
                    final Integer value = hashCode;
                    UiHelpers.updateComposer(ComposeSetters.SET_KEY_HASH, composer9, value);
                    UiHelpers.insertPlaceholder(composer9);
                    UiHelpers.updateComposer(ComposeSetters.SET_MODIFIER, composer9, rd4);
                    this.content.invoke(composer9, 0);
                    composer9.endNode();
                    composer9.endReplaceGroup();
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return a;
            }
            case 2: {
                final Composer composer10 = (Composer)o;
                ThemeWrapper.wrap(this.content, composer10, ComposeHelpersKt.spreadBits(7));
                return a;
            }
            case 1: {
                final Composer composer11 = (Composer)o;
                final int intValue4 = ((Number)o2).intValue();
                if (composer11.shouldExecute((intValue4 & 0x3) != 0x2, intValue4 & 0x1)) {
                    // content is composed first, then the tall-screen home part, overlay, lesson,
                    // animated surface and dialog layers in this fixed order.
                    this.content.invoke(composer11, 0);
                    HomeScreens.drawIfTallScreen(0, composer11);
                    OverlayLayer.show(null, null, composer11, 0);
                    LessonLayer.show(composer11);
                    SurfaceAnimation.AnimatedSurface(null, null, composer11, 0);
                    DialogLayer.show(null, null, composer11, 0);
                }
                else {
                    composer11.skipToGroupEnd();
                }
                return a;
            }
        }
    }
    
    /**
     * The int argument is accepted and ignored. Only content and $render$source are stored.
     */
    public ScreenContentRenderer(final ComposableLambda composableLambda, final int n, final byte $render$source) {
        this.$render$source = $render$source;
        this.content = composableLambda;
    }
}
