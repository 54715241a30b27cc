package drills;

import android.content.Context;

import java.util.ArrayList;

/**
 * The older version's (B's) name for wizard.DrillCompletion under the package its wizard activity
 * imports it from: a holder, its members are the canonical class's.
 */
public class DrillCompletion extends wizard.DrillCompletion {

  public DrillCompletion(Context context, ArrayList<String> wizardIds, int drillNumber) {
    super(context, wizardIds, drillNumber);
  }
}
