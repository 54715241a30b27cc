/*
 * Implements the xf4 schema operations for one message type, keeping an unknown-field helper, an
 * extension object and a default instance. Hashing, equality and serialized size are all derived
 * only from a message's unknownFields, and size is cached on that object after the first
 * computation. New instances are obtained through the stored default instance.
 */
package unnamed;

public final class ExtensionMessageSchema implements xf4 {
    public final kh5 unknownFieldsHelper;
    public final rs1 extensions;
    public final a62 defaultInstance;

    public ExtensionMessageSchema(kh5 unknownFieldsHelper, rs1 extensions, a62 defaultInstance) {
        this.unknownFieldsHelper = unknownFieldsHelper;
        // getClass() here makes a null extensions argument fail with a NullPointerException at
        // construction instead of at first use.
        extensions.getClass();
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final int a(a62 message) {
        this.unknownFieldsHelper.getClass();
        // Only the unknown fields feed the hash, matching g, which compares only the unknown
        // fields, so equal messages hash alike.
        return message.unknownFields.hashCode();
    }

    @Override
    public final void b(Object first, Object second) {
        ag4.k(this.unknownFieldsHelper, first, second);
    }

    @Override
    public final void c(Object message) {
        this.unknownFieldsHelper.getClass();
        jh5 unknownFields = ((a62) message).unknownFields;
        if (unknownFields.e) {
            unknownFields.e = false;
        }
        this.extensions.getClass();
        SyntheticHelpers.checkObject(message);
        throw null;
    }

    @Override
    public final int d(a62 message) {
        kh5 unknownFieldHelper = this.unknownFieldsHelper;
        unknownFieldHelper.getClass();
        jh5 unknownFields = message.unknownFields;
        // d is the memoized size; -1 means not yet computed, and any other value is returned at
        // once without walking the entries.
        int memoizedSize = unknownFields.d;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int i = 0;
        // Walks the first a entries of the parallel arrays b (tags) and c (byte strings).
        for (int i2 = 0; i2 < unknownFields.a; i2++) {
            // Drops the low three bits of the stored tag, leaving the number that is sized by
            // vm0.h below.
            int i3 = unknownFields.b[i2] >>> 3;
            qg0 byteString = (qg0) unknownFields.c[i2];
            int g = vm0.g(1) << 1;
            int g2 = vm0.g(2);
            int g4 = vm0.h(i3) + g2 + g;
            int g3 = vm0.g(3);
            int size = byteString.size();
            // Each entry adds the vm0 sizes for constants 1 (doubled), 2 and 3, for the shifted
            // tag and for the payload length, plus the payload bytes themselves.
            i += vm0.h(size) + size + g3 + g4;
        }
        // Caching the total means a later change to the entries must reset d to -1 or the stale
        // size will be returned.
        unknownFields.d = i;
        return i;
    }

    @Override
    public final void e(Object message, y80 reader, qs1 extensionRegistry) {
        kh5 unknownFieldHelper = this.unknownFieldsHelper;
        unknownFieldHelper.getClass();
        kh5.a(message);
        this.extensions.getClass();
        message.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean f(Object message) {
        this.extensions.getClass();
        SyntheticHelpers.checkObject(message);
        throw null;
    }

    @Override
    public final boolean g(a62 first, a62 second) {
        kh5 unknownFieldHelper = this.unknownFieldsHelper;
        unknownFieldHelper.getClass();
        // Two messages are equal here exactly when their unknown-field sets are equal.
        return first.unknownFields.equals(second.unknownFields);
    }

    @Override
    public final void h(Object message, a72 writer) {
        this.extensions.getClass();
        SyntheticHelpers.checkObject(message);
        throw null;
    }

    @Override
    public final a62 i() {
        // A non-null default instance supplies new messages through its own i().
        a62 defaultInstance = this.defaultInstance;
        if (defaultInstance != null) {
            return defaultInstance.i();
        }
        return ((y52) defaultInstance.c(5)).b();
    }
}
