package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The looks of the app's text fields (FormFields.TextField), made on first use: the sign-in
 * screens' fields (standard; code, the confirmation code's digits, centred and larger) keep the
 * light colours of the sign-in dialog. Which value of a TextStyleDefaults is which (its field
 * names say little): textStyle the text's weight, colors the text size, bodyStyle the size of the
 * description, error and count texts, labelStyle their weight, subtitleStyle the space above them,
 * lineHeight the text colour, letterSpacing the field's background, fontSize its border, tracking
 * the label's colour while the field is empty (unspecified: the palette's hint colour), baseline
 * the description's colour, ascent the error's, descent the count's, alignment the text's
 * TextAlign, headerStyle and footerStyle the padding in the box across and along. The sizes and
 * colours are chosen.
 */
public final class FieldStyles {
    private FieldStyles() {
    }

    public static final Lazy<TextStyleDefaults> standard = LazyKt.lazy(() -> FieldColorsFactory.style(false,
            FontWeight.Normal, MediaSupport.textLayout(16f, null, null, null, null, null, 254), TextAlign.Start));

    public static final Lazy<TextStyleDefaults> code = LazyKt.lazy(() -> FieldColorsFactory.style(false,
            FontWeight.Bold, MediaSupport.textLayout(24f, null, null, null, null, null, 254), TextAlign.Center));
}
