/*
 * Builds the state of the results screen shown after a note drill, from the navigation arguments
 * stored under the screen's uid. The constructor first works out which drill was played: a custom
 * program drill, a quick custom drill, a numbered arcade drill, an easy drill or a classic chapter
 * level. It then reads the score and timing figures, measures how far the run fell short of the
 * star targets, and picks the headline and secondary message resources. Finally it records a start
 * time and launches a background coroutine. Compose MutableState fields carry the UI flags, and
 * the navigation methods act through the shared AppContainer navigator.
 */
package unnamed;

import com.zalberio.completemusicreadingtrainer.CustomProgramChapter;
import com.zalberio.completetrainerapps.api.data.CustomProgram;
import com.zalberio.completetrainerapps.api.data.CustomProgramDrill;

import android.os.SystemClock;

import com.zalberio.completemusicreadingtrainer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.time.DurationUnit;
import kotlin.time.DurationKt;
import androidx.compose.runtime.MutableState;

public final class DrillResultViewModel extends BaseViewModel {
  /**
   * Navigation entry id of this screen: it keys the argument lookup in the constructor and is the
   * origin passed to every navigation call below.
   */
  public final String uid;
  /**
   * Becomes TRUE only when a custom drill was parsed from the arguments together with a non-empty
   * customDrillUID.
   */
  public final MutableState isCustomDrillSaved;
  /**
   * Same state object as saved; it is set TRUE only when the hasBeenSaved argument is exactly
   * Boolean.TRUE.
   */
  public final MutableState hasBeenSaved;
  /**
   * Read by isProcessing and written by setProcessing; while it is TRUE, startDrill only clears it
   * and does not navigate.
   */
  public final MutableState processing;
  /**
   * Starts as a null value; nothing in this class writes to it after construction.
   */
  public final MutableState errorState;
  public final MutableState loadingFlag;
  /**
   * Set TRUE by requestSave; once it is TRUE, hasMinimumTimeElapsed returns true without checking
   * the clock.
   */
  public final MutableState finished;
  public final MutableState started;
  /**
   * Guards requestSave so that its coroutine is launched at most once per view model.
   */
  public final MutableState saveRequested;
  /**
   * SystemClock.uptimeMillis() taken at the end of the constructor, after all message selection;
   * hasMinimumTimeElapsed measures from this point.
   */
  public final long startTime;
  public ArgumentBundle arguments;
  /**
   * Taken from the drillNumber argument and 0 when it is absent or not an Integer.
   */
  public final int drillNumber;
  public CustomProgram customProgram;
  public CustomProgramChapter customProgramChapter;
  public CustomProgramDrill customProgramDrill;
  public CustomDrill customDrill;
  public String customDrillUid;
  /**
   * Non-null only for an arcade drill, that is a drillNumber from 1 to 110 with no custom drill,
   * no easy drill and no error.
   */
  public final ArcadeDrill numberedDrill;
  /** numberedDrill and hasBeenSaved under the results header's names. */
  public final ArcadeDrill arcadeDrill;
  public final MutableState saved;
  public final ChapterLevel chapterLevel;
  /**
   * Parsed only on the CRT edition and only for classic chapter levels; it stays null when the
   * string is empty or does not parse.
   */
  public CustomDrill carbonCopyDrill;
  /**
   * Chosen once in the constructor by priority: program drill, then quick custom drill, then
   * arcade, then easy, then classic.
   */
  public final DrillMode drillType;
  /**
   * NOTE_READING unless the run was a custom drill, in which case the custom drill's own drillType
   * is copied.
   */
  public final DrillType exerciseType;
  public final int stars;
  /**
   * Never negative, and forced to 0 for arcade drills.
   */
  public final int timeBonus;
  /**
   * Score without the time bonus. Example: score 1200 with timeBonus 200 gives baseScore 1000; in
   * an arcade drill both fields stay 1200.
   */
  public final int baseScore;
  public final int score;
  public final boolean isHighScore;
  public final boolean isEqualScore;
  public final int numberOfQuestions;
  public final int numberOfCorrectQuestions;
  public final int averageResponseTime;
  public final int minimumResponseTime;
  public final int maximumResponseTime;
  public final int previousScore;
  public final int requiredStars;
  /**
   * Milliseconds by which the average response time exceeded the allowed average; 0 when it did
   * not, or when the run reached its star target.
   */
  public final int responseTimeExcess;
  /**
   * Wrong answers beyond the allowance for the star target; 0 when the run stayed within the
   * allowance.
   */
  public final int wrongAnswersAllowed;
  /**
   * String resource id of the headline message, for example the one for an almost-perfect run.
   */
  public final int resultMessageResId;
  /**
   * String resource id of the line under the headline; some choices need resultMessageArgs as
   * format arguments.
   */
  public final int secondaryMessageResId;
  /**
   * An empty list unless the secondary message needs a star count, in which case it holds that
   * single number.
   */
  public java.util.List resultMessageArgs;
  /** The result is rated in stars (the results card shows them): star-based messages. */
  public final boolean hasRating;

  /**
   * Only a NOTE_READING exercise can be reopened; any other exercise type reaches the
   * internal-error branch.
   */
  public void openNoteReadingResult() {
    // Removes every result key that the constructor reads, along with the items key, so that the
    // screen opened next gets the drill's setup without the outcome of this run.
    ArgumentBundle bundle = this.arguments
        .without("stars")
        .without("score")
        .without("timeBonus")
        .without("numberOfQuestions")
        .without("numberOfCorrectQuestions")
        .without("averageResponseTime")
        .without("minimumResponseTime")
        .without("maximumResponseTime")
        .without("highScore")
        .without("equalScore")
        .without("firstTimeCompleted")
        .without("previousScore")
        .without("previousScoreNumberOfStars")
        .without("items")
        .without("carbonCopyCustomDrill");

    switch (this.exerciseType) {
      case NOTE_READING:
        AppContainer app = AppContainer.shared;
        if (app == null) {
          GraphRequestUtils.throwUninitialized("shared");

          throw null;
        }

        // The two trailing int arguments are passed through to navigateWith as they stand.
        EditorSession.navigateWith(app.navigator, ChooserType.NOTE_READING, this.uid, bundle, 1, 16);
        return;
      default:
        Assertions.throwInternalError();
        return;
    }
  }

