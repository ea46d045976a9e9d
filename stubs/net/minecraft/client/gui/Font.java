// Stand-in for Minecraft 1.20.1: the font that text is drawn in; nothing is rendered here.
package net.minecraft.client.gui;

public class Font {
}
