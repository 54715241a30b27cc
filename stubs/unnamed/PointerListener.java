package unnamed;

/**
 * STAND-IN: Compose UI's pointer listener node interface as ListenerNode implements it: clear
 * detaches the listeners below the node, onEvent hands an event on to them.
 */
public interface PointerListener {
    void clear();

    void onEvent(wj4 event);
}
