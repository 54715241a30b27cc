package unnamed;

/**
 * STAND-IN: the pointer event a ListenerNode hands on to the listeners below it (Compose UI's,
 * under its decompiled name). The code reads none of its members.
 */
public class wj4 {
}
