package unnamed;

/**
 * STAND-IN: the state a gesture or toggle area watches (ModifierInvoker; AppUiUtils.showLoadingState:
 * while loading, the area takes its pointer input from a suspend body over it; CommonUtilsKt.renderToggle,
 * AppUiUtils.showToggle). No member is read here.
 */
public interface LoadingState {
}
