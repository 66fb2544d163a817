/*
 * Turns right-clicks on entities into reward attempts by passing the clicked entity's persistent
 * data container and the player to RewardManager.addReward. Armor stands are handled directly.
 * Interaction entities only count when a text, item or block display lies within two blocks on
 * each axis.
 */
package net.fenlelia.crystalrewards.events

import net.fenlelia.crystalrewards.utils.RewardManager
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.EquipmentSlot

object PlayerInteractAtEntityEvent : Listener {

    val mm = MiniMessage.miniMessage()

    @EventHandler
    fun onPlayerInteractAtEntityEvent(event :org.bukkit.event.player.PlayerInteractAtEntityEvent) {
        val player: Player = event.player
        val container = event.rightClicked.persistentDataContainer
        print(event)
        // Bukkit fires this event once per hand, so dropping the off hand leaves a single reward
        // attempt per click.
        if (event.hand != EquipmentSlot.HAND) return
        when (event.rightClicked.type) {
            EntityType.ARMOR_STAND -> {
                // The armor stand's own container must hold the keys written by
                // RewardManager.setReward, or addReward returns without effect.
                RewardManager.addReward(container, player)
            }
            EntityType.INTERACTION -> {
                // Pays once if any nearby entity is a display entity
                for (entity: Entity in event.rightClicked.getNearbyEntities(2.0, 2.0, 2.0)) {
                    if ((entity.type == EntityType.TEXT_DISPLAY) || (entity.type == EntityType.ITEM_DISPLAY) || (entity.type == EntityType.BLOCK_DISPLAY)) {
                        // The data is read from the interaction entity's container, not from the
                        // display that was found.
                        RewardManager.addReward(container, player)
                        return
                    } else {
                        continue
                    }
                }
            }
            else -> {}
        }
    }
}
