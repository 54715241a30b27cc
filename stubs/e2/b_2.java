// Stand-in for ObservableScrollView's scroll callbacks (an AAR's interface) under the name R8 gave
// it in the older version's (B's) code: k is told each new scroll position.
package e2;

public interface b_2 {
    /** The view scrolled to scrollY (firstScroll: the first move of a drag; dragging: by touch). */
    void k(int scrollY, boolean firstScroll, boolean dragging);
}
