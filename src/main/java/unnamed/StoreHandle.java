package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The screen shown over the app's screens (null for none), one per container (StoreHandles.of).
 * Each new screen clears it (ComposeBlock 0, as the older versions' BaseFragment.onResume set
 * UiManager's screen to null).
 */
public final class StoreHandle {
    public final MutableStateFlow screen = StateFlowKt.MutableStateFlow(null);
}
