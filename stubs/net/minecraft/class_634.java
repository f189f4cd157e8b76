// Stands in for the game's client network handler.
package net.minecraft;

import net.fabricmc.loader.Launcher;

public class class_634 {
    private final class_2535 connection;

    public class_634(class_2535 connection) {
        this.connection = connection;
        class_310.method_1551().networkHandler = this;
    }

    public class_2535 method_48296() {
        return connection;
    }

    /**
     * Only sets a player, then runs tail hooks, unlike the game.
     */
    public void onGameJoin(class_2678 packet) {
        class_310.method_1551().field_1724 = new class_746();
        Launcher.tail("onGameJoin", packet);
    }
}
