package unnamed;

/**
 * R8-merged class: a lambda object of kind 8 (UiUtils.defaultSpacing; nothing reads it) and the
 * companion of PromptType, the rules of the prompt cards (PROMPT_RULES).
 */
public final class ThemeAttrs {
    public static final ThemeAttrs PROMPT_RULES = new ThemeAttrs((byte) 0);

    public final byte kind;

    public ThemeAttrs(byte kind) {
        this.kind = kind;
    }

    /**
     * Whether the prompt cards are held back as a whole. The code gives no rule that holds them
     * back (each card has its own conditions in HomeScreenCards), so none is.
     */
    public static boolean isSuppressed() {
        return false;
    }
}
