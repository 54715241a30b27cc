package unnamed;

/** STAND-IN: Firebase's ComponentFactory: makes a component from the container's dependencies. */
public interface Closeable2 {
    Object create(BillingConfig container);
}
