package unnamed;

/** STAND-IN: the Facebook SDK's codeless event binding (EventBinding): the event a view click logs. */
public final class CodelessEventMapping {
    public final String eventName;

    public CodelessEventMapping(String eventName) {
        this.eventName = eventName;
    }
}
