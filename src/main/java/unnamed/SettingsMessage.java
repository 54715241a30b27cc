/*
 * Generated-style settings message with an int mode that starts at 1 and a repeated list of
 * SettingsEntry that starts as the shared empty list. Its dispatchOp maps operations exactly like
 * the drill-results message, and its static block registers the default instance.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase {
   private static final SettingsMessage DEFAULT_INSTANCE;
   private int bitField;
   private MessageList fields;
   private int mode;

   public SettingsMessage() {
      this.mode = 1;
      this.fields = ArrayMessageList.EMPTY;
   }

   @Override
   public final Object dispatchOp(int operation) {
      return switch (operation - 1) {
         case 2 -> new MessageSchema(DEFAULT_INSTANCE, "", new Object[]{"", "", EnumChecks.VERIFIER, "", SettingsEntry.class});
         case 3 -> new SettingsMessage();
         case 4 -> new SettingsBuilder(DEFAULT_INSTANCE);
         case 5 -> DEFAULT_INSTANCE;
         case 6 -> GeneratedMessageBase.createParser(SettingsMessage.class);
         default -> null;
      };
   }

   static {
      SettingsMessage defaultInstance = new SettingsMessage();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageBase.registerDefault(SettingsMessage.class, defaultInstance);
   }
}
