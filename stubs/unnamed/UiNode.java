package unnamed;

/** STAND-IN: a Compose UI modifier node as the hit test sees it, with its collapsed semantics (null when none). */
public class UiNode {
    public SemanticsSettings semantics;
}
