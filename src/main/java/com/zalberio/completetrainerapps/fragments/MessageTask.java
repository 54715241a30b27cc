package com.zalberio.completetrainerapps.fragments;

import com.zalberio.completetrainerapps.App;

import java.io.File;

import audio.SoundBanks;
import unnamed.SoundBank;

/**
 * Work of B's screens (R8's group; kind says which): 0, after a statistics import, the statistics
 * screen shown now (if it is) loads again; 1, the sound banks' background work: the archives kept at a sample rate other
 * than the app's (left from another device's or setting's) are deleted, as the rows are shown.
 */
class MessageTask implements Runnable {

  public final int kind;

  public MessageTask(int kind) {
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      com.zalberio.completetrainerapps.CMRTActivity host = App.instance.currentActivity;
      if (host != null && host.currentFragment instanceof StatisticsFragment && host.currentFragment.y()) {
        ((StatisticsFragment) host.currentFragment).reloadStatistics();
      }
    } else if (kind == 1) {
      File directory = new File(App.instance.getFilesDir(), "sound_banks");
      File[] files = directory.listFiles();
      int sampleRate = App.instance.getSoundQuality();
      for (File file : files == null ? new File[0] : files) {
        for (int id : SoundBanks.IDS) {
          String name = file.getName();
          String key = SoundBanks.KEYS[id] + "_";
          if (name.startsWith(key) && name.endsWith(".zip") && name.substring(key.length(), name.length() - 4).matches("[0-9]+")
              && !name.equals(SoundBank.fromId(id).fileName(SoundBanks.KEYS[id], sampleRate))) {
            file.delete();
          }
        }
      }
    }
  }
}
