// Stand-in for the value holders a saved state wraps (see README "Stand-ins"): something holding
// one value.
package unnamed;

public interface LazyProvider {
}