  /**
   * Closes this screen before opening the quick custom drill chooser, which is given no arguments.
   */
  public void showQuickCustomDrills() {
    AppContainer app = AppContainer.shared;
    if (app == null) {
      GraphRequestUtils.throwUninitialized("shared");

      throw null;
    }

    EditorSession navigator = app.navigator;
    navigator.close(this.uid, false);
    EditorSession.navigateWith(navigator, ChooserType.QUICK_CUSTOM_DRILLS, null, null, 0, 28);
  }

  /**
   * Returns true once the screen is finished; otherwise it compares uptime since startTime with
   * getTimeLimit, adding 500 ms after a high score. Example: baseScore, timeBonus and a non-arcade
   * score all above zero give 3 s, and a high score makes that 3.5 s, so 3400 ms elapsed still
   * returns false.
   */
  public boolean hasMinimumTimeElapsed() {
    if (!isFinished()) {
      long elapsed = SystemClock.uptimeMillis() - this.startTime;

      long timeLimit = getTimeLimit();

      // Kotlin Duration values are encoded longs, so the sum goes through DurationMath.plus and is
      // turned into milliseconds with inWholeMilliseconds rather than being used as a raw number.
      long scoreTime = this.isHighScore
          ? DurationKt.toDuration(500, DurationUnit.MILLISECONDS)
          : 0L;

      if (elapsed <= DurationMath.inWholeMilliseconds(DurationMath.plus(timeLimit, scoreTime))) {
        return false;
      }
    }

    return true;
  }

  /**
   * The state holds a Boolean from construction on, so the unboxing cast cannot meet another type
   * written by this class.
   */
  public boolean isProcessing() {
    Object processing = this.processing.getValue();

    return (Boolean) processing;
  }

  public boolean isFinished() {
    Object finished = this.finished.getValue();

    return (Boolean) finished;
  }

  /**
   * Classic and easy drills can always be repeated, and a custom program drill only when its
   * program has stars enabled; quick custom and arcade drills return false. A missing program on a
   * program drill is reported as an illegal state.
   */
  public boolean isRepeatable() {
    if (!isClassic() && !isEasy()) {
      if (isCustomProgramDrill()) {
        CustomProgram customProgram = this.customProgram;
        if (customProgram != null) {
          if (customProgram.areStarsEnabled()) {
            return true;
          }
        } else {
          Errors.illegalState("Required value was null.");
        }
      }

      return false;
    }

    return true;
  }

  /**
   * Adds one second for each result figure that is shown: base score, time bonus, and the total
   * score unless the drill is arcade. Example: an arcade run with score 500 has timeBonus 0 and
   * baseScore 500, which gives 1 s.
   */
  public long getTimeLimit() {
    DurationUnit secs = DurationUnit.SECONDS;

    long scoreTime = this.baseScore > 0
        ? DurationKt.toDuration(1, secs) : 0L;
    long scoreTime2 = this.timeBonus > 0
        ? DurationKt.toDuration(1, secs) : 0L;
    long scoreTime3 = !isArcade() && this.score > 0
        ? DurationKt.toDuration(1, secs) : 0L;

    return DurationMath.plus(DurationMath.plus(scoreTime, scoreTime2), scoreTime3);
  }

  public boolean isClassic() {
    return this.drillType == DrillMode.CLASSIC;
  }

  /**
   * True for both kinds of custom drill, quick and program; isCustomProgramDrill narrows this to
   * the program kind.
   */
  public boolean isCustomDrill() {
    DrillMode quick = DrillMode.QUICK_CUSTOM_DRILL;
    DrillMode type = this.drillType;
    return type == quick || type == DrillMode.CUSTOM_PROGRAM_DRILL;
  }

  public boolean isCustomProgramDrill() {
    DrillMode program = DrillMode.CUSTOM_PROGRAM_DRILL;
    DrillMode type = this.drillType;
    return type == program;
  }

  public boolean isArcade() {
    DrillMode arcade = DrillMode.ARCADE;
    DrillMode type = this.drillType;
    return type == arcade;
  }

  public boolean isEasy() {
    DrillMode easy = DrillMode.EASY;
    DrillMode type = this.drillType;
    return type == easy;
  }

