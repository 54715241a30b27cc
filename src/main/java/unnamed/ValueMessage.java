/*
 * Message holding a name plus at most one typed value (long, boolean, double, string or bytes),
 * tracked by valueCase; each value setter replaces whatever value was held before. A getter
 * returns the stored value only when valueCase matches its type, and a type default otherwise.
 * dynamicMethod answers the base class's requests for message info, new instances, builders and
 * the default instance.
 */
package unnamed;

import java.util.Objects;

public final class ValueMessage extends GeneratedMessageBase {
    /**
     * Bit 1 is set once setName has run; the value setters leave these bits alone.
     */
    private int bitField0;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    /**
     * 0 means no value is held; 2 to 6 stand for long, boolean, double, string and bytes.
     */
    private int valueCase = 0;
    private Object value;
    private String name = "";

    public static ValueMessageBuilder newBuilder() {
        return (ValueMessageBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setName(String name) {
        // A null name is refused with NullPointerException before any field changes.
        Objects.requireNonNull(name);
        this.bitField0 |= 1;
        this.name = name;
    }

    public final void setLongValue(long value) {
        this.valueCase = 2;
        this.value = Long.valueOf(value);
    }

    public final void setBooleanValue(boolean value) {
        this.valueCase = 3;
        this.value = Boolean.valueOf(value);
    }

    public final void setDoubleValue(double value) {
        this.valueCase = 4;
        this.value = Double.valueOf(value);
    }

    public final void setStringValue(String value) {
        Objects.requireNonNull(value);
        this.valueCase = 5;
        this.value = value;
    }

    public final void setBytesValue(ByteStrings value) {
        Objects.requireNonNull(value);
        this.valueCase = 6;
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int op) {
        // Dispatches on op - 1: op 3 returns message info, 4 a new message, 5 a builder, 6 the
        // default instance and 7 the base class's lookup of it. Any other op gives null.
        switch (op - 1) {
            case 2:
                Object[] objArr = {"", "", "", ""};
                ValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new ValueMessage();
            case 4:
                return new ValueMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.defaultInstanceOf(ValueMessage.class);
            default:
                return null;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final long getLongValue() {
        // Example: after setDoubleValue(2.5) this returns 0, because valueCase is 4, not 2.
        if (this.valueCase == 2) {
            return ((Long) this.value).longValue();
        }
        return 0L;
    }

    public final boolean getBooleanValue() {
        if (this.valueCase == 3) {
            return ((Boolean) this.value).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase == 4) {
            return ((Double) this.value).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase == 5) {
            return (String) this.value;
        }
        return "";
    }

    public final ByteStrings getBytesValue() {
        if (this.valueCase == 6) {
            return (ByteStrings) this.value;
        }
        return ByteStrings.EMPTY;
    }

    public final int getValueCase() {
        // Maps the stored case to the public numbering: 2 through 6 become 1 through 5, and 0
        // becomes 6. For example, a string value (5) reports 4.
        int valueCase = this.valueCase;
        if (valueCase == 0) {
            return 6;
        }
        if (valueCase != 2) {
            return valueCase != 3 ? valueCase != 4 ? valueCase != 5 ? valueCase != 6 ? 0 : 5 : 4 : 3 : 2;
        }
        return 1;
    }

    static {
        // Registers DEFAULT_INSTANCE with the base class when ValueMessage is first loaded.
        GeneratedMessageBase.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }
}
