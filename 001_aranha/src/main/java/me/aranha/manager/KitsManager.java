/*
 * Serves the kit, name, removekit and createkit commands, keeping kits in the plugin's
 * configuration. createKit copies the player's 36 main inventory slots and four armor types under
 * "kits.<name>" and adds the name to the ".Kits" list. giveKit reads that section back, clearing
 * the inventory and rebuilding each item. onCommand picks a branch by command name and checks
 * permissions; /kit records the player's name in the static KIT list so a second claim is refused.
 * The plugin reference is static and set by the constructor, so the static getKits needs an
 * instance built first.
 */
package me.aranha.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.aranha.Main;
import me.aranha.utils.ItemName;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class KitsManager implements CommandExecutor {

    /**
     * Shared by instance and static methods; it stays null until the constructor runs.
     */
    private static Main plugin;

    public KitsManager(Main plugin) {
        KitsManager.plugin = plugin;
    }


    /**
     * Holds player names added by /kit and kit names added by createKit in the same list, and the
     * shown code never removes entries.
     */
    public static ArrayList<String> KIT = new ArrayList<>();
    /**
     * Maps a player's name to the kit name they last created; only createKit writes it.
     */
    public HashMap<String, String> kitadd = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // The four command checks are separate ifs, and the method always returns true, so Bukkit
        // never prints the command's own usage text.
        if (cmd.getName().equalsIgnoreCase("kit")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Use: " + "/kit" + " [kitname]");
                sender.sendMessage(ChatColor.GREEN + ItemName.color(plugin.kitmsg));
            } else if (args.length == 1) {

                String name = args[0];
                // Requires the sender to be a Player; the cast throws ClassCastException for any
                // other sender.
                Player p = (Player) sender;
                if (Main.config.getConfigurationSection("kits." + name) != null) {
                    // The permission node is built from the typed name, e.g. /kit monk needs
                    // "samantha.monk".
                    if (p.hasPermission("samantha." + name)) {
                        if (!KIT.contains(p.getName())) {
                            // The name is recorded only after giveKit returns, so an exception
                            // inside giveKit leaves the player free to try again.
                            giveKit(p, name);
                            KIT.add(p.getName());
                        } else {
                            p.sendMessage(ItemName.color(plugin.onekitperlife));
                            return true;
                        }
                    } else {
                        p.sendMessage(ChatColor.RED + ItemName.color(plugin.semperm));
                        return true;
                    }
                    // Reached only after a kit was given, since the refusal branches return.
                    // Abilities are picked by substring, so a name holding several keywords calls
                    // setAbility several times in this order, and "fisherman" sets "snail".
                    if (name.contains("specialist")) {
                        AbilityManager.setAbility(p, "specialist");
                    }
                    if (name.contains("kangaroo")) {
                        AbilityManager.setAbility(p, "kangaroo");
                    }
                    if (name.contains("vacuum")) {
                        AbilityManager.setAbility(p, "vacuum");
                    }
                    if (name.contains("array")) {
                        AbilityManager.setAbility(p, "array");
                    }
                    if (name.contains("reaper")) {
                        AbilityManager.setAbility(p, "reaper");
                    }
                    if (name.contains("monk")) {
                        AbilityManager.setAbility(p, "monk");
                    }
                    if (name.contains("fisherman")) {
                        AbilityManager.setAbility(p, "snail");
                    }
                    if (name.contains("thor")) {
                        AbilityManager.setAbility(p, "thor");
                    }
                    if (name.contains("gladiator")) {
                        AbilityManager.setAbility(p, "gladiator");
                    }
                    if (name.contains("snail")) {
                        AbilityManager.setAbility(p, "snail");
                    }
                    if (name.contains("viper")) {
                        AbilityManager.setAbility(p, "viper");
                    }
                    if (name.contains("stomper")) {
                        AbilityManager.setAbility(p, "stomper");
                    }
                    if (name.contains("flash")) {
                        AbilityManager.setAbility(p, "flash");
                    }
                    if (name.contains("poseidon")) {
                        AbilityManager.setAbility(p, "poseidon");
                    }
                    if (name.contains("tank")) {
                        AbilityManager.setAbility(p, "tank");
                    }
                } else {
                    p.sendMessage(ChatColor.RED + ItemName.color(plugin.not));

                }
            }
        }
        if (cmd.getName().equalsIgnoreCase("name")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Use: " + "/name" + " [nome]");
            } else if (args.length == 1 && sender.hasPermission("samantha.name")) {
                String name = args[0];
                Player p = (Player) sender;
                ItemStack item = p.getItemInHand();
                // Refuses an empty hand, because renaming air has no item to hold the name.
                if (item == null || item.getType() == Material.AIR) {
                    p.sendMessage(ChatColor.RED + "Coloque o item que sera renomeado na sua mao!");
                } else {
                    ItemName.setName(item, name);
                    p.sendMessage(ChatColor.RED + "Você setou o nome do item para " + name);
                }
            } else {
                sender.sendMessage(plugin.semperm);
            }
        }
        if (cmd.getName().equalsIgnoreCase("removekit")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Use: " + "/removekit" + " [nome]");
            } else if (args.length == 1 && sender.hasPermission("samantha.rk")) {
                String name = args[0];
                Player p = (Player) sender;
                removeKit(name, p);
            } else {
                sender.sendMessage(plugin.semperm);
            }

        }
        if (cmd.getName().equalsIgnoreCase("createkit")) {
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Use: " + "/createkit" + " [nome]");

            } else if (args.length == 1 && sender.hasPermission("samantha.ck")) {
                String name = args[0];
                Player p = (Player) sender;
                createKit(p, name);
            } else {
                sender.sendMessage(plugin.semperm);
            }
        }
        return true;
    }


    /**
     * Removes both the kit's section and its entry in the ".Kits" list, then saves; e.g. removing
     * "pvp" deletes "kits.pvp" and drops "pvp" from the list.
     */
    public void removeKit(String kitName, Player p) {
        FileConfiguration config = plugin.getConfig();
        if (config.getConfigurationSection("kits." + kitName) != null) {
            config.set("kits." + kitName, null);
            List<String> kits = config.getStringList(".Kits");
            kits.remove(kitName);
            config.set(".Kits", kits);
            plugin.saveConfig();
            p.sendMessage(ChatColor.RED + "Você deletou o kit " + kitName);
        } else {
            p.sendMessage(ChatColor.RED + ItemName.color(plugin.not));
        }
    }

    /**
     * The player argument is unused; every caller gets the full list of kit names.
     */
    public static List<String> getKits(OfflinePlayer p) {
        return plugin.getConfig().getStringList(".Kits");
    }


    public void createKit(Player p, String kitName) {
        FileConfiguration config = plugin.getConfig();
        PlayerInventory inv = p.getInventory();
        if (config.getConfigurationSection("kits." + kitName) != null) {
            p.sendMessage(ItemName.color(plugin.exist));
            return;
        } else {
            // The "CreateKit" message template has "KitName" replaced by the new name and '&'
            // color codes translated, e.g. "&aKit KitName created" becomes a green "Kit pvp
            // created".
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("CreateKit").replace("KitName", kitName)));
            kitadd.put(p.getName(), kitName);
            KIT.add(kitName);
            try {
                List<String> kits = plugin.getConfig().getStringList(".Kits");
                // Avoids a duplicate entry when the list already names this kit.
                if (!kits.contains(kitName)) {
                    kits.add(kitName);
                }
                // The list is cleared and then written again before saving.
                plugin.getConfig().set(".Kits", null);
                plugin.getConfig().set(".Kits", kits);
                plugin.saveConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String path = "kits." + kitName + ".";
            config.createSection("kits." + kitName);
            // Slots 0 to 35 cover the hotbar and main storage; armor is saved separately below,
            // and empty slots write no key.
            for (int i = 0; i < 36; i++) {
                ItemStack is = inv.getItem(i);
                if (is == null || is.getType() == Material.AIR) {
                    continue;
                }
                String slot = path + "items." + i;
                // Stored in lower case, e.g. "diamond_sword"; giveKit upper-cases it again before
                // Material.matchMaterial.
                config.set(slot + ".type", is.getType().toString().toLowerCase());
                config.set(slot + ".amount", is.getAmount());
                if (is.hasItemMeta()) {
                    if (is.getItemMeta().hasDisplayName()) {
                        config.set(slot + ".name", is.getItemMeta().getDisplayName());
                    }
                    if (is.getItemMeta().hasLore()) {
                        config.set(slot + ".lore", is.getItemMeta().getLore());
                    }
                    if (is.getItemMeta().hasEnchants()) {
                        // Each enchantment is saved as "name:level", e.g. "damage_all:2", the form
                        // giveKit splits on the colon.
                        Map<Enchantment, Integer> enchants = is.getEnchantments();
                        List<String> enchantList = new ArrayList<>();
                        for (Enchantment e : is.getEnchantments().keySet()) {
                            int level = enchants.get(e);
                            enchantList.add(e.getName().toLowerCase() + ":" + level);
                        }
                        config.set(slot + ".enchants", enchantList);
                    }
                }
            }
            // Only the armor's material is saved, so names, lore and enchantments on armor are not
            // kept; an empty slot is stored as "air".
            config.set(path + "armor.helmet", (inv.getHelmet() != null ? inv.getHelmet().getType().toString().toLowerCase() : "air"));
            config.set(path + "armor.chestplate", (inv.getChestplate() != null ? inv.getChestplate().getType().toString().toLowerCase() : "air"));
            config.set(path + "armor.leggings", (inv.getLeggings() != null ? inv.getLeggings().getType().toString().toLowerCase() : "air"));
            config.set(path + "armor.boots", (inv.getBoots() != null ? inv.getBoots().getType().toString().toLowerCase() : "air"));

            plugin.saveConfig();
        }
    }

    /**
     * Upper-cases only the first character, e.g. "monk" becomes "Monk"; an empty string is
     * returned as is.
     */
    public static String kitnome(String original) {
        if (original.length() == 0) {
            return original;
        }
        return original.substring(0, 1).toUpperCase() + original.substring(1);
    }

    public void giveKit(Player p, String kitName) {
        FileConfiguration config = plugin.getConfig();

        // This message is sent before the section check, so it also appears for a kit that doesn't
        // exist.
        p.sendMessage(plugin.givekit + " " + kitnome(kitName));

        if (config.getConfigurationSection("kits." + kitName) == null) {
            p.sendMessage(ItemName.color(plugin.not));
            return;
        } else {
            // The inventory is cleared first, so the player loses whatever they held before the
            // kit items are placed.
            p.getInventory().clear();
            String path = "kits." + kitName + ".";
            ConfigurationSection itemsSection = config.getConfigurationSection(path + "items");
            for (String key : itemsSection != null ? itemsSection.getKeys(false) : new ArrayList<String>()) {
                // Keys are slot numbers written by createKit; a non-numeric key throws
                // NumberFormatException.
                int slot = Integer.parseInt(key);
                // An out-of-range slot returns at once, skipping the remaining items and all the
                // armor; 36 passes this check although createKit only writes 0 to 35.
                if (slot < 0 || slot > 36) {
                    return;
                }
                String itemPath = path + "items." + slot + ".";
                String type = config.getString(itemPath + "type");
                String name = config.getString(itemPath + "name");
                List<String> lore = config.getStringList(itemPath + "lore");
                List<String> enchants = config.getStringList(itemPath + "enchants");
                // A missing amount reads as 0, the getInt default.
                int amount = config.getInt(itemPath + "amount");
                ItemStack is = new ItemStack(Material.matchMaterial(type.toUpperCase()), amount);
                ItemMeta im = is.getItemMeta();
                // Items without meta are skipped entirely, not placed without their name, lore and
                // enchantments.
                if (im == null) {
                    continue;
                }
                if (name != null) {
                    im.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
                }
                // getStringList gives an empty list for a missing lore key, so no lore is set
                // then.
                if (!lore.isEmpty()) {
                    lore.replaceAll(line -> ChatColor.translateAlternateColorCodes('&', line));
                    im.setLore(lore);
                }
                if (enchants != null) {
                    for (String enchant : enchants) {
                        String[] indiEnchants = enchant.split(":");
                        // Passing true ignores level limits, so stored levels above the normal
                        // maximum are applied as written.
                        im.addEnchant(Enchantment.getByName(indiEnchants[0].toUpperCase()), Integer.parseInt(indiEnchants[1]), true);
                    }
                }
                is.setItemMeta(im);
                p.getInventory().setItem(slot, is);
            }
            String helmet = config.getString(path + "armor.helmet");
            String chestplate = config.getString(path + "armor.chestplate");
            String leggings = config.getString(path + "armor.leggings");
            String boots = config.getString(path + "armor.boots");
            // A missing armor key falls back to AIR, which leaves that armor slot empty.
            p.getInventory().setHelmet(new ItemStack(helmet != null ? Material.matchMaterial(helmet.toUpperCase()) : Material.AIR));
            p.getInventory().setChestplate(new ItemStack(chestplate != null ? Material.matchMaterial(chestplate.toUpperCase()) : Material.AIR));
            p.getInventory().setLeggings(new ItemStack(leggings != null ? Material.matchMaterial(leggings.toUpperCase()) : Material.AIR));
            p.getInventory().setBoots(new ItemStack(boots != null ? Material.matchMaterial(boots.toUpperCase()) : Material.AIR));
            // Sends the rebuilt inventory to the client.
            p.updateInventory();
        }
    }
}
