// Stands in for the game's join packet.
package net.minecraft;

public class class_2678 {
}
