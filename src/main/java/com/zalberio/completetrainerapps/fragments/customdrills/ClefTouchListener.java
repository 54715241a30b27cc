package com.zalberio.completetrainerapps.fragments.customdrills;

import android.view.MotionEvent;
import android.view.View;

import com.zalberio.completetrainerapps.widget.NoteChooserView;

import java.util.ArrayList;

/**
 * The older version's (B's) note choice with several clefs: touching a clef selects all of its
 * notes, or none when all of them (the 29 positions) are selected already.
 */
public final class ClefTouchListener implements View.OnTouchListener {

  private final NoteChooserFragment fragment;
  private final int clef;

  public ClefTouchListener(NoteChooserFragment fragment, int clef) {
    this.fragment = fragment;
    this.clef = clef;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      return false;
    }
    ArrayList<?> views = (ArrayList<?>) fragment.noteViewsByClef.get(clef);
    int[] selected = null;
    for (int i = 1; i < views.size(); i++) {
      selected = ui.ViewUtils.merge(selected, ((NoteChooserView) views.get(i)).getSelectedNotePositions());
    }
    boolean all = selected != null && selected.length == 29;
    for (int i = 1; i < views.size(); i++) {
      if (all) {
        ((NoteChooserView) views.get(i)).clearSelection();
      } else {
        ((NoteChooserView) views.get(i)).selectAll();
      }
    }
    return true;
  }
}
