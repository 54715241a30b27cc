package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;

/**
 * STAND-IN for a library object R8 merged into PitchDetectionTask kind 0 (no file makes that kind;
 * the first commit shows only this call): it registers a sender and a receiver under a layout
 * direction. What it stands for is not known from the first commit.
 */
public interface ChannelHost {
    void register(Function0 sender, ChannelCallback receiver, LayoutDirection flag);
}
