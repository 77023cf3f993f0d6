package consent

import kotlinx.serialization.Serializable

/**
 * Settings related to ViewAbility features.
 *
 * @property om The OM setting, or null if not set.
 */
@Serializable
public data class ViewAbilitySettings(val om: Boolean? = null)
