/*
 * Declares a final subclass of TimelineBase that adds no members.
 */
package unnamed;

public final class BasicTimeline extends TimelineBase {
}
