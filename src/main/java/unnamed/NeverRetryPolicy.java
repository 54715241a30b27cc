/*
 * Retry policy whose isRetryable answers false for every throwable it receives.
 */
package unnamed;

public final class NeverRetryPolicy extends RetryPolicy {
  @Override
  public final boolean isRetryable(Throwable cause)
  {
    return false;
  }

  public NeverRetryPolicy(Callbacks callbacks)
  {
    super(callbacks);
  }
}
