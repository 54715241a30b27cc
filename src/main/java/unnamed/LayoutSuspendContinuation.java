package unnamed;

public final class LayoutSuspendContinuation extends qu0 {

  public Object result;

  public int state;

  public final vw2 owner;

  public LayoutSuspendContinuation(vw2 owner, qu0 completion) {
    super(completion);
    this.owner = owner;
  }

  /**
   * Stores the result and sets the sign bit of state before re-entering owner.f with this object.
   */
  @Override
  public final Object t(Object result) {
    this.result = result;
    state |= Integer.MIN_VALUE;
    return owner.f(0, this);
  }
}
