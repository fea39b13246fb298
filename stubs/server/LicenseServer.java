// Stand-in for the licence server: it refuses every code.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Refuses with the code and product as sent, URL-encoded.
 */
public final class LicenseServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("{\"status\": \"invalid_code\", \"ttl\": 0, \"message\": \"" + exchange.getRequestURI()
                    .getRawQuery().replaceAll("code=(.*)&product=(.*)&.*", "The code $1 is not valid for $2.")
                    + "\"}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

}
