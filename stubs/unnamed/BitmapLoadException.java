// Stand-in for Compose UI's resource loading failure (ResourceResolutionException; see README
// "Stand-ins"), an R8-merged exception class whose kind tells which failure it stands for.
package unnamed;

public final class BitmapLoadException extends RuntimeException {
    public final byte kind;

    public BitmapLoadException(String message, Throwable cause, byte kind) {
        super(message, cause);
        this.kind = kind;
    }
}
