/*
 * Callback that receives a single boolean result.
 */
package unnamed;

public interface ResultListener
{
    void onResult(final boolean p0);
}
