/*
 * Stand-in for the LibreTranslate translation web service: answers POST /translate (form-encoded or
 * JSON body with q, source, target) with {"translatedText": "..."}, handing the text on to Debian's
 * Apertium (`apertium -u <mode>`). Pairs without an installed Apertium mode get 400 {"error": "..."}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

/**
 * Unlike LibreTranslate, there is no language detection, so a source of "auto" matches no Apertium
 * mode and gets 400; the format, api_key and alternatives fields are ignored.
 */
public class TranslateServer {

    private static final Map<String, String> ISO3 = Map.of(
            "en", "eng", "es", "spa", "ca", "cat", "gl", "glg", "fr", "fra", "pt", "por", "it", "ita");

    public static int start(int port) throws IOException {
        Set<String> modes = run(new ProcessBuilder("apertium", "-l"), "").lines()
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/translate", exchange -> handle(exchange, modes));
        server.start();
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("Translation stand-in on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange, Set<String> modes) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                // LibreTranslate also accepts q as a JSON array and answers with an array of
                // translations; this stub reads every value with getAsString as a single string.
                new Gson().fromJson(body, JsonObject.class).entrySet()
                        .forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
            } else {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            String q = params.get("q");
            String source = code(params.get("source"));
            String target = code(params.get("target"));
            if (q == null || source == null || target == null) {
                reply(exchange, 400, "error", "q, source and target are required");
                return;
            }
            if (source.equals(target)) {
                // A request whose source and target match is answered with q unchanged, and
                // Apertium is never run.
                reply(exchange, 200, "translatedText", q);
                return;
            }
            String mode = null;
            for (String candidate : new String[]{ISO3.get(source) + "-" + ISO3.get(target), source + "-" + target}) {
                if (modes.contains(candidate)) {
                    mode = candidate;
                    break;
                }
            }
            if (mode == null) {
                reply(exchange, 400, "error", source + " to " + target + " is not supported");
                return;
            }
            reply(exchange, 200, "translatedText", run(new ProcessBuilder("apertium", "-u", mode), q));
        } catch (Exception e) {
            reply(exchange, 500, "error", String.valueOf(e.getMessage()));
        }
    }

    // "en_GB" and "pt-BR" count as "en" and "pt".
    private static String code(String value) {
        return value == null ? null : value.toLowerCase().split("[-_]")[0];
    }

    private static String run(ProcessBuilder builder, String input) throws IOException {
        Process process = builder.redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Written from another thread so a long text cannot block on a full output pipe.
        CompletableFuture<Void> writer = CompletableFuture.runAsync(() -> {
            try (OutputStream out = process.getOutputStream()) {
                out.write(input.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        });
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        writer.join();
        try {
            if (process.waitFor() != 0) {
                throw new IOException(String.join(" ", builder.command()) + " failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return output;
    }

    private static void reply(HttpExchange exchange, int status, String key, String value) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
