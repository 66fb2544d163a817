/*
 * JSON-serializable settings where every field has a default, so a file that lacks some keys still
 * decodes; allRewards is the only mutable field.
 */
package net.fenlelia.crystalrewards.utils.config

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    var allRewards : Int = 0,
    val currency : String = "crystals",
    val rewardsuccesmessage : String = "<green>Reward found! (%hasamount%/%allrewards%)",
    val rewarderrormessage : String = "<red>Already found.",
)
