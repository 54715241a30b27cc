package unnamed

import kotlinx.serialization.Serializable

/**
 * STAND-IN: Firebase sessions' SessionConfigs (the settings cached in a DataStore that ConfigKey
 * reads and writes as JSON): sessions on, sampling rate, session timeout, cache duration and time.
 */
@Serializable
data class SessionConfig(
    val sessionEnabled: Boolean?,
    val sessionSamplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTimeSeconds: Long?,
)
