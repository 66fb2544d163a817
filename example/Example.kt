// Example: does the server's part and sends a player's clicks.
package example

import net.fenlelia.crystalrewards.utils.RewardManager
import net.fenlelia.econix.Econix
import org.bukkit.*
import org.bukkit.block.Block
import org.bukkit.entity.*
import org.bukkit.event.player.*
import java.io.File

/**
 * Each call builds a new Server over the same folder, so plugins and listeners start fresh while
 * files on disk carry over. Econix is loaded and enabled first because CrystalRewards looks it up
 * by name in onEnable, and the other order would leave its econix field null.
 */
fun start(folder: File): Econix {
    val manager = Server(folder).pluginManager
    val econix = manager.loadPlugin("name: Econix\nmain: net.fenlelia.econix.Econix") as Econix
    manager.enablePlugin(econix)
    // The plugin's descriptor is read from the classpath resource /plugin.yml, and the !! throws
    // if that resource is absent.
    manager.enablePlugin(manager.loadPlugin(Econix::class.java.getResource("/plugin.yml")!!.readText()))
    return econix
}

fun main() {
    val econix = start(File("target/example"))
    val world = World()
    val stand = world.spawnEntity(Location(world, 0.0, 0.0, 0.0), EntityType.ARMOR_STAND)
    val head = Block(Material.PLAYER_HEAD)
    RewardManager.setReward(stand.persistentDataContainer, 25.0)
    RewardManager.setReward(head.state.persistentDataContainer, 10.0)
    val player = Player()
    val click = PlayerInteractAtEntityEvent(player, stand)
    // The stand click is sent twice, and the tests expect a repeat click on the same reward to pay
    // nothing more.
    for (event in listOf(click, click, PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, head, org.bukkit.inventory.EquipmentSlot.HAND)))
        econix.server.pluginManager.callEvent(event)
    player.messages.forEach { println(net.fenlelia.crystalrewards.events.PlayerInteractEvent.mm.serialize(it)) }
    println("Balance: ${econix.balances}")
}
