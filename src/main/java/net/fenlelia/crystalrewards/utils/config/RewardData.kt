/*
 * Holds one reward amount as a value that kotlinx.serialization can encode and decode.
 */
package net.fenlelia.crystalrewards.utils.config

import kotlinx.serialization.Serializable

/**
 * Serialized form carries a single reward field.
 */
@Serializable
data class RewardData(val reward: Double)
