/*
 * A message type with six int fields. The constructor sets defaults for five of them. newMessage
 * hands out, by request code, the schema info, a new instance, a builder, the shared default
 * instance or a parser. The default instance is created and registered when the class loads.
 */
package unnamed;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int flags;
    private int titleSize;
    private int bodySize;
    private int maxWidth;
    private int subtitleSize;
    private int captionSize;

    public ConfigMessage() {
        super();
        this.titleSize = 14;
        this.bodySize = 11;
        this.maxWidth = 60;
        this.subtitleSize = 13;
        this.captionSize = 11;
    }

    @Override
    public final Object newMessage(final int n) {
        // The code is shifted down by one before dispatch. For example, n = 4 reaches case 3 and
        // returns a new ConfigMessage, and any code outside 3 to 7 returns null.
        final int n2 = n - 1;
        switch (n2) {
            default: {
                return null;
            }
            case 2: {
                final Object[] array = new Object[6];
                array[0] = "";
                array[1] = "";
                array[2] = "";
                array[3] = "";
                array[4] = "";
                array[5] = "";
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new MessageBuilder(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                return GeneratedMessageBase.createParser(ConfigMessage.class);
            }
        }
    }

    static {
        // Registration runs at class load, so DEFAULT_INSTANCE exists before newMessage can return
        // it or build a builder from it.
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
    }
}
