package unnamed;

public final class ChildLayoutNode extends JobHolder {
   public ChildLayoutNode(ParentContinuation continuation, JobContext context) {
      super(continuation, context);
   }
}
