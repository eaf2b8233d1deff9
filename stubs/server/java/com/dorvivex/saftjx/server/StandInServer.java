// Stand-in server (test support, not the app's real server, whose code is not available): a small HTTP
// server on 127.0.0.1 that answers the app's requests from in-memory data seeded from seed.json.
// Every request must carry the header access-token = md5("pajxvisit" + today as yyyy-MM-dd); files kept
// by handlers are served back, without a token, at GET files/<name>.
package com.dorvivex.saftjx.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes = new Routes();

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        AccountRoutes.register(routes);
        AreaRoutes.register(routes);
        HomeRoutes.register(routes);
        EventRoutes.register(routes);
        ActivityRoutes.register(routes);
        MienRoutes.register(routes);
        StudyRoutes.register(routes);
        ProfileRoutes.register(routes);
        UnitRoutes.register(routes);
        this.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0: any free port) with the seed's data. */
    public static StandInServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StandInServer server = new StandInServer(http, new Store(loadSeed()));
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The data the server answers from and writes to. */
    public Store store() {
        return store;
    }

    /** Back to the seed's data (e.g. between tests). */
    public void reset() {
        store.reset();
    }

    public Routes routes() {
        return routes;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The token the app sends on that day: md5("pajxvisit" + yyyy-MM-dd), lower-case hex. */
    public static String accessToken(LocalDate day) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(("pajxvisit" + day).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = Routes.normalize(ex.getRequestURI().getPath());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                Store.StoredFile f = store.file(path.substring("files/".length()));
                reply = f == null ? Reply.envelope(404, "404", "文件不存在", null) : Reply.raw(200, f.contentType, f.bytes);
            } else {
                Routes.Handler handler = routes.find(path);
                if (handler == null) {
                    reply = Reply.envelope(404, "404", "接口不存在: " + path, null);
                } else if (!accessToken(LocalDate.now()).equals(ex.getRequestHeaders().getFirst("access-token"))) {
                    reply = Reply.fail("401", "访问令牌缺失或无效，请求被拒绝");
                } else {
                    Request req = new Request(ex.getRequestMethod(), path, ex.getRequestHeaders(),
                            ex.getRequestURI().getRawQuery(), body);
                    synchronized (store) {
                        reply = handler.handle(req, store);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.envelope(500, "500", "服务器内部错误: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        ex.close();
    }

    /** From the file named by -Dstandin.seed, else stubs/server/seed.json under the working directory, else the class path. */
    static JsonObject loadSeed() throws IOException {
        String prop = System.getProperty("standin.seed");
        Path file = Path.of(prop != null ? prop : "stubs/server/seed.json");
        if (Files.isRegularFile(file)) {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (prop != null) throw new IOException("seed not found: " + file.toAbsolutePath());
        for (String res : new String[] {"/stubs/server/seed.json", "/seed.json"}) {
            try (InputStream in = StandInServer.class.getResourceAsStream(res)) {
                if (in != null) {
                    return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        }
        throw new IOException("seed not found: " + file.toAbsolutePath() + " nor on the class path");
    }

    /** Runs the server until the process is killed: args[0] is the port (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = start(port);
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
