/*
 * Builder over a GeneratedMessageBase that adds nothing to MessageBuilderBase.
 */
package unnamed;

public final class MessageBuilder extends MessageBuilderBase {
   public MessageBuilder(GeneratedMessageBase message) {
      super(message);
   }
}
