// Stand-in for Minecraft's OcelotEntity.
package net.minecraft;

public class class_3701 {
}
