package A1;

/**
 * R8 group of the older version's (B's) Graph API callbacks (kind: what it does). Kind 1: the
 * Facebook user's answer goes to the sign-in screen's callback (LoginFragment$5; the stand-in
 * request, F_2, is never answered).
 */
public final class f_2 {

  private final int kind;
  private final Object callback;

  public f_2(int kind, Object callback) {
    this.kind = kind;
    this.callback = callback;
  }
}
