/*
 * Holds a protobuf-style message with four list fields and one boolean, built on
 * GeneratedMessageBase. The static block registers the shared default instance, and dynamicMethod
 * is the single dispatch point through which the base class obtains schema info, new instances, a
 * builder, the default instance or a parser. Getters return the stored lists directly, and
 * presence of the boolean is kept in zzb, apart from its value in zzg.
 */
package unnamed;

import java.util.List;

/**
 * Protobuf message with item, extra and entry lists and a flag.
 */
public final class ConfigMessage4 extends GeneratedMessageBase {
  private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();

  // Field names are looked up reflectively through the message info.
  private int zzb;
  private boolean zzg;
  private ProtoList zzd = ProtoArrayList.EMPTY;
  /**
   * zze, zzf and zzh are chained back to zzd, so all four lists start out as the same
   * ProtoArrayList.EMPTY instance.
   */
  private ProtoList zze = zzd;
  private ProtoList zzf = zze;
  private ProtoList zzh = zzf;

  static {
    GeneratedMessageBase.registerDefaultInstance(ConfigMessage4.class,
      DEFAULT_INSTANCE);
  }

  public static ConfigMessage4 getDefaultInstance(){
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Dispatches on method - 1, so method codes 3 through 7 reach cases 2 through 6; any other
    // code returns null.
    switch (method - 1) {
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          ItemMessage.class,
          "",
          ExtraMessage.class,
          "",
          EntryMessage.class,
          "",
          "",
          ItemMessage.class,
        };
        // The schema pairs the default instance with the objects array, which carries ItemMessage,
        // ExtraMessage and EntryMessage among its entries.
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3: {
        return new ConfigMessage4();
      }
      case 4: {
        return new ConfigMessage4Builder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        return GeneratedMessageBase.parserFor(ConfigMessage4.class);
      }
    }
    return null;
  }

  public final List getItemsList() {
    return zzd;
  }

  public final List getExtrasList() {
    return zze;
  }

  public final List getEntriesList() {
    return zzf;
  }

  public final boolean hasFlag() {
    // Presence is bit 0 of zzb, so hasFlag can be true while getFlag returns false.
    return ((zzb & 0x00000001) != 0);
  }

  public final boolean getFlag() {
    return zzg;
  }

  public final ProtoList getLastEntry() {
    return zzh;
  }
}
