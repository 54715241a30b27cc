// Stand-in for Compose UI's ComposeViewContext, as a view's tag holds it (see README
// "Stand-ins"): the stand-in host view sets none.
package unnamed;

public interface ComposeViewContext {
}
