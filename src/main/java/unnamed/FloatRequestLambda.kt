package unnamed

class FloatRequestLambda(private val owner: StateOwner) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Float): Float {
        // Throws IllegalArgumentException when the node has no scrollBy action.
        val scrollBy = requireNotNull(
            owner.node.config.props.get(ActionKeys.scrollBy) as (suspend (PackedOffset) -> PackedOffset)?
        )
        // Fails before any scrolling when no scroll range is set.
        owner.node.config.getOrThrow(PropertyKeys.scrollRange)
        // The amount travels in the low 32 bits; the high 32 bits stay zero
        val req = scrollBy(PackedOffset(value.toRawBits().toLong() and 0xffffffffL))
        // The high 32 bits of the result are ignored.
        return Float.fromBits((req.packed and 0xffffffffL).toInt())
    }
}
