package unnamed;

/** R8-merged bag: only the content-description setter of Compose UI's semantics is here. */
public final class Semantics {
    private Semantics() {
    }

    public static void setContentDescription(SemanticsReceiver receiver, String description) {
        receiver.contentDescription = description;
    }
}
