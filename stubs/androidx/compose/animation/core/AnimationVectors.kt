// Stand-in for Compose Animation's androidx.compose.animation.core AnimationVector,
// TwoWayConverter and VectorConvertersKt (Compose UI cannot be had here; see README "Stand-ins"):
// values are animated as vectors of floats. Colors (packed Color longs), offsets (packed Offset
// longs) and dp (floats) have their converters here.
package androidx.compose.animation.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt

sealed class AnimationVector {
    abstract val size: Int

    abstract operator fun get(index: Int): Float

    abstract operator fun set(index: Int, value: Float)

    internal abstract fun newVector(): AnimationVector
}

class AnimationVector1D(var value: Float) : AnimationVector() {
    override val size: Int get() = 1
    /**
     * Here and in the 2D and 4D vectors, an index past the last reads and writes the last part. In
     * Compose, such an index reads 0 and writing to it does nothing.
     */
    override fun get(index: Int): Float = value
    override fun set(index: Int, value: Float) {
        this.value = value
    }
    override fun newVector(): AnimationVector = AnimationVector1D(0f)
}

class AnimationVector2D(var v1: Float, var v2: Float) : AnimationVector() {
    override val size: Int get() = 2
    override fun get(index: Int): Float = if (index == 0) v1 else v2
    override fun set(index: Int, value: Float) {
        if (index == 0) v1 = value else v2 = value
    }
    override fun newVector(): AnimationVector = AnimationVector2D(0f, 0f)
}

class AnimationVector4D(var v1: Float, var v2: Float, var v3: Float, var v4: Float) : AnimationVector() {
    override val size: Int get() = 4
    override fun get(index: Int): Float = when (index) {
        0 -> v1
        1 -> v2
        2 -> v3
        else -> v4
    }
    override fun set(index: Int, value: Float) {
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
            2 -> v3 = value
            else -> v4 = value
        }
    }
    override fun newVector(): AnimationVector = AnimationVector4D(0f, 0f, 0f, 0f)
}

/** Turns a value into the vector it is animated as, and back. */
interface TwoWayConverter<T, V : AnimationVector> {
    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
}

fun <T, V : AnimationVector> TwoWayConverter(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T
): TwoWayConverter<T, V> = object : TwoWayConverter<T, V> {
    override val convertToVector = convertToVector
    override val convertFromVector = convertFromVector
}

object VectorConverters {
    @JvmField
    val Float: TwoWayConverter<Float, AnimationVector1D> = TwoWayConverter({ AnimationVector1D(it) }, { it.value })

    /**
     * This stub rounds to the nearest int, whereas Compose's Int converter truncates with toInt.
     */
    @JvmField
    val Int: TwoWayConverter<Int, AnimationVector1D> =
        TwoWayConverter({ AnimationVector1D(it.toFloat()) }, { Math.round(it.value) })

    /** Dp values are floats. */
    @JvmField
    val Dp: TwoWayConverter<Float, AnimationVector1D> = Float

    /** Packed Offset longs. */
    @JvmField
    val Offset: TwoWayConverter<Long, AnimationVector2D> = TwoWayConverter(
        { AnimationVector2D(androidx.compose.ui.geometry.Offset.getX(it), androidx.compose.ui.geometry.Offset.getY(it)) },
        { androidx.compose.ui.geometry.Offset.pack(it.v1, it.v2) }
    )

    /** Packed Color longs, animated as alpha, red, green, blue. */
    @JvmField
    val Color: TwoWayConverter<Long, AnimationVector4D> = TwoWayConverter(
        {
            // The channels are animated as they are, not in the Oklab space that Compose converts
            // colors into.
            AnimationVector4D(
                androidx.compose.ui.graphics.Color.getAlpha(it), androidx.compose.ui.graphics.Color.getRed(it),
                androidx.compose.ui.graphics.Color.getGreen(it), androidx.compose.ui.graphics.Color.getBlue(it)
            )
        },
        {
            ColorKt.Color(
                it.v2.coerceIn(0f, 1f), it.v3.coerceIn(0f, 1f), it.v4.coerceIn(0f, 1f), it.v1.coerceIn(0f, 1f)
            )
        }
    )
}
