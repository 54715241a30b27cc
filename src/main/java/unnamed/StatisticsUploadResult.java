package unnamed;

import java.util.List;

public final class StatisticsUploadResult {
    public final List files;
    public static final nt2[] SERIALIZERS;
    public static final uy4 Companion = new uy4();

    static {
        qp4 factory = new qp4((byte) 12);
        // A single serializer entry for the one field, files.
        SERIALIZERS = new nt2[]{au6.B(cx2.PUBLICATION, factory)};
    }

    /**
     * Bit 0 of seen must be set, or da3.R throws. files is not null-checked, and hashCode would
     * throw on null.
     */
    public StatisticsUploadResult(int seen, List files) {
        if (1 != (seen & 1)) {
            da3.R(seen, 1, ty4.a.d());
            throw null;
        }

        this.files = files;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StatisticsUploadResult)) {
            return false;
        } else {
            StatisticsUploadResult result = (StatisticsUploadResult)other;
            return sm2.u(this.files, result.files);
        }
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "StatisticsUploadResult(files=" + this.files + ")";
    }
}
