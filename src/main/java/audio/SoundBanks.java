package audio;

import android.app.Activity;

import com.zalberio.completetrainerapps.App;

import java.io.File;

import unnamed.SoundBank;

/**
 * The older version's (B's) table of its sound banks, handing on to the newest version's
 * unnamed.SoundBank (the canonical list: ids, keys, names, archives and their sizes). B offers
 * the first seven, in this order (bank 0 is the built-in piano).
 */
public final class SoundBanks {

  private SoundBanks() {
  }

  /** The banks B's screen lists, in its order. */
  public static final int[] IDS = {0, 1, 2, 3, 4, 5, 6};

  /** Each bank's key (by id): its picture is the drawable "soundbank_<key>". */
  public static final String[] KEYS = keys();

  private static String[] keys() {
    String[] keys = new String[SoundBank.values().length];
    for (SoundBank bank : SoundBank.values()) {
      keys[bank.id] = bank.key;
    }
    return keys;
  }

  /** The bank's name (the string "sound_bank_<key>"). */
  public static String getName(int id) {
    return bank(id).getName(App.instance.getResources());
  }

  /** An IllegalArgumentException when no bank has the id. */
  public static void checkId(int id) {
    bank(id);
  }

  private static SoundBank bank(int id) {
    SoundBank bank = SoundBank.fromId(id);
    if (bank == null) {
      throw new IllegalArgumentException("No sound bank " + id);
    }
    return bank;
  }

  /** The size in bytes of the bank's archive at the sample rate (-1 until a download gives it). */
  public static long getSize(int id, int sampleRate) {
    return bank(id).getSize(sampleRate);
  }

  /** Where the bank's archive at the app's sample rate is kept (storage: the app's files directory). */
  public static String getFilePath(int id, File storage, Activity activity) {
    return bank(id).filePath(storage, App.instance.getSoundQuality());
  }

  /** The bank's place in IDS; -1 for none. */
  public static int indexOf(int id) {
    for (int i = 0; i < IDS.length; i++) {
      if (IDS[i] == id) {
        return i;
      }
    }
    return -1;
  }
}
