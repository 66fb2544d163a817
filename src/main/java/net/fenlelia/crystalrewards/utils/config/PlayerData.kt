/*
 * Serializable root that maps string keys to PlayerObject entries, starting empty.
 */
package net.fenlelia.crystalrewards.utils.config

import kotlinx.serialization.Serializable

@Serializable
data class PlayerData(
    @Serializable var player : MutableMap<String, PlayerObject> = mutableMapOf()
)
