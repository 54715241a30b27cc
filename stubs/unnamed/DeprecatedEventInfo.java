package unnamed;

import java.util.List;

/** STAND-IN: the Facebook SDK's deprecated-parameter rule: an event's name and its deprecated parameters. */
public final class DeprecatedEventInfo {
    public String eventName;
    public List params;
}
