/*
 * Marks data containers as rewards and pays players who click them. setReward writes an amount, a
 * flag and a random id, and counts the reward globally. addReward is called from the interact
 * listeners and needs the id and flag. It checks the player's collected ids in
 * ConfigManager.playerdata, then either sends the error message or credits the amount through
 * econix, records the id and sends the success message.
 */
package net.fenlelia.crystalrewards.utils

import net.fenlelia.crystalrewards.CrystalRewards
import net.fenlelia.crystalrewards.events.PlayerInteractEvent
import net.fenlelia.crystalrewards.utils.config.ConfigManager
import net.fenlelia.crystalrewards.utils.config.PlayerObject
import org.bukkit.Location
import org.bukkit.entity.EntityType
import org.bukkit.entity.Interaction
import org.bukkit.entity.Player
import org.bukkit.persistence.PersistentDataContainer
import org.bukkit.persistence.PersistentDataType
import java.util.UUID

object RewardManager {

    /**
     * The spawned entity carries no reward keys, so setReward must still be called on its
     * container before clicks pay.
     */
    fun createInteraction(location: Location): Interaction {
        val interaction = location.world.spawnEntity(location, EntityType.INTERACTION) as Interaction
        interaction.isInvisible = true
        interaction.interactionWidth = 2.0F
        interaction.interactionHeight = 2.0F
        interaction.isResponsive = true
        return interaction
    }
    // Returns 0 if the container already has a reward id, 9 if it is already marked as a reward, 1 on success
    fun setReward(container: PersistentDataContainer, rewardAmount: Double): Int {
        // The id is tested first, so a container already set by this method returns 0 on a repeat
        // call. 9 only occurs when the flag exists without an id.
        if (container.has( CrystalRewards.instance.uuidKey, PersistentDataType.STRING)) return 0
        if (container.has(CrystalRewards.instance.boolKey, PersistentDataType.BOOLEAN)) return 9
        container.set( CrystalRewards.instance.rewardKey, PersistentDataType.DOUBLE, rewardAmount)
        container.set(CrystalRewards.instance.boolKey, PersistentDataType.BOOLEAN, true)
        // A fresh id per reward lets players' collected lists tell rewards apart even when their
        // amounts match.
        container.set(CrystalRewards.instance.uuidKey, PersistentDataType.STRING, UUID.randomUUID().toString())
        // This counter feeds %allrewards%. It counts successful setReward calls, not rewards still
        // present.
        ConfigManager.settings.allRewards += 1
        ConfigManager.save()
        return 1
    }

    fun addReward(container: PersistentDataContainer, player: Player) {
        val rewardKey = CrystalRewards.instance.rewardKey
        val uuid = CrystalRewards.instance.uuidKey
        val isReward = CrystalRewards.instance.boolKey

        // Containers lacking either key, such as ordinary armor stands, are ignored silently.
        if (!container.has(uuid, PersistentDataType.STRING)) return
        if (!container.has(isReward, PersistentDataType.BOOLEAN)) return

        val rewardId: String = container.get(uuid, PersistentDataType.STRING)!!
        val reward = container.get(rewardKey, PersistentDataType.DOUBLE)!!

        // A first-time player gets an empty collected list, saved at once, so the !! lookups below
        // find an entry.
        if (ConfigManager.playerdata.player[player.uniqueId.toString()] == null) {
            ConfigManager.playerdata.player.put(player.uniqueId.toString(), PlayerObject(mutableListOf()))
            ConfigManager.save()
        }

        val hasReward: Boolean = ConfigManager.playerdata.player[player.uniqueId.toString()]!!.collected.contains(rewardId)

        if (hasReward) {
            player.sendMessage(PlayerInteractEvent.mm.deserialize(ConfigManager.settings.rewarderrormessage))
            return
        } else {
            // Credits the stored amount in the configured currency, keyed by the player's UUID
            // string.
            CrystalRewards.instance.econix!!.addBalance(player.uniqueId.toString(), ConfigManager.settings.currency, reward)
            ConfigManager.playerdata.player[player.uniqueId.toString()]!!.collected.add(rewardId)
            // The count is taken after the add. With allRewards 10 and two earlier ids,
            // %allrewards% becomes 10 and %hasamount% becomes 3.
            player.sendMessage(PlayerInteractEvent.mm.deserialize(
                ConfigManager.settings.rewardsuccesmessage.replace("%allrewards%", ConfigManager.settings.allRewards.toString())
                    .replace("%hasamount%", ConfigManager.playerdata.player[player.uniqueId.toString()]!!.collected.size.toString()))
            )

            // Persists the new collected id so the reward cannot be claimed again after a reload.
            ConfigManager.save()
        }

    }

}
