package common;

import navigation.FragmentType;

/** The older version's (B's) screens its program screens open under names of their own. */
public final class AppFragments {

  private AppFragments() {
  }

  /** A new custom drill for a program: its first choice, the clefs. */
  public static final FragmentType NEW_CUSTOM_DRILL = FragmentType.CLEF_CHOOSER;
}
