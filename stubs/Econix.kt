// Stand-in for the Econix economy plugin.
package net.fenlelia.econix

import org.bukkit.plugin.java.JavaPlugin

class Econix : JavaPlugin() {
    val balances = mutableMapOf<Pair<String, String>, Double>()
    fun addBalance(uuid: String, currency: String, amount: Double) { balances.merge(uuid to currency, amount, Double::plus) }
}
