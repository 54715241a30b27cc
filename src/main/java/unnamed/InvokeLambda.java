/*
 * Deferred composable call with two forms chosen by tag. Form 0 forwards an item, a string, a
 * modifier, an accessor function, extra options and a content scale to KeyUtils.process. Form 1
 * forwards a modifier, a horizontal arrangement, a result handler, a row spec and content to
 * HttpMethodValidator.layout. The generic fields first to fourth hold different types in each
 * form, and invoke casts them back by tag, so each field must be assigned exactly as its
 * constructor does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
public final class InvokeLambda implements Function2 {
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Modifier dispatcher;
    public final Object third;
    public final Object fourth;
    /**
     * Set only by the form 0 constructor; form 1 leaves it null.
     */
    private ExtraOptions extraOptions;
    public final int startIndex;
    public final int endIndex;

    public InvokeLambda(ItemData first, String second, Modifier modifier3, Function1 plainAccessor, ExtraOptions extraOptions, ContentScale modifier4, int i, int i2) {
        this.tag = (byte) 0;
        this.first = first;
        this.second = second;
        this.dispatcher = modifier3;
        this.third = plainAccessor;
        this.extraOptions = extraOptions;
        this.fourth = modifier4;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object next = this.first;
        switch (tag) {
            case 0:
                ItemData item = (ItemData) next;
                String str = (String) second;
                Function1 plainAccessor = (Function1) third;
                ContentScale next2 = (ContentScale) fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Composer comes from the first invoke argument; the first int is passed with
                // bit 0 forced on, and both ints then go through spreadBits.
                KeyUtils.process(item, str, this.dispatcher, plainAccessor, this.extraOptions, next2, composer, ComposeHelpersKt.spreadBits(this.startIndex | 1), ComposeHelpersKt.spreadBits(this.endIndex));
                return unit;
            default:
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) next;
                ResultHandler resultHandler = (ResultHandler) second;
                RowSpec rowSpec = (RowSpec) third;
                ComposableLambda next4 = (ComposableLambda) fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // In form 1, startIndex and endIndex are passed unchanged as the layout's two int
                // arguments.
                HttpMethodValidator.layout(this.dispatcher, arrangement, resultHandler, rowSpec, this.startIndex, this.endIndex, next4, composer2, ComposeHelpersKt.spreadBits(1572871));
                return unit;
        }
    }

    /**
     * Form 1 constructor; tag 1 sends invoke to its default branch.
     */
    public InvokeLambda(Modifier modifier3, Arrangement.Horizontal arrangement, ResultHandler horizontal, RowSpec rowSpec, int i, int i2, ComposableLambda content, int i3) {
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
