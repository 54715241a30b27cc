/*
 * Single-method callback taking a float progress value and two long byte counts.
 */
package unnamed;

public interface ProgressListener {

    void onProgress(float progress, long byteOffset, long totalBytes);
}
