package unnamed;

/** STAND-IN (see FontFamilySpec): a family made from a typeface already loaded. */
public final class LoadedFamily implements FontFamilySpec {
    public final ImmediateTypeface loaded;

    public LoadedFamily(ImmediateTypeface loaded) {
        this.loaded = loaded;
    }
}
