package unnamed;

/**
 * STAND-IN: the value providers R8 merged into MiscUtils' companion (STRING_PROVIDER_14 to 18, by
 * kind). The first commit keeps no body of them and nothing reads one.
 */
public final class StringProvider {
    public final int kind;

    public StringProvider(int kind) {
        this.kind = kind;
    }
}
