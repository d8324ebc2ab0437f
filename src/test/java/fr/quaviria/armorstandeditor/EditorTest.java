/*
 * Drives the editor plugin end to end: each test gets a fresh server that enables the plugin, and
 * a world holding one armor stand and a player with the asw command's permission. It then feeds
 * commands, right-clicks on entities and clicks on menu slots through the server's dispatcher and
 * event caller. Checks read back the open menu's titles, item names and first lore lines, the
 * stand's poses and flags, and the tags saved in the stand's handle.
 */
package fr.quaviria.armorstandeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.junit.Before;
import org.junit.Test;

/** Each job through Main as the stand-in server enables it from plugin.yml. */
public class EditorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a new world; entity ids still
     * keep rising across tests because the world's id counter is static.
     */
    private final CraftWorld world = new CraftWorld();
    private CraftServer server;
    private CraftPlayer player;
    private CraftArmorStand stand;

    @Before
    public void enable() throws Exception {
        // Built before the plugin is enabled, because its constructor makes it the server that
        // Bukkit's static calls, such as createInventory, reach.
        server = new CraftServer();
        server.enablePlugin();
        player = world.spawn(new CraftPlayer());
        // Grants whatever permission plugin.yml declares for asw, so the tests need not spell it
        // out.
        player.permissions.add(server.getPluginCommand("asw").getPermission());
        stand = world.spawn(new CraftArmorStand());
    }

    /**
     * Right-clicks the test's current stand and returns the event so a test can check whether the
     * plugin cancelled it.
     */
    private PlayerInteractAtEntityEvent use(CraftPlayer who) throws Exception {
        PlayerInteractAtEntityEvent event = new PlayerInteractAtEntityEvent(who, stand);
        server.callEvent(event);
        return event;
    }

    /**
     * Clicks the slots in order and returns the last event, or null when no slot is given. The
     * view is fetched again for every click because a click may open another page in place of the
     * current one.
     */
    private InventoryClickEvent click(int... slots) throws Exception {
        InventoryClickEvent event = null;
        for (int slot : slots) {
            event = new InventoryClickEvent(player.getOpenInventory(), slot);
            server.callEvent(event);
        }
        return event;
    }

    /**
     * On a fresh inventory the wand lands in slot 0, which the player treats as its hand, so the
     * right-click that follows opens the main page.
     */
    private void openEditor() throws Exception {
        server.dispatchCommand(player, "asw");
        use(player);
    }

    private ItemStack item(int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    private String name(int slot) {
        return item(slot).getItemMeta().getDisplayName();
    }

    private String lore(int slot) {
        // Reads only the first lore line.
        return item(slot).getItemMeta().getLore().get(0);
    }

    private int tag(String key) {
        // Saving the handle copies its stored tags into this empty compound; a tag the plugin
        // never wrote reads 0, so a 0 can mean absent as well as cleared.
        NBTTagCompound tags = new NBTTagCompound();
        stand.getHandle().c(tags);
        return tags.getInt(key);
    }

    @Test
    public void enableSetsBothExecutorsAndRegistersTheListener() {
        assertTrue(server.getPluginCommand("asw").getExecutor() instanceof EditorCommand);
        assertTrue(server.getPluginCommand("armorstandwand").getExecutor() instanceof EditorCommand);
        // Each test builds its own server, so the first listener can only be the one the plugin
        // registered.
        assertTrue(server.listeners.get(0) instanceof EditorEvent);
    }

    @Test
    public void wandCommandGivesTheWandInTheFirstFreeSlot() {
        // Slot 0 is taken, so the first free slot is 1, which is where the wand must land.
        player.getInventory().setItem(0, new ItemStack(Material.STICK));
        assertTrue(server.dispatchCommand(player, "armorstandwand"));
        ItemStack wand = player.getInventory().getItem(1);
        assertEquals(Material.GOLD_HOE, wand.getType());
        assertEquals("§e§lWand Editor", wand.getItemMeta().getDisplayName());
        assertEquals(Arrays.asList("§7Right click on an ArmorStand to", "§7open GUI editor"), wand.getItemMeta().getLore());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    public void wandCommandRefusesPlayersWithoutPermissionAndTheConsole() {
        player.permissions.clear();
        // A player without permission still gets true, so no usage line is sent, only the
        // permission message, and no wand is given.
        assertTrue(server.dispatchCommand(player, "asw"));
        assertNull(player.getInventory().getItem(0));
        assertEquals(Collections.singletonList(server.getPluginCommand("asw").getPermissionMessage()), player.messages);

        CraftConsoleCommandSender console = new CraftConsoleCommandSender();
        // The console grants every permission, so this refusal is not a permission check; the
        // false result makes the command send its usage line.
        assertFalse(server.dispatchCommand(console, "asw"));
        assertEquals(Collections.singletonList(server.getPluginCommand("asw").getUsage()), console.messages);
    }

    @Test
    public void wandOnAStandOpensTheMainPage() throws Exception {
        server.dispatchCommand(player, "asw");
        assertTrue(use(player).isCancelled());
        Inventory menu = player.getOpenInventory().getTopInventory();
        assertEquals("ArmorStand", menu.getTitle());
        assertEquals(54, menu.getSize());
        assertEquals("§7Head", name(13));
        assertEquals("§7Body", name(31));
        assertEquals("§7Settings", name(51));

        // Moves the player to a second world with its own stand; the settings page then reports
        // that stand's size, so the editor is not tied to the first world.
        CraftWorld other = new CraftWorld();
        player.remove();
        other.spawn(player);
        stand = other.spawn(new CraftArmorStand());
        use(player);
        click(47);
        assertEquals("§7Currently: Tall", lore(20));
    }

    @Test
    public void onlyTheWandOnAStandOpensTheEditor() throws Exception {
        // An empty hand reads as AIR and a stick is not the wand, so neither right-click is
        // cancelled.
        assertFalse(use(player).isCancelled());
        player.getInventory().setItem(0, new ItemStack(Material.STICK));
        assertFalse(use(player).isCancelled());
        player.getInventory().clear();
        server.dispatchCommand(player, "asw");
        // With the wand now in hand, a right-click on another player instead of a stand still
        // opens no menu.
        CraftPlayer other = world.spawn(new CraftPlayer());
        PlayerInteractAtEntityEvent onPlayer = new PlayerInteractAtEntityEvent(player, other);
        server.callEvent(onPlayer);
        assertFalse(onPlayer.isCancelled());
        assertNull(player.getOpenInventory());
    }

    @Test
    public void listedSlotsOpenTheirPagesAndEveryClickIsCancelled() throws Exception {
        openEditor();
        // Raw slot 58 lies in the player's own inventory below the 54-slot menu; the click is
        // still cancelled and the page stays the same.
        assertTrue(click(58).isCancelled());
        assertEquals("§7Head", name(13));
        assertTrue(click(13).isCancelled());
        assertEquals("§aRotation X axis", name(20));
        // 45 returns to the main page, as it does in the rotation tests, before 48 is clicked
        // there.
        click(45, 48);
        assertEquals("§fSmall", name(20));
        click(31);
        assertEquals("§fReset Lock inventory", name(40));
        // From the lock page, 45 leads back to the page whose slot 31 opened it, not to the main
        // page, so a second 45 is needed below.
        click(45);
        assertEquals("§fNBT Tags modifiers", name(31));
        click(45);
        // Slot 0 of the main page is empty: the click is cancelled, nothing is placed and the page
        // does not change.
        assertTrue(click(0).isCancelled());
        assertNull(item(0));
        assertEquals("§7Head", name(13));
    }

    @Test
    public void eachPartOpensTheRotationPageOfItsOwnPose() throws Exception {
        openEditor();
        int[] parts = {13, 22, 21, 23, 41, 39};
        for (int i = 0; i < parts.length; i++) {
            // Part i is stepped i+1 times with slot 11, going back with 45 each time, so the
            // distinct counts show which pose each slot moves. For example, the left arm at index
            // 2 (slot 21) gets three clicks and ends at 3°.
            for (int step = 0; step <= i; step++) {
                click(parts[i], 11, 45);
            }
        }
        EulerAngle[] poses = {stand.getHeadPose(), stand.getBodyPose(), stand.getLeftArmPose(),
                stand.getRightArmPose(), stand.getLeftLegPose(), stand.getRightLegPose()};
        for (int i = 0; i < poses.length; i++) {
            assertEquals(i + 1.0, Math.toDegrees(poses[i].getX()), 1e-9);
        }
    }

    @Test
    public void rotationButtonsStepEachAxisAndTheLoreShowsIt() throws Exception {
        openEditor();
        // Slot 23 opens the right-arm page, as the previous test shows, so the buttons that follow
        // act only on that pose; together they net 11° on X, -8° on Y and 0° on Z.
        click(23, 2, 2, 11, 38, 13, 13, 40, 6, 33, 15, 42);
        EulerAngle pose = stand.getRightArmPose();
        assertEquals(11.0, Math.toDegrees(pose.getX()), 1e-9);
        assertEquals(-8.0, Math.toDegrees(pose.getY()), 1e-9);
        assertEquals(0.0, Math.toDegrees(pose.getZ()), 1e-9);
        // Y and Z are compared with no tolerance, so 47, 49 and 51 must leave them exactly zero
        // rather than near it; the head check shows the page edits only the right arm.
        click(47, 49, 51, 2, 29);
        pose = stand.getRightArmPose();
        assertEquals(0.0, pose.getY(), 0);
        assertEquals(0.0, pose.getZ(), 0);
        assertEquals("§7Current rotation: §b9.0°", lore(20));
        assertEquals("§7Current rotation: §b0.0°", lore(22));
        assertEquals(0.0, stand.getHeadPose().getX(), 0);
    }

    @Test
    public void settingsToggleTheStandAndTheLoreShowsIt() throws Exception {
        openEditor();
        // Every flag starts at the stand's default (tall, no arms, base plate, gravity, visible),
        // so one click on each of 20 to 24 flips all five.
        click(47, 20, 21, 22, 23, 24);
        assertTrue(stand.isSmall());
        assertTrue(stand.hasArms());
        assertFalse(stand.hasBasePlate());
        assertFalse(stand.hasGravity());
        assertFalse(stand.isVisible());
        assertEquals("§7Currently: Small", lore(20));
        assertEquals("§7Currently: Activated", lore(21));
        assertEquals("§7Currently: Disabled", lore(22));
        assertEquals("§7Currently: Disabled", lore(23));
        assertEquals("§7Currently: Invisible", lore(24));
        // A second click turns a setting back, so these buttons toggle rather than set.
        click(20, 24);
        assertFalse(stand.isSmall());
        assertTrue(stand.isVisible());
        assertEquals("§7Currently: Tall", lore(20));
        assertEquals("§7Currently: Visible", lore(24));
    }

    @Test
    public void lockButtonsWriteDisabledSlotsAndTheLastOneStays() throws Exception {
        openEditor();
        click(47, 31, 30);
        // Read back through the handle's saved tags, which is where the lock buttons write
        // DisabledSlots.
        assertEquals(65792, tag("DisabledSlots"));
        click(31);
        assertEquals(2039552, tag("DisabledSlots"));
        // The value after 32 is smaller than the one after 31, so each button replaces the tag
        // rather than adding its own bits to it.
        click(32);
        assertEquals(1973760, tag("DisabledSlots"));
        // Slot 40 is the reset button named on this page; afterwards the tag reads 0, whether it
        // was cleared or removed.
        click(40);
        assertEquals(0, tag("DisabledSlots"));
    }

    @Test
    public void invulnerabilityButtonsSetAndClearTheTag() throws Exception {
        openEditor();
        click(47, 31, 32, 21);
        assertEquals(1, tag("Invulnerable"));
        // Loading tags into the handle replaces all of them, so DisabledSlots surviving here shows
        // the plugin writes the invulnerability tag together with the tags already saved.
        assertEquals(1973760, tag("DisabledSlots"));
        click(23);
        assertEquals(0, tag("Invulnerable"));
    }

    @Test
    public void clickWithoutSessionIsCancelledAndChangesNothing() throws Exception {
        // A menu with the editor's title opened without the wand: the click is cancelled, yet
        // nothing is drawn and no page opens, so the title alone does not make a session.
        player.openInventory(Bukkit.createInventory(null, 54, "ArmorStand"));
        assertTrue(click(13).isCancelled());
        assertNull(item(13));
        assertEquals("ArmorStand", player.getOpenInventory().getTitle());
    }

    @Test
    public void goneStandLeavesPlaceholdersAndChangesNothing() throws Exception {
        openEditor();
        click(13);
        // Removal takes the stand out of its world only; the object and its poses stay readable.
        stand.remove();
        click(2);
        // With the stand gone, the page keeps its unfilled placeholder and the button leaves the
        // pose alone; the settings page below behaves the same way.
        assertEquals("§7Current rotation: §b{0}°", lore(20));
        assertEquals(0.0, stand.getHeadPose().getX(), 0);
        click(45, 47, 20);
        assertEquals("§7Currently: {3}", lore(20));
        assertFalse(stand.isSmall());
    }
}
