package unnamed;

import android.content.SharedPreferences;

import java.util.regex.Pattern;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One stored setting (the entries of PreferenceKeys and Settings2.PreferenceDefaults): the
 * preferences file it lives in, its key, its default, and how its value is read from and written
 * to SharedPreferences. A SIMPLE preference has one literal key; a REGEX preference stands for a
 * family of keys, each built by formatting keyFormat with the arguments of a read or write.
 * <p>
 * The static get and set take the Kotlin default-argument mask of the callers: with bit 2 set the
 * preferences passed are ignored and the file of the storage mode is used.
 */
public final class PreferenceStore {
    public final StorageMode storage;
    public final String key;
    public final MatchMode matchMode;
    public final String keyFormat;
    public final Object defaultValue;
    /** (SharedPreferences, key, default) -> value, used once the key is known to be stored. */
    public final Function3 reader;
    /** (SharedPreferences.Editor, key, value) -> Unit; only stages the value. */
    public final Function3 writer;
    /** Value -> what is stored for it. */
    public final Function1 toStored;
    /** Stored form -> value. */
    public final Function1 fromStored;

    private Pattern pattern;

    public PreferenceStore(StorageMode storage, String key, MatchMode matchMode, String keyFormat, Object defaultValue,
                           Function3 reader, Function3 writer, Function1 toStored, Function1 fromStored) {
        this.storage = storage;
        this.key = key;
        this.matchMode = matchMode;
        this.keyFormat = keyFormat;
        this.defaultValue = defaultValue;
        this.reader = reader;
        this.writer = writer;
        this.toStored = toStored;
        this.fromStored = fromStored;
    }

    /**
     * The concrete key: the literal key, or for a REGEX preference the format filled with args.
     */
    public final String keyFor(Object[] args) {
        if (matchMode == MatchMode.SIMPLE) {
            return key;
        }
        return String.format(keyFormat, args);
    }

    /**
     * Whether a stored key belongs to this preference.
     */
    public final boolean matches(String storedKey) {
        if (matchMode == MatchMode.SIMPLE) {
            return key.equals(storedKey);
        }
        if (pattern == null) {
            pattern = Pattern.compile(key);
        }
        return pattern.matcher(storedKey).matches();
    }

    /**
     * The two preferences files (PLAIN, SECURE), given by the app container when it is made
     * (AppContainer.sharedPreferences and secureSharedPreferences); null until then.
     */
    public static SharedPreferences plainFile;
    public static SharedPreferences secureFile;

    /**
     * The file of this preference's storage mode, held by the app container.
     */
    public final SharedPreferences preferences() {
        SharedPreferences file = storage == StorageMode.SECURE ? secureFile : plainFile;
        if (file == null) {
            throw new UninitializedPropertyAccessException("lateinit property shared has not been initialized");
        }
        return file;
    }

    /**
     * The stored value, or the default when the key is not stored.
     */
    public final Object get(Object[] args, SharedPreferences preferences) {
        Object value = getOrNull(args, preferences);
        return value != null ? value : defaultValue;
    }

    /**
     * The stored value, or null when the key is not stored.
     */
    public final Object getOrNull(Object[] args, SharedPreferences preferences) {
        if (preferences == null) {
            preferences = preferences();
        }
        String storedKey = keyFor(args);
        if (!preferences.contains(storedKey)) {
            return null;
        }
        return reader.invoke(preferences, storedKey, defaultValue);
    }

    /**
     * Stores a value; null removes the key, so that reads give the default again.
     */
    public final void set(Object value, Object[] args, SharedPreferences preferences) {
        if (preferences == null) {
            preferences = preferences();
        }
        String storedKey = keyFor(args);
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(storedKey);
        } else {
            writer.invoke(editor, storedKey, value);
        }
        editor.apply();
    }

    public final void set(Object value, Object[] args) {
        set(value, args, null);
    }

    /** The same without arguments (LoginViewModel's save; null removes the key). */
    public final void save(Object value) {
        set(value, new Object[0], null);
    }

    /**
     * Removes one stored key of this preference (a key it matches); null is the key without
     * arguments.
     */
    public final void remove(String storedKey) {
        preferences().edit().remove(storedKey != null ? storedKey : keyFor(new Object[0])).apply();
    }

    public static Object get(PreferenceStore store) {
        return store.get(new Object[0], null);
    }

    /** The stored value for the arguments (CustomDrillState's form). */
    public static Object get(PreferenceStore store, Object[] args) {
        return store.get(args, null);
    }

    public static Object get(PreferenceStore store, Object[] args, SharedPreferences preferences, int mask) {
        return store.get(args, (mask & 2) != 0 ? null : preferences);
    }

    public static Object getOrNull(PreferenceStore store, Object[] args, SharedPreferences preferences, int mask) {
        return store.getOrNull(args, (mask & 2) != 0 ? null : preferences);
    }

    public static void set(PreferenceStore store, Object[] args, SharedPreferences preferences, Object value, int mask) {
        store.set(value, args, (mask & 2) != 0 ? null : preferences);
    }

    /** Removes the entry the arguments name (the preferences given, else the store's own). */
    public final void remove(SharedPreferences preferences, Object[] args) {
        (preferences != null ? preferences : preferences()).edit().remove(keyFor(args)).apply();
    }
}
