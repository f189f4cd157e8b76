/*
 * Starts the stubbed client with one listening and one closed loopback port, captures all console
 * output, and checks the load messages and each server's chat line with a ping time or "failed".
 * It then joins through hand-made addresses and checks the ICMP helper's result.
 */
package com.yourname.serveripping;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.yourname.serveripping.util.ServerPingUtil;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketAddress;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_2535;
import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;
import org.junit.jupiter.api.Test;

class ServerIPPingerTest {
    @Test
    void startsAndPostsThePingOfEachServerJoined() throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintStream stdout = System.out, stderr = System.err, capture = new PrintStream(output, true, UTF_8);
        System.setOut(capture);
        System.setErr(capture);
        try (ServerSocket open = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Binding and then closing gives a port that nothing listens on, so its ping is
            // expected to fail.
            ServerSocket closed = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            closed.close();
            Launcher.main(new String[] {"127.0.0.1:" + open.getLocalPort(), "localhost:" + closed.getLocalPort()});
            String text = output.toString(UTF_8);
            assertTrue(text.matches("(?s).*server-ip-pinger - Server IP Pinger mod loaded!.*Client initialized!.*"));
            assertTrue(text.matches("(?s).*\\[CHAT] §aServer IP: §f127.0.0.1:" + open.getLocalPort() + " §a\\| Ping: §f\\d+ ms.*"));
            // The closed port was given as localhost but is expected to appear as 127.0.0.1.
            assertTrue(text.contains("[CHAT] §aServer IP: §f127.0.0.1:" + closed.getLocalPort() + " §a| Ping: §ffailed"));

            output.reset();
            join("127.0.0.1");
            join("local:E");
            // Runs the queued tasks on this thread for one second so their chat lines are written
            // before the buffer is read.
            class_310.method_1551().runTasks(1000);
            text = output.toString(UTF_8);
            // Address text with no port is expected to fall back to 25565.
            assertTrue(text.contains("§f127.0.0.1:25565 §a| Ping"));
            assertFalse(text.contains("§flocal"));
            // The port E is expected to fail number parsing and post no chat line.
            assertTrue(text.contains("Error getting server info: For input string: \"E\""));
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
    }

    private static void join(String addressText) {
        // Its toString returns the text exactly as given, so a join can carry address text that is
        // not a host and port pair.
        SocketAddress address = new SocketAddress() {
            @Override
            public String toString() {
                return addressText;
            }
        };
        new class_634(new class_2535(address)).onGameJoin(new class_2678());
    }

    @Test
    void icmpPingGivesTheTimeOrMinusOne() {
        assertTrue(ServerPingUtil.pingServerICMP("127.0.0.1") >= 0);
        // An unclosed IPv6 bracket is expected to give -1.
        assertEquals(-1, ServerPingUtil.pingServerICMP("[::1"));
    }
}
