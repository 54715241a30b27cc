package A1;

import com.zalberio.completetrainerapps.fragments.configuration.BaseConfigurationFragment;

/**
 * Work the older version's (B's) configuration screens post (R8's group under this name; kind
 * says which): 18 the back key on a configuration screen (its hasExtraContent): back one screen;
 * 19 and 20 (a notation or note-input style just chosen) save the choice and go on to the drill.
 */
public final class ItemClickListener implements Runnable {

  public final int kind;
  public final Object target;

  public ItemClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run() {
    BaseConfigurationFragment fragment = (BaseConfigurationFragment) target;
    if (!fragment.isAdded()) {
      return;
    }
    switch (kind) {
      case 18:
        navigation.EventBus.getInstance().goBack(1);
        break;
      case 19:
      case 20:
        fragment.saveDrillSelection();
        break;
      default:
        break;
    }
  }
}
