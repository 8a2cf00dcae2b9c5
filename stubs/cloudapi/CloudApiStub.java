/*
 * Stand-in for the company's cloud API, which can't be had here: a small HTTP server for the calls
 * that LoginApi and ConnectApi make. It serves language packets from the JSON files of a folder
 * (one per code, such as en.json) and records every uploaded log text and error report, appending
 * each to a file and printing it. Answers have HttpResult's shape: {"code":0,"msg":"ok","data":…}.
 *
 * Run: java stubs/cloudapi/CloudApiStub.java [port] [languages folder] [record file]
 */
package cloudapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class CloudApiStub {
    private final HttpServer server;
    private final Path languages;
    private final Path records;

    public CloudApiStub(int port, Path languages, Path records) throws IOException {
        this.languages = languages;
        this.records = records;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/language/packet", exchange -> {
            String code = form(exchange).getOrDefault("languageCode", "");
            Path packet = languages.resolve(code + ".json");
            if (code.matches("[A-Za-z-]+") && Files.isRegularFile(packet)) {
                answer(exchange, 0, "ok", Files.readString(packet, StandardCharsets.UTF_8).trim());
            } else {
                answer(exchange, 404, "no language packet for " + code, "null");
            }
        });
        server.createContext("/log/upload", exchange -> {
            record("log/upload", form(exchange));
            answer(exchange, 0, "ok", "{}");
        });
        server.createContext("/log/error", exchange -> {
            record("log/error", form(exchange));
            answer(exchange, 0, "ok", "\"recorded\"");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private synchronized void record(String call, Map<String, String> params) throws IOException {
        StringBuilder text = new StringBuilder("=== ").append(call).append('\n');
        params.forEach((name, value) -> text.append(name).append(": ").append(value).append('\n'));
        System.out.print(text);
        Files.writeString(records, text, StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void answer(HttpExchange exchange, int code, String msg, String dataJson) throws IOException {
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"data\":" + dataJson + "}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
        Path languages = Paths.get(args.length > 1 ? args[1] : "stubs/languages");
        Path records = Paths.get(args.length > 2 ? args[2] : "stubs/received.log");
        new CloudApiStub(port, languages, records);
        System.out.println("cloud API stand-in on http://127.0.0.1:" + port + "/, recording to " + records);
    }
}
