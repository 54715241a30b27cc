package unnamed;

/**
 * STAND-IN: the state a gesture area watches (AppUiUtils.showLoadingState: while loading, the
 * area takes its pointer input from a suspend body over it). No member is read here.
 */
public interface LoadingObservable {
}
