package unnamed;

/** STAND-IN (see FontFamilySpec): a platform family by name (sans-serif, serif, monospace, ...). */
public final class GenericFamily implements FontFamilySpec {
    public final String name;

    public GenericFamily(String name) {
        this.name = name;
    }
}
