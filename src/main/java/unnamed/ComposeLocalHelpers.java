package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
public abstract class ComposeLocalHelpers {

    public static final cs0 localProvider;

    static {
        ColorMapper colorMapper = new ColorMapper((byte) 21);
        localProvider = new cs0(colorMapper);
    }

    public static final Modifier wrapModifier(Modifier modifier3) {
        return modifier3.then(new at3());
    }

    public static final xs3 readProvidedValue(Composer composer) {

        composer.startReplaceGroup(282942128);

        // Returns null when there is no provider. Both exits call r(false) after the e0 call
        // above, so any new exit needs it too.
        ys3 provider = (ys3) composer.consume(localProvider);

        if (provider == null) {
            composer.endReplaceGroup();
            return null;
        }

        boolean changed = composer.changed(provider);
        Object value = composer.rememberedValue();
        // provider.a() runs again only when composer.g(provider) is true or the stored value is
        // EmptyHolder.a.
        if (changed || value == EmptyHolder.a) {
            value = provider.a();
            composer.updateRememberedValue(value);
        }

        xs3 provided = (xs3) value;
        composer.endReplaceGroup();

        return provided;
    }
}
