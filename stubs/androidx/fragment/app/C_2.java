package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.zalberio.completetrainerapps.activities.WizardActivity;

/**
 * Stand-in for an R8 group of back-press callbacks the older version (B) named in this package
 * (androidx.fragment.app.C), chosen by kind: 2 the tutorial wizard's back key closes the wizard.
 */
public final class C_2 extends OnBackPressedCallback {

  private final int kind;
  private final Object target;

  public C_2(int kind, Object target) {
    super(true);
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void handleOnBackPressed() {
    if (kind == 2) {
      ((WizardActivity) target).closeWizard();
    }
  }
}
