package unnamed;

/**
 * STAND-IN: Coil's choice of hardware bitmaps: on the main thread by the image's size, on a worker
 * thread by the number of open file descriptors.
 */
public interface HardwareBitmapService {
    boolean isDirectoryUnderLimit();

    boolean isOverLimit(ImageSize size);
}
