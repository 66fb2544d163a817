// Stand-in for the game server's API.
package org.bukkit.block

import org.bukkit.persistence.PersistentDataContainer

class TileState { val persistentDataContainer = PersistentDataContainer() }

class Block(val type: org.bukkit.Material) { val state = TileState() }
