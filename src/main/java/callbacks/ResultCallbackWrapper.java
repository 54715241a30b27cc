package callbacks;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zalberio.completetrainerapps.fragments.customdrills.OptionsFragment;

import navigation.EventBus;
import navigation.FragmentType;
import unnamed.CustomDrill;

/**
 * R8 group of the older version's (B's) screens (kind: what it does), a dialog's button or an
 * activity's result. Kind 10: the result goes on to the callback it wraps. Kind 17: the drill's
 * options go back to their defaults: the drill and the last settings kept for its type lose their
 * option values (its clefs, notes, key signatures, name and description stay) and the options
 * screen shows again.
 */
public final class ResultCallbackWrapper implements DialogInterface.OnClickListener, ActivityResultCallback<ActivityResult> {

  /** The options the options screen sets. */
  private static final String[] OPTIONS = {"questions", "pointsPerAnswer", "timeLimit", "bonusPointsPerMs",
      "forcedTimeLimit", "maxWrongAnswers_4stars", "maxWrongAnswers_3stars", "maxWrongAnswers_2stars",
      "startsWithAFixedClef", "firstClef", "minimumNumberOfNotesBeforeAClefChange", "maximumNumberOfNotesBeforeAClefChange",
      "startsWithAFixedKeySignature", "firstKeySignature", "minimumNumberOfNotesBeforeAKeySignatureChange",
      "maximumNumberOfNotesBeforeAKeySignatureChange", "focusOn", "percentageOfForcedSeconds", "maxIntervalNumber",
      "lowNotesAndAudio"};

  private final int kind;
  private final Object target;

  public ResultCallbackWrapper(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onActivityResult(ActivityResult result) {
    if (kind == 10) {
      ((ActivityResultCallback<ActivityResult>) target).onActivityResult(result);
    }
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind != 17) {
      return;
    }
    OptionsFragment fragment = (OptionsFragment) target;
    CustomDrill last = new CustomDrill(CustomDrill.loadSettings(fragment.customDrill.getTemplateId()));
    for (String option : OPTIONS) {
      fragment.customDrill.remove(option);
      last.remove(option);
    }
    CustomDrill.storeSettings(fragment.customDrill.getTemplateId(), last.serialize());
    EventBus.getInstance().replace(FragmentType.OPTIONS, fragment.buildResultBundle(), 0, null);
  }
}
