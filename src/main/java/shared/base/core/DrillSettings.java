package shared.base.core;

import java.util.Map;

import unnamed.CustomDrill;

/**
 * The older version's (A's) view of a custom drill's settings: settings = the drill's own
 * properties (a change here is a change of the drill).
 */
public class DrillSettings {
  public final CustomDrill drill;
  public final Map<String, Object> settings;

  public DrillSettings(CustomDrill drill) {
    this.drill = drill;
    this.settings = drill.properties;
  }
}
