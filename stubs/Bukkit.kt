// Stand-in for the game server's API.
package org.bukkit

import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.plugin.java.JavaPlugin
import java.io.File
import java.util.Properties

enum class Material { PLAYER_HEAD, STONE }

data class NamespacedKey(val namespace: String, val key: String) { constructor(plugin: JavaPlugin, key: String) : this(plugin.name.lowercase(), key) }

class Location(val world: World, val x: Double, val y: Double, val z: Double)

class World {
    val entities = mutableListOf<Entity>()
    fun spawnEntity(location: Location, type: EntityType) = (if (type == EntityType.INTERACTION) Interaction(location) else Entity(type, location)).also { entities += it }
}

class Server(val pluginsFolder: File) { val pluginManager = PluginManager(this) }

class PluginManager(private val server: Server) {
    private val plugins = mutableMapOf<String, JavaPlugin>()
    private val listeners = mutableListOf<Listener>()

    /**
     * Unlike Bukkit, which loads a plugin from a jar file, this takes the descriptor text itself
     * and reads it as Java properties rather than YAML.
     */
    fun loadPlugin(description: String): JavaPlugin {
        val yml = Properties().apply { load(description.reader()) }
        val plugin = Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.name = yml.getProperty("name")
        plugin.server = server
        return plugin.also { plugins[it.name] = it }
    }
    fun enablePlugin(plugin: JavaPlugin) = plugin.onEnable()
    fun getPlugin(name: String) = plugins[name]
    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }
    fun callEvent(event: Any) = listeners.forEach { listener -> listener.javaClass.methods
        .filter { it.isAnnotationPresent(EventHandler::class.java) && it.parameterTypes.single().isInstance(event) }.forEach { it.invoke(listener, event) } }
}
