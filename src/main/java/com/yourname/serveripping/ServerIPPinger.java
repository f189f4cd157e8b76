/*
 * Common mod entry point whose onInitialize only logs that the mod has loaded.
 */
package com.yourname.serveripping;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerIPPinger implements ModInitializer {
    public static final String MOD_ID = "server-ip-pinger";
    /**
     * Shared logger used by the client initializer, the join hook and the ping helpers.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Server IP Pinger mod loaded!");
    }
}
