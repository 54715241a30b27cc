/*
 * A message type with two int fields whose setters record presence in bitFlags. The static
 * initializer creates DEFAULT_INSTANCE and registers it with y06; newBuilder and s derive builders
 * and instances from it.
 */
package unnamed;

public final class ProtoMessage3 extends y06 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitFlags;
    private int typeValue;
    private int unitValue;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        y06.o(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3Builder newBuilder() {
        return (ProtoMessage3Builder) DEFAULT_INSTANCE.j();
    }

    @Override
    public final Object s(int method) {
        // method - 1 picks the result: 2 gives an a26 built on the default instance, 3 a new
        // message, 4 a builder, 5 the default instance, 6 y06.m of this class, and any other value
        // null.
        int index = method - 1;
        if (index == 2) {
            Object[] objects = {"", "", ""};
            return new a26(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new ProtoMessage3();
        }
        if (index == 4) {
            return new ProtoMessage3Builder(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        if (index != 6) {
            return null;
        }
        return y06.m(ProtoMessage3.class);
    }

    public final void setType(int value) {
        // Stores the number less two and ORs 1 into bitFlags, so setType(5) stores 3.
        this.typeValue = value - 2;
        this.bitFlags |= 1;
    }

    public final void setUnit(int value) {
        // A value of 1 is only logged through Logger2.f and changes nothing. Otherwise the value
        // less two is stored and 2 is ORed into bitFlags, so setUnit(4) stores 2.
        if (value != 1) {
            this.unitValue = value - 2;
            this.bitFlags |= 2;
            return;
        }
        byte[] emptyBytes = h16.a;
        Logger2.f("Can't get the number of an unknown enum value.");
    }
}
