// 替身：分享图片服务器（真的连不上），不编进应用。运行：java stubs/shareserver/ShareServer.java PORT
// 三个 wxShare 路径按 HttpUtil 发的表单画 JPEG；缺字段、id 或 userId 不是数字时返回 400。
package shareserver;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import javax.imageio.ImageIO;

public class ShareServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("分享图片替身服务器已启动，端口 " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        serve(server, "getJpgData.do", form -> shareJpg(field(form, "type"), number(form, "id")));
        serve(server, "getPlantJpgData.do", form -> plantJpg());
        serve(server, "getStoreJpgData.do", form -> storeJpg(number(form, "userId")));
        server.start();
        return server;
    }

    public static byte[] shareJpg(String type, int id) {
        return jpeg("分享 " + type + " #" + id, new Color(0xE65100));
    }

    public static byte[] plantJpg() {
        return jpeg("植物分享", new Color(0x2E7D32));
    }

    public static byte[] storeJpg(int userId) {
        return jpeg("店铺 #" + userId, new Color(0x1565C0));
    }

    private static void serve(HttpServer server, String name, Function<Map<String, String>, byte[]> picture) {
        server.createContext("/wxShare/" + name, exchange -> {
            try {
                byte[] body = picture.apply(form(new String(exchange.getRequestBody().readAllBytes(),
                        StandardCharsets.ISO_8859_1)));
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (IllegalArgumentException e) {
                exchange.sendResponseHeaders(400, -1);
            }
            exchange.close();
        });
    }

    // 表单按 HttpUtil 的写法解码：type 是 GB2312 的 URL 编码
    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), Charset.forName("GB2312")));
            }
        }
        return form;
    }

    private static String field(Map<String, String> form, String key) {
        String value = form.get(key);
        if (value == null) {
            throw new IllegalArgumentException("缺少字段 " + key);
        }
        return value;
    }

    private static int number(Map<String, String> form, String key) {
        return Integer.parseInt(field(form, key));
    }

    private static byte[] jpeg(String text, Color background) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, 320, 160);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        g.drawString(text, 16, 90);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
