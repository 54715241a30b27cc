package drilldata;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalberio.completetrainerapps.fragments.drills.NoteReadingFragment;
import com.zalberio.musictheory.Clef;

import style.DisplayStyle;

/**
 * Stand-in for the older version's (B's) staff renderer of the note-reading drill (a renderer: its
 * drawing is not in the tree). It keeps the state the drill screen saves and restores, draws a
 * plain staff (five lines, the questions' notes from the one asked on, a cursor at the first), and
 * does the renderer's part in the drill: once a frame is drawn while a question waits, the question
 * asked reaches the cursor (on the main thread: its start time is taken and its note played).
 */
public class NoteReadingDrillRenderer {

  private final NoteReadingFragment fragment;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public int numberOfDisplayableNotes, topPadding, bottomPadding, renderingMode, rightInset;
  public boolean isWheelOnTheSide;
  public int viewWidth, viewHeight, paddingLeft, paddingRight, paddingTop, paddingBottom;
  public DisplayStyle displayStyle;
  public volatile boolean drillStopped, drillEnded;
  public int noteNames;

  // The state the drill screen saves ("state_<name>").
  public int completionBar1Width, completionBar1DesiredWidth, maxCompletionBarWidth = 1;
  public long completionBar1AnimationStartTime, staffLinesAnimationStartTime, clefAnimationStartTime,
      keySignatureAnimationStartTime;
  public double staffSpeed, staffDistanceTraveled;
  public volatile boolean isCursorDisplayed;
  public int currentFixedClef, currentFixedClefAlpha;
  public float clefsEncounteredDelta;
  public int currentFixedKeySignature, currentFixedKeySignatureAlpha;
  public float keySignaturesEncounteredDelta;
  public int lastQuestionChecked = -1, lastQuestionFaded = -1, lastKeySignatureChangeThatHasBeenFixed = -1;
  public boolean isArcadeTimeoutPaused;
  public long arcadeTimeOutStartTime;

  private float lineSpacing, staffTop;

  public NoteReadingDrillRenderer(NoteReadingFragment fragment, Bundle savedState) {
    this.fragment = fragment;
    if (savedState != null) {
      numberOfDisplayableNotes = savedState.getInt("state_numberOfDisplayableNotes");
      completionBar1Width = savedState.getInt("state_completionBar1Width");
      completionBar1DesiredWidth = savedState.getInt("state_completionBar1DesiredWidth");
      staffSpeed = savedState.getDouble("state_staffSpeed");
      staffDistanceTraveled = savedState.getDouble("state_staffDistanceTraveled");
      currentFixedClef = savedState.getInt("state_currentFixedClef");
      currentFixedKeySignature = savedState.getInt("state_currentFixedKeySignature");
      lastQuestionChecked = savedState.getInt("state_lastQuestionChecked", -1);
      arcadeTimeOutStartTime = savedState.getLong("state_arcadeTimeOutStartTime");
    }
  }

  /** The staff's place in the view: its lines spaced to fit the paddings (in note positions). */
  public void computeLayout() {
    int height = viewHeight - paddingTop - paddingBottom;
    int positions = 8 + 2 * Math.max(1, topPadding) + 2 * Math.max(1, bottomPadding);
    lineSpacing = height > 0 ? 2f * height / positions : 0;
    staffTop = paddingTop + lineSpacing * Math.max(1, topPadding);
    maxCompletionBarWidth = Math.max(1, viewWidth - paddingLeft - paddingRight - rightInset);
  }

  public void updateNoteNames(int noteNames, Context context) {
    this.noteNames = noteNames;
  }

  /** Draws the staff and the questions' notes (frameTime, vsyncPeriod: when it shows, unused). */
  public void draw(Canvas canvas, long frameTime, long vsyncPeriod) {
    canvas.drawColor(Color.WHITE);
    paint.setColor(Color.BLACK);
    paint.setStrokeWidth(Math.max(1f, lineSpacing / 10f));
    float left = paddingLeft, right = viewWidth - paddingRight - rightInset;
    for (int line = 0; line < 5; line++) {
      float y = staffTop + line * lineSpacing;
      canvas.drawLine(left, y, right, y, paint);
    }
    DrillDataHelper questions = fragment.dataHelper;
    if (questions == null || numberOfDisplayableNotes <= 0) {
      return;
    }
    float step = (right - left) / (numberOfDisplayableNotes + 1);
    for (int i = 0; i < numberOfDisplayableNotes; i++) {
      QuestionState question = questions.get(questions.currentQuestionIndex + i);
      if (question == null) {
        break;
      }
      // Position 0 is the top line, each position half a line lower (Clef's staff positions).
      float y = staffTop + Clef.getPositionOf(question.clef, question.note) * lineSpacing / 2f;
      float x = left + step * (i + 1);
      canvas.drawOval(new RectF(x - lineSpacing * 0.6f, y - lineSpacing / 2f, x + lineSpacing * 0.6f, y + lineSpacing / 2f), paint);
    }
    if (isCursorDisplayed) {
      canvas.drawLine(left + step, staffTop - lineSpacing, left + step, staffTop + 5 * lineSpacing, paint);
    }
  }

  /** After a frame is drawn: the question asked reaches the cursor when it waits for it. */
  public void onFrameRendered() {
    if (isCursorDisplayed || drillStopped || drillEnded || fragment.status != 0) {
      return;
    }
    main.post(() -> {
      if (!isCursorDisplayed && fragment.status == 0 && fragment.currentQuestion != null
          && fragment.dataHelper != null && fragment.dataHelper.get(fragment.dataHelper.currentQuestionIndex) != null) {
        isCursorDisplayed = true;
        lastQuestionChecked = fragment.dataHelper.currentQuestionIndex;
        fragment.currentQuestion.startTime = SystemClock.uptimeMillis();
        if (fragment.app.settings.playNotes) {
          fragment.advanceNoteInput();
        }
      }
    });
  }
}
