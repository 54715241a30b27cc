package com.zalberio.completetrainerapps.fragments.drills;

import utils.Logger2;

/**
 * R8 group of the note-reading screen's queued work, chosen by kind: 0 (a saved custom drill got a
 * better score) keeps the score with the drill ("score", what the screen compares the next run with).
 */
public final class DownloadConfirmListener implements Runnable {

  private final NoteReadingFragment fragment;
  private final int kind;

  public DownloadConfirmListener(NoteReadingFragment fragment, int kind) {
    this.fragment = fragment;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 0) {
      fragment.customDrill.putInt("score", fragment.stats.score);
      Logger2.saveDrill(fragment.customDrillUID, fragment.customDrill);
    }
  }
}
