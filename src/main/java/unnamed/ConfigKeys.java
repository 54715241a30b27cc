package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged class: only its Compose UI members are here (ComposeUiNode's companion and factory);
 * they hand on to the canonical code (see docs/names.md). Other parts add their own members.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ConfigKeys {
    private ConfigKeys() {
    }

    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion d = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion DEBUG = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion DEFAULT = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion instance = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion defaultKey = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion DISPLAY_STYLE_KEY = ComposeUiNode.Companion;

    public static final Function0 NODE_CONSTRUCTOR = ComposeUiNode.Constructor;
}
