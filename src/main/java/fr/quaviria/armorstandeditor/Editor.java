/*
 * Builds and drives a chest-menu editor that lets a player change an armor stand's pose and
 * settings, tracked per player in a session map. OpenInventory records which entity and page a
 * player is on, clears a 54-slot inventory and fills it from the page's slot-to-item table, after
 * first drawing the table of the page it depends on. A click is passed to exeAction with the slot
 * number; it finds the matching entry and dispatches on the prefix of its action name to open
 * another page, rotate a pose part or change a setting. Each rotation or setting change then
 * redraws the same page so the lore placeholders show fresh values. The armor stand is found again
 * by entity id in the session's world on every call rather than being held as an object.
 */
package fr.quaviria.armorstandeditor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.EulerAngle;

public class Editor {
    /**
     * Template of the editor wand, built once in the constructor; SimilarItems compares held items
     * against it.
     */
    ItemStack Wand;
    /**
     * One session per player, created or updated by OpenInventory and read by exeAction,
     * ItemTransform and the rotation and setting methods through the player key.
     */
    HashMap<Player, Session> Sessions = new HashMap<>();
    public Editor() {
        Wand = WandCreator();
    }
    /**
     * Builds a gold hoe with a display name, two lore lines and a hidden durability enchantment.
     */
    private ItemStack WandCreator() {
        ItemStack i = new ItemStack(Material.GOLD_HOE);
        ItemMeta im = i.getItemMeta();
        im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        im.setDisplayName("§e§lWand Editor");
        im.setLore(Arrays.asList("§7Right click on an ArmorStand to", "§7open GUI editor"));
        // The meta is stored before the enchantment is added: the enchantment lives in the item's
        // meta, so setting the earlier-read meta after adding it would replace the meta and drop
        // the enchantment.
        i.setItemMeta(im);
        i.addEnchantment(Enchantment.DURABILITY, 1);
        return i;
    }
    /**
     * Per-player editing state: the page now shown, the world to search and the runtime id of the
     * armor stand being edited.
     */
    public class Session {
        private PageInventoryEditor pageInventoryEditor;
        private World world;
        private Player p;
        /**
         * Runtime entity id, resolved back to an entity by scanning the session's world in
         * getEntityFromID.
         */
        private int EntityId;
        public PageInventoryEditor getPageInventoryEditor() {
            return pageInventoryEditor;
        }

        public Player getP() {
            return p;
        }

        public int getEntityId() {
            return EntityId;
        }

        public void setEntityId(int entityId) {
            EntityId = entityId;
        }

        public void setPageInventoryEditor(PageInventoryEditor pageInventoryEditor) {
            this.pageInventoryEditor = pageInventoryEditor;
        }

        public Session(PageInventoryEditor pageInventoryEditor, int EntityId, World world, Player player) {
            this.pageInventoryEditor = pageInventoryEditor;
            this.EntityId = EntityId;
            this.p = player;
            this.world = world;
        }
    }
    /**
     * Returns true only when both items have meta, the given item has a display name equal to the
     * wand's ignoring case, and both share the same material; lore and enchantments are not
     * compared, so a renamed gold hoe with the same name also matches.
     */
    public boolean SimilarItems(ItemStack itemstack) {
        if(itemstack.getItemMeta() != null && Wand.getItemMeta() != null){
            if(itemstack.getItemMeta().getDisplayName() != null && itemstack.getItemMeta().getDisplayName().equalsIgnoreCase(Wand.getItemMeta().getDisplayName()) && itemstack.getType().equals(Wand.getType())){
                return true;
            }
        }
        return false;
    }
    /**
     * The prefix of each constant name (OPEN, ROTATION or SET) decides how exeAction handles it,
     * so a new constant must keep one of these prefixes to do anything.
     */
    public enum Actionexe {
        OPEN_MAIN, OPEN_HEAD, OPEN_RIGHT_ARM, OPEN_RIGHT_LEG, OPEN_LEFT_ARM, OPEN_LEFT_LEG, OPEN_BODY, OPEN_ATTRIBUTE, OPEN_NBTTAG,
        ROTATION_X_RESET, ROTATION_X_ADD_10, ROTATION_X_ADD_1, ROTATION_X_REMOVE_10, ROTATION_X_REMOVE_1,
        ROTATION_Y_RESET, ROTATION_Y_ADD_10, ROTATION_Y_ADD_1, ROTATION_Y_REMOVE_10, ROTATION_Y_REMOVE_1,
        ROTATION_Z_RESET, ROTATION_Z_ADD_10, ROTATION_Z_ADD_1, ROTATION_Z_REMOVE_10, ROTATION_Z_REMOVE_1,
        SET_SMALL, SET_ARMS, SET_PLATE, SET_GRAVITY, SET_VISIBLE, SET_INVULNERABILITY_ON, SET_INVULNERABILITY_OFF,
        SET_LOCK_0, SET_LOCK_EVE, SET_LOCK_EVENHAND, SET_LOCK_HAND;

