package unnamed;

import kotlin.collections.EmptyList;

/**
 * The slider's sizes (ToggleStyle.Switch; values chosen, in ToggleStyle's own fixed dp): its height
 * (THUMB_INSET), the track's thickness (TRACK_LENGTH), the thumb at rest (THUMB_ON) and while
 * dragged (THUMB_OFF, larger).
 */
public final class ToggleSpecs {
    private ToggleSpecs() {
    }

    public static final Length THUMB_INSET = MediaSupport.fixedLayout(40.0f, EmptyList.INSTANCE);
    public static final Length TRACK_LENGTH = MediaSupport.fixedLayout(4.0f, EmptyList.INSTANCE);
    public static final Length THUMB_ON = MediaSupport.fixedLayout(20.0f, EmptyList.INSTANCE);
    public static final Length THUMB_OFF = MediaSupport.fixedLayout(24.0f, EmptyList.INSTANCE);
}
