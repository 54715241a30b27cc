// Stand-in (see LazyProvider): a holder of any value.
package unnamed;

public final class LazyHolderValue implements LazyProvider {
    public Object value;
}
