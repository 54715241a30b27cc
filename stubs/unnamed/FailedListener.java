// Stand-in (see ListenerAdapter): a Play services client's connection failure listener.
package unnamed;

public class FailedListener extends ListenerAdapter {
}
