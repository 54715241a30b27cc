package unnamed;

public interface CallbackTriple extends ActionHandler {
    Object invoke(Object p1, Object p2, Object p3);
}
