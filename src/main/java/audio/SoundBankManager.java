package audio;

import android.app.Activity;

import com.zalberio.completetrainerapps.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import navigation.EventBus;
import unnamed.SoundBank;

/**
 * The older version's (B's) sound banks of the note previews: the bank in use (its number), each
 * bank's state (0 not downloaded, 1 installed, 3 downloading; bank 0, the built-in piano, is always
 * installed) and the downloads. A bank's archive (SoundBanks.getFilePath) comes from the app's
 * server (the system property api.baseUrl, as B's web API: soundBanks/<key>_<rate>.zip); the
 * screens shown hear of a change as an app event (EventBus.refresh(0)). The Custom choice (-2)
 * plays a random installed bank among those not left out ("randomSoundBanks", their ids).
 */
public class SoundBankManager {

  /** The host (its files hold the archives). */
  public Activity activity;

  /** Where the archives are kept: the app's files directory. */
  public File storage;

  public int currentSoundBank;

  /** The bank the Custom choice plays now. */
  public int currentCustomSoundBank;

  private final Map<Integer, Integer> states = new HashMap<>();

  private final Random random = new Random();

  /** The banks installed (their numbers). */
  public int[] installed() {
    ArrayList<Integer> banks = new ArrayList<>();
    for (int id : SoundBanks.IDS) {
      if (getState(id) == 1) {
        banks.add(id);
      }
    }
    int[] ids = new int[banks.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = banks.get(i);
    }
    return ids;
  }

  /** Chooses one of the installed banks not left out of the Custom choice, at random (0 when none is). */
  public void randomize() {
    ArrayList<Integer> banks = new ArrayList<>();
    for (int id : installed()) {
      if (!isExcluded(id)) {
        banks.add(id);
      }
    }
    currentSoundBank = banks.isEmpty() ? 0 : banks.get(random.nextInt(banks.size()));
    currentCustomSoundBank = currentSoundBank;
  }

  /** The bank's state: as set (a download, a deletion), else installed when its archive is there. */
  public synchronized int getState(int id) {
    Integer state = states.get(id);
    if (state != null) {
      return state;
    }
    return id == 0 || new File(SoundBanks.getFilePath(id, storage, activity)).isFile() ? 1 : 0;
  }

  public synchronized void setState(int id, int state) {
    states.put(id, state);
  }

  /** The states are read again from the archives there (a download keeps its state). */
  public synchronized void checkFiles() {
    states.values().removeIf(state -> state != 3);
  }

  /** Whether the bank is left out of the Custom choice. */
  public static boolean isExcluded(int id) {
    for (String excluded : App.getStringPreference("randomSoundBanks", "").split(",")) {
      if (excluded.equals(String.valueOf(id))) {
        return true;
      }
    }
    return false;
  }

  /** The bank in use follows the setting (soundBank; -2 the Custom choice). */
  public void onSoundBankChanged() {
    int setting = App.instance.settings.soundBank;
    if (setting == -2) {
      resetCustomSoundBank();
    } else {
      currentSoundBank = setting;
    }
  }

  /** The Custom choice takes a bank again (randomize). */
  public void resetCustomSoundBank() {
    randomize();
  }

  /** Downloads the bank's archive on a thread of its own (state 3 meanwhile; 1 once kept, else 0). */
  public void requestDownload(int id) {
    if (getState(id) == 3) {
      return;
    }
    setState(id, 3);
    EventBus.getInstance().refresh(0);
    File file = new File(SoundBanks.getFilePath(id, storage, activity));
    int sampleRate = App.instance.getSoundQuality();
    new Thread(() -> {
      boolean kept = download(SoundBank.fromId(id).fileName(SoundBanks.KEYS[id], sampleRate), file);
      if (kept) {
        SoundBank.fromId(id).setFileSize(sampleRate, file.length());
      }
      setState(id, kept ? 1 : 0);
      App.runOnMainThread(() -> EventBus.getInstance().refresh(0));
    }).start();
  }

  private static boolean download(String fileName, File file) {
    File partial = new File(file.getPath() + ".part");
    try {
      file.getParentFile().mkdirs();
      HttpURLConnection connection = (HttpURLConnection) new URL(unnamed.ApiClient.filesUrl(unnamed.ApiClient.FILES_ADDRESS + fileName)).openConnection();
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        connection.disconnect();
        return false;
      }
      try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
      }
      return partial.renameTo(file);
    } catch (Exception e) {
      partial.delete();
      return false;
    }
  }
}
