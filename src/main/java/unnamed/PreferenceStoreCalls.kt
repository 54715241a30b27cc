package unnamed

/*
 * The Kotlin call forms of a stored setting, as the .kt files call PreferenceStore: the pattern
 * arguments as varargs, a concrete stored key by name (key = ...), the value by name
 * (value = ...). Each hands on to PreferenceStore's own members; `read`/`write` and
 * `reset` are the other names the code gives to get/set and remove.
 */

/** The stored key for the arguments: the literal key, or the pattern's format filled in. */
fun PreferenceStore.keyFor(vararg args: Any?): String = keyFor(arrayOf(*args))

fun PreferenceStore.key(vararg args: Any?): String = keyFor(arrayOf(*args))

/** The stored value, or the default; [key] reads a concrete stored key instead of the arguments. */
fun PreferenceStore.get(vararg args: Any?, key: String? = null): Any? =
    getOrNull(*args, key = key) ?: defaultValue

/** The stored value, or null when nothing is stored. */
fun PreferenceStore.getOrNull(vararg args: Any?, key: String? = null): Any? {
    if (key == null) {
        return getOrNull(arrayOf(*args), null)
    }
    val preferences = preferences()
    return if (preferences.contains(key)) reader.invoke(preferences, key, defaultValue) else null
}

/** Stores the value (null removes it); [key] writes a concrete stored key instead of the arguments. */
fun PreferenceStore.set(vararg args: Any?, key: String? = null, value: Any?) {
    if (key == null) {
        set(value, arrayOf(*args))
        return
    }
    val editor = preferences().edit()
    if (value == null) editor.remove(key) else writer.invoke(editor, key, value)
    editor.apply()
}

fun PreferenceStore.read(vararg args: Any?): Any? = get(*args)

fun PreferenceStore.write(vararg args: Any?, value: Any?) = set(*args, value = value)

/** Removes the stored key, given itself or (null) through the pattern's arguments. */
fun PreferenceStore.remove(key: String?, vararg args: Any?) = remove(key ?: keyFor(arrayOf(*args)))

fun PreferenceStore.reset(key: String?, vararg args: Any?) = remove(key ?: keyFor(arrayOf(*args)))

/** Stores the value of a preference without arguments (null removes it), as the downloader writes. */
fun PreferenceStore.set(value: Any?) = set(value, arrayOf())

fun PreferenceStore.put(value: Any?) = set(value, arrayOf())
