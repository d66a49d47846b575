/*
 * Stand-in for the shop-hours web API (iphone4.php, the branch form yeni-sube.html / sube-duzenle
 * and the VKS XML feed): a small HTTP server on 127.0.0.1 that answers the app's requests from its
 * own data (data.json) and in-memory state (Store).
 */
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes the requests of api/FavoritesSearchApi and api/VksApi to a Store. Query string and form
 * body are read alike; an unknown thing to delete, or a missing or unreadable parameter, answers
 * 400. Plain HTTP/1.1 on a ServerSocket, one request per connection: the app's OkHttp sends "|"
 * unescaped in ids, which the JDK's HttpServer refuses before any handler sees it.
 */
public class StubServer {
    private final ServerSocket socket;
    private final Store store = new Store();

    private StubServer(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(this::accept, "StubServer").start();
    }

    /** Starts a server with fresh state; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Optional argument: the port, 8642 when missing. */
    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Reads one request (request line, headers, Content-Length body) and answers it. */
    private void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            String[] request = line(in).split(" ");
            int length = 0;
            // Only Content-Length sets the body size, so a request sent with Transfer-Encoding:
            // chunked, which an HTTP/1.1 server has to accept, gets an empty body here and its
            // chunks are left unread.
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                if (h.regionMatches(true, 0, "Content-Length:", 0, 15)) {
                    length = Integer.parseInt(h.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            new DataInputStream(in).readFully(body);
            // A malformed request line or an unreadable Content-Length throws, and the catch below
            // then closes the connection with no answer, where an HTTP/1.1 server is expected to
            // reply 400 Bad Request.
            String target = request[1];
            int q = target.indexOf('?');
            handle(c.getOutputStream(), request[0], q < 0 ? target : target.substring(0, q), q < 0 ? null : target.substring(q + 1),
                    new String(body, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            // a broken request or connection: nothing to answer
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                s.write(b);
            }
        }
        return new String(s.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private void handle(OutputStream out, String method, String path, String query, String body) throws IOException {
        try {
            Map<String, String> form = params(body);
            Map<String, String> p = params(query);
            p.putAll(form);
            Object result;
            if (path.equals("/iphone4.php")) {
                result = api(method, p);
            } else if (path.equals("/yeni-sube.html") && method.equals("POST")) {
                result = store.createBranch(form) != null;
            } else if (path.equals("/sube-duzenle") && method.equals("POST")) {
                result = store.updateBranch(need(p, "e"), form);
            } else if (path.equals("/apps/vks/getXMLEntries.php")) {
                reply(out, 200, "text/xml", store.vksXml());
                return;
            } else {
                reply(out, 404, "text/plain", "not found");
                return;
            }
            if (result == null || Boolean.FALSE.equals(result)) {
                reply(out, 400, "text/plain", "unknown");
            } else if (Boolean.TRUE.equals(result)) {
                reply(out, 200, "text/plain", "OK");
            } else {
                reply(out, 200, "application/json", result.toString());
            }
        } catch (IllegalArgumentException e) {
            reply(out, 400, "text/plain", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(out, 500, "text/plain", e.toString());
        }
    }

    /** The answer to one iphone4.php request: JSON, true for OK, false or null for 400. */
    private Object api(String method, Map<String, String> p) {
        String typ = need(p, "typ");
        switch (typ) {
            case "autocomplete":
                return store.cities(p.containsKey("q") ? p.get("q") : "");
            case "query":
                return store.search(Double.parseDouble(need(p, "lat")), Double.parseDouble(need(p, "lon")), number(p, "umkreis", 5),
                        p.get("suche"), "true".equals(p.get("nuroffen")), number(p, "offset", 0), number(p, "anz", 50));
            case "list":
                return store.byIds(need(p, "ids"));
        }
        String device = need(p, "device_id");
        switch (method + " " + typ) {
            case "GET favorites_list":
                return store.lists(device);
            case "POST favorites_list":
                return store.createList(device, need(p, "name"));
            case "DELETE favorites_list":
                return store.deleteList(device, Long.parseLong(need(p, "list_id")));
            case "GET favorites_items":
                return store.items(device);
            case "POST favorites_items":
                return store.addItem(device, Long.parseLong(need(p, "list_id")), Long.parseLong(need(p, "fil_id")));
            case "DELETE favorites_items":
                return store.removeItem(device, Long.parseLong(need(p, "list_id")), Long.parseLong(need(p, "fil_id")));
            case "GET saved_searches":
                return store.searches(device);
            case "POST saved_searches":
                return store.createSearch(device, need(p, "name"), p.get("query"), Double.parseDouble(need(p, "latitude")),
                        Double.parseDouble(need(p, "longitude")), need(p, "data"));
            case "DELETE saved_searches":
                return store.deleteSearch(device, Long.parseLong(need(p, "saved_search_id")));
        }
        throw new IllegalArgumentException("unknown request " + method + " " + typ);
    }

    private static String need(Map<String, String> p, String key) {
        if (!p.containsKey(key)) {
            throw new IllegalArgumentException("missing " + key);
        }
        return p.get(key);
    }

    private static int number(Map<String, String> p, String key, int missing) {
        return p.containsKey(key) ? Integer.parseInt(p.get(key)) : missing;
    }

    /** key=value pairs of a query string or form body, decoded. */
    private static Map<String, String> params(String s) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static void reply(OutputStream out, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type + "; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }
}
