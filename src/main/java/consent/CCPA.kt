package consent

import kotlinx.serialization.Serializable

/**
 * Represents the CCPA consent status.
 *
 * @property status The CCPA status value.
 */
@Serializable
public data class CCPA(val status: String)
