// Stand-in for the game server's API.
package org.bukkit.inventory

enum class EquipmentSlot { HAND, OFF_HAND }
