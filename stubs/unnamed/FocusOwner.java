package unnamed;

/** STAND-IN for Compose UI's focus owner (SwitchLambda kind 11): the root of its focus tree. */
public final class FocusOwner {
    public final FocusNode rootNode = new FocusNode();
}
