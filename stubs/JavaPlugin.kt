// Stand-in for the game server's API.
package org.bukkit.plugin.java

import org.bukkit.Server
import java.io.File

open class JavaPlugin {
    lateinit var server: Server
    lateinit var name: String
    val dataFolder get() = File(server.pluginsFolder, name)
    open fun onEnable() {}
}
