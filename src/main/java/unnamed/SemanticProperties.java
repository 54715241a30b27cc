package unnamed;

/** Holder: the semantics property the editor's image picker merges (its click action). */
public final class SemanticProperties {
    private SemanticProperties() {
    }

    public static final String CLICK_ACTION = "OnClick";
}
