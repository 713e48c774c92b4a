// Stand-in for Minecraft's TrackedDataHandlerRegistry: each handler is only a name here.
package net.minecraft;

public class class_2943 {
	public static final String field_13327 = "integer", field_13323 = "boolean";
}
