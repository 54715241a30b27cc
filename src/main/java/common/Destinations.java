package common;

import navigation.FragmentType;

/** The older version's (B's) screens its quick drills open: the custom drill's first screen (its clefs). */
public final class Destinations {

  private Destinations() {
  }

  public static final FragmentType customDrillEditor = FragmentType.CLEF_CHOOSER;
}
