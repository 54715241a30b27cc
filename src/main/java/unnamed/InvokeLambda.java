package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Two different lambdas share this class. Each constructor fixes the tag, and e() casts the stored
 * fields and picks its call by that tag.
 */
public final class InvokeLambda implements v42 {
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Modifier3 dispatcher;
    public final Object third;
    public final Object fourth;
    public final int startIndex;
    public final int endIndex;

    /**
     * Tag 0 constructor. The click callback goes into third and the layout delegate into fourth,
     * so e() must cast them back in that slot order.
     */
    public InvokeLambda(ItemData first, String second, Modifier3 modifier3, ClickCallback plainAccessor, ExtraOptions extraOptions, LayoutDelegate modifier4, int i, int i2) {
        this.tag = (byte) 0;
        this.first = first;
        this.second = second;
        this.dispatcher = modifier3;
        this.third = plainAccessor;
        this.fourth = modifier4;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        byte tag = this.tag;
        gh5 unit = gh5.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object next = this.first;
        switch (tag) {
            case 0:
                ItemData item = (ItemData) next;
                String str = (String) second;
                ClickCallback plainAccessor = (ClickCallback) third;
                LayoutDelegate next2 = (LayoutDelegate) fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of startIndex is set before spreading, so startIndex 4 is passed as
                // spreadBits(5). endIndex is spread unchanged.
                KeyUtils.process(item, str, this.dispatcher, plainAccessor, null, next2, composer, ComposeHelpersKt.spreadBits(this.startIndex | 1), ComposeHelpersKt.spreadBits(this.endIndex));
                return unit;
            default:
                cy arrangement = (cy) next;
                ResultHandler resultHandler = (ResultHandler) second;
                RowSpec rowSpec = (RowSpec) third;
                ComposableLambda next4 = (ComposableLambda) fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In tag 1, startIndex and endIndex are plain arguments rather than spread flags.
                // The last argument is a fixed constant spread the same way.
                HttpMethodValidator.layout(this.dispatcher, arrangement, resultHandler, rowSpec, this.startIndex, this.endIndex, next4, composer2, ComposeHelpersKt.spreadBits(1572871));
                return unit;
        }
    }

    /**
     * Tag 1 constructor. Its arguments arrive in a different order from the fields they fill, so
     * keep e() in step with these assignments.
     */
    public InvokeLambda(Modifier3 modifier3, cy arrangement, ResultHandler horizontal, RowSpec rowSpec, int i, int i2, ComposableLambda content, int i3) {
        this.tag = (byte) 1;
        this.dispatcher = modifier3;
        this.first = arrangement;
        this.second = horizontal;
        this.third = rowSpec;
        this.startIndex = i;
        this.endIndex = i2;
        this.fourth = content;
    }
}
