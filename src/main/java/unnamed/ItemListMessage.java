/*
 * Message holding a count, flags, an item list and a name, all starting at zero or empty. One
 * default instance is built when the class loads and registered with gf6. Method j then hands out
 * that instance, new instances or a builder, chosen by an operation code.
 */
package unnamed;

public final class ItemListMessage extends gf6 {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private int count_;
    private int flags_;
    private IndexedList items_ = EmptyProtoArray.EMPTY;
    private String name_ = "";

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        gf6.f(ItemListMessage.class, defaultInstance);
    }

    @Override
    public final Object j(int operation) {
        // The code is shifted down by one. Code 1 returns byte 1, 3 wraps the default instance in
        // an li6, 4 makes a new message, 5 makes a builder and 6 returns the default. Code 2 and
        // any unknown code throw a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new li6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ItemListMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
