/*
 * Stand-in for the network time server (NTP) that the test lists ask for the time that opens and
 * closes a test: answers each request on a loopback UDP port with this machine's clock. The
 * setting ApiConfig.TIME_SERVER_PROPERTY points the app at it.
 */
package backend;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;
import org.apache.commons.net.ntp.TimeStamp;

public final class TimeServer {
    private final DatagramSocket socket;

    public TimeServer() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread thread = new Thread(this::serve, "time-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The value of the time server setting: host and port. */
    public String address() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try {
                NtpV3Impl request = new NtpV3Impl();
                DatagramPacket packet = request.getDatagramPacket();
                socket.receive(packet);
                NtpV3Impl reply = new NtpV3Impl();
                TimeStamp now = TimeStamp.getCurrentTime();
                reply.setMode(NtpV3Packet.MODE_SERVER);
                reply.setVersion(NtpV3Packet.VERSION_3);
                reply.setStratum(1);
                reply.setOriginateTimeStamp(request.getTransmitTimeStamp());
                reply.setReceiveTimeStamp(now);
                reply.setReferenceTime(now);
                reply.setTransmitTime(now);
                DatagramPacket answer = reply.getDatagramPacket();
                answer.setSocketAddress(packet.getSocketAddress());
                socket.send(answer);
            } catch (IOException e) {
                // closed, or a broken request: the next one is served
            }
        }
    }

    public void stop() {
        socket.close();
    }
}
