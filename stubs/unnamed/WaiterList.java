package unnamed;

import java.util.ArrayList;

/** STAND-IN (see ChannelHolder): the receivers waiting, in order; one is removed when it is cancelled. */
public final class WaiterList extends ArrayList {
}
