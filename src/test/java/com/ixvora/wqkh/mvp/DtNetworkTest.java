/*
 * Tests network paths against local endpoints: a presenter call to a closed port, DtDownloadUtil
 * against an in-process HttpServer and a bad address, and DtUdpReportSDK against a local
 * DatagramSocket. Results arrive on other threads, so each test polls or waits on a latch, idling
 * the Robolectric main looper where callbacks are posted there.
 */
package com.ixvora.wqkh.mvp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixvora.wqkh.mvp.model.DtPrivacyInfoModel;
import com.ixvora.wqkh.mvp.presenter.DtPrivacyInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtPrivacyInfoView;
import com.ixvora.wqkh.utils.DtDownloadUtil;
import com.ixvora.wqkh.utils.DtUdpReportSDK;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DtNetworkTest {

    @Test
    public void failedServerCallReachesTheViewsFailMethod() throws Exception {
        // Binding port 0 picks a free port, and closing it leaves nothing listening, so the
        // connection is refused quickly.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This takes effect only if no presenter has built the shared DtApiStores yet, since
        // DtBasePresenter reads the property once and keeps the instance for the rest of the JVM;
        // it also needs BASE_SERVER_URL to be empty.
        System.setProperty("dt.server.url", "http://127.0.0.1:" + closedPort + "/");
        // One-element arrays let the anonymous view store results that the test thread reads
        // afterwards.
        final int[] failCode = {0};
        final String[] failMessage = {null};
        DtPrivacyInfoView view = new DtPrivacyInfoView() {
            @Override
            public void loadPrivacySuccess(DtPrivacyInfoModel model) {
            }

            @Override
            public void loadPrivacyFail(int errCode, String msg) {
                failCode[0] = errCode;
                failMessage[0] = msg;
            }
        };
        new DtPrivacyInfoPresenter(view).loadPrivacyInfo();
        // Polls up to 100 times at 50 ms, about five seconds, draining the main looper each time
        // because the callback is observed on the main thread.
        for (int i = 0; i < 100 && failCode[0] == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Expects code 10001 at loadPrivacyFail, with a message that does not contain the text
        // returned null.
        assertEquals(10001, failCode[0]);
        assertFalse(failMessage[0], failMessage[0].contains("returned null"));
    }

    @Test
    public void downloadReachesSuccessWithProgressAndBadUrlFails() throws Exception {
        // Ten thousand bytes served with an exact content length, so the reported progress can
        // reach 100.
        final byte[] body = new byte[10000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            File dir = Files.createTempDirectory("down").toFile();
            final List<Integer> progress = new ArrayList<>();
            final File[] done = {null};
            final Exception[] failed = {null};
            // A count of 3 covers one success and two failures; the first wait only needs one of
            // them.
            final CountDownLatch latch = new CountDownLatch(3);
            DtDownloadUtil.OnDownloadListener listener = new DtDownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    done[0] = file;
                    latch.countDown();
                }

                @Override
                public void onDownloading(int value) {
                    progress.add(value);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    failed[0] = e;
                    latch.countDown();
                }
            };
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            DtDownloadUtil.get().download(base + "/app.apk", dir.getPath(), "app.apk", listener);
            // Waits up to about ten seconds for the first callback before starting the two failing
            // downloads.
            for (int i = 0; i < 200 && latch.getCount() == 3; i++) {
                Thread.sleep(50);
            }
            assertNotNull(done[0]);
            // Port 1 has no server to accept the connection, and /missing.apk matches no server
            // context, so the server answers 404.
            DtDownloadUtil.get().download("http://127.0.0.1:1/none.apk", dir.getPath(), "none.apk", listener);
            DtDownloadUtil.get().download(base + "/missing.apk", dir.getPath(), "missing.apk", listener);
            assertTrue(latch.await(10, TimeUnit.SECONDS));
            assertEquals(body.length, done[0].length());
            // The last progress value must be 100; failed holds whichever failure arrived last.
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
            assertNotNull(failed[0]);
            // The 404 download must leave no file behind.
            assertFalse(new File(dir, "missing.apk").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void udpReportReachesThisMachine() throws Exception {
        // Port 0 picks a free local port, and the 5 second timeout makes receive throw instead of
        // hanging if nothing arrives.
        try (DatagramSocket receiver = new DatagramSocket(0)) {
            receiver.setSoTimeout(5000);
            DtUdpReportSDK.getInstance().init("127.0.0.1", receiver.getLocalPort());
            DtUdpReportSDK.getInstance().send("ad-info");
            // A 64-byte buffer holds the 7-byte payload, and copyOf trims the array to the
            // received length.
            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            receiver.receive(packet);
            assertArrayEquals("ad-info".getBytes(), java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
        }
    }
}
