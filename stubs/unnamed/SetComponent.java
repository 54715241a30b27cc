package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.firebase.FirebaseCommonRegistrar;

/**
 * STAND-IN for Firebase's user-agent publisher: the library versions of the container and those of
 * the global registrar, written "name/version" separated by spaces.
 */
public final class SetComponent {
    public final Set components;
    public final CoroutineScopeHolder registrar;

    public SetComponent(Set components, CoroutineScopeHolder registrar) {
        this.components = components;
        this.registrar = registrar;
    }

    public final String getUserAgent() {
        Set<Object> all = new LinkedHashSet<>(components);
        all.addAll(registrar.getRegisteredVersions());
        StringBuilder sb = new StringBuilder();
        for (Object o : all) {
            LibraryVersion v = (LibraryVersion) o;
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(FirebaseCommonRegistrar.safeValue(v.libraryName)).append('/').append(FirebaseCommonRegistrar.safeValue(v.version));
        }
        return sb.toString();
    }
}
