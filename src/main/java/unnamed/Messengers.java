package unnamed;

/** Holder: a plain text in the message queue, as TensorUtils' link actions show it (MessageQueue.show). */
public final class Messengers {
    private Messengers() {
    }

    public static void showText(MessageQueue messages, String text) {
        messages.show(text);
    }
}
