/*
 * Stand-in for the app's API host, which can't be reached here: a small HTTP server of our own on a
 * free loopback port. It answers every service the app calls from the JSON data it is given, each
 * reply computed from the request. "{base}" in the data becomes this server's address, and
 * GET /img/NAME serves the file stubs/host/img/NAME.
 */
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.like.huajiedianbei.http.CallUrls;
import com.like.huajiedianbei.http.CallUrls1;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    private final HttpServer server;
    private final String base;
    private final JsonObject data;

    public ApiServer(String json) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
        data = new JsonParser().parse(json.replace("{base}", base)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Points each service of CallUrls and CallUrls1 at this server. */
    public ApiServer pointApp() {
        for (CallUrls url : CallUrls.values()) {
            url.PFURL = base + "?service=";
        }
        for (CallUrls1 url : CallUrls1.values()) {
            url.PFURL = base + "?service=";
        }
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if (path.startsWith("/img/")) {
            File file = new File("stubs/host/img", new File(path).getName());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            reply = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            reply = answer(params).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JsonObject answer(Map<String, String> params) {
        JsonArray products = data.getAsJsonArray("products");
        JsonObject result = new JsonObject();
        switch (String.valueOf(params.get("service"))) {
            case "App.Home.GetInfo":
                result.add("slide", data.get("slides"));
                result.add("prod", data.get("prod"));
                result.add("prodHotList", page(products, params));
                return ok(result);
            case "App.Prod.GetList":
                JsonArray ofType = new JsonArray();
                for (JsonElement product : products) {
                    if (product.getAsJsonObject().get("Type").getAsString().equals(params.get("type"))) {
                        ofType.add(product);
                    }
                }
                return ok(page(ofType, params));
            case "App.Prod.GetInfo":
                JsonObject product = product(products, params.get("proid"));
                return product == null ? fail("产品不存在") : ok(product);
            case "App.Prod.Apply":
                JsonObject applied = product(products, params.get("prodid"));
                return applied == null ? fail("产品不存在") : ok(applied.get("ApplyUrl"));
            case "App.User.Login":
                String phone = String.valueOf(params.get("phone"));
                if (!phone.matches("1\\d{10}")) {
                    return fail("手机号格式不正确");
                }
                result.addProperty("UserID", String.valueOf(phone.hashCode() & Integer.MAX_VALUE));
                return ok(result);
            case "App.Article.GetList":
                result.add("dataList", page(data.getAsJsonArray("articles"), params));
                return ok(result);
            case "Product.problem":
                result.add("list", data.get("problems"));
                return ok(result);
            default:
                return fail("未知接口");
        }
    }

    private static JsonObject product(JsonArray products, String id) {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("ProdID").getAsString().equals(id)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items of the requested page, pages of "limit" items counted from 1. */
    private static JsonArray page(JsonArray all, Map<String, String> params) {
        int limit = Integer.parseInt(params.get("limit"));
        int from = (Integer.parseInt(params.get("page")) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + limit); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 0);
        reply.add("data", data);
        reply.addProperty("msg", "");
        return reply;
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 1);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
