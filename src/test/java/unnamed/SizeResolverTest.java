package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.compose.ui.unit.DpSize;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** The app's Length tokens resolved for a window by SizeResolver. */
public class SizeResolverTest {

    private static SizeResolver resolver(float widthDp, float heightDp, float density, float fontScale) {
        PaddingProvider window = new PaddingProvider(DpSize.pack(widthDp, heightDp), new Insets2(24, 0, 48, 0), density, fontScale);
        return new SizeResolver(window, density, 1.0F, fontScale);
    }

    @Test
    public void textTokenFollowsTheFontScaleUpToItsCapAndSnapsToDevicePixels() {
        // AppDimens.TITLE_TEXT_SIZE: 15 with a text-scale cap of 1.15.
        assertEquals(15.0F, resolver(360, 640, 2.0F, 1.0F).resolveSize(AppDimens.TITLE_TEXT_SIZE), 0.0F);
        // Font scale 1.3 is capped at 1.15: 17.25 dp is 34.5 px at density 2, floored to 34 px.
        assertEquals(17.0F, resolver(360, 640, 2.0F, 1.3F).resolveSize(AppDimens.TITLE_TEXT_SIZE), 0.0F);
        // Without a cap the whole font scale applies: 17 x 1.3 = 22.1 dp, 66.3 px at density 3.
        assertEquals(22.0F, resolver(360, 640, 3.0F, 1.3F).resolveSize(Typography2.SIZE_17), 1e-5F);
        // A spacing token does not follow the font scale.
        assertEquals(16.0F, resolver(360, 640, 3.0F, 1.3F).resolveSize(AppDimens.PADDING_MEDIUM), 0.0F);
    }

    @Test
    public void rulesApplyOnlyWhenTheWindowMeetsTheirConditions() {
        List<RuleCondition> tall = Collections.singletonList(new MinHeightCondition(720.0F));
        Length title = new Length(SizeMode.TITLE, 20.0F, null, null, null, 1.4F, null,
                Collections.singletonList(new ScaleRule(1.2F, RuleType.SCALE_FACTOR, tall)));
        assertEquals(20.0F, resolver(360, 640, 2.0F, 1.0F).resolveSize(title), 0.0F);
        assertEquals(24.0F, resolver(600, 960, 2.0F, 1.0F).resolveSize(title), 0.0F);
        // The max scale bounds the text to 1.4 times the value: font scale 2 gives 28, not 48.
        assertEquals(28.0F, resolver(360, 640, 2.0F, 2.0F).resolveSize(title), 0.0F);

        // A VALUE rule replaces the value of a fixed token, which is then taken as it is.
        Length icon = MediaSupport.fixedLayout(24.0F, Collections.singletonList(new ScaleRule(32.0F, RuleType.VALUE, tall)));
        assertEquals(24.0F, resolver(360, 640, 2.0F, 2.0F).resolveSize(icon), 0.0F);
        assertEquals(32.0F, resolver(600, 960, 2.0F, 2.0F).resolveSize(icon), 0.0F);
    }

    @Test
    public void onlyFixedTokensResolveAsScalars() {
        SizeResolver sizes = resolver(360, 640, 2.0F, 1.0F);
        assertThrows(IllegalArgumentException.class, () -> AppDimens.PADDING_MEDIUM.resolveScalar(sizes));
        assertEquals(6.0F, MediaSupport.fixedLayout(6.0F, Collections.emptyList()).resolveScalar(sizes), 0.0F);
    }
}
