// Stand-in (see ListenerAdapter): a Play services client's connected listener.
package unnamed;

public class ConnectedListener extends ListenerAdapter {
}
