/*
 * Runs the plugin end to end: start builds a Server on JUnit's temporary folder and loads the
 * compiled plugin, then run feeds it action lines and returns what players and the console
 * received, with colour codes removed. start must come before run, player or any manager made by
 * hand, since it sets server and plugin. Calling start again within a test rebuilds the server on
 * the same folder, which reads back config.yml and money.yml; that is how saving is checked. KIT
 * is cleared there because it is a static collection that would otherwise keep kits taken under an
 * earlier server.
 */
package me.aranha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.aranha.manager.AbilityManager;
import me.aranha.manager.KitsManager;
import me.aranha.manager.MoneyManager;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The plugin as the stand-in server loads it, driven by the same action lines as its start. */
class SamanthaKitsTest {
	/**
	 * A fresh empty folder for each test, so no config.yml or money.yml from another test is
	 * present.
	 */
	@TempDir
	File folder;
	/**
	 * Collects every line the server prints, messages and stack traces alike; start and run reset
	 * it first so each returns only its own output.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private Main plugin;

	/** Starts (or restarts) the server on this test's folder; a real restart also forgets KIT. */
	private String start() throws Exception {
		printed.reset();
		KitsManager.KIT.clear();
		// The constructor also sets Bukkit.server, so sendMessage on any player writes into
		// printed.
		server = new Server(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		// Reads plugin.yml from the compiled classes, so the project must be built before the
		// tests; the cast holds only while plugin.yml names Main as the main class.
		plugin = (Main) server.load(new File("target/classes"));
		return printed.toString(StandardCharsets.UTF_8);
	}

	/** What the action lines print, without colour codes. */
	private String run(String... lines) {
		printed.reset();
		for (String line : lines) {
			server.run(line);
		}
		// Drops the section sign and the one character after it, so "§aSeu dinheiro" becomes "Seu
		// dinheiro".
		return printed.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
	}

	private Player player(String name) {
		return server.players.get(name);
	}

	@Test
	void startRegistersEveryCommandAndWritesItsFiles() throws Exception {
		assertFalse(start().contains("returns null"));
		// Enabling writes both files into plugins/SamanthaKits under the test folder.
		assertTrue(new File(folder, "plugins/SamanthaKits/config.yml").isFile());
		assertTrue(new File(folder, "plugins/SamanthaKits/money.yml").isFile());
	}

	@Test
	void createKitThenKitGivesItWithLoreOncePerLife() throws Exception {
		start();
		// Ana is op and so holds every permission; /createkit then records slot 0, slot 1 with
		// three soups, and the helmet.
		run("join Ana", "op Ana", "give Ana 0 diamond_sword", "give Ana 1 mushroom_soup 3", "give Ana helmet iron_helmet");
		ItemStack sword = player("Ana").getInventory().getItem(0);
		// getItemMeta hands back a copy, so the lore and enchantment reach the sword only through
		// setItemMeta.
		ItemMeta meta = sword.getItemMeta();
		meta.setLore(List.of("&aforte", "b"));
		meta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
		sword.setItemMeta(meta);
		assertEquals("Ana: Você criou o kit pvp!\n", run("Ana /createkit pvp"));
		// Bia is not op, so she needs samantha.pvp; the &a in the lore has become a colour code by
		// the time she receives it, which run strips to leave "forte".
		String given = run("join Bia", "perm Bia samantha.pvp", "Bia /kit pvp", "inv Bia");
		assertTrue(given.contains("Bia: Você pegou o kit Pvp\n"
				+ "Bia [0] DIAMOND_SWORD x1 name=null lore=[forte, b] enchants={DAMAGE_ALL=2}\n"
				+ "Bia [1] MUSHROOM_SOUP x3 name=null lore=null enchants={}\n"
				+ "Bia armour [IRON_HELMET x1, AIR x1, AIR x1, AIR x1]"), given);
		assertEquals("Bia: Só um kit por vida!\n", run("Bia /kit pvp"));
		// With slots 0 and 1 emptied, tank holds only the helmet, so inv prints no slot lines.
		run("give Ana 0 air", "give Ana 1 air", "Ana /createkit tank");
		assertEquals("Ana: Você pegou o kit Tank\nAna armour [IRON_HELMET x1, AIR x1, AIR x1, AIR x1], health 20.0/20.0\n",
				run("Ana /kit tank", "inv Ana"));
	}

	@Test
	void deathEndsTheKitAndTheAbilityOfThatLife() throws Exception {
		start();
		run("join Ana", "op Ana", "give Ana 0 stone_sword", "Ana /createkit thor", "Ana /kit thor");
		assertEquals("thor", AbilityManager.getAbility(player("Ana")));
		// monk is refused because Ana already took thor in this life, and Bia lacks the permission
		// for thor, so their abilities are thor and the default Nenhum.
		run("Ana /createkit monk", "Ana /kit monk", "join Bia", "Bia /kit thor");
		assertEquals(List.of("thor", "Nenhum"), List.of(AbilityManager.getAbility(player("Ana")), AbilityManager.getAbility(player("Bia"))));
		// No killer is named; the death alone clears Ana's KIT entry and ability, so thor can be
		// taken again.
		run("kill Ana");
		assertEquals("Nenhum", AbilityManager.getAbility(player("Ana")));
		assertTrue(run("Ana /kit thor").contains("Você pegou o kit Thor"));
	}

	@Test
	void kitCommandsAnswerEachError() throws Exception {
		start();
		run("join Ana", "op Ana", "give Ana 0 bow", "Ana /createkit pvp", "join Bia");
		assertEquals("Bia: Use: /kit [kitname]\nBia: Use /kits para ver os kits.\n", run("Bia /kit"));
		assertEquals("Bia: Esse kit não existe!\n", run("Bia /kit nada"));
		assertEquals("Bia: Você não tem permissão!\n", run("Bia /kit pvp"));
		assertEquals("Bia: Você não tem permissão!\n", run("Bia /createkit vip"));
		assertEquals("Ana: Esse kit já existe!\n", run("Ana /createkit pvp"));
		assertEquals("Bia: Use: /createkit [nome]\nBia: Use: /removekit [nome]\nBia: Use: /name [nome]\n",
				run("Bia /createkit", "Bia /removekit", "Bia /name"));
		// Ana, as op, passes the permission check and reaches the missing-kit answer.
		assertEquals("Bia: Você não tem permissão!\nAna: Esse kit não existe!\n", run("Bia /removekit pvp", "Ana /removekit nada"));
		// Only pvp exists, since Bia's /createkit vip was refused.
		assertTrue(run("Ana /kits").startsWith("Ana: Seus kits : Pvp, \n"));
	}

	@Test
	void kitsListsOwnAndOtherKits() throws Exception {
		start();
		run("join Ana", "op Ana", "give Ana 0 bow", "Ana /createkit pvp", "Ana /createkit vip", "join Bia");
		// Without op or any permission, every kit is listed as another kit.
		assertEquals("Bia: Seus kits : Voce nao tem nenhum kit !\nBia: Outros kits : Pvp, Vip, \n", run("Bia /kits"));
		// Holding samantha.vip moves Vip into her own list; each name is capitalised and followed
		// by ", ".
		assertEquals("Bia: Seus kits : Vip, \nBia: Outros kits : Pvp, \n", run("perm Bia samantha.vip", "Bia /kits"));
		assertEquals("Ana: Seus kits : Pvp, Vip, \nAna: Outros kits : Voce tem todos os kits !\n", run("Ana /kits"));
	}

	@Test
	void removeKitIsSavedAndLeavesTheList() throws Exception {
		start();
		run("join Ana", "op Ana", "give Ana 0 bow", "Ana /createkit pvp", "Ana /createkit vip");
		assertEquals("Ana: Você deletou o kit pvp\n", run("Ana /removekit pvp"));
		assertTrue(run("Ana /kits").startsWith("Ana: Seus kits : Vip, \n"));
		// Restarting reads the saved config, so pvp stays deleted while vip remains.
		start();
		assertTrue(run("join Ana", "op Ana", "Ana /kits", "Ana /kit pvp").endsWith(
				"Ana: Seus kits : Vip, \nAna: Outros kits : Voce tem todos os kits !\nAna: Esse kit não existe!\n"));
	}

	@Test
	void nameRenamesOnlyAnItemInHand() throws Exception {
		start();
		run("join Ana", "perm Ana samantha.name", "join Bia");
		assertEquals("Ana: Coloque o item que sera renomeado na sua mao!\n", run("Ana /name x"));
		assertTrue(run("give Ana 0 iron_sword", "Ana /name &bEspada", "inv Ana")
				.startsWith("Ana: Você setou o nome do item para &bEspada\nAna [0] IRON_SWORD x1 name=Espada "));
		assertEquals("Bia: Você não tem permissão!\n", run("Bia /name x"));
	}

	@Test
	void killPaysTheKillerChargesTheDeadAndIsSaved() throws Exception {
		start();
		// Ana kills Bia, then Ana dies with no killer; only the kill moves money, so Ana keeps 10
		// and Bia pays 5.
		run("join Ana", "join Bia", "kill Bia Ana", "kill Ana");
		assertEquals("Ana: Seu dinheiro: 10\nBia: Seu dinheiro: -5\n", run("Ana /money", "Bia /money"));
		start();
		assertTrue(run("join Ana", "Ana /money").endsWith("Ana: Seu dinheiro: 10\n"));
	}

	@Test
	void moneyManagerAddsRemovesAndChecksBalances() throws Exception {
		start();
		run("join Ana");
		// A second MoneyManager on the same plugin: adding 80 and taking 30 leaves 50, and
		// hasValue means at least that amount.
		MoneyManager money = new MoneyManager(plugin);
		money.addMoney(player("Ana"), 80);
		money.removeMoney(player("Ana"), 30);
		assertTrue(money.hasValue(player("Ana"), 50));
		assertFalse(money.hasValue(player("Ana"), 51));
		start();
		assertTrue(run("join Ana", "Ana /money").endsWith("Ana: Seu dinheiro: 50\n"));
	}

	@Test
	void soupHealsSevenUpToMaxAndBecomesABowl() throws Exception {
		start();
		String empty = "Ana armour [AIR x1, AIR x1, AIR x1, AIR x1], health ";
		// Health 10 plus 7 from the soup is 17, and the soup in slot 0 turns into a bowl.
		run("join Ana", "health Ana 10", "give Ana 0 mushroom_soup");
		assertEquals("Ana [0] BOWL x1\n" + empty + "17.0/20.0\n", run("click Ana", "inv Ana"));
		assertEquals("Ana [0] BOWL x1\n" + empty + "17.0/20.0\n", run("click Ana", "inv Ana"));
		// From 17, adding 7 would give 24, which is capped at the maximum of 20.
		assertEquals("Ana [0] BOWL x1\n" + empty + "20.0/20.0\n", run("give Ana 0 mushroom_soup", "click Ana", "inv Ana"));
		// At full health the soup is not drunk and stays in the hand.
		assertEquals("Ana [0] MUSHROOM_SOUP x1\n" + empty + "20.0/20.0\n", run("give Ana 0 mushroom_soup", "click Ana", "inv Ana"));
	}

	@Test
	void joinNoticeAndSoupFollowTheConfig() throws Exception {
		start();
		assertEquals("Ana:  You are using a SamanthaKits version v2.2\n", run("join Ana"));
		Path config = folder.toPath().resolve("plugins/SamanthaKits/config.yml");
		// Both switches are turned off in the saved file before the restart reads it.
		Files.writeString(config, Files.readString(config).replace("soup-regen: true", "soup-regen: false")
				.replace("UpdateChecker: true", "UpdateChecker: false"));
		start();
		// With UpdateChecker off no notice is sent on join, and with soup-regen off the soup stays
		// and health stays at 10.
		assertEquals("Ana [0] MUSHROOM_SOUP x1\nAna armour [AIR x1, AIR x1, AIR x1, AIR x1], health 10.0/20.0\n",
				run("join Ana", "health Ana 10", "give Ana 0 mushroom_soup", "click Ana", "inv Ana"));
	}

	@Test
	void abilityManagerCountsArmourAndStrikesLightning() throws Exception {
		start();
		// One piece each of leather, iron, gold and diamond and none of chainmail, so those checks
		// give 1, 1, 1 and 0.
		run("join Ana", "give Ana helmet leather_helmet", "give Ana chestplate iron_chestplate",
				"give Ana leggings gold_leggings", "give Ana boots diamond_boots");
		AbilityManager abilities = new AbilityManager(plugin);
		Player ana = player("Ana");
		assertEquals(List.of(1, 1, 1, 0), List.of(abilities.checkLeather(ana), abilities.checkIron(ana),
				abilities.checkDiamond(ana), abilities.checkChainmail(ana)));
		assertEquals(1, abilities.checkGold(ana));
		// checkGold also tells the player the count; printed still holds everything since run was
		// last called.
		assertTrue(printed.toString(StandardCharsets.UTF_8).endsWith("Ana: Amount of gold wearing is 1\n"));
		// World's lightning effect changes no block, so the AIR read afterwards comes from
		// strikeLightning itself.
		ana.getLocation().getBlock().setType(Material.STONE);
		abilities.strikeLightning(ana);
		assertEquals(Material.AIR, ana.getLocation().getBlock().getType());
	}
}
