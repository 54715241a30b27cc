package unnamed

import kotlinx.serialization.Serializable

/** A user's id as the server lists a custom program's members (customPrograms/<id>/users). */
@Serializable
@JvmInline
value class UserId(val value: Int)
