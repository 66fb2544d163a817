/*
 * On enable, the plugin stores itself in the companion singleton, loads the JSON config, finds
 * Econix by name and registers the two interaction listener objects. Its three keys share the
 * plugin's namespace and are each built once, on first use.
 */
package net.fenlelia.crystalrewards

import net.fenlelia.crystalrewards.events.PlayerInteractAtEntityEvent
import net.fenlelia.crystalrewards.events.PlayerInteractEvent
import net.fenlelia.crystalrewards.utils.config.ConfigManager
import net.fenlelia.econix.Econix
import org.bukkit.NamespacedKey
import org.bukkit.plugin.java.JavaPlugin

class CrystalRewards : JavaPlugin() {

    val rewardKey by lazy { NamespacedKey(this, "reward") }
    val boolKey by lazy { NamespacedKey(this, "isreward") }
    val uuidKey by lazy { NamespacedKey(this, "rewardid") }
    var econix : Econix? = null

    override fun onEnable() {
        // This must come before ConfigManager.load(), which reaches the data folder through
        // instance; reversing the two would throw on the unset lateinit.
        instance = this
        ConfigManager.load()
        // This is null when no plugin named Econix is registered, and the nullable cast fails only
        // if a plugin of another class holds that name.
        econix = server.pluginManager.getPlugin("Econix") as Econix?
        server.pluginManager.registerEvents(PlayerInteractEvent, this)
        server.pluginManager.registerEvents(PlayerInteractAtEntityEvent, this)
    }

    companion object { lateinit var instance : CrystalRewards }
}
