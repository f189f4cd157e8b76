package com.yourname.serveripping.util;

import com.yourname.serveripping.ServerIPPinger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerPingUtil {
    
    /**
     * Pings a server by attempting to establish a socket connection to measure the time taken.
     * 
     * @param ip The server IP
     * @param port The server port
     * @return The ping time in milliseconds, or -1 if failed
     */
    public static long pingServer(String ip, int port) {
        try {
            // The clock starts before InetSocketAddress resolves a hostname, so lookup time is
            // counted too.
            long startTime = System.currentTimeMillis();
            
            try (Socket socket = new Socket()) {
                // This measures only a TCP handshake. An unreachable host blocks up to 5000 ms,
                // then throws.
                socket.connect(new InetSocketAddress(ip, port), 5000); // 5 second timeout
                long endTime = System.currentTimeMillis();
                long pingTime = endTime - startTime;
                
                ServerIPPinger.LOGGER.info("Successfully pinged " + ip + ":" + port + " in " + pingTime + "ms");
                return pingTime;
            }
        } catch (IOException e) {
            ServerIPPinger.LOGGER.warn("Failed to ping " + ip + ":" + port + " - " + e.getMessage());
            // -1 marks failure. A connect under 1 ms returns 0, so callers should test for a
            // negative value.
            return -1;
        }
    }
    
    /**
     * Alternative ping method using InetAddress.isReachable.
     * 
     * @param ip The server IP
     * @return The ping time in milliseconds, or -1 if failed
     */
    public static long pingServerICMP(String ip) {
        try {
            InetAddress address = InetAddress.getByName(ip);
            // The clock starts after the lookup here, so only the reachability check is timed.
            long startTime = System.currentTimeMillis();
            
            boolean reachable = address.isReachable(5000); // 5 second timeout
            
            if (!reachable) {
                return -1;
            }
            
            long endTime = System.currentTimeMillis();
            return endTime - startTime;
        } catch (Exception e) {
            ServerIPPinger.LOGGER.warn("ICMP ping failed for " + ip + " - " + e.getMessage());
            return -1;
        }
    }
}
