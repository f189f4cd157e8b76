/*
 * Client-only entry point whose onInitializeClient logs through the shared ServerIPPinger logger
 * to confirm that client setup ran.
 */
package com.yourname.serveripping;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ServerIPPingerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ServerIPPinger.LOGGER.info("Server IP Pinger Client initialized!");
    }
}
