package consent

import kotlinx.serialization.Serializable

/**
 * Represents the privacy and consent settings for a user.
 *
 * @property gdpr The GDPR consent information, if applicable.
 * @property iab The IAB consent information, if applicable.
 */
@Serializable
public data class UserPrivacy(val gdpr: GdprConsent? = null, val iab: IabConsent? = null)
