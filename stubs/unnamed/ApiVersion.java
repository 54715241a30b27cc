package unnamed;

/**
 * STAND-IN: a library's API version as R8 left it in CommonUtilsKt.flagsToIndex: a number,
 * ordered, with the minimum version the flag asks for.
 */
public final class ApiVersion implements Comparable<ApiVersion> {
    public static final ApiVersion minimum = new ApiVersion(1);

    public final int version;

    public ApiVersion(int version) {
        this.version = version;
    }

    @Override
    public int compareTo(ApiVersion other) {
        return Integer.compare(this.version, other.version);
    }
}
