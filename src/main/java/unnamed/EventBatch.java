/*
 * Protocol-buffer style message holding a repeated list of events and two optional strings, name
 * and origin, whose presence is kept in bits 1 and 2 of bitField. The event list is copy-on-write:
 * it starts as the shared empty list, and each mutator first calls ensureEventsCapacity to swap in
 * a mutable copy. Builders and the parser come from the registered default instance through
 * dynamicMethod.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EventBatch
  extends GeneratedMessageBase {
  /**
   * setName sets bit 1 and setOrigin sets bit 2, and no method here clears them.
   */
  private int bitField;
  private int secondaryBits;

  private MessageInfo events = DefaultMessageInfo.EMPTY;

  private String name_ = "";
  private String origin_ = "";

  private static final EventBatch DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new EventBatch();
    GeneratedMessageBase.registerDefaultInstance(EventBatch.class, DEFAULT_INSTANCE);
  }

  public static EventBatchBuilder newBuilder() {
    return (EventBatchBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Starts from a builder of the default instance and merges the given batch into it.
   */
  public static EventBatchBuilder newBuilder(EventBatch event_batch) {
    GeneratedBuilder builder = DEFAULT_INSTANCE.createBuilder();
    builder.mergeFrom(event_batch);
    return (EventBatchBuilder)builder;
  }

  public final void setEvent(int index, Event value) {
    ensureEventsCapacity();
    events.set(index, value);
  }

  public final void addEvent(Event value) {
    ensureEventsCapacity();
    events.add(value);
  }

  public final void addAllEvents(ArrayList addedListItems) {
    ensureEventsCapacity();
    GeneratedBuilder.addAll(addedListItems, events);
  }

  public final void clearEvents() {
    // Goes back to the shared immutable empty list, so the next add copies again.
    events = DefaultMessageInfo.EMPTY;
  }

  public final void setName(String value) {
    // A null value throws before the presence bit is set.
    Objects.requireNonNull(value);
    bitField |= 1;
    name_ = value;
  }

  public final void setOrigin(String value) {
    Objects.requireNonNull(value);
    bitField |= 2;
    origin_ = value;
  }

  /**
   * Replaces an immutable list with a mutable copy whose capacity is twice its size (zero for an
   * empty list); a list that is already mutable is kept.
   */
  public final void ensureEventsCapacity() {
    MessageInfo current = events;
    if (!((AbstractProtoList)current).isMutable) {
      events = current.mutableCopyWithCapacity(current.size() << 1);
    }
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The argument is shifted down by one: 3 gives the message info, 4 a new instance, 5 a
    // builder, 6 the default instance, 7 the parser, and anything else null.
    switch (method - 1) {
      case 2: {
        Object[] objects = { "", "", Event.class, "", "", "", VerifierHolder.INSTANCE };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new EventBatch();
      case 4:
        return new EventBatchBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        return GeneratedMessageBase.createParser(EventBatch.class);
    }
    return null;
  }

  public final List getEventsList() {
    return events;
  }

  public final int getEventsCount() {
    return events.size();
  }

  public final Event getEvent(int index) {
    return (Event)events.get(index);
  }

  public final boolean hasName() {
    return ((bitField & 1) != 0);
  }

  /**
   * Returns the initial value when the name was never set; hasName tells the two cases apart.
   */
  public final String getName() {
    return name_;
  }

  public final boolean hasOrigin() {
    return ((bitField & 2) != 0);
  }

  public final String getOrigin() {
    return origin_;
  }

}
