// Stand-in for Compose UI's androidx.compose.ui.text.font.FontFamilyResolver_androidKt (Compose UI
// cannot be had here; see README "Stand-ins"): resolves families to android.graphics.Typeface,
// loading res/font files through the context's resources.
package androidx.compose.ui.text.font;

import android.content.Context;
import android.graphics.Typeface;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.HashMap;
import java.util.Map;

/**
 * Each family resolves synchronously. A font list yields the entry with the smallest distance:
 * style mismatch first, then absolute weight difference. That entry loads through
 * Resources.getFont, cached per resolver by resource id. Bold or italic is faked through
 * Typeface.create where synthesis allows. Compose's own resolver uses CSS-style font matching and
 * can load fonts asynchronously; this stub does neither.
 */
public final class FontFamilyResolver_androidKt {
    private FontFamilyResolver_androidKt() {
    }

    public static FontFamily.Resolver createFontFamilyResolver(Context context) {
        return new AndroidResolver(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class AndroidResolver implements FontFamily.Resolver {
        private final Context context;
        private final Map<Integer, Typeface> loaded = new HashMap<>();

        AndroidResolver(Context context) {
            this.context = context;
        }

        @Override
        public State<Object> resolve(FontFamily fontFamily, FontWeight fontWeight, int fontStyle, int fontSynthesis) {
            FontWeight weight = fontWeight != null ? fontWeight : FontWeight.Normal;
            boolean italic = fontStyle == FontStyle.Italic;
            return SnapshotStateKt.mutableStateOf(typeface(fontFamily, weight, italic, fontSynthesis),
                    SnapshotStateKt.structuralEqualityPolicy());
        }

        private Typeface typeface(FontFamily family, FontWeight weight, boolean italic, int synthesis) {
            if (family instanceof FontListFontFamily) {
                Font best = null;
                for (Font font : ((FontListFontFamily) family).getFonts()) {
                    if (best == null || distance(font, weight, italic) < distance(best, weight, italic)) {
                        best = font;
                    }
                }
                Typeface base = load((ResourceFont) best);
                boolean fakeBold = weight.getWeight() >= 600 && best.getWeight().getWeight() < 600
                        && (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Weight);
                boolean fakeItalic = italic && best.getStyle() != FontStyle.Italic
                        && (synthesis == FontSynthesis.All || synthesis == FontSynthesis.Style);
                if (fakeBold || fakeItalic) {
                    return Typeface.create(base, fakeBold ? weight.getWeight() : best.getWeight().getWeight(), fakeItalic);
                }
                return base;
            }
            if (family instanceof LoadedFontFamily) {
                return Typeface.create(((LoadedFontFamily) family).getTypeface(), weight.getWeight(), italic);
            }
            String name = family instanceof GenericFontFamily ? ((GenericFontFamily) family).getName() : "sans-serif";
            return Typeface.create(Typeface.create(name, Typeface.NORMAL), weight.getWeight(), italic);
        }

        /** Fonts of the asked style first, then the closest weight. */
        private static int distance(Font font, FontWeight weight, boolean italic) {
            int styleMiss = (font.getStyle() == FontStyle.Italic) != italic ? 10000 : 0;
            return styleMiss + Math.abs(font.getWeight().getWeight() - weight.getWeight());
        }

        private Typeface load(ResourceFont font) {
            Typeface typeface = this.loaded.get(font.getResId());
            if (typeface == null) {
                typeface = this.context.getResources().getFont(font.getResId());
                this.loaded.put(font.getResId(), typeface);
            }
            return typeface;
        }
    }
}
