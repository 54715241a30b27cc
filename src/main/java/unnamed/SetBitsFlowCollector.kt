/*
 * Runs as a sequence-builder block that yields every occupied slot of a ScatterMap or ScatterSet
 * by scanning its metadata longs. Each long holds eight one-byte slot markers, and a byte below
 * 0x80 marks an occupied slot. `mode` picks what is yielded: map entries (0), map keys (1), set
 * elements (2) or map values (3). `create` stores the SequenceScope receiver in `collector`. Each
 * yield suspends, so the scan position is saved in fields, and on resumption `invokeSuspend`
 * restores it, steps past the yielded byte and keeps scanning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.collection.ScatterMap
import androidx.collection.ScatterSet

class SetBitsFlowCollector(
    val source: Any?,
    completion: Continuation<*>?,
    val mode: Byte
) : RestrictedSuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * False only on the first entry; afterwards every call restores the cursor from the fields
     * below.
     */
    var inLoop: Boolean = false
    var collector: Any? = null
    var savedArray: Any? = null
    /**
     * The metadata longs; word `wordIndex`, byte `byteIndex` addresses slot `wordIndex * 8 +
     * byteIndex`.
     */
    var words: LongArray? = null
    /**
     * words.size − 2: the final long of the metadata array is never scanned.
     */
    var lastWordIndex: Int = 0
    var wordIndex: Int = 0
    /**
     * 8 for every word but the last, which is limited to 7 bytes.
     */
    var byteLimit: Int = 0
    var byteIndex: Int = 0
    /**
     * The current word shifted right so its low byte is the slot at `byteIndex`.
     */
    var currentWord: Long = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SetBitsFlowCollector).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (mode.toInt()) {
        0 -> SetBitsFlowCollector(source, completion, 0).also { it.collector = value as Continuation<*> }
        1 -> SetBitsFlowCollector(source, completion, 1).also { it.collector = value as Continuation<*> }
        2 -> SetBitsFlowCollector(source, completion, 2).also { it.collector = value as Continuation<*> }
        else -> SetBitsFlowCollector(source, completion, 3).also { it.collector = value as Continuation<*> }
    }

    override fun invokeSuspend(resumedWith: Result<Any?>): Any? {
        val result: Any? = resumedWith.value
        val unit = Unit
        val scope: SequenceScope<Any?>
        val saved: Any?
        val words: LongArray
        val lastWordIndex: Int
        var wordIndex: Int
        var currentWord = 0L
        var byteLimit = 0
        var byteIndex = 0
        var found = false

        if (inLoop) {
            byteIndex = this.byteIndex
            byteLimit = this.byteLimit
            currentWord = this.currentWord
            wordIndex = this.wordIndex
            lastWordIndex = this.lastWordIndex
            words = this.words!!
            saved = savedArray
            scope = collector as SequenceScope<Any?>
            Results.throwOnFailure(result)
            // Step past the slot that was yielded before suspending
            while (true) {
                // Dropping the low byte and advancing the index moves past the slot that was just
                // yielded.
                currentWord = currentWord shr 8
                if (++byteIndex >= byteLimit) {
                    // A finished full word moves on to the next word's scan. A finished last word,
                    // with limit 7, ends the sequence.
                    if (byteLimit == 8 && wordIndex != lastWordIndex) {
                        wordIndex++
                        break
                    }
                    return unit
                }
                // Another occupied byte in the same word is yielded directly, without rescanning
                // from the word start.
                if ((currentWord and 0xffL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            Results.throwOnFailure(result)
            scope = collector as SequenceScope<Any?>
            when (mode.toInt()) {
                0 -> {
                    val holder = source as ScatterMapHolder
                    saved = holder
                    words = holder.map.metadata
                }
                1 -> {
                    val map = (source as ScatterMapHolder).map
                    saved = map.keys
                    words = map.metadata
                }
                2 -> {
                    val set = (source as ScatterSetHolder).set
                    saved = set.elements
                    words = set.metadata
                }
                else -> {
                    val map = (source as MapValuesHolder).map as ScatterMapData
                    saved = map.values
                    words = map.metadata
                }
            }
            // Fewer than two metadata longs leave nothing to scan, and the sequence ends empty.
            lastWordIndex = words.size - 2
            if (lastWordIndex < 0) return unit
            wordIndex = 0
        }

        if (!found) {
            // Scan the metadata words for the next occupied slot (control byte below 0x80)
            scan@ while (true) {
                currentWord = words[wordIndex]
                // The constant has bit 7 of every byte set. The test is false only when every byte
                // has bit 7 set and bit 0 clear, so such words are skipped without the byte loop.
                if ((currentWord.inv() shl 7) and currentWord and -9187201950435737472L != -9187201950435737472L) {
                    // The shifted term is 1 only when wordIndex equals lastWordIndex, so the last
                    // word gets limit 7 and every earlier word gets 8.
                    byteLimit = 8 - ((wordIndex - lastWordIndex).inv() ushr 31)
                    byteIndex = 0
                    while (byteIndex < byteLimit) {
                        if ((currentWord and 0xffL) < 128L) break@scan
                        currentWord = currentWord shr 8
                        byteIndex++
                    }
                    // The last word had no occupied byte, so the sequence ends. A full word falls
                    // through to the next word instead.
                    if (byteLimit != 8) return unit
                }
                if (wordIndex == lastWordIndex) return unit
                wordIndex++
            }
        }

        // For example, word 2 and byte 5 give slot 21, the index into the keys, values or elements
        // arrays.
        val slot = (wordIndex shl 3) + byteIndex
        // Entries are built from the keys and values arrays at the same slot. The other modes
        // index the one array saved for them.
        val value: Any? = if (mode.toInt() == 0) {
            val map = (saved as ScatterMapHolder).map
            MapEntry(map.keys[slot], map.values[slot], 2)
        } else {
            (saved as Array<*>)[slot]
        }

        // Every local is stored before yielding because the resumed call restarts `invokeSuspend`
        // from its top.
        collector = scope
        savedArray = saved
        this.words = words
        this.lastWordIndex = lastWordIndex
        this.wordIndex = wordIndex
        this.currentWord = currentWord
        this.byteLimit = byteLimit
        this.byteIndex = byteIndex
        inLoop = true
        scope.yield(value, this)
        // Always suspends here; the sequence resumes this continuation when the next element is
        // requested.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}

// Holders: the sources of the iterations (androidx.collection's map and set wrappers) as this
// file names them, their entries, and the sequence's yield with this block's own continuation.

/** A map wrapper's map (the entries' and keys' iterations). */
interface ScatterMapHolder {
    /**
     * The map whose metadata, keys and values modes 0 and 1 read.
     */
    val map: ScatterMap<Any?, Any?>
}

/** A set wrapper's set (the elements' iteration). */
interface ScatterSetHolder {
    /**
     * The set whose metadata and elements mode 2 reads.
     */
    val set: ScatterSet<Any?>
}

/** The values' iteration's source: the read-only view over a map (SwitchableCollection). */
private typealias MapValuesHolder = SwitchableCollection

/**
 * The wrapped collection, which mode 3 casts to a ScatterMap.
 */
private val SwitchableCollection.map: Any? get() = delegate

private typealias ScatterMapData = ScatterMap<Any?, Any?>

/** One entry of a map's entries' iteration. */
private class MapEntry(override val key: Any?, override val value: Any?, val kind: Int) : Map.Entry<Any?, Any?>

/** Yields the value to the sequence; resumes continuation when the next value is asked for. */
private fun SequenceScope<Any?>.yield(value: Any?, continuation: Continuation<Any?>): Any? {
    // Inside this lambda, the member `SequenceScope.yield` is the one called, not this extension.
    val step: suspend SequenceScope<Any?>.() -> Unit = { yield(value) }
    // Runs the yield with this scope as receiver and `continuation` as completion, passing back
    // COROUTINE_SUSPENDED or the result.
    return step.startCoroutineUninterceptedOrReturn(this, continuation)
}
