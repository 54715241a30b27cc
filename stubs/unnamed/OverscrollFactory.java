package unnamed;

/**
 * STAND-IN: foundation's OverscrollFactory (the foundation pager's part as the merged
 * AppUtil.pagerContent takes it; ComposeLocalHelpers.readProvidedValue asks it for an effect).
 * This host provides none (OverscrollLocals.factory is null).
 */
public interface OverscrollFactory {
    OverscrollHandler createOverscrollEffect();
}
