/*
 * Stand-in for the app's own server, which can't be had. It serves what the app asks of it, from the
 * data files in stubs/data, on 127.0.0.1 only:
 *
 *   POST /com_Fenrolia_Photo_Frame_Collection_BookDualPhotoFrame.php  form testkey=
 *        BookDualPhotoFrame_love_check -> {"GetResponse1": {checkupdate, Customlink, Customphpfile, IsCustomAdShow}}
 *        BookDualPhotoFrame_love       -> {"collection_true": {the whole config}}
 *   POST /<Customphpfile>   form custom_key=Custom_List|Custom_Qureka|Custom_Pred|Custom_Quiz
 *        -> {"custom_key": key, "data": [entries]}; Custom_List entries hold title, description, url,
 *           logoUrl, buttonText, bannerUrl, target; the others key (the link) and value (the open mode).
 *   POST /quotes_api.php    multipart, part "data" = Base64 of {"method_name", "package_name", ...}
 *        -> {"QUOTES_DIARY": ...}: get_cat_list2, get_subcat_list4, get_image_quotes_cat_id2/4 (by "page"),
 *           get_image_single_quotes_id4 (counts a view), get_quotes_download4 (counts a download);
 *           a refused or unknown request answers [{"success": "-1"|"-2", "msg": ...}].
 *   GET  /img/<file>.png, /promo/<name>  the images and link targets the JSON lists.
 *
 * Customlink and every "img/" or "promo/" value are answered as absolute URLs on this server.
 * Counts live in memory. Run from the checkout:
 *   java stubs/server/BackendServer.java [port] [config file]   (or -Dport=, -Dconfig=; -Ddata= the data folder)
 * Port 8765 and config.json (ads off) by default; config_ads.json switches ads on (in-house platform "4").
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final String CONFIG_PATH = "/com_Fenrolia_Photo_Frame_Collection_BookDualPhotoFrame.php";
    static final String QUOTE_PATH = "/quotes_api.php";

    static Path dataDir;
    static Map<String, Object> config, inhouseAds, catalogue;
    static List<Object> categories, items;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8765"));
        String configFile = args.length > 1 ? args[1] : System.getProperty("config", "config.json");
        dataDir = Path.of(System.getProperty("data", "stubs/data"));
        config = map(readJson(configFile));
        inhouseAds = map(readJson("inhouse_ads.json"));
        catalogue = map(readJson("catalogue.json"));
        categories = list(catalogue.get("categories"));
        items = list(catalogue.get("items"));

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/ with " + configFile);
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            if (ex.getRequestMethod().equals("GET") && path.matches("/img/[\\w.-]+\\.png")
                    && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                send(ex, 200, "image/png", Files.readAllBytes(dataDir.resolve(path.substring(1))));
            } else if (ex.getRequestMethod().equals("GET") && path.matches("/promo/[\\w-]+")) {
                String name = path.substring(7);
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + name + "</h1><p>Link target of the"
                        + " backend stand-in's in-house ads.</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (!ex.getRequestMethod().equals("POST")) {
                sendJson(ex, 404, error("not found: " + path));
            } else if (path.equals(CONFIG_PATH)) {
                sendJson(ex, 200, configAnswer(form(body).get("testkey"), base));
            } else if (path.equals("/" + config.get("Customphpfile"))) {
                sendJson(ex, 200, inhouseAnswer(form(body).get("custom_key"), base));
            } else if (path.equals(QUOTE_PATH)) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("QUOTES_DIARY", quoteAnswer(quoteRequest(ex.getRequestHeaders().getFirst("Content-Type"), body), base));
                sendJson(ex, 200, answer);
            } else {
                sendJson(ex, 404, error("not found: " + path));
            }
        } catch (IllegalArgumentException e) {
            sendJson(ex, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(String.valueOf(e)));
        }
    }

    // ---- config

    static Object configAnswer(String testkey, String base) {
        Map<String, Object> full = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : config.entrySet()) full.put(e.getKey(), absolute(e.getValue(), base));
        full.put("Customlink", base);
        Map<String, Object> answer = new LinkedHashMap<>();
        if ("BookDualPhotoFrame_love_check".equals(testkey)) {
            Map<String, Object> check = new LinkedHashMap<>();
            for (String key : new String[]{"checkupdate", "Customlink", "Customphpfile", "IsCustomAdShow"}) check.put(key, full.get(key));
            answer.put("GetResponse1", check);
        } else if ("BookDualPhotoFrame_love".equals(testkey)) {
            answer.put("collection_true", full);
        } else {
            throw new IllegalArgumentException("unknown testkey: " + testkey);
        }
        return answer;
    }

    // ---- in-house ads

    static Object inhouseAnswer(String customKey, String base) {
        if (customKey == null || !inhouseAds.containsKey(customKey)) throw new IllegalArgumentException("unknown custom_key: " + customKey);
        List<Object> data = new ArrayList<>();
        for (Object entry : list(inhouseAds.get(customKey))) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(entry).entrySet()) out.put(e.getKey(), absolute(e.getValue(), base));
            data.add(out);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("custom_key", customKey);
        answer.put("data", data);
        return answer;
    }

    // ---- quote API

    /** The JSON in the multipart part "data", Base64 with wrapped lines (Android's DEFAULT). */
    static Map<String, Object> quoteRequest(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !contentType.contains("boundary=")) {
            throw new IllegalArgumentException("expected multipart/form-data");
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"data\"")) continue;
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            String json = new String(Base64.getMimeDecoder().decode(value.getBytes(StandardCharsets.ISO_8859_1)), StandardCharsets.UTF_8);
            return map(new Json(json).value());
        }
        throw new IllegalArgumentException("no part named data");
    }

    static Object quoteAnswer(Map<String, Object> req, String base) {
        if (!catalogue.get("package_name").equals(req.get("package_name"))) return status("-1", "Unauthorised package");
        String method = String.valueOf(req.get("method_name"));
        String catId = String.valueOf(req.get("image_quotes_cat_id"));
        switch (method) {
            case "get_cat_list2": {
                Map<String, Object> lists = new LinkedHashMap<>();
                lists.put("image_quotes_cat", subcategories("stickers", base));
                lists.put("text_quotes_cat", subcategories("text", base));
                return lists;
            }
            case "get_subcat_list4": {
                List<Object> subs = subcategories(catId, base);
                return subs.isEmpty() ? status("-2", "No category " + catId) : subs;
            }
            case "get_image_quotes_cat_id2":
            case "get_image_quotes_cat_id4": {
                Map<String, Object> category = find(categories, "cid", catId);
                if (category == null) return status("-2", "No category " + catId);
                int pageSize = ((Number) catalogue.get("page_size")).intValue();
                int page = Math.max(1, req.get("page") instanceof Number ? ((Number) req.get("page")).intValue() : 1);
                List<Object> inCategory = new ArrayList<>();
                for (Object item : items) if (map(item).get("cat").equals(catId)) inCategory.add(item);
                List<Object> out = new ArrayList<>();
                for (int i = (page - 1) * pageSize; i < Math.min(page * pageSize, inCategory.size()); i++) {
                    out.add(itemJson(map(inCategory.get(i)), category, base));
                }
                return out;
            }
            case "get_image_single_quotes_id4":
                return count(String.valueOf(req.get("image_single_quotes_id")), "views", base);
            case "get_quotes_download4":
                return count(String.valueOf(req.get("quotes_download_id")), "downloads", base);
            default:
                return status("-1", "Unknown method " + method);
        }
    }

    static List<Object> subcategories(String parent, String base) {
        List<Object> out = new ArrayList<>();
        for (Object c : categories) {
            Map<String, Object> category = map(c);
            if (!category.get("parent").equals(parent)) continue;
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("cid", category.get("cid"));
            json.put("category_name", category.get("category_name"));
            json.put("category_image", absolute(category.get("image"), base));
            json.put("category_image_thumb", absolute(category.get("image"), base));
            json.put("ad_on_off", category.get("ad_on_off"));
            out.add(json);
        }
        return out;
    }

    /** Adds 1 to the item's views or downloads and answers the item as it now stands. */
    static Object count(String id, String counter, String base) {
        Map<String, Object> item = find(items, "id", id);
        if (item == null) return status("-2", "No item " + id);
        synchronized (item) {
            item.put(counter, ((Number) item.get(counter)).longValue() + 1);
            List<Object> out = new ArrayList<>();
            out.add(itemJson(item, find(categories, "cid", String.valueOf(item.get("cat"))), base));
            return out;
        }
    }

    static Map<String, Object> itemJson(Map<String, Object> item, Map<String, Object> category, String base) {
        Object image = absolute(item.get("image"), base);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", item.get("id"));
        json.put("cat_id", item.get("cat"));
        json.put("category_name", category != null ? category.get("category_name") : "");
        json.put("quote_image_b", image);
        json.put("quote_image_s", image);
        json.put("quote_image_b1", image);
        json.put("quote_image_s1", image);
        json.put("already_like", "false");
        json.put("already_favourite", "false");
        synchronized (item) {
            json.put("total_views", String.valueOf(item.get("views")));
            json.put("total_download", String.valueOf(item.get("downloads")));
        }
        json.put("quotes_likes", String.valueOf(item.get("likes")));
        json.put("ad_on_off", item.get("ad"));
        json.put("quote_status", true);
        return json;
    }

    static List<Object> status(String code, String msg) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("success", code);
        entry.put("msg", msg);
        List<Object> out = new ArrayList<>();
        out.add(entry);
        return out;
    }

    // ---- helpers

    static Map<String, Object> find(List<Object> list, String key, String value) {
        for (Object o : list) if (map(o).get(key).equals(value)) return map(o);
        return null;
    }

    static Object absolute(Object value, String base) {
        return value instanceof String && (((String) value).startsWith("img/") || ((String) value).startsWith("promo/")) ? base + value : value;
    }

    static Map<String, String> form(byte[] body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    static Object readJson(String file) throws IOException {
        return new Json(Files.readString(dataDir.resolve(file))).value();
    }

    static Map<String, Object> error(String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", msg);
        return out;
    }

    static void sendJson(HttpExchange ex, int code, Object json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("expected a JSON object");
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        if (!(o instanceof List)) throw new IllegalArgumentException("expected a JSON array");
        return (List<Object>) o;
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false, null. */
    static final class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            if (i >= s.length()) throw new IllegalArgumentException("JSON ends early");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    skip();
                    String key = (String) value();
                    skip();
                    expect(':');
                    m.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw new IllegalArgumentException("bad JSON object at " + i);
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw new IllegalArgumentException("bad JSON array at " + i);
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') { ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; }
                        else if (ch == 'n') ch = '\n';
                        else if (ch == 't') ch = '\t';
                        else if (ch == 'r') ch = '\r';
                        else if (ch == 'b') ch = '\b';
                        else if (ch == 'f') ch = '\f';
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            for (String word : new String[]{"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + i);
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        static String write(Object o) {
            if (o instanceof Map) {
                StringBuilder b = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(String.valueOf(e.getKey()))).append(':').append(write(e.getValue()));
                }
                return b.append('}').toString();
            }
            if (o instanceof List) {
                StringBuilder b = new StringBuilder("[");
                for (Object v : (List<?>) o) {
                    if (b.length() > 1) b.append(',');
                    b.append(write(v));
                }
                return b.append(']').toString();
            }
            if (o instanceof String) {
                StringBuilder b = new StringBuilder("\"");
                for (char ch : ((String) o).toCharArray()) {
                    if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                    else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                    else b.append(ch);
                }
                return b.append('"').toString();
            }
            return String.valueOf(o);
        }
    }
}
