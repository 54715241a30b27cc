/*
 * Subclass of PositionedElement that adds nothing; its constructor passes the owner and the int
 * straight to the superclass.
 */
package unnamed;

public final class LazyListState extends PositionedElement {
    public LazyListState(ElementOwner elementOwner, int i) {
        super(elementOwner, i);
    }
}
