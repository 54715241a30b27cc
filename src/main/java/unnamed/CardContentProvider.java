package unnamed;

import kotlin.jvm.functions.Function0;

/** Holder: UiUtils.buildInfoCard's name for a card's button (CardAction). */
public final class CardContentProvider extends CardAction {
    public CardContentProvider(String label, Integer icon, boolean extra, Function0 onClick, int mask) {
        super(label, icon, extra, onClick, mask);
    }
}
