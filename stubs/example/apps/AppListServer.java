/* Stand-in for the "our apps" list server (it can't be had): answers a posted package name with that package's list from a data file, and serves the icons the list names. */
package example.apps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppListServer {

    /** Package name to that package's app list; icons are named relative to this server. */
    public static final File DATA = new File("stubs/example/apps/app_list.json");
    public static final String LIST_PATH = "/ivideo/ApplictionList.php";

    /** Starts the server on 127.0.0.1 at a free port; the list is answered at LIST_PATH. */
    public static HttpServer start(File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext(LIST_PATH, exchange -> {
            try {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String packageName = new JSONObject(request).optString("package_name");
                JSONArray apps = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8))
                        .optJSONArray(packageName);
                JSONObject reply = new JSONObject().put("success", apps != null);
                if (apps != null) {
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        app.put("appliction_icon", base + app.getString("appliction_icon"));
                    }
                    reply.put("data", new JSONObject().put("app_list", apps));
                }
                send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        // icons/RRGGBB.png: a solid square of that colour.
        server.createContext("/icons/", exchange -> {
            String name = new File(exchange.getRequestURI().getPath()).getName();
            BufferedImage icon = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int colour = Integer.parseInt(name.substring(0, name.indexOf('.')), 16);
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    icon.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            send(exchange, "image/png", png.toByteArray());
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
