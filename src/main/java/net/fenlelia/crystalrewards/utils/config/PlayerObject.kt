package net.fenlelia.crystalrewards.utils.config

import kotlinx.serialization.Serializable

/**
 * A list missing from an entry decodes as empty.
 */
@Serializable
data class PlayerObject(
    @Serializable val collected : MutableList<String> = mutableListOf(),
    @Serializable val armorstands : List<String> = emptyList(),
    @Serializable val heads : List<String> = emptyList(),
)
