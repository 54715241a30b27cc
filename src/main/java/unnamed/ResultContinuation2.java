package unnamed;

public final class ResultContinuation2 extends JobHolder {
  public Mutex callback;
  public Object result;
  public int stateFlags;
  public final ResultOwner owner;

  public ResultContinuation2(
      ResultOwner owner, JobHolder frame) {
    super(frame);
    this.owner = owner;
  }

  @Override
  public final Object resumeWith(Object result) {
    this.result = result;
    // Sets the sign bit of stateFlags, keeping the other bits, before handing this object to
    // owner.process.
    this.stateFlags |= Integer.MIN_VALUE;
    return owner.process(this);
  }
}
