// Stand-in for Minecraft's GameEvent: each game event is only a name here.
package net.minecraft;

public class class_5712 {
	public static final String field_28727 = "prime_fuse";
}
