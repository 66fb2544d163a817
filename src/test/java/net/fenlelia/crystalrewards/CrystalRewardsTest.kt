/*
 * Drives the plugin end to end. Each test gets its own temp folder and a started server, marks
 * entities or blocks with a 5.0 reward, and fires interaction events through the plugin manager.
 * It then checks the summed Econix balances and the player's messages, and it restarts over the
 * same folder to check that a found reward stays found.
 */
package net.fenlelia.crystalrewards

import example.start
import net.fenlelia.crystalrewards.utils.RewardManager
import net.fenlelia.crystalrewards.utils.config.*
import org.bukkit.*
import org.bukkit.block.Block
import org.bukkit.entity.*
import org.bukkit.entity.EntityType.*
import org.bukkit.event.player.*
import org.bukkit.event.player.Action.*
import org.bukkit.inventory.EquipmentSlot.*
import org.bukkit.persistence.*
import java.io.File
import kotlin.test.*

class CrystalRewardsTest {
    val folder = kotlin.io.path.createTempDirectory().toFile()
    val world = World()
    val player = Player()
    // This is a var because tests restart the server, and paid() then sums only the new Econix's
    // balances.
    var econix = start(folder)
    fun <T : Entity> mark(entity: T) = entity.also { RewardManager.setReward(it.persistentDataContainer, 5.0) }
    fun spawn(type: EntityType, x: Double = 0.0) = mark(world.spawnEntity(Location(world, x, 0.0, 0.0), type))
    fun call(event: Any) = econix.server.pluginManager.callEvent(event)
    // This is the total across all players and currencies.
    fun paid() = econix.balances.values.sum()

    @Test
    fun armorStandPaysOnce() {
        val click = PlayerInteractAtEntityEvent(player, spawn(ARMOR_STAND))
        // A second marked stand makes the count 2, which gives the "(1/2)" in the expected success
        // message.
        spawn(ARMOR_STAND)
        econix = start(folder)
        repeat(2) { call(click) }
        assertEquals(5.0, paid())
        // A restarted Econix starts with empty balances, so 0.0 after this click means the earlier
        // find was remembered and not paid again.
        econix = start(folder)
        call(click)
        assertEquals(0.0, paid())
        val error = "<red>Already found."
        // The three clicks give one success and two "Already found." errors.
        assertEquals(listOf("<green>Reward found! (1/2)", error, error), player.messages.map(net.fenlelia.crystalrewards.events.PlayerInteractEvent.mm::serialize))
    }

    @Test
    fun setRewardCodes() {
        val container = PersistentDataContainer()
        // The test expects setReward to return 1 for a fresh container and 0 when the same
        // container is marked again, and it expects 9 for a container that already carries the
        // boolKey flag.
        assertEquals(listOf(1, 0), List(2) { RewardManager.setReward(container, 5.0) })
        assertEquals(9, RewardManager.setReward(PersistentDataContainer().apply { set(CrystalRewards.instance.boolKey, PersistentDataType.BOOLEAN, true) }, 5.0))
    }

    @Test
    fun interactionPaysOnce() {
        val hitbox = mark(RewardManager.createInteraction(Location(world, 0.0, 0.0, 0.0)))
        // createInteraction is expected to produce an invisible, responsive 2 by 2 hitbox, not the
        // 1 by 1, unresponsive defaults.
        assertTrue(hitbox.isInvisible && hitbox.isResponsive && hitbox.interactionWidth == 2F && hitbox.interactionHeight == 2F)
        spawn(TEXT_DISPLAY)
        spawn(ITEM_DISPLAY)
        spawn(ARMOR_STAND, 9.0)
        spawn(TEXT_DISPLAY, 10.5)
        for (entity in listOf(hitbox, spawn(INTERACTION, 8.0), spawn(INTERACTION, 11.0)))
            // Three clicks are expected to give just two messages and 10.0 in total, so one of
            // them must produce no message and no payment.
            call(PlayerInteractAtEntityEvent(player, entity))
        assertEquals(2, player.messages.size)
        assertEquals(10.0, paid())
    }

    @Test
    fun headPaysOnMainHandRightClick() {
        val head = Block(Material.PLAYER_HEAD)
        val stone = Block(Material.STONE)
        for (block in listOf(head, stone)) RewardManager.setReward(block.state.persistentDataContainer, 5.0)
        call(PlayerInteractEvent(player, LEFT_CLICK_BLOCK, head, HAND))
        call(PlayerInteractEvent(player, RIGHT_CLICK_BLOCK, head, OFF_HAND))
        call(PlayerInteractEvent(player, RIGHT_CLICK_BLOCK, stone, HAND))
        // A left click, an off-hand click and a marked stone block each pay nothing.
        assertEquals(0.0, paid())
        call(PlayerInteractEvent(player, RIGHT_CLICK_BLOCK, head, HAND))
        assertEquals(5.0, paid())
    }

    @Test
    fun loadConfigDefaults() {
        val file = File(folder, "new/settings.json")
        // A file in a missing folder yields the given default.
        assertEquals(Settings(2), file.loadConfig(Settings(2)))
        file.writeText("not json")
        assertEquals(Settings(3), file.loadConfig(Settings(3)))
        // After the malformed load, this still returns Settings(3), which shows that the default
        // was written back to the file.
        assertEquals(Settings(3), file.loadConfig(Settings()))
        file.writeText("""{"allRewards": 4, "extra": 0}""")
        // Values from the file win over the passed default, and the unknown "extra" key is
        // ignored.
        assertEquals(Settings(4), file.loadConfig(Settings(5)))
    }
}