  /**
   * The field assignments depend on one another and must run in this order: drill resolution, then
   * drillType, exerciseType, scores, shortfalls and messages, then startTime and the coroutine.
   */
  public DrillResultViewModel(String uid) {
    super();
    // Throws NullPointerException right away when uid is null, before any state is created.
    uid.getClass();

    this.uid = uid;
    this.isCustomDrillSaved = MutableStateFactory.create(Boolean.FALSE);
    this.hasBeenSaved = MutableStateFactory.create(Boolean.FALSE);
    // saved and hasBeenSaved share one state object, so a write through either field is seen
    // through both.
    this.saved = this.hasBeenSaved;
    this.resultMessageArgs = HashMath.EMPTY;
    this.processing = MutableStateFactory.create(Boolean.FALSE);
    this.errorState = MutableStateFactory.create(null);
    this.loadingFlag = MutableStateFactory.create(Boolean.FALSE);
    this.finished = MutableStateFactory.create(Boolean.FALSE);
    this.started = MutableStateFactory.create(Boolean.FALSE);
    this.saveRequested = MutableStateFactory.create(Boolean.FALSE);

    AppContainer app = AppContainer.shared;
    if (app == null) {
      GraphRequestUtils.throwUninitialized("shared");

      throw null;
    }

    // Every later value comes from this bundle, so the navigator must already hold arguments for
    // this uid.
    this.arguments = app.navigator.getArguments(uid);
    Object value = this.arguments.values.get("drillNumber");
    Integer drillNumberValue = value instanceof Integer ? (Integer) value : null;
    this.drillNumber = drillNumberValue != null ? drillNumberValue : 0;

    boolean isAnEasyDrill = false;

    // The easy flag is read only on the CET edition; on the others it stays false.
    if (ModeConfig.edition == AppEdition.CET) {
      value = this.arguments.values.get("isAnEasyDrill");
      Boolean easyValue = value instanceof Boolean ? (Boolean) value : null;

      isAnEasyDrill = easyValue != null ? easyValue : false;
    }

    value = this.arguments.values.get("customProgramUID");
    String customProgramUID = value instanceof String ? (String) value : null;

    ProgramLoadResult programLoadResult;
    String errorMessage;

    // The custom program path runs only for a non-empty customProgramUID; otherwise there is no
    // error and no availability result.
    if (customProgramUID != null && customProgramUID.length() != 0) {
      AppContainer app2 = AppContainer.shared;
      if (app2 == null) {
        GraphRequestUtils.throwUninitialized("shared");

        throw null;
      }

      AccountManager coroutine = app2.accountManager();
      AppContainer app3 = AppContainer.shared;
      if (app3 == null) {
        GraphRequestUtils.throwUninitialized("shared");

        throw null;
      }
      CustomProgramRepository programRepository = app3.programRepository();

      value = this.arguments.values.get("customProgramChapterUID");
      String customProgramChapterUID = value instanceof String ? (String) value : null;

      value = this.arguments.values.get("customProgramDrillUID");
      String customProgramDrillUID = value instanceof String ? (String) value : null;

      // When no drill UID is passed, a fixed literal string is used in its place for the
      // availability check and the lookups.
      if (customProgramDrillUID == null) {
        customProgramDrillUID = "arandomvalue";
      }

      // The account manager is marked busy around the check and the lookups; startDrill does not
      // navigate while it is busy.
      coroutine.setBusy(true);
      programLoadResult = CustomProgramRepository.checkDrillAvailability(
          programRepository, uid, customProgramUID, customProgramChapterUID,
          customProgramDrillUID, 48);

      // A failed availability check leaves customProgram null, and the message is later handed to
      // the background coroutine.
      if (!programLoadResult.valid) {
        errorMessage = "Custom program drill integrity check failed";
      } else {
        Object programValue = programRepository.programs.get(customProgramUID);

        if (programValue == null) {
          Errors.illegalState("Required value was null.");

          throw null;
        }

        CustomProgram customProgram = (CustomProgram) programValue;
        this.customProgram = customProgram;
        // The chapter is resolved only when a chapter UID was given; the drill is then looked up
        // in that chapter, or in the whole program when there is no chapter.
        if (customProgramChapterUID != null) {
          this.customProgramChapter = customProgram.getChapter(
              customProgramChapterUID
          );
        }

        CustomProgramChapter customProgramChapter = this.customProgramChapter;
        this.customProgramDrill = customProgramChapter != null
            ? customProgramChapter.getDrill(customProgramDrillUID)
            : customProgram.getDrill(customProgramDrillUID);

        errorMessage = null;
      }

      coroutine.setBusy(false);
    } else {
      errorMessage = null;
      programLoadResult = null;
    }

    // If the program drill cannot be turned into a CustomDrill, the exception is recorded and the
    // program and drill are cleared, so the block below tries the customDrill argument instead.
    if (this.customProgram != null) {
      CustomProgramDrill programDrill = this.customProgramDrill;

      if (programDrill != null) {
        try {
          this.customDrill = programDrill.getCustomDrill();
        } catch (IllegalArgumentException e) {
          ErrorReporter.recordException(e);

          this.customProgram = null;
          this.customProgramDrill = null;
          errorMessage = "Cannot get custom drill from custom program drill";
        }
      }
    }

    if (this.customProgram == null) {
      value = this.arguments.values.get("customDrill");
      String customDrill = value instanceof String ? (String) value : null;

      // An unparsable string only sets the error message and leaves customDrill null, so the run
      // is then treated as an arcade, easy or classic drill.
      if (customDrill != null) {
        try {
          this.customDrill = new CustomDrill(customDrill);
        } catch (IllegalArgumentException unused) {
          errorMessage = "Invalid custom drill string";
        }

        if (this.customDrill != null) {
          value = this.arguments.values.get("customDrillUID");
          customDrill = value instanceof String ? (String) value : null;

          // A non-empty customDrillUID marks the quick custom drill as stored under that id;
          // hasBeenSaved additionally needs the argument to be exactly TRUE.
          if (customDrill != null && customDrill.length() != 0) {
            this.customDrillUid = customDrill;
            this.isCustomDrillSaved.setValue(Boolean.TRUE);

            value = this.arguments.values.get("hasBeenSaved");
            Boolean hasBeenSaved = value instanceof Boolean ? (Boolean) value : null;

            if (GraphRequestUtils.objectsEqual(hasBeenSaved, Boolean.TRUE)) {
              this.hasBeenSaved.setValue(Boolean.TRUE);
            }
          }
        }
      }
    }

    // An easy drill counts only when loading raised no error and no custom drill was found.
    boolean isAnEasyDrill2 = errorMessage == null && this.customDrill == null
        && isAnEasyDrill;

    ArcadeDrill numbered;
    // Drill numbers 1 to 110 select an arcade drill, and a failed lookup falls back to arcade
    // drill 1. Example: drillNumber 10109 is outside this range, so numberedDrill stays null and a
    // chapter level is used.
    if (errorMessage == null && this.customDrill == null && !isAnEasyDrill2
        && this.drillNumber > 0 && this.drillNumber < 111) {
      numbered = ShapeConstants.arcadeDrill(this.drillNumber);

      if (numbered == null) {
        numbered = ShapeConstants.arcadeDrill(1);

        if (numbered == null) {
          Errors.illegalState("Required value was null.");

          throw null;
        }
      }
    } else {
      numbered = null;
    }
    this.numberedDrill = numbered;
    this.arcadeDrill = numbered;

    // Classic path: the chapter level comes from the drill number, falling back to chapter
    // position 1, 1, 1 when that number does not map to one.
    if (this.customDrill == null && !isAnEasyDrill2 && this.numberedDrill == null) {
      ChapterLevel chapterLevel = ChooserRunner.forDrillNumber(this.drillNumber);

      if (chapterLevel == null) {
        chapterLevel = ChooserRunner.forPosition(1, 1, 1);

        if (chapterLevel == null) {
          Errors.illegalState("Required value was null.");

          throw null;
        }
      }

      this.chapterLevel = chapterLevel;

      if (ModeConfig.edition == AppEdition.CRT) {
        value = this.arguments.values.get("carbonCopyCustomDrill");
        String carbonCopyCustomDrill = value instanceof String ? (String) value : null;

        if (carbonCopyCustomDrill != null && carbonCopyCustomDrill.length() != 0) {
          CustomDrill config = null;

          try {
            config = new CustomDrill(carbonCopyCustomDrill);
          } catch (IllegalArgumentException unused) {
            // an invalid carbon copy is simply left out
          }

          // Parse failures leave carbonCopyDrill null, which is not treated as an error.
          this.carbonCopyDrill = config;
        }
      }
    } else {
      this.chapterLevel = null;
    }

    // Example: with no custom drill, drillNumber 5 and no easy flag, this picks ARCADE; with
    // drillNumber 0 it falls through to CLASSIC.
    this.drillType = this.customProgramDrill != null ? DrillMode.CUSTOM_PROGRAM_DRILL
        : this.customDrill != null ? DrillMode.QUICK_CUSTOM_DRILL
            : this.numberedDrill != null ? DrillMode.ARCADE
            : isAnEasyDrill2 ? DrillMode.EASY : DrillMode.CLASSIC;

    DrillType type = DrillType.NOTE_READING;

    // Checks that each mode has the object it needs. The EASY case always reports an illegal
    // state, and only custom drills replace the NOTE_READING exercise type.
    switch (this.drillType) {
      case CLASSIC:
        if (this.chapterLevel != null) {
          break;
        } else {
          Errors.illegalState("Required value was null.");

          throw null;
        }
      case EASY:
        Errors.illegalState("This is only supposed to be called on CET!");

        throw null;
      case ARCADE:
        if (this.numberedDrill != null) {
          break;
        } else {
          Errors.illegalState("Required value was null.");

          throw null;
        }
      case QUICK_CUSTOM_DRILL:
      case CUSTOM_PROGRAM_DRILL:
        CustomDrill customDrill2 = this.customDrill;
        if (customDrill2 != null) {
          type = customDrill2.drillType;
        } else {
          Errors.illegalState("Required value was null.");

          throw null;
        }

        break;
      default:
        Assertions.throwInternalError();

        throw null;
    }

    this.exerciseType = type;

    value = this.arguments.values.get("stars");
    Integer starsValue = value instanceof Integer ? (Integer) value : null;
    this.stars = starsValue != null ? starsValue : 0;

    // Arcade drills take no time bonus, so their score is never split.
    if (this.drillType != DrillMode.ARCADE) {
      value = this.arguments.values.get("timeBonus");
      Integer timeBonusValue = value instanceof Integer ? (Integer) value : null;
      this.timeBonus = Math.max(0, timeBonusValue != null ? timeBonusValue : 0);
    } else {
      this.timeBonus = 0;
    }

    value = this.arguments.values.get("score");
    Integer scoreValue = value instanceof Integer ? (Integer) value : null;

    int totalScore = scoreValue != null ? scoreValue : 0;

    // Example: score 1200 with timeBonus 200 gives baseScore 1000 and score 1200; with timeBonus
    // 0, both are 1200.
    if (this.drillType != DrillMode.ARCADE && this.timeBonus > 0) {
      this.baseScore = totalScore - this.timeBonus;
      this.score = totalScore;
    } else {
      this.baseScore = totalScore;
      this.score = totalScore;
    }

    value = this.arguments.values.get("highScore");
    Boolean highScoreValue = value instanceof Boolean ? (Boolean) value : null;
    this.isHighScore = highScoreValue != null ? highScoreValue : false;

    value = this.arguments.values.get("equalScore");
    Boolean equalScoreValue = value instanceof Boolean ? (Boolean) value : null;
    this.isEqualScore = equalScoreValue != null ? equalScoreValue : false;

    value = this.arguments.values.get("firstTimeCompleted");
    Boolean firstTimeValue = value instanceof Boolean ? (Boolean) value : null;
    boolean firstTimeCompleted2 = firstTimeValue != null ? firstTimeValue : false;

    value = this.arguments.values.get("numberOfQuestions");
    Integer questionsValue = value instanceof Integer ? (Integer) value : null;
    this.numberOfQuestions = questionsValue != null ? questionsValue : 0;

    value = this.arguments.values.get("numberOfCorrectQuestions");
    Integer correctValue = value instanceof Integer ? (Integer) value : null;
    this.numberOfCorrectQuestions = correctValue != null ? correctValue : 0;

    value = this.arguments.values.get("averageResponseTime");
    Integer averageValue = value instanceof Integer ? (Integer) value : null;
    this.averageResponseTime = averageValue != null ? averageValue : 0;

    value = this.arguments.values.get("minimumResponseTime");
    Integer minimumValue = value instanceof Integer ? (Integer) value : null;
    this.minimumResponseTime = minimumValue != null ? minimumValue : 0;

    value = this.arguments.values.get("maximumResponseTime");
    Integer maximumValue = value instanceof Integer ? (Integer) value : null;
    this.maximumResponseTime = maximumValue != null ? maximumValue : 0;

    value = this.arguments.values.get("previousScore");
    Integer previousScoreValue = value instanceof Integer ? (Integer) value : null;
    this.previousScore = previousScoreValue != null ? previousScoreValue : 0;

    value = this.arguments.values.get("previousScoreNumberOfStars");
    Integer previousStarsValue = value instanceof Integer ? (Integer) value : null;

    int previousScoreNumberOfStars = previousStarsValue != null ? previousStarsValue : 0;

    AppEdition edition3 = ModeConfig.edition;
    if (edition3 == AppEdition.CRT) {
      Errors.illegalState("This is only supposed to be called on CRT!");

      throw null;
    }

    int responseTimeExcess = 0;
    // Applies only to classic chapter levels under 3 stars. The allowed average is 1800 ms or 2400
    // ms for the listed drill numbers and 2000 ms for all others. Example: drill 10313 with an
    // average of 2900 ms gives an excess of 500; a default drill with an average of 1900 ms gives
    // 0.
    if (this.chapterLevel != null && this.stars < 3) {
      // allowed average response time in milliseconds for this drill
      switch (this.drillNumber) {
        case 10109:
        case 10209:
        case 10405:
        case 10412:
        case 10509:
        case 10609:
        case 20109:
        case 20209:
        case 20509:
        case 20609:
        case 30109:
        case 30209:
        case 30409:
        case 30509:
        case 30709:
        case 30809:
          responseTimeExcess = 1800;

          break;
        case 10313:
        case 10314:
        case 10315:
        case 10316:
        case 10713:
        case 10714:
        case 10715:
        case 10716:
        case 20313:
        case 20314:
        case 20315:
        case 20316:
        case 20713:
        case 20714:
        case 20715:
        case 20716:
        case 30313:
        case 30314:
        case 30315:
        case 30316:
        case 30613:
        case 30614:
        case 30615:
        case 30616:
        case 30913:
        case 30914:
        case 30915:
        case 30916:
          responseTimeExcess = 2400;

          break;

        default:
          responseTimeExcess = 2000;
      }

      if (this.averageResponseTime > responseTimeExcess) {
        responseTimeExcess = this.averageResponseTime - responseTimeExcess;
      } else {
        responseTimeExcess = 0;
      }
    } else {
      responseTimeExcess = 0;
    }

    if (edition3 == AppEdition.CET) {
      if (isAnEasyDrill2 && this.stars < 3) {
        Errors.illegalState("This is only supposed to be called on CET!");

        throw null;
      }
    }

    if (edition3 == AppEdition.CRT) {
      Errors.illegalState("This is only supposed to be called on CRT!");

      throw null;
    }

    CustomProgram customProgram2 = this.customProgram;

    // Program override: when the drill's forcedTimeLimit property reads 1, progression is on and
    // the stars fall short of the required count, the excess is measured against the drill's own
    // time limit. If the average is within that limit, the earlier value is kept, which is 0
    // because custom drills have no chapter level.
    if (customProgram2 != null) {
      CustomDrill customDrill4 = this.customDrill;
      if (customDrill4 != null) {
        if (customDrill4.getIntProperty(1, "forcedTimeLimit") == 1 &&
            customProgram2.isProgressionEnabled() &&
            this.stars < customProgram2.getRequiredStars()) {
          CustomDrill customDrill5 = this.customDrill;
          if (customDrill5 == null) {
            Errors.illegalState("Required value was null.");

            throw null;
          }

          if (this.averageResponseTime > customDrill5.getTimeLimit()) {
            CustomDrill customDrill6 = this.customDrill;

            if (customDrill6 == null) {
              Errors.illegalState("Required value was null.");

              throw null;
            }
            responseTimeExcess = this.averageResponseTime -
                customDrill6.getTimeLimit();
          }
        }
      } else {
        Errors.illegalState("Required value was null.");

        throw null;
      }
    }

    this.responseTimeExcess = responseTimeExcess;
    if (edition3 == AppEdition.CRT) {
      Errors.illegalState("This is only supposed to be called on CRT!");

      throw null;
    }

    int wrongAnswersAllowed;

    // A classic chapter level below 3 stars allows 6 wrong answers. Example: 20 questions with 12
    // correct gives 8 wrong, so 2 too many; with 14 correct, 20 - 6 > 14 fails and the value stays
    // 0.
    if (this.chapterLevel != null && this.stars < 3 &&
        this.numberOfQuestions - 6 > this.numberOfCorrectQuestions) {
      wrongAnswersAllowed = this.numberOfQuestions -
          this.numberOfCorrectQuestions - 6;
    } else {
      wrongAnswersAllowed = 0;
    }

    if (edition3 == AppEdition.CET) {
      if (isAnEasyDrill2 && this.stars < 3) {
        Errors.illegalState("This is only supposed to be called on CET!");

        throw null;
      }
    }

    if (edition3 == AppEdition.CRT) {
      Errors.illegalState("This is only supposed to be called on CRT!");

      throw null;
    }

    CustomProgram customProgram3 = this.customProgram;

    // For a program with progression on, the allowance comes from the drill's getMaxWrongAnswers
    // for the required stars, and the same formula replaces the classic value.
    if (customProgram3 != null && customProgram3.isProgressionEnabled()
        && this.stars < customProgram3.getRequiredStars()) {
      CustomDrill customDrill7 = this.customDrill;
      if (customDrill7 == null) {
        Errors.illegalState("Required value was null.");

        throw null;
      }
      int correctQuestionsForStars = customDrill7
          .getMaxWrongAnswers(customProgram3.getRequiredStars());

      if (this.numberOfQuestions - correctQuestionsForStars >
          this.numberOfCorrectQuestions) {
        wrongAnswersAllowed = this.numberOfQuestions -
            this.numberOfCorrectQuestions - correctQuestionsForStars;
      }
    }

    this.wrongAnswersAllowed = wrongAnswersAllowed;

    CustomProgram customProgram4 = this.customProgram;
    // Without a custom program, three stars are the target.
    this.requiredStars = customProgram4 != null ? customProgram4.getRequiredStars() : 3;

    // A coin flip with two equal outcomes, used below to vary the high-score headline between two
    // messages.
    boolean random = SizedSequenceBase.DEFAULT.nextInt(2) > 0;

    // Default headline for a run below the star target unless it set a new high score.
    int i = R.string.drcm_almost;

    CustomProgram messageProgram = this.customProgram;
    // star based messages unless this is a custom drill outside of a star based program
    boolean starMessages = (this.customDrill == null || messageProgram != null)
        && (messageProgram == null || messageProgram.areStarsEnabled());
    // An arcade drill's result is a score only: no stars to rate it.
    this.hasRating = starMessages && this.numberedDrill == null;

    // Star messages are checked in order: arcade runs, five stars, above the target, exactly the
    // target, then below it. Each case sets both message ids, and some set a one-number argument
    // list.
    if (starMessages) {
      if (this.numberedDrill != null) {
        // In arcade runs, a first completion outranks a high score, which in turn outranks an
        // equal score.
        if (firstTimeCompleted2) {
          this.resultMessageResId = R.string.drcm_not_bad;
          this.secondaryMessageResId = R.string.drcm_for_a_first_time;
        } else if (this.isHighScore) {
          this.resultMessageResId =
              random ? R.string.drcm_congratulations :
                  R.string.drcm_making_progress;

          this.secondaryMessageResId = R.string.drcm_high_score_beaten;
        } else if (this.isEqualScore) {
          this.resultMessageResId = R.string.drcm_congratulations;
          this.secondaryMessageResId = R.string
              .drcm_high_score_equaled;
        } else {
          this.resultMessageResId = R.string.drcm_great;
          this.secondaryMessageResId = R.string.drcm_keep_practicing;
        }
      } else if (this.stars == 5) {
        if (!firstTimeCompleted2 && this.isHighScore) {
          this.resultMessageResId =
              random ? R.string.drcm_congratulations :
                  R.string.drcm_making_progress;

          this.secondaryMessageResId = R.string.drcm_high_score_beaten;
        } else if (!firstTimeCompleted2 && this.isEqualScore) {
          this.resultMessageResId = R.string.drcm_congratulations;
          this.secondaryMessageResId = R.string.drcm_high_score_equaled;
        } else if (random) {
          this.resultMessageResId = R.string.drcm_congratulations;
          this.secondaryMessageResId = R.string.drcm_perfect_score;
        } else {
          this.resultMessageResId = R.string.drcm_perfect;
          this.secondaryMessageResId = R.string.drcm_stars_earned;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.stars});
        }
      } else if (this.stars > this.requiredStars) {
        if (!firstTimeCompleted2 && this.isHighScore) {
          this.resultMessageResId =
              random ? R.string.drcm_congratulations :
                  R.string.drcm_making_progress;

          this.secondaryMessageResId = R.string.drcm_high_score_beaten;
        } else if (!firstTimeCompleted2 && this.isEqualScore) {
          this.resultMessageResId = R.string.drcm_congratulations;
          this.secondaryMessageResId = R.string.drcm_high_score_equaled;
        } else if (this.stars >= 4) {
          this.resultMessageResId =
              R.string.drcm_almost_perfect;

          this.secondaryMessageResId =
              R.string.drcm_stars_earned;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.stars});
        } else if (this.requiredStars > 0) {
          this.resultMessageResId = R.string.drcm_congratulations;

          this.secondaryMessageResId =
              R.string.drcm_required_stars_earned;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.requiredStars});
        } else {
          this.resultMessageResId = R.string.drcm_congratulations;

          this.secondaryMessageResId =
              R.string.drcm_stars_earned;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.stars});
        }
      } else if (this.stars == this.requiredStars) {
        // At exactly the target, high-score messages need the previous best to have had the same
        // star count; otherwise the run reports the required stars as earned.
        if (!firstTimeCompleted2 &&
            previousScoreNumberOfStars == this.stars && this.isHighScore) {
          this.resultMessageResId = random ? R.string
              .drcm_congratulations : R.string
              .drcm_making_progress;

          this.secondaryMessageResId =
              R.string.drcm_high_score_beaten;
        } else if (!firstTimeCompleted2 &&
            previousScoreNumberOfStars == this.stars &&
            this.isEqualScore) {
          this.resultMessageResId = R.string.drcm_congratulations;

          this.secondaryMessageResId =
              R.string.drcm_high_score_equaled;
        } else {
          this.resultMessageResId = R.string.drcm_congratulations;

          this.secondaryMessageResId =
              R.string.drcm_required_stars_earned;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.stars});
        }
      } else {
        // Below the target, the slow-answer message is shown only when answers were too slow and
        // there were not too many wrong ones; every other case asks for more right answers and
        // passes the required star count.
        if (this.responseTimeExcess > 0 &&
            this.wrongAnswersAllowed <= 0) {
          this.resultMessageResId = !firstTimeCompleted2 && this.isHighScore
              ? R.string.drcm_making_progress : i;

          if (edition3 == AppEdition.CRT) {
            Errors.illegalState("This is only supposed to be called on CRT!");

            throw null;
          }

          this.secondaryMessageResId =
              R.string.drcm_a_little_too_slow;

        } else {
          this.resultMessageResId = !firstTimeCompleted2 && this.isHighScore
              ? R.string.drcm_making_progress : i;

          this.secondaryMessageResId =
              R.string.drcm_a_few_more_right_answers;

          this.resultMessageArgs = ColorMath
              .of(new Integer[]{this.requiredStars});
        }
      }
    } else {
      // No star rating: a quick custom drill that was not saved always gets the unsaved-drill
      // hint, headed perfect when every answer was right and great otherwise.
      if (this.customProgram == null && !((Boolean) this.isCustomDrillSaved
          .getValue())) {
        this.resultMessageResId = this.numberOfQuestions ==
            this.numberOfCorrectQuestions ? R.string.drcm_perfect : R.string.drcm_great;

        this.secondaryMessageResId =
            R.string.drcm_unsaved_custom_drill;

      } else if (this.numberOfQuestions == this.numberOfCorrectQuestions) {
        this.resultMessageResId = R.string.drcm_congratulations;

        this.secondaryMessageResId =
            R.string.drcm_perfect_score;

      } else if (!firstTimeCompleted2) {
        if (this.isHighScore) {
          this.resultMessageResId = (
              random ? R.string.drcm_congratulations :
                  R.string.drcm_making_progress);

          this.secondaryMessageResId =
              R.string.drcm_high_score_beaten;
        } else if (this.isEqualScore) {
          this.resultMessageResId = R.string.drcm_congratulations;

          this.secondaryMessageResId =
              R.string.drcm_high_score_equaled;
        } else {
          this.resultMessageResId = R.string.drcm_great;

          this.secondaryMessageResId =
              R.string.drcm_keep_practicing;
        }
      } else {
        this.resultMessageResId = R.string.drcm_great;

        this.secondaryMessageResId =
            R.string.drcm_keep_practicing;
      }
    }

    // Taken after all message selection, so the minimum display time counts from the end of
    // construction.
    this.startTime = SystemClock.uptimeMillis();

    AppContainer g = AppContainer.shared;
    if (g == null) {
      GraphRequestUtils.throwUninitialized("shared");

      throw null;
    }

    // The error message (null when loading succeeded) and the availability result go to a
    // coroutine on the IO dispatcher in the app-wide scope; the constructor does not wait for it.
    BuildersKt.launch(g.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
        new CloudSyncCoroutine(errorMessage, programLoadResult,
            this, null, (byte) 7));
  }

  /**
   * When the screen is processing, a call only clears that flag. Otherwise it updates the
   * navigator selection for this uid, unless the account manager is busy, in which case nothing
   * happens.
   */
  public void startDrill() {
    if (isProcessing()) {
      setProcessing(false);
      return;
    }

    AppContainer app = AppContainer.shared;
    if (app == null) {
      GraphRequestUtils.throwUninitialized("shared");

      throw null;
    }

    if (!app.accountManager().isBusy()) {
      AppContainer app3 = AppContainer.shared;
      if (app3 == null) {
        GraphRequestUtils.throwUninitialized("shared");

        throw null;
      }

      EditorSession.updateSelection(app3.navigator, 0, this.uid, 5);
    }
  }

  /**
   * Classic runs move to the next chapter level, and custom program runs move to the next program
   * drill. Easy drills on CET report an illegal state, while quick custom and arcade drills do
   * nothing.
   */
  public void openNextDrill() {
    if (isClassic()) {
      ChapterLevel chapterLevel = this.chapterLevel;
      if (chapterLevel != null) {
        int currentLevel = chapterLevel.level;

        ChapterLevel next = chapterLevel.next();
        if (next != null) {
          int nextChapter = next.chapter;
          int nextLevel = next.level;

          // When the next entry has the same chapter and level, its drill starts directly.
          // Otherwise the drill list for the new chapter is opened, and a chapters screen for the
          // new level is placed beneath it when the level changes.
          if (nextLevel == currentLevel &&
              nextChapter == chapterLevel.chapter) {
            AppHelper.launchDrill$default(next.drillNumber, this.uid,
                1, null, null, null, null, null, false, 504);
            return;
          }

          ArrayList navigationStack = new ArrayList();

          if (nextLevel != currentLevel) {
            navigationStack
                .add(new NavigationEntry(ChooserType.CHAPTERS,
                    new ArgumentBundle(new Pair2[]{
                        new Pair2("level", nextLevel),
                    }), 26));
          }

          ArgumentBundle bundle = new ArgumentBundle(
              new Pair2[]{
                  new Pair2("level", nextLevel),
                  new Pair2("chapter", nextChapter),
              });

          AppContainer app = AppContainer.shared;
          if (app == null) {
            GraphRequestUtils.throwUninitialized("shared");

            throw null;
          }

          app.navigator.navigateRoute(ChooserType.DRILLS, this.uid,
              bundle, nextLevel != currentLevel ? 3 : 2, navigationStack);
          return;
        }

        AppContainer app = AppContainer.shared;
        if (app == null) {
          GraphRequestUtils.throwUninitialized("shared");

          throw null;
        }

        // The classic progression has no entry after this one.
        app.snackbar().show(R.string.no_next_drill, null, null);
        return;
      }

      Errors.illegalState("Required value was null.");
      return;
    }

    if (isEasy()) {
      if (ModeConfig.edition == AppEdition.CET) {
        Errors.illegalState("This is only supposed to be called on CET!");
        return;
      }
    } else if (isCustomProgramDrill()) {
      CustomProgram customProgram = this.customProgram;
      if (customProgram != null) {
        AppContainer app = AppContainer.shared;
        if (app == null) {
          GraphRequestUtils.throwUninitialized("shared");

          throw null;
        }

        CustomProgramRepository repository = app.programRepository();

        String programUid = customProgram.uid;
        CustomProgramChapter chapter = this.customProgramChapter;

        String chapterUid = chapter != null
            ? chapter.uid : null;

        CustomProgramDrill drill = this.customProgramDrill;

        if (drill != null) {
          // The repository works out the next drill from the program, chapter and drill ids; a
          // null result shows the end-of-program snackbar.
          CustomProgramDrill nextDrill = repository.getNextDrill(
              programUid, chapterUid, drill.uid);

          if (nextDrill != null) {
            if (customProgram.isWithChapters()) {
              CustomProgramChapter nextChapter = customProgram
                  .getDrillChapter(nextDrill.uid);

              if (nextChapter != null) {
                String nextChapterUid = nextChapter.uid;

                if (chapter != null) {
                  // A next drill in another chapter opens that chapter's drill list instead of
                  // starting the drill; a drill in the same chapter starts with the current
                  // chapter.
                  if (!GraphRequestUtils.objectsEqual(
                      nextChapterUid, chapter.uid)) {
                    ArgumentBundle bundle2 = new ArgumentBundle(new Pair2[]{
                        new Pair2("customProgramUID", customProgram.uid),
                        new Pair2("customProgramChapterUID", nextChapterUid),
                    });

                    AppContainer app3 = AppContainer.shared;
                    if (app3 == null) {
                      GraphRequestUtils.throwUninitialized("shared");

                      throw null;
                    }

                    EditorSession.navigateWith(app3.navigator,
                        ChooserType.CUSTOM_PROGRAM_DRILLS,
                        this.uid, bundle2, 2, 16);
                    return;
                  }

                  AppHelper.launchDrill$default(0, this.uid,
                      1, customProgram, chapter, nextDrill, null, null, false, 448);
                  return;
                }

                Errors.illegalState("Required value was null.");
                return;
              }

              Errors.illegalState("Required value was null.");
              return;
            }

            // Programs without chapters start the next drill with no chapter.
            AppHelper.launchDrill$default(0, this.uid, 1, customProgram,
                null, nextDrill, null, null, false, 448);
            return;
          }

          AppContainer app2 = AppContainer.shared;
          if (app2 == null) {
            GraphRequestUtils.throwUninitialized("shared");

            throw null;
          }

          app2.snackbar().show(R.string.no_next_drill_custom_program, null, null);
          return;
        }

        Errors.illegalState("Required value was null.");
        return;
      }

      Errors.illegalState("Required value was null.");
    }
  }

  /**
   * Always leaves the screen finished. The save flag is set once, and only that first call
   * launches the delayed-check coroutine in the app scope.
   */
  public void requestSave() {
    if (!isFinished()) {
      this.finished.setValue(Boolean.TRUE);
    }
    if (!isSaveRequested()) {
      boolean isSaveRequested = isSaveRequested();
      this.saveRequested.setValue(Boolean.TRUE);

      if (!isSaveRequested) {
        AppContainer app = AppContainer.shared;
        if (app == null) {
          GraphRequestUtils.throwUninitialized("shared");

          throw null;
        }

        BuildersKt.launch(app.scope,
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new DelayedCheckCoroutine(this, null, (byte) 1));
        return;
      }
    }
  }

  public boolean isSaveRequested() {
    Object requested = this.saveRequested.getValue();

    return (Boolean) requested;
  }

  /** The stars of this run, as the results card rates it. */
  public int getRating() {
    return this.stars;
  }

  /**
   * Classic drills take the palette of levels 1 to 3, and any other level reports an illegal
   * state. Custom program drills use a pair built from the program's color, and the other modes
   * use fixed palettes.
   */
  public ColorPair getDrillIcon() {
    switch (this.drillType) {
      case CLASSIC:
        ChapterLevel chapterLevel = this.chapterLevel;
        if (chapterLevel != null) {
          ColorPair palette;

          switch (chapterLevel.level) {
            case 1:
              palette = ThemeColorPalette.level1Colors;
              break;
            case 2:
              palette = ThemeColorPalette.level2Colors;
              break;
            case 3:
              palette = ThemeColorPalette.level3Colors;
              break;
            default:
              palette = null;
          }

          if (palette != null) {
            return palette;
          }
        }

        Errors.illegalState("Required value was null.");
        return null;
      case EASY:
        if (ModeConfig.edition != AppEdition.CET) {
          return ThemeColorPalette.easyColors;
        }

        Errors.illegalState("This is only supposed to be called on CET!");
        return null;

      case ARCADE:
        return ThemeColorPalette.shared.arcadeColors;

      case QUICK_CUSTOM_DRILL:
        return ThemeColorPalette.quickCustomDrillColors;

      case CUSTOM_PROGRAM_DRILL:
        CustomProgram customProgram1 = this.customProgram;

        if (customProgram1 != null) {
          return StateFactory.colorPairOf(customProgram1.color);
        }

        Errors.illegalState("Required value was null.");
        return null;

      default:
        Assertions.throwInternalError();

        return null;
    }
  }

  /**
   * Treats n as milliseconds and prints seconds with three decimals, locale-specific grouping and
   * an s suffix. Example: 1234 in an English locale gives 1.234s, and 12345678 gives 12,345.678s.
   */
  public static String formatSeconds(int n, Locale locale) {
    double d = (double) n / 1000.0;

    Object[] format = new Object[1];
    String formatter = "%,.3f";

    Object seconds = d;

    format[0] = seconds;
    String str = String.format(locale, formatter, format);

    String suffix = "s";

    str = str.concat(suffix);

    return str;
  }

  /**
   * Wraps text in an HTML font tag colored with the highlight color for the given focus state.
   * Masking with 16777215 keeps only the low 24 bits, so the alpha is dropped and the color prints
   * as #RRGGBB in uppercase hex; for example, 0xFF3366CC becomes #3366CC.
   */
  public static String colorText(String text, boolean focus) {
    return "<font color=\"" + String.format(Locale.ROOT, "#%06X",
        Arrays.copyOf(new Object[]{ColorCodec.toRgb(
            ThemeColorPalette.shared.highlightColors.resolve(focus)) & 16777215},
            1)) + "\">" + text + "</font>";
  }

  /**
   * The value is boxed into the state, so isProcessing reads back a Boolean.
   */
  public void setProcessing(boolean paramBoolean) {
    this.processing.setValue(paramBoolean);
  }
}
