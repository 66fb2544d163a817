/*
 * Handles right-clicks on blocks with the main hand. When the block is a player head, its
 * tile-state data container goes to RewardManager.addReward. Other blocks and clicks pass without
 * action.
 */
package net.fenlelia.crystalrewards.events

import net.fenlelia.crystalrewards.utils.RewardManager
import net.kyori.adventure.text.minimessage.MiniMessage
import org.bukkit.Material
import org.bukkit.block.TileState
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.inventory.EquipmentSlot

object PlayerInteractEvent :Listener {

    /**
     * RewardManager also uses this instance to render its player messages.
     */
    val mm = MiniMessage.miniMessage()

    @EventHandler
    fun onPlayerInteractEvent(event :org.bukkit.event.player.PlayerInteractEvent) {

        if (event.action.isLeftClick) return
        if (!event.action.isRightClick) return
        if (!(event.hand == EquipmentSlot.HAND)) return

        val player: Player = event.player

        // With no clicked block, the safe call yields null and the test fails, so the !! below
        // only runs with a block present.
        if (event.clickedBlock?.type == Material.PLAYER_HEAD) {
            // A player head's block state is a skull, which is a TileState, so this cast matches
            // this material.
            val container = (event.clickedBlock!!.state as TileState).persistentDataContainer
            RewardManager.addReward(container, player)
            return
        }
    }
}
