/*
 * Builds the shared default LazyNodeFactory once at class load, wrapping a kind-10
 * LocalDefaultFactory.
 */
package unnamed;

public abstract class SerializerDefaults {
	static {
		LazyNodeFactory merge = new LazyNodeFactory(new LocalDefaultFactory((byte) 10), (byte)1);
		defaultSerializer = merge;
	}

	public static final LazyNodeFactory defaultSerializer;
}
