package unnamed;

/**
 * Converts a value using a context supplied on each call.
 */
public interface Transformer {
    Object transform(Object value, ou0 context);
}
