/*
 * Computes a velocity vector by scaling each component of a given velocity through an
 * Interpolator3 model for a time step. It writes into one vector that it allocates on first use
 * and then reuses.
 */
package unnamed;

public final class VelocityVectorCalculator {

    public final float maxSpeed;
    public final Interpolator3 model;
    public ValueVector valueVector;
    public ValueVector velocityVector;
    public ValueVector targetVector;

    public VelocityVectorCalculator(Interpolator3 model) {
        this.model = model;
        // The model's maximum speed is read once here and is not refreshed.
        maxSpeed = model.getMaxSpeed();
    }

    public final ValueVector stepVelocity(long dt, ValueVector velocityParams, ValueVector velocity) {
        ValueVector initial = velocityVector;
        // On the first call the vector comes from velocityParams.getNext(), and its count fixes
        // how many components every later call writes.
        if (initial == null) {
            initial = velocityParams.getNext();
            this.velocityVector = initial;
        }
        int count = initial.getCount();
        for (int i = 0; i < count; i++) {
            ValueVector velocityVector = this.velocityVector;
            if (velocityVector == null) {
                GraphRequestUtils.throwUninitialized("velocityVector");
                throw null;
            }
            velocityParams.getClass();
            float value = velocity.valueAt(i);
            velocityVector.setValue(i, model.scaleAt(dt, value));
        }
        // The same instance is returned on every call, so a result kept by a caller is overwritten
        // by the next step.
        ValueVector vector2 = velocityVector;
        if (vector2 != null) {
            return vector2;
        }
        GraphRequestUtils.throwUninitialized("velocityVector");
        throw null;
    }
}
