/*
 * Keeps a per-instance string-to-string map and one string list shared by all instances.
 */
package me.aranha.Arrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Kits {
	public final Map<String, String> Kits = new HashMap<String, String>();
	public static final ArrayList<String> usou = new ArrayList<String>();
}
