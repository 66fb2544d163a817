package net.fenlelia.crystalRewards.utils.config

import kotlinx.serialization.Serializable

/**
 * Either list missing from an entry decodes as empty.
 */
@Serializable
data class PlayerObject(
    @Serializable val armorstands : List<String> = emptyList(),
    @Serializable val heads : List<String> = emptyList(),
)
