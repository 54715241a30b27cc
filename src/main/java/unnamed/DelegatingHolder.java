package unnamed;

import java.util.Objects;

public final class DelegatingHolder extends hn0 {
    public final iy delegate;

    public DelegatingHolder(hq2 serializer) {
        super(serializer);
        // Construction throws NullPointerException when serializer.d() returns null.
        this.delegate = new iy(Objects.requireNonNull(serializer.d()));
    }

    @Override
    public final nk4 d() {
        return this.delegate;
    }
}
