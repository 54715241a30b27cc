/*
 * The four styles a button can take, in ordinal order.
 */
package unnamed;

public enum ButtonStyle {
    DEFAULT,
    GREEN,
    CANCEL,
    DESTRUCTIVE;

    private ButtonStyle() {
    }
}
