package d.b.b.a;

import shared.base.core.DrillSettings;

/** R8's merged helper of the older version (A): a(default, drill settings, key) = the drill's int setting. */
public final class a_2 {

  private a_2() {
  }

  public static int a(int defaultValue, DrillSettings drillSettings, String key) {
    return drillSettings.drill.getIntProperty(defaultValue, key);
  }
}
