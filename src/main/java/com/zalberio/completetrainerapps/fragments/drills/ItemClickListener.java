package com.zalberio.completetrainerapps.fragments.drills;

import com.zalberio.completetrainerapps.App;
import com.zalberio.musictheory.KeySignature;

import drilldata.DrillDataHelper;
import drilldata.Question;
import drilldata.QuestionState;

/**
 * An answer to the note-reading drill's question (posted to the main thread by the input, with when
 * it was given; timedOut: B's callers give false, the arcade's time running out gives true). It
 * counts only while the question waits at the cursor: the response time is taken (0 to 10 s), the
 * question is marked right or wrong and the next one is moved to the cursor, the answer is counted
 * for its clef and its note (the results' details: "right", "wrong") and kept in the statistics
 * store (its type the clef's number), a right answer adds to the
 * questions answered right ("questions_answered_correctly", and in a row; a wrong one ends the
 * row), and the screen goes on (hasAnswered).
 */
public final class ItemClickListener implements Runnable {

  private final NoteReadingFragment fragment;
  private final boolean correct;
  private final long time;
  private final boolean timedOut;

  public ItemClickListener(NoteReadingFragment fragment, boolean correct, long time, boolean timedOut) {
    this.fragment = fragment;
    this.correct = correct;
    this.time = time;
    this.timedOut = timedOut;
  }

  @Override
  public void run() {
    NoteReadingFragment f = fragment;
    Question question = f.currentQuestion;
    DrillDataHelper data = f.dataHelper;
    if (f.status != 0 || question == null || data == null || f.noteReadingDrillRenderer == null
        || !f.noteReadingDrillRenderer.isCursorDisplayed) {
      return;
    }
    question.responseTime = (int) Math.max(0, Math.min(10000, time - question.startTime));

    QuestionState answered = data.getQuestion(data.currentQuestionIndex);
    data.advance();
    f.noteReadingDrillRenderer.isCursorDisplayed = false;
    answered.result = correct ? 1 : 2;
    answered.answerTime = time;

    int note = answered.note.getNote();
    int alteration = KeySignature.getAlteration(answered.keySignature, note);
    f.initItem(answered.clef, f.availableClefs.indexOf(answered.clef), "right", "wrong");
    f.incrementItemStat(answered.clef, correct ? "right" : "wrong");
    f.initNoteItem(answered.clef, note, alteration, answered.note.getOctave(), "right", "wrong");
    f.incrementNoteStat(answered.clef, note, alteration, answered.note.getOctave(), correct ? "right" : "wrong");
    database.StatsDatabase.getInstance(App.instance).addAnswer(answered.clef, note, answered.note.getOctave(), correct, question.responseTime);

    if (correct) {
      App.setIntPreference("questions_answered_correctly", App.getIntegerPreference("questions_answered_correctly", 0) + 1);
      App.setIntPreference("questions_answered_correctly_in_a_row",
          App.getIntegerPreference("questions_answered_correctly_in_a_row", 0) + 1);
    } else {
      App.setIntPreference("questions_answered_correctly_in_a_row", 0);
    }

    f.hasAnswered(correct);
  }
}
