package q1;

/**
 * The older version's (B's) name for navigation.EventBus under the package some of its files import it from: a
 * holder, its members are the canonical class's.
 */
public class EventBus extends navigation.EventBus {
}
