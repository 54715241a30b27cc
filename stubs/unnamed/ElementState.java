package unnamed;

/** STAND-IN: one of the parts a library modifier element is made of (CommonUtilsKt.attachElement); no member is read. */
public interface ElementState {
}
