/*
 * Checks HttpUtil's three share-image fetchers against a local ShareServer. For the whole class,
 * the JVM's HTTP proxy properties point at that server, so HTTP requests that use the default
 * proxy settings reach it. The properties are cleared and the server stopped afterwards. Each
 * fetch must return exactly the bytes the server's own generator makes for the same input, and
 * those bytes must decode as an image.
 */
package com.example.webviewurltest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import com.example.webviewurltest.util.HttpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

import shareserver.ShareServer;

public class HttpUtilTest {
    private static HttpServer server;

    @BeforeClass
    public static void startShareServer() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back from the bound
        // address.
        server = ShareServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @AfterClass
    public static void stopShareServer() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    @Test
    public void eachCallReturnsThePictureOfItsInput() throws IOException {
        assertPicture(ShareServer.shareJpg("植物分享", 7), HttpUtil.getShareImgData("植物分享", 7));
        assertPicture(ShareServer.plantJpg(), HttpUtil.getPlantShareImgData());
        assertPicture(ShareServer.storeJpg(42), HttpUtil.getStoreShareImgData(42));
    }

    @Test
    public void storePictureWithoutUserIdFails() {
        // A null userId must end in IllegalStateException rather than a picture.
        assertThrows(IllegalStateException.class, () -> HttpUtil.getStoreShareImgData(null));
    }

    private static void assertPicture(byte[] expected, byte[] actual) throws IOException {
        assertArrayEquals(expected, actual);
        // ImageIO.read returns null for bytes it can't decode, so this proves the array is a
        // readable picture, not just equal bytes.
        assertNotNull(ImageIO.read(new ByteArrayInputStream(actual)));
    }
}
