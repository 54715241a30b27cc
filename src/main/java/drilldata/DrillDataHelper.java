package drilldata;

import com.zalberio.musictheory.Note;

/**
 * The questions of the note-reading drill, made ahead of the one asked (currentQuestionIndex; the
 * last one made is lastQuestionIndex, -1 none). A note is not asked twice in a row in the same
 * clef and key signature, unless the drill has too few notes to avoid it (a short drill).
 */
public class DrillDataHelper extends QuestionHistory {

  public int currentQuestionIndex;
  public int lastQuestionIndex = -1;

  public DrillDataHelper() {
    size = 1;
  }

  public QuestionState getQuestion(int i) {
    return get(i);
  }

  /** Adds a question for the note; false (nothing added) when it repeats the last question. */
  public boolean addQuestion(Note note, int noteValue, int clef, int keySignature, boolean isShortDrill) {
    QuestionState last = get(lastQuestionIndex);
    if (!isShortDrill && last != null && last.clef == clef && last.keySignature == keySignature
        && last.note.equals(note, true)) {
      return false;
    }
    QuestionState question = new QuestionState();
    question.note = new Note();
    note.cloneInto(question.note);
    question.noteValue = noteValue;
    question.clef = clef;
    question.keySignature = keySignature;
    questions.add(question);
    lastQuestionIndex = questions.size() - 1;
    return true;
  }

  /** The question asked moves on to the next one. */
  public void advance() {
    currentQuestionIndex++;
    size = currentQuestionIndex + 1;
  }
}