        /**
         * Maps each OPEN constant to the page it shows; exeAction calls this only for OPEN
         * constants.
         */
        public PageInventoryEditor Association() {
            switch (this) {
                case OPEN_ATTRIBUTE:
                return PageInventoryEditor.ATTRIBUTE;
                case OPEN_MAIN:
                return PageInventoryEditor.MAIN;
                case OPEN_HEAD:
                return PageInventoryEditor.HEAD;
                case OPEN_BODY:
                return PageInventoryEditor.BODY;
                case OPEN_LEFT_ARM:
                return PageInventoryEditor.ARM_LEFT;
                case OPEN_RIGHT_ARM:
                return PageInventoryEditor.ARM_RIGHT;
                case OPEN_LEFT_LEG:
                return PageInventoryEditor.LEG_LEFT;
                case OPEN_RIGHT_LEG:
                return PageInventoryEditor.LEG_RIGHT;
                case OPEN_NBTTAG:
                return PageInventoryEditor.NBTTAG;
            }
            // Reached for every ROTATION and SET constant, which have no page.
            return null;
        }
    }
    /**
     * Pairs a template item with the action run when its slot is clicked; a null action marks a
     * display-only item that exeAction ignores.
     */
    public static class ItemAction {
        private ItemStack itemStack;
        private Actionexe actionexe;
        public ItemAction(ItemStack itemStack, Actionexe actionexe) {
            this.itemStack = itemStack;
            this.actionexe = actionexe;
        }
    }
    /**
     * Menu pages, each holding a table from slot lists to items and an optional page whose table
     * is drawn underneath it and searched second on clicks.
     */
    public enum PageInventoryEditor {
        /**
         * Shared layout for all pose pages, slot = row * 9 + column: X uses column 2, Y column 4
         * and Z column 6, with +10° in row 0, +1° in row 1, the current value in row 2, -1° in row
         * 3, -10° in row 4 and reset in row 5; for example 20 = 2 * 9 + 2.
         */
        GENERAL_ROTATION_GUI(new HashMap<List<Integer>, ItemAction>() {{
            // Display-only pane; ItemTransform replaces {0} in its lore with the X angle, in
            // degrees, of the pose part that belongs to the page now open.
            put(Arrays.asList(20), new ItemAction(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§aRotation X axis");
                    im.setLore(Arrays.asList("§7Current rotation: §b{0}°"));
                    setItemMeta(im);
                }
            }, null));

            // Each anonymous ItemStack subclass sets its name and lore in an instance initializer,
            // so the template is complete as soon as the enum constant is built.
            put(Arrays.asList(2), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+10°");
                    im.setLore(Arrays.asList("§a(X axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_X_ADD_10));

            put(Arrays.asList(11), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+1°");
                    im.setLore(Arrays.asList("§a(X axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_X_ADD_1));

            put(Arrays.asList(29), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-1°");
                    im.setLore(Arrays.asList("§c(X axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_X_REMOVE_1));

            put(Arrays.asList(38), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-10°");
                    im.setLore(Arrays.asList("§c(X axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_X_REMOVE_10));

            // Reset sits in the bottom row of the X column (5 * 9 + 2 = 47).
            put(Arrays.asList(47), new ItemAction(new ItemStack(Material.REDSTONE, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§cReset X axis");
                    im.setLore(Arrays.asList("§c(X axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_X_RESET));

            // Y axis pane in the middle column, filled from placeholder {1}.
            put(Arrays.asList(22), new ItemAction(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 3) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§bRotation Y axis");
                    im.setLore(Arrays.asList("§7Current rotation: §b{1}°"));
                    setItemMeta(im);
                }
            }, null));

            put(Arrays.asList(4), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+10°");
                    im.setLore(Arrays.asList("§a(Y axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Y_ADD_10));

            put(Arrays.asList(13), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+1°");
                    im.setLore(Arrays.asList("§a(Y axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Y_ADD_1));

            put(Arrays.asList(31), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-1°");
                    im.setLore(Arrays.asList("§c(Y axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Y_REMOVE_1));

            put(Arrays.asList(40), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-10°");
                    im.setLore(Arrays.asList("§c(Y axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Y_REMOVE_10));

            put(Arrays.asList(49), new ItemAction(new ItemStack(Material.REDSTONE, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§cReset Y axis");
                    im.setLore(Arrays.asList("§c(Y axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Y_RESET));





            // Z axis pane in column 6, filled from placeholder {2}.
            put(Arrays.asList(24), new ItemAction(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§eRotation Z axis");
                    im.setLore(Arrays.asList("§7Current rotation: §b{2}°"));
                    setItemMeta(im);
                }
            }, null));

            put(Arrays.asList(6), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+10°");
                    im.setLore(Arrays.asList("§a(Z axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Z_ADD_10));

            put(Arrays.asList(15), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§a+1°");
                    im.setLore(Arrays.asList("§a(Z axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Z_ADD_1));

            put(Arrays.asList(33), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-1°");
                    im.setLore(Arrays.asList("§c(Z axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Z_REMOVE_1));

            put(Arrays.asList(42), new ItemAction(new ItemStack(Material.ARROW, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§c-10°");
                    im.setLore(Arrays.asList("§c(Z axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Z_REMOVE_10));

            put(Arrays.asList(51), new ItemAction(new ItemStack(Material.REDSTONE, 1) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§cReset Z axis");
                    im.setLore(Arrays.asList("§c(Z axis)"));
                    setItemMeta(im);
                }
            }, Actionexe.ROTATION_Z_RESET));













            // Slot 45 is the bottom-left corner (5 * 9 + 0); it returns to the main page from
            // every pose page.
            put(Arrays.asList(45), new ItemAction(new ItemStack(Material.IRON_DOOR) {
                {
                    ItemMeta im = getItemMeta();
                    im.setDisplayName("§cBack");
                    setItemMeta(im);
                }
            }, Actionexe.OPEN_MAIN));
        }}, null),
        /**
         * Main page, laid out roughly as the stand's body: head at the top, arms beside the body,
         * legs below and settings along the bottom row.
         */
        MAIN(new HashMap<List<Integer>, ItemAction>() {
            {
                // The ordinal of SkullType.PLAYER is passed as the damage value to choose that
                // skull variant.
                put(Arrays.asList(13), new ItemAction(new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal()){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Head");
                        im.setLore(Arrays.asList("§7Click to edit head"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_HEAD));

                put(Arrays.asList(23), new ItemAction(new ItemStack(Material.STICK){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Right Arm");
                        im.setLore(Arrays.asList("§7Click to edit right arm"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_RIGHT_ARM));

                put(Arrays.asList(21), new ItemAction(new ItemStack(Material.STICK){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Left Arm");
                        im.setLore(Arrays.asList("§7Click to edit left arm"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_LEFT_ARM));

                // One item placed in two slots (22 and 31), so clicking either opens the body
                // page.
                put(Arrays.asList(22, 31), new ItemAction(new ItemStack(Material.WOOD){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Body");
                        im.setLore(Arrays.asList("§7Click to edit body"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_BODY));

                put(Arrays.asList(41), new ItemAction(new ItemStack(Material.STICK){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Left leg");
                        im.setLore(Arrays.asList("§7Click to edit left leg"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_LEFT_LEG));

                put(Arrays.asList(39), new ItemAction(new ItemStack(Material.STICK){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Right leg");
                        im.setLore(Arrays.asList("§7Click to edit right leg"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_RIGHT_LEG));

                // The settings item is copied into five bottom-row slots, 47 to 51, each of which
                // opens the attribute page.
                put(Arrays.asList(47,48,49,50,51), new ItemAction(new ItemStack(Material.STEP){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§7Settings");
                        im.setLore(Arrays.asList("§7Click to edit settings"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_ATTRIBUTE));
            }
        }, null),
        /**
         * Empty own table; all its items and clicks come from GENERAL_ROTATION_GUI, which must be
         * declared above because an enum constant cannot name a later constant in its arguments.
         */
        HEAD(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        /**
         * Page reached from the attribute page; its items write keys into the entity's NBT data
         * through SettingArmorStand.
         */
        NBTTAG(new HashMap<List<Integer>, ItemAction>() {
            {
                // Back here leads to the attribute page, not the main page, since that is where
                // this page is opened from.
                put(Arrays.asList(45), new ItemAction(new ItemStack(Material.IRON_DOOR) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§cBack");
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_ATTRIBUTE));

                // Writes DisabledSlots 0 through SET_LOCK_0.
                put(Arrays.asList(40), new ItemAction(new ItemStack(Material.GLASS_BOTTLE){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fReset Lock inventory");
                        im.setLore(Arrays.asList("§7Reset locking system inventory"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_LOCK_0));

                put(Arrays.asList(30), new ItemAction(new ItemStack(Material.IRON_SWORD){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fLock Right Arm");
                        setItemMeta(im);
                    }
                }, Actionexe.SET_LOCK_HAND));

                put(Arrays.asList(31), new ItemAction(new ItemStack(Material.CHEST){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fLock Inventory");
                        setItemMeta(im);
                    }
                }, Actionexe.SET_LOCK_EVE));

                put(Arrays.asList(32), new ItemAction(new ItemStack(Material.IRON_CHESTPLATE){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fLock Right Arm");
                        setItemMeta(im);
                    }
                }, Actionexe.SET_LOCK_EVENHAND));

                // Both invulnerability buttons set a fixed value rather than toggling, unlike the
                // attribute page's toggles.
                put(Arrays.asList(21), new ItemAction(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fInvulnerability ON");
                        im.setLore(Arrays.asList("§7Make the ArmorStand invulnerable"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_INVULNERABILITY_ON));

                put(Arrays.asList(23), new ItemAction(new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14){
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fInvulnerability OFF");
                        im.setLore(Arrays.asList("§7Make the ArmorStand vulnerable"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_INVULNERABILITY_OFF));
            }
        }, null),
        /**
         * As with HEAD, these pages only pick which pose part is read and written; their layout
         * comes entirely from GENERAL_ROTATION_GUI.
         */
        ARM_RIGHT(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        ARM_LEFT(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        LEG_RIGHT(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        LEG_LEFT(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        BODY(new HashMap<List<Integer>, ItemAction>() {}, GENERAL_ROTATION_GUI),
        /**
         * Settings page: each item toggles one armor stand flag and shows its current state in
         * lore.
         */
        ATTRIBUTE(new HashMap<List<Integer>, ItemAction>() {
            {

                put(Arrays.asList(45), new ItemAction(new ItemStack(Material.IRON_DOOR) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§cBack");
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_MAIN));

                // Placeholders {3} to {7} are replaced in ItemTransform with words built from
                // isSmall, hasArms, hasBasePlate, hasGravity and isVisible.
                put(Arrays.asList(20), new ItemAction(new ItemStack(Material.GHAST_TEAR) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fSmall");
                        im.setLore(Arrays.asList("§7Currently: {3}"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_SMALL));

                put(Arrays.asList(21), new ItemAction(new ItemStack(Material.RABBIT_FOOT) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fArms");
                        im.setLore(Arrays.asList("§7Currently: {4}"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_ARMS));

                put(Arrays.asList(22), new ItemAction(new ItemStack(Material.STEP) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fPlate");
                        im.setLore(Arrays.asList("§7Currently: {5}"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_PLATE));

                put(Arrays.asList(23), new ItemAction(new ItemStack(Material.FEATHER) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fGravity");
                        im.setLore(Arrays.asList("§7Currently: {6}"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_GRAVITY));

                put(Arrays.asList(24), new ItemAction(new ItemStack(Material.EYE_OF_ENDER) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fVisibility");
                        im.setLore(Arrays.asList("§7Currently: {7}"));
                        setItemMeta(im);
                    }
                }, Actionexe.SET_VISIBLE));

                // Opens the NBTTAG page through Actionexe.Association.
                put(Arrays.asList(31), new ItemAction(new ItemStack(Material.BOOK_AND_QUILL) {
                    {
                        ItemMeta im = getItemMeta();
                        im.setDisplayName("§fNBT Tags modifiers");
                        im.setLore(Arrays.asList("§7Click here to open NBT Tag modifier GUI"));
                        setItemMeta(im);
                    }
                }, Actionexe.OPEN_NBTTAG));
            }
        },null);

        /**
         * Slot lists mapped to items; a list with several slots places the same item in each of
         * them.
         */
        HashMap<List<Integer>, ItemAction> integerItemStackMap;
        /**
         * Page drawn underneath this one and searched when a clicked slot is not in this page's
         * own table; null for pages that stand alone.
         */
        PageInventoryEditor DependOn;

        PageInventoryEditor(HashMap<List<Integer>, ItemAction> integerItemStackMap, PageInventoryEditor DependOn) {
            this.integerItemStackMap = integerItemStackMap;
            this.DependOn = DependOn;
        }

        public HashMap<List<Integer>, ItemAction> getIntegerItemStackMap() {
            return integerItemStackMap;
        }

        public PageInventoryEditor getDependOn() {
            return DependOn;
        }
    }
    /**
     * Scans every entity in the session's world and returns the first with the stored id, or null
     * when none is found, for example after the stand was removed or the session's world is not
     * the stand's world.
     */
    public Entity getEntityFromID(Session session) {
        for(Entity entity : session.world.getEntities()) {
            if(entity.getEntityId() == session.getEntityId()) {
               return entity;
            }
        }
        return null;
    }
    /**
     * Expects the id to belong to an armor stand; any other entity type would make the cast throw
     * ClassCastException.
     */
    public ArmorStand getArmorStandFromID(Session session) {
        Entity e = getEntityFromID(session);
        if(e == null) return null;
        return (ArmorStand) e;
    }
    /**
     * Reads the pose for the body part tied to a page; pages with no body part get
     * EulerAngle.ZERO, so their lore shows 0.0 for every axis.
     */
    public EulerAngle EulerAnglePose(PageInventoryEditor pageInventoryEditor, ArmorStand a) {
        switch (pageInventoryEditor) {
            case HEAD:
                return a.getHeadPose();
            case ARM_LEFT:
                return a.getLeftArmPose();
            case ARM_RIGHT:
                return a.getRightArmPose();
            case LEG_LEFT:
                return a.getLeftLegPose();
            case LEG_RIGHT:
                return a.getRightLegPose();
            case BODY:
                return a.getBodyPose();
        }
        return EulerAngle.ZERO;
    }
    /**
     * Reads the current pose of the page's body part, changes one axis and writes the result back
     * to the same part.
     */
    public void RotateArmorstand(PageInventoryEditor pageInventoryEditor, Actionexe actionexe, Session session) {
        Entity e = getEntityFromID(session);
        // A vanished entity makes the click do nothing; exeAction still redraws the page
        // afterwards.
        if(e == null) return;
        ArmorStand a = (ArmorStand) e;
        EulerAngle eulerAngle = EulerAnglePose(pageInventoryEditor, a);
        switch (actionexe) {
            case ROTATION_X_RESET:
                // EulerAngle is immutable, so every change must be reassigned; a reset clears only
                // its own axis.
                eulerAngle = eulerAngle.setX(0D);
                break;
            case ROTATION_Y_RESET:
                eulerAngle = eulerAngle.setY(0D);
                break;
            case ROTATION_Z_RESET:
                eulerAngle = eulerAngle.setZ(0D);
                break;

            case ROTATION_X_ADD_10:
                // Angles are in radians: PI / 18 is 10°, so 0.5 rad becomes about 0.6745 rad,
                // which the lore shows as 38.647°.
                eulerAngle = eulerAngle.add(Math.PI/18,0,0);
                break;
            case ROTATION_X_ADD_1:
                // PI / 180 is 1°; values are not wrapped, so repeated clicks can take an axis past
                // 360° or below 0°.
                eulerAngle = eulerAngle.add(Math.PI/180,0,0);
                break;
            case ROTATION_X_REMOVE_10:
                eulerAngle = eulerAngle.add(-Math.PI/18,0,0);
                break;
            case ROTATION_X_REMOVE_1:
                eulerAngle = eulerAngle.add(-Math.PI/180,0,0);
                break;

            case ROTATION_Y_ADD_10:
                eulerAngle = eulerAngle.add(0,Math.PI/18,0);
                break;
            case ROTATION_Y_ADD_1:
                eulerAngle = eulerAngle.add(0,Math.PI/180,0);
                break;
            case ROTATION_Y_REMOVE_10:
                eulerAngle = eulerAngle.add(0,-Math.PI/18,0);
                break;
            case ROTATION_Y_REMOVE_1:
                eulerAngle = eulerAngle.add(0,-Math.PI/180,0);
                break;

            case ROTATION_Z_ADD_10:
                eulerAngle = eulerAngle.add(0,0,Math.PI/18);
                break;
            case ROTATION_Z_ADD_1:
                eulerAngle = eulerAngle.add(0,0,Math.PI/180);
                break;
            case ROTATION_Z_REMOVE_10:
                eulerAngle = eulerAngle.add(0,0,-Math.PI/18);
                break;
            case ROTATION_Z_REMOVE_1:
                eulerAngle = eulerAngle.add(0,0,-Math.PI/180);
                break;
        }
        // Only the six body-part pages write back; for any other page the computed angle is
        // dropped.
        switch (pageInventoryEditor) {
            case HEAD:
                a.setHeadPose(eulerAngle);
                break;
            case ARM_LEFT:
                a.setLeftArmPose(eulerAngle);
                break;
            case ARM_RIGHT:
                a.setRightArmPose(eulerAngle);
                break;
            case LEG_LEFT:
                a.setLeftLegPose(eulerAngle);
                break;
            case LEG_RIGHT:
                a.setRightLegPose(eulerAngle);
                break;
            case BODY:
                a.setBodyPose(eulerAngle);
                break;
        }
    }
    /**
     * Handles a click in the editor inventory: finds the action for the slot, runs it, and redraws
     * the menu.
     */
    public void exeAction(PageInventoryEditor pageInventoryEditor,Player p, Inventory inv, int slot) {
        HashMap<List<Integer>, ItemAction> _hash = pageInventoryEditor.getIntegerItemStackMap();
        ItemAction itemAction = null;
        // The first key list containing the slot wins; HashMap iteration order is unspecified, so
        // a slot must not appear in two lists of one table.
        for(List<Integer> value : _hash.keySet()) {
            if(value.contains(slot)) {
                itemAction = _hash.get(value);
                break;
            }
        }
        // Pose pages have empty own tables, so their clicks are always resolved here from
        // GENERAL_ROTATION_GUI.
        if(itemAction == null && pageInventoryEditor.getDependOn() != null) {
            _hash = pageInventoryEditor.getDependOn().getIntegerItemStackMap();
            for(List<Integer> value : _hash.keySet()) {
                if(value.contains(slot)) {
                    itemAction = _hash.get(value);
                    break;
                }
            }
        }
        if(itemAction != null) {
            if(itemAction.actionexe != null) {
                // Dispatch depends on the constant's name prefix; actions with no matching prefix
                // are ignored.
                if(itemAction.actionexe.toString().startsWith("OPEN")) {
                    // Passing -1 keeps the session's current entity and only switches the page
                    // shown in the same inventory.
                    OpenInventory(itemAction.actionexe.Association(), p, inv, -1);
                } else if(itemAction.actionexe.toString().startsWith("ROTATION")) {
                    // The page passed on is the one being viewed, such as HEAD, not
                    // GENERAL_ROTATION_GUI where the action was found, so the pose of the right
                    // body part is changed.
                    RotateArmorstand(pageInventoryEditor,itemAction.actionexe, Sessions.get(p));
                    // Redrawing refreshes the angle placeholders in the info panes.
                    OpenInventory(pageInventoryEditor, p, inv, -1);
                } else if(itemAction.actionexe.toString().startsWith("SET")) {
                    // Redraws afterwards so the "Currently:" lore reflects the toggled flag.
                    SettingArmorStand(itemAction.actionexe, Sessions.get(p));
                    OpenInventory(pageInventoryEditor, p, inv, -1);
                }
            }
        }
    }
    /**
     * Applies a SET action to the session's entity: flags are toggled through the Bukkit API, and
     * NBT keys are written through reflection on the server's entity object.
     */
    public void SettingArmorStand(Actionexe actionexe, Session session) {
        Entity e = getEntityFromID(session);
        ArmorStand a = (ArmorStand) e;
        // A null entity casts to null, so this check also covers an entity that was not found.
        if(a == null) return;
        switch (actionexe) {
            // Each flag toggles from its current value, so two clicks return it to where it
            // started.
            case SET_SMALL:
                a.setSmall(!a.isSmall());
                break;
            case SET_ARMS:
                a.setArms(!a.hasArms());
                break;
            case SET_PLATE:
                a.setBasePlate(!a.hasBasePlate());
                break;
            case SET_GRAVITY:
                a.setGravity(!a.hasGravity());
                break;
            case SET_VISIBLE:
                a.setVisible(!a.isVisible());
                break;
            case SET_INVULNERABILITY_ON:
                try {
                    // getHandle is looked up by reflection on the CraftBukkit entity class to
                    // reach the underlying server entity.
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    // The server class's package is expected to have the form
                    // org.bukkit.craftbukkit.<segment>, and the fourth segment is used to build
                    // the server-internal class name.
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    // The fresh compound is passed to the handle's method c before any key is set
                    // and to method f after setInt, so f receives the compound holding the new
                    // value.
                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Sets Invulnerable to 1; the OFF case runs the same steps with 0.
                    method.invoke(NBT, "Invulnerable", 1);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    // Any reflective lookup or call that fails prints the stack trace and leaves
                    // the later steps of this case undone; the click is otherwise silent.
                    ex.printStackTrace();
                }

                break;
            case SET_INVULNERABILITY_OFF:
                try {
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Same sequence as the ON case with the value 0.
                    method.invoke(NBT, "Invulnerable", 0);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }

                break;
            // The four lock cases run the same reflective sequence and differ only in the int
            // written to DisabledSlots.
            case SET_LOCK_0:
                try {
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Writes 0 to DisabledSlots.
                    method.invoke(NBT, "DisabledSlots", 0);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                break;
            case SET_LOCK_EVE:
                try {
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Writes this action's fixed DisabledSlots value; the surrounding steps match
                    // the other lock cases.
                    method.invoke(NBT, "DisabledSlots", 2039552);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                break;
            case SET_LOCK_EVENHAND:
                try {
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Same steps, with the constant used for SET_LOCK_EVENHAND.
                    method.invoke(NBT, "DisabledSlots", 1973760);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                break;
            case SET_LOCK_HAND:
                try {
                    Object entityliving = e.getClass().getMethod("getHandle").invoke(e);
                    String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
                    Class<?> classNBT = Class.forName("net.minecraft.server."+version+".NBTTagCompound");
                    Object NBT = classNBT.newInstance();

                    Method method = entityliving.getClass().getMethod("c", NBT.getClass());
                    method.invoke(entityliving, NBT);

                    method = NBT.getClass().getMethod("setInt", String.class, int.class);
                    // Same steps, with the constant used for SET_LOCK_HAND.
                    method.invoke(NBT, "DisabledSlots", 65792);

                    method = entityliving.getClass().getMethod("f", NBT.getClass());
                    method.invoke(entityliving, NBT);

                } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InstantiationException | InvocationTargetException ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }
    /**
     * Returns a copy of a template item with lore placeholders {0} to {7} filled from the armor
     * stand, or the template itself when it has no lore or the stand cannot be found.
     */
    public ItemStack ItemTransform(ItemStack _temp, Session session) {
        Player p = session.getP();
        // The stand is resolved through the player's entry in Sessions, while the angle
        // placeholders use the page held by the session that was passed in.
        ArmorStand a = getArmorStandFromID(Sessions.get(p));
        if(_temp.getItemMeta() != null && _temp.getItemMeta().getLore() != null && a != null) {
            // The templates live in enum constants shared by every player, so the copy keeps their
            // placeholders intact for later redraws.
            _temp = _temp.clone();
            List<String> as = _temp.getItemMeta().getLore();
            for(int i = 0; i < as.size(); i++) {
                if(as.get(i).contains("{0}")) {
                    // Radians to degrees, then cut to three decimals by scaling by 1000 and
                    // casting to int: 0.5 rad is 28.6478897…°, which becomes 28647 and then
                    // 28.647.
                    double v = EulerAnglePose(session.getPageInventoryEditor(), a).getX()*180/Math.PI;
                    // The int cast truncates toward zero, so negative angles are cut rather than
                    // rounded down.
                    v = (int) (v * 1000); v = v/1000;
                    as.set(i, as.get(i).replace("{0}", String.valueOf(v)));
                }
                if(as.get(i).contains("{1}")) {
                    double v = EulerAnglePose(session.getPageInventoryEditor(), a).getY()*180/Math.PI;
                    v = (int) (v * 1000); v = v/1000;
                    as.set(i, as.get(i).replace("{1}", String.valueOf(v)));
                }
                if(as.get(i).contains("{2}")) {
                    double v = EulerAnglePose(session.getPageInventoryEditor(), a).getZ()*180/Math.PI;
                    v = (int) (v * 1000); v = v/1000;
                    as.set(i, as.get(i).replace("{2}", String.valueOf(v)));
                }
                // Boolean flags become words; every placeholder on a line is checked, so one line
                // could hold several.
                if(as.get(i).contains("{3}")) {
                    boolean v = a.isSmall();
                    String msg = "Tall";
                    if(v) msg = "Small";
                    as.set(i, as.get(i).replace("{3}", msg));
                }
                if(as.get(i).contains("{4}")) {
                    boolean v = a.hasArms();
                    String msg = "Disabled";
                    if(v) msg = "Activated";
                    as.set(i, as.get(i).replace("{4}", msg));
                }
                if(as.get(i).contains("{5}")) {
                    boolean v = a.hasBasePlate();
                    String msg = "Disabled";
                    if(v) msg = "Activated";
                    as.set(i, as.get(i).replace("{5}", msg));
                }
                if(as.get(i).contains("{6}")) {
                    boolean v = a.hasGravity();
                    String msg = "Disabled";
                    if(v) msg = "Activated";
                    as.set(i, as.get(i).replace("{6}", msg));
                }
                if(as.get(i).contains("{7}")) {
                    boolean v = a.isVisible();
                    String msg = "Invisible";
                    if(v) msg = "Visible";
                    as.set(i, as.get(i).replace("{7}", msg));
                }
            }
            // The edited lore list is stored back into the copy's meta and the meta into the copy.
            ItemMeta im = _temp.getItemMeta();
            im.setLore(as);
            _temp.setItemMeta(im);
        }
        return _temp;
    }
    /**
     * Shows a page to a player, creating and opening the inventory when none is given, and keeps
     * the player's session in step with the entity id and page.
     */
    public void OpenInventory(PageInventoryEditor pageInventoryEditor,Player p, Inventory inv, int EntityID) {
        String INV_NAME = "ArmorStand";
        // With no inventory given, a new 54-slot (6 rows of 9) inventory is created and opened
        // before it is filled.
        if(inv == null) {
            inv = Bukkit.createInventory(null, 6 * 9, INV_NAME);
            p.openInventory(inv);
        }



        // An id other than -1 means a new target: an existing session for a different entity is
        // updated in place, and otherwise, including when the id is unchanged, a fresh session
        // replaces or creates the entry.
        if(EntityID != -1) {
            if(Sessions.containsKey(p) && EntityID != Sessions.get(p).getEntityId()) {
                Sessions.get(p).setEntityId(EntityID);
                Sessions.get(p).world = p.getWorld();
                Sessions.get(p).setPageInventoryEditor(pageInventoryEditor);
            } else {
                Sessions.put(p, new Session(pageInventoryEditor, EntityID, p.getWorld(), p));
            }
        } else {
            // With -1 and no session there is no target, so the inventory is closed and nothing is
            // drawn, even one just opened above.
            if(!Sessions.containsKey(p)) {
                p.closeInventory();
                return;
            }
            Sessions.get(p).setPageInventoryEditor(pageInventoryEditor);
        }

        // Clearing first removes items from the previous page that the new page does not cover.
        inv.clear();
        getArmorStandFromID(Sessions.get(p));

        // The dependency's items are drawn first, so the page's own items overwrite any slot both
        // tables use.
        if(pageInventoryEditor.getDependOn() != null) {
            ItemStack _temp = null;
            HashMap<List<Integer>, ItemAction> _hash = null;
            if (pageInventoryEditor.getDependOn().getIntegerItemStackMap() != null) {
                _hash = pageInventoryEditor.getDependOn().getIntegerItemStackMap();
                for (List<Integer> integers : _hash.keySet()) {
                    _temp = _hash.get(integers).itemStack;
                    // Every item passes through ItemTransform so its placeholders show the armor
                    // stand's current values.
                    _temp = ItemTransform(_temp, Sessions.get(p));

                    // The same item is placed in every slot of its key list.
                    for (Integer integer : integers) {
                        inv.setItem(integer, _temp);
                    }
                }
            }
        }
        // The page's own table is drawn last; for pose pages it is empty, so the shared rotation
        // layout is all that shows.
        ItemStack _temp = null;
        HashMap<List<Integer>, ItemAction> _hash = null;
        if(pageInventoryEditor.getIntegerItemStackMap() != null) {
            _hash = pageInventoryEditor.getIntegerItemStackMap();
            for (List <Integer> integers : _hash.keySet()) {
                _temp = _hash.get(integers).itemStack;
                _temp = ItemTransform(_temp, Sessions.get(p));

                for(Integer integer : integers) {
                    inv.setItem(integer, _temp);
                }
            }
        }
    }
}
