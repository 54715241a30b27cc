/*
 * Message class on the y06 base with two nested fields, config and options, a shared default
 * instance, and parse and builder entry points. It also has an s dispatch that returns, by code,
 * the message info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class ConfigMessage3 extends y06 {
   /**
    * Bit 0 records that config was set through setConfig.
    */
   private int bitField0;
   private sq6 config;
   private tq6 options;
   private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();

   /**
    * Never returns null: when the field is unset it returns sq6.J() instead.
    */
   public final sq6 getConfig() {
      sq6 result = this.config;
      if (result == null) {
         result = sq6.J();
      }

      return result;
   }

   public final void setConfig(sq6 value) {
      this.config = value;
      this.bitField0 |= 1;
   }

   public final tq6 getOptions() {
      tq6 result = this.options;
      if (result == null) {
         result = tq6.t();
      }

      return result;
   }

   public static ConfigMessage3 parseFrom(byte[] data, s06 extensionRegistry) throws m16 {
      return (ConfigMessage3)y06.e(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static vq6 newBuilder() {
      return (vq6)DEFAULT_INSTANCE.j();
   }

   @Override
   public final Object s(int method) {
      // Dispatch is on method minus 1, so s(4) reaches case 3 and returns a fresh instance; codes
      // not listed return null.
      switch(method - 1) {
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         return new a26(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ConfigMessage3();
      case 4:
         return new vq6(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         return y06.m(ConfigMessage3.class);
      default:
         return null;
      }
   }

   static {
      // Registers DEFAULT_INSTANCE with y06 when the class loads, before parseFrom or newBuilder
      // can use it.
      y06.o(ConfigMessage3.class, DEFAULT_INSTANCE);
   }
}
