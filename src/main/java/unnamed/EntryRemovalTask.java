/*
 * Runnable whose mode byte picks one of two actions on a registry entry. Mode 0 clears the entry's
 * slot in its target's values, but only while the registry still lists the entry as active. Any
 * other mode removes the entry from both the active and the pending collections, and does not
 * touch the slot.
 */
package unnamed;

public final class EntryRemovalTask implements Runnable {
    public final byte mode;

    public final Registry owner;

    public final RegistryEntry entry;

    public EntryRemovalTask(Registry registry, RegistryEntry registryEntry, byte b) {
        this.mode = b;
        this.owner = registry;
        this.entry = registryEntry;
    }

    @Override
    public final void run() {
        Registry registry = this.owner;
        RegistryEntry entry = this.entry;
        switch (mode) {
            case (byte) 0:
                if (registry.active.contains(entry)) {
                    int slot = entry.slot;
                    HashCombiner.removeSlot(entry.target.values, slot);
                    break;
                }
                break;
            default:
                registry.active.remove(entry);
                registry.pending.remove(entry);
                break;
        }
    }
}
