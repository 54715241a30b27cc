/*
 * Value pair of width and height SizeValues with structural equality, matching hashing and a
 * readable string. EMPTY uses SizeSpec2.INSTANCE on both axes.
 */
package unnamed;

public final class Size2 {

	public Size2(SizeValue width, SizeValue height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if (this != other) {
			if (other instanceof Size2) {
				Size2 other2 = (Size2) other;
				if (!width.equals(other2.width) || !height.equals(other2.height))
					result = false;
			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public final int hashCode() {
		// Computes width * 31 + height, so swapping the two values usually changes the hash, which
		// keeps it consistent with equals.
		return height.hashCode() + (width.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Size(width=" + width + ", height=" + height + ")";
	}

	public static final Size2 EMPTY;

	public final SizeValue width;
	public final SizeValue height;

	static {
		SizeSpec2 auto = SizeSpec2.INSTANCE;
		EMPTY = new Size2(auto, auto);
	}
}
