// Stand-in for Minecraft's EntityAttributes: each attribute is only a name here.
package net.minecraft;

public class class_5134 {
	public static final String field_23717 = "follow_range", field_23721 = "attack_damage";
}
