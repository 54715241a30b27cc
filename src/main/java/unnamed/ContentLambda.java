/*
 * Re-invokes LeaderboardKt.LeaderboardLabel with the arguments captured at construction, as a
 * two-argument lambda that takes a Composer and an Integer. The constructor narrows changed to a
 * short and defaults to a byte, so only their low 16 and 8 bits survive.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
public final class ContentLambda
  implements Lambda2
{
  public final float lineHeight;
  public final String text;
  public final String label;
  public final String tag;
  public final boolean enabled;
  public final Function0 modifier;
  public final short changed;
  public final byte defaults;
  
  public ContentLambda(float lineHeight, String text, String label, String tag, boolean enabled, Function0 modifier, int changed, int defaults)
  {
    this.lineHeight = lineHeight;
    this.text = text;
    this.label = label;
    this.tag = tag;
    this.enabled = enabled;
    this.modifier = modifier;
    this.changed = ((short)changed);
    this.defaults = ((byte)defaults);
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changedArg)
  {
    Composer composer = (Composer)composerArg;
    ((Integer)changedArg).getClass();
    // The Integer argument is only null-checked through getClass. The flags come from the stored
    // changed mask with its lowest bit set, passed through updateChangedFlags.
    int flags = ComposeHelpersKt.updateChangedFlags(changed | 0x1);
    LeaderboardKt.LeaderboardLabel(lineHeight, text, label, tag, enabled, modifier, composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
