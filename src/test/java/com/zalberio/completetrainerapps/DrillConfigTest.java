package com.zalberio.completetrainerapps;

import static org.junit.Assert.assertEquals;

import com.zalberio.completetrainerapps.drill.DrillConfig;
import com.zalberio.musictheory.Note;

import core.DrillKeyboardConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

/** The older version's (B's) drill tables, read by code (type * 10000 + group * 100 + level). */
public class DrillConfigTest {

  @Test
  public void tablesSplitTheCodeIntoTypeGroupAndLevel() {
    assertEquals(64, DrillConfig.getNumberOfQuestions(10109));
    assertEquals(32, DrillConfig.getNumberOfQuestions(10101));
    assertEquals(48, DrillConfig.getNumberOfQuestions(10102));

    // Type 1, group 1, level 2: five keys from the fourth note.
    DrillKeyboardConfiguration keyboard = DrillConfig.getDrillSmartKeyboardConfiguration(10102);
    assertEquals(4, keyboard.firstKey);
    assertEquals(5, keyboard.keyCount);

    // Type 1, group 2, level 1 draws on the one clef 2: positions 2, 1, 0 and -1, the newest twice.
    HashMap<Integer, ArrayList<Note>> notes = new HashMap<>();
    DrillConfig.getAvailableNotes(10201, notes);
    assertEquals(1, notes.size());
    ArrayList<Note> clefNotes = notes.get(2);
    assertEquals(5, clefNotes.size());
    assertEquals(clefNotes.get(3), clefNotes.get(4));
  }
}
