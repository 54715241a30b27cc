package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

/**
 * Holder: Compose's Saver (androidx.compose.runtime.saveable) under the name the merged classes
 * implement it by (KeySignatureUtil, AppHelper) and their callers hold it by (TextDefaults,
 * ScrollStateAdapter). An implementer writes its value as serialize(scope, value) and reads it
 * back as deserialize(saved); Saver's save and restore hand on to them.
 */
public interface StateSaver extends Saver<Object, Object> {
    Object serialize(SaverScope scope, Object value);

    Object deserialize(Object saved);

    @Override
    default Object save(SaverScope scope, Object value) {
        return serialize(scope, value);
    }

    @Override
    default Object restore(Object saved) {
        return deserialize(saved);
    }
}
