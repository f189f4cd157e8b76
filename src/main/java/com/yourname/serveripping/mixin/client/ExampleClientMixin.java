/*
 * Hooks the end of class_634.onGameJoin to show the joined server's address and connection time in
 * chat. It reads the remote address text, splits it into host and port, and logs it. It then
 * starts a daemon thread that times a socket connect with ServerPingUtil.pingServer and posts a
 * colored chat line back through client.execute. Any exception in the hook body is logged rather
 * than thrown.
 */
package com.yourname.serveripping.mixin.client;

import com.yourname.serveripping.ServerIPPinger;
import com.yourname.serveripping.util.ServerPingUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ExampleClientMixin {
    
    @Inject(at = @At("TAIL"), method = "onGameJoin")
    private void onJoinServer(class_2678 packet, CallbackInfo ci) {
        try {
            class_310 client = class_310.method_1551();
            if (client.method_1562() == null) {
                return;
            }
            
            String serverAddress = client.method_1562().method_48296().method_10755().toString();
            // Address text may be "host/ip:port"; keep only the part after the slash
            String cleanAddress = serverAddress.substring(serverAddress.lastIndexOf('/') + 1);
            String[] parts = cleanAddress.split(":(?=[^:]*$)");
            String ip = parts[0];
            // With no colon there is one part and the port falls back to 25565; a non-numeric port
            // throws and is caught below.
            int port = parts.length > 1 ? Integer.parseInt(parts[1]) : 25565;
            
            ServerIPPinger.LOGGER.info("Connected to server: " + ip + ":" + port);
            
            // Ping the server in a separate thread to avoid lag
            Thread pingThread = new Thread(() -> {
                long pingTime = ServerPingUtil.pingServer(ip, port);
                
                // Send message to player on main thread
                client.execute(() -> {
                    // Checked again because field_1724 may be null by the time the ping finishes,
                    // up to the five-second connect timeout later.
                    if (client.field_1724 != null) {
                        // A negative time, which pingServer returns on IOException, prints as
                        // "failed".
                        String message = String.format(
                            "§aServer IP: §f%s:%d §a| Ping: §f%s",
                            ip, port, pingTime < 0 ? "failed" : pingTime + " ms"
                        );
                        client.field_1724.method_7353(class_2561.method_43470(message), false);
                    }
                });
            });
            // As a daemon thread, a pending ping does not keep the JVM running at exit.
            pingThread.setDaemon(true);
            pingThread.start();
            
        } catch (Exception e) {
            ServerIPPinger.LOGGER.error("Error getting server info: " + e.getMessage());
        }
    }
}
