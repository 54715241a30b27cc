/*
 * A single-method callback that receives two q02 values together.
 */
package unnamed;

public interface PairListener {
    public void onPairChanged(q02 first, q02 second);
}
