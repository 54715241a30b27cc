/*
 * Names a group of drills inside a custom program and finds drills in it by UID. The drill list is
 * created on first access, so getDrills never returns null, and positions are 1-based, with 0 for
 * a UID that is not found.
 */
package com.zalberio.completemusicreadingtrainer;

import java.util.ArrayList;
import java.util.List;

import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

public class CustomProgramChapter {
  public static int NAME_MINIMUM_LENGTH = 1;
  public static int NAME_MAXIMUM_LENGTH = 128;

  public String uid;
  public String name;
  public List<CustomProgramDrill> drills;

  /** The companion object of the newest version's chapter class; callers only check it. */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }

  public CustomProgramChapter() {
  }

  /** A chapter as the newest version makes one: its UID, name and drills (null for none yet). */
  public CustomProgramChapter(String uid, String name, List<CustomProgramDrill> drills) {
    this.uid = uid;
    this.name = name;
    this.drills = drills;
  }

  public String getName() {
    return name;
  }

  public String getUID() {
    return uid;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setUID(String id) {
    uid = id;
  }

  /**
   * A list passed as null to the constructor is replaced here by an empty one, which is then
   * stored.
   */
  public List<CustomProgramDrill> getDrills() {
    if (drills == null) {
      drills = new ArrayList<CustomProgramDrill>();
    }
    return drills;
  }

  /**
   * Example: a drill in the second slot returns 2. A null argument never matches, while a drill
   * with a null UID throws when the loop reaches it.
   */
  public int getDrillNumber(String drillUID) {
    for (int i = 0; i < getDrills().size(); i++) {
      if (getDrills().get(i).getUID().equals(drillUID)) {
        return i + 1;
      }
    }
    return 0;
  }

  /**
   * Returns the first drill whose UID equals the argument, or null.
   */
  public CustomProgramDrill getDrill(String drillUID) {
    for (CustomProgramDrill drill : getDrills()) {
      if (drill.getUID().equals(drillUID)) {
        return drill;
      }
    }
    return null;
  }

}
