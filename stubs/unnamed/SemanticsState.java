package unnamed;

/** STAND-IN: one of the foundation pager's parts as the merged AppUtil.pagerContent takes it (no member is read). */
public interface SemanticsState {
}
