/*
 * Supplies configuration values chosen by kind. Kinds 0 and 1 read long measurement flags and
 * narrow them to Integer, every other kind returns the boolean from FlagValues.flag, and onValue
 * ignores its input.
 */
package unnamed;

public final class ConfigValueSupplier implements FlagSupplier, FlagSource, FlagCallback {
   public static final ConfigValueSupplier DAILY_DCU_LIMIT = new ConfigValueSupplier((byte) 0);
   public static final ConfigValueSupplier DAILY_REGISTRATION_LIMIT = new ConfigValueSupplier((byte) 1);
   public static final ConfigValueSupplier BOOLEAN_FLAG = new ConfigValueSupplier((byte) 3);
   public final byte kind;

   public ConfigValueSupplier(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object get() {
      switch (this.kind) {
         case 0: {
            MeasurementFlags.loader.get();
            // The Long is narrowed with an int cast, so a value outside the int range wraps
            // instead of failing.
            return (int) ((Long) FlagRegistry.INSTANCE
                  .longFlag(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
         }
         case 1: {
            MeasurementFlags.loader.get();
            return (int) ((Long) FlagRegistry.INSTANCE
                  .longFlag(24, 1000L, "measurement.rb.max_trigger_registrations_per_day").get()).longValue();
         }
         default: {
            FlagValues values = (FlagValues) FlagHolder.INSTANCE.delegate.value;
            boolean flag = (Boolean) FlagValues.flag.get();
            // Any kind other than 0 and 1, including 3, lands here and returns the flag boxed as a
            // Boolean.
            return new Boolean(flag);
         }
      }
   }

   @Override
   public void onValue(String key, String value) {}
}
