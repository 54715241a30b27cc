package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * STAND-IN: the Facebook SDK's codeless event binding (EventBinding): the event a view click logs,
 * and (as AppUiUtils.parseEventBinding reads it from its JSON) how it is matched: mapping method
 * (1 manual, 2 inference), action type (1 click, 2 selected, 3 text changed), app version, the view
 * path (ViewSelector) and the parameters (PathConfig), component id, path type and activity name.
 */
public final class CodelessEventMapping {
    public final String eventName;
    public final int method;
    public final int type;
    public final String appVersion;
    public final List path;
    public final List parameters;
    public final String componentId;
    public final String pathType;
    public final String activityName;

    public CodelessEventMapping(String eventName) {
        this(eventName, 0, 0, "", Collections.emptyList(), Collections.emptyList(), "", "absolute", "");
    }

    public CodelessEventMapping(String eventName, int method, int type, String appVersion, List path, List parameters,
            String componentId, String pathType, String activityName) {
        this.eventName = eventName;
        this.method = method;
        this.type = type;
        this.appVersion = appVersion;
        this.path = path;
        this.parameters = parameters;
        this.componentId = componentId;
        this.pathType = pathType;
        this.activityName = activityName;
    }
}
