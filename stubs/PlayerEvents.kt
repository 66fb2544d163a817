// Stand-in for the game server's API.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.*
import org.bukkit.inventory.EquipmentSlot

enum class Action(val isLeftClick: Boolean, val isRightClick: Boolean) { LEFT_CLICK_BLOCK(true, false), RIGHT_CLICK_BLOCK(false, true) }

/**
 * Unlike Bukkit's class, this event extends no Event and cannot be cancelled.
 */
class PlayerInteractEvent(val player: Player, val action: Action, val clickedBlock: Block?, val hand: EquipmentSlot?)

class PlayerInteractAtEntityEvent(val player: Player, val rightClicked: Entity, val hand: EquipmentSlot = EquipmentSlot.HAND)
