// Stand-in for Minecraft's TrackedData: a key into an entity's data tracker.
package net.minecraft;

public class class_2940<T> {
}
