// Stand-in for the game server's API.
package org.bukkit.entity

import net.kyori.adventure.text.Component
import org.bukkit.Location
import org.bukkit.persistence.PersistentDataContainer
import java.util.UUID
import kotlin.math.abs

enum class EntityType { ARMOR_STAND, INTERACTION, TEXT_DISPLAY, ITEM_DISPLAY, BLOCK_DISPLAY }

open class Entity(val type: EntityType, val location: Location) {
    val persistentDataContainer = PersistentDataContainer()
    var isInvisible = false
    /**
     * This compares locations only, whereas Bukkit tests bounding boxes grown by x, y and z, so
     * entity sizes count there.
     */
    fun getNearbyEntities(x: Double, y: Double, z: Double) = location.world.entities.filter { it !== this &&
        abs(it.location.x - location.x) <= x && abs(it.location.y - location.y) <= y && abs(it.location.z - location.z) <= z }
}

class Interaction(location: Location) : Entity(EntityType.INTERACTION, location) { var interactionWidth = 1F; var interactionHeight = 1F; var isResponsive = false }

class Player(val uniqueId: UUID = UUID.randomUUID()) { val messages = mutableListOf<Component>(); fun sendMessage(message: Component) { messages += message } }
