/*
 * Declares start, stop and release operations for implementers to provide.
 */
package unnamed;

public interface ym5 {
    void start();
    
    void stop();

    void release();
}
