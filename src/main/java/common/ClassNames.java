package common;

import navigation.FragmentType;

/** The older version's (B's) screens its custom-drill screens name: Custom, the first one of a new drill (the clef choice). */
public final class ClassNames {

  private ClassNames() {
  }

  public static final FragmentType Custom = FragmentType.CLEF_CHOOSER;
}
