/*
 * Holds the two config objects, reading settings.json and playerdata.json from the plugin's data
 * folder on load and writing both back on save. load must run before either property is read,
 * since both are lateinit.
 */
package net.fenlelia.crystalrewards.utils.config

import net.fenlelia.crystalrewards.CrystalRewards
import java.io.File

object ConfigManager {

    lateinit var settings : Settings
    lateinit var playerdata : PlayerData

    private fun file(name: String) = File(CrystalRewards.instance.dataFolder, name)

    fun load() {
        settings = file("settings.json").loadConfig(Settings())
        playerdata = file("playerdata.json").loadConfig(PlayerData())
    }

    fun save() {
        file("settings.json").saveConfig(settings)
        file("playerdata.json").saveConfig(playerdata)
    }
}
