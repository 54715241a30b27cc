package core;

import android.os.Bundle;

import com.zalberio.completetrainerapps.api.data.CustomProgram;

import unnamed.ArcadeDrill;
import unnamed.CustomDrill;

/**
 * The analytics event of a drill started on B's drill screen ("drill_start"): which kind of drill
 * (classic, arcade, custom, custom program), its number or program, its type, whether it has no
 * end and whether the custom drill is a saved one.
 */
public final class DrillStartEvent {

  public final String name = "drill_start";
  public final Bundle params = new Bundle();

  public DrillStartEvent(CustomProgram program, CustomDrill customDrill, ArcadeDrill arcadeDrill, int drillType,
      levels.DrillCode drillCode, boolean infinite, boolean saved) {
    params.putString("mode", program != null ? "custom_training" : customDrill != null ? "custom_drill"
        : arcadeDrill != null ? "arcade_mode" : "classic_mode");
    if (program != null) {
      params.putString("customProgramUID", program.getUID());
    }
    if (arcadeDrill != null) {
      params.putInt("drill", arcadeDrill.number);
    } else if (drillCode != null) {
      params.putInt("drill", drillCode.number);
    }
    params.putInt("drillType", drillType);
    params.putBoolean("infinite", infinite);
    params.putBoolean("saved", saved);
  }
}
