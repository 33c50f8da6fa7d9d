package gctl;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the game's control server, on a loopback port: a POST on /api/bctrl is answered
 * with the JSON in the given file, read anew on each request (500 when it can't be read); any
 * other request gets 404. The last request's headers and body are kept.
 */
public class ControlServer implements HttpHandler {
    public static final String PATH = "/api/bctrl";

    private final HttpServer server;
    private final File file;
    public volatile Headers lastHeaders;
    public volatile String lastBody;

    public ControlServer(File file) throws IOException {
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = new byte[0];
        int status = 404;
        if (PATH.equals(exchange.getRequestURI().getPath()) && "POST".equals(exchange.getRequestMethod())) {
            lastHeaders = exchange.getRequestHeaders();
            lastBody = new String(body, StandardCharsets.UTF_8);
            try {
                answer = Files.readAllBytes(file.toPath());
                status = 200;
            } catch (IOException e) {
                status = 500;
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }
}
