package d.a.a;

/** Stand-in for material-dialogs' DialogAction (an AAR) under the older version's (A's) name. */
public enum b_2 {
  POSITIVE, NEUTRAL, NEGATIVE
}
