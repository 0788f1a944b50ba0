/*
 * Sets an item's display name after turning '&' color codes into chat colors, by reading the
 * item's meta, renaming it and writing it back.
 */
package me.aranha.utils;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemName {

    public static void setName(ItemStack item, String name){
        ItemMeta doitem = item.getItemMeta();
        doitem.setDisplayName(color(name));
        // Storing the edited meta on the item applies the new name.
        item.setItemMeta(doitem);
    }

    // Translates '&' color codes into chat colors
    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
