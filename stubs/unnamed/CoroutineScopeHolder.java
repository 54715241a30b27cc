package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for Firebase's global library-version registrar (TypeDispatcher kind 15 makes the one
 * `instance`): the library versions registered outside the component container.
 */
public final class CoroutineScopeHolder {
    public static CoroutineScopeHolder instance;

    public final byte kind;
    private final Set<LibraryVersion> versions = new LinkedHashSet<>();

    public CoroutineScopeHolder(byte kind) {
        this.kind = kind;
    }

    public final synchronized void register(LibraryVersion version) {
        versions.add(version);
    }

    public final synchronized Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
    }
}
