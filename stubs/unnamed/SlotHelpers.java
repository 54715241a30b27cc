package unnamed;

/** STAND-IN: the slot table writer's slot clearing as ComposeLambda 24 calls it: the slot is emptied. */
public final class SlotHelpers {
    private SlotHelpers() {
    }

    public static void clearSlot(SlotWriter writer, int index, Object expected) {
        if (index >= 0 && index < writer.slots.length && writer.slots[index] == expected) {
            writer.slots[index] = null;
        }
    }
}
