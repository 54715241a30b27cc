package unnamed;

/** STAND-IN: a library handle R8 merged into TensorUtils' statics (TensorUtils.handle); nothing sets or reads it. */
public final class SharedHandle {
}
