// Stands in for the mod loader's side marker.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
