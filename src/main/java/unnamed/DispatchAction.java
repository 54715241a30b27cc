/*
 * Adapts a ShowModel into a two-argument function that Compose can call with a Composer and an
 * int. invoke casts the first argument to Composer, unboxes the second, passes the stored content
 * to block.show with change flags from ComposeHelpersKt.spreadBits(7), and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
public final class DispatchAction implements Function2 {
  public final byte mode;
  public final ShowModel block;
  public final Function0 content;

  public DispatchAction(
      ShowModel block, Function0 content, int flags, byte mode) {
    this.mode = mode;
    this.block = block;
    this.content = content;
  }

  @Override
  public final Object invoke(Object screenSpec, Object value) {
    byte mode = this.mode;
    Unit unit = Unit.INSTANCE;
    Function0 content = this.content;
    ShowModel block = this.block;
    Composer $composer = (Composer) screenSpec;
    ((Integer) value).intValue();
    // Each mode value reaches the same show call.
    switch (mode) {
      case 0: {
        int $changed = ComposeHelpersKt.spreadBits(7);
        block.show(content, $composer, $changed);
        return unit;
      }
      default: {
        int $changed = ComposeHelpersKt.spreadBits(7);
        block.show(content, $composer, $changed);
        return unit;
      }
    }
  }
}
