package C;

/**
 * Stand-in for ConstraintSet.Constraint under its obfuscated name (C.h) in the older version's
 * (B's) wizard: a view's constraints; d its layout part (w its horizontal bias).
 */
public final class h_2 {

  public final Layout d = new Layout();

  public static final class Layout {
    public float w = 0.5f;
  }
}
