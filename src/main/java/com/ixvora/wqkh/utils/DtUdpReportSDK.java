/*
 * Sends text reports as single UDP datagrams through a lazily created shared instance. init stores
 * the default host and port that the one-argument send uses, so it must be called first. Each send
 * opens a fresh socket, sends one packet and closes it.
 */
package com.ixvora.wqkh.utils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class DtUdpReportSDK {

    public static DtUdpReportSDK getInstance() {
        if (sInstance == null) {
            synchronized (DtUdpReportSDK.class) {
                if (sInstance == null) {
                    sInstance = new DtUdpReportSDK();
                }
            }
        }
        return sInstance;
    }

    public static DtUdpReportSDK sInstance;

    private String mIp;
    private int mPort;

    public void init(String ip, int port) {
        this.mIp = ip;
        this.mPort = port;
    }

    public void send(String data) {
        send(mIp, mPort, data);
    }

    /**
     * Host lookup, socket and send failures are caught and printed, so callers never see an error,
     * and the finally block still closes the socket.
     */
    public void send(String ip, int port, String data) {
        DatagramSocket socket = null;
        try {
            InetAddress address = InetAddress.getByName(ip);
            socket = new DatagramSocket();
            DatagramPacket packet = new DatagramPacket(data.getBytes(),
                    data.getBytes().length, address, port);
            socket.setBroadcast(true);
            socket.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
