package callbacks;

import android.content.DialogInterface;

import com.zalberio.completetrainerapps.fragments.customdrills.CustomDrillFragment;

import unnamed.CustomDrill;
import utils.Logger2;

/**
 * R8 group of the older version's (B's) custom-drill screens (kind: what it does). Kind 1: the
 * user agreed to save the changed quick drill though its score goes: the drill is kept without its
 * score, then the callback runs.
 */
public final class SaveCallback implements DialogInterface.OnClickListener {

  private final CustomDrillFragment fragment;
  private final CustomDrill drill;
  private final Runnable callback;
  private final int kind;

  public SaveCallback(CustomDrillFragment fragment, CustomDrill drill, Runnable callback, int kind) {
    this.fragment = fragment;
    this.drill = drill;
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (kind == 1) {
      drill.remove("score");
      Logger2.saveDrill(fragment.customDrillUid, drill);
      Logger2.save();
      callback.run();
    }
  }
}
