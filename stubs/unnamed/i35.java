package unnamed;

/**
 * STAND-IN for Play services' task completion source as TensorUtils' status handlers use it
 * (named i35): its task in a; a(e) fails it.
 */
public final class i35 {
    /** The task: k sets the result, l sets it unless already set, m fails it. */
    public static final class Task {
        public boolean complete;
        public Object result;
        public Exception exception;

        public void k(Object value) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = value;
        }

        public boolean l(Object value) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = value;
            return true;
        }

        public void m(Exception e) {
            if (this.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.exception = e;
        }
    }

    public final Task a = new Task();

    public void a(Exception e) {
        if (!this.a.complete) {
            this.a.m(e);
        }
    }
}
