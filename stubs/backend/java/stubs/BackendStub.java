// A stand-in for the app's backend (DTOService.svc and the vendor images) on a loopback port.
// It serves the data file it ships (/backend/data.json and /backend/images/ on the class path)
// and keeps whatever is posted to it (ideas, mails, device ids, registered users) in memory.
package stubs;

import android.Base.Settings.Settings;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telvoto.bis.helper.AppConstant;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    private static final String NIL = "00000000-0000-0000-0000-000000000000";
    private static final String DTO = "DTOService.svc/";
    private static final String IMAGES = "images/vendor/";

    public volatile JsonObject data;
    public final List<JsonObject> ideas = new CopyOnWriteArrayList<>();
    public final List<JsonObject> mails = new CopyOnWriteArrayList<>();
    public final List<String> deviceIds = new CopyOnWriteArrayList<>();
    public final List<JsonObject> users = new CopyOnWriteArrayList<>();
    /** Replies without a content length (chunked), as many servers do. */
    public volatile boolean chunked;
    /** Answers every DTOService operation with a server error (500 and a text body). */
    public volatile boolean failing;

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("/backend/data.json")) {
            if (in == null) throw new IOException("/backend/data.json not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement u : data.getAsJsonArray("users")) users.add(u.getAsJsonObject().deepCopy());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStub start() { return start(0); }

    private static BackendStub start(int port) {
        try { return new BackendStub(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public void pointApp() {
        String dto = url() + "/Services/DTOService.svc";
        Settings.getInstance().setDTOServiceUrl(dto);
        AppConstant.aboutus_url = dto + "/Features__AboutUS_localized__GetData/";
        AppConstant.get_branche_url = dto + "/Features__Branches__localized__GetData/";
        AppConstant.services_url = dto + "/Features__Services__localized__GetData/";
        AppConstant.SERVICES_IMAGE_URL_BASE = url() + "/images/vendor/";
    }

    public static void main(String[] args) {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.url());
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            try {
                String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
                int d = path.indexOf(DTO), i = path.indexOf(IMAGES);
                byte[] body = null;
                if (d >= 0 && failing) throw new IOException("the backend is failing");
                if (d >= 0) {
                    JsonElement reply = operation(path.substring(d + DTO.length()).split("/"), ex);
                    if (reply != null) body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
                } else if (i >= 0) {
                    String name = path.substring(i + IMAGES.length());
                    type = "image/png";
                    if (!name.isEmpty() && !name.contains("/") && !name.contains("..")) {
                        try (InputStream in = BackendStub.class.getResourceAsStream("/backend/images/" + name)) {
                            if (in != null) body = in.readAllBytes();
                        }
                    }
                }
                if (body == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, type, body);
            } catch (Exception e) {
                System.err.println("BackendStub: " + ex.getRequestURI() + ": " + e);
                try {
                    send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) { // headers already sent
                }
            }
        }
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : chunked ? 0 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** Returns the reply for one DTOService operation, or null when it is unknown. */
    private JsonElement operation(String[] p, HttpExchange ex) throws IOException {
        JsonObject data = this.data;
        switch (p[0]) {
            case "Features__Ads__GetData": return data.getAsJsonArray("ads");
            case "Features__AboutUS_localized__GetData": {
                JsonArray a = new JsonArray();
                a.add(result("AboutUS", byLang(data.getAsJsonObject("aboutus"), arg(p, 1))));
                return a;
            }
            case "Features__ContactUS__GetData": return data.getAsJsonArray("contactus");
            case "Features__Branches__localized__GetData":
                return byLang(data.getAsJsonObject("branches"), arg(p, 1));
            case "Features__Services__localized__GetData":
                return byLang(data.getAsJsonObject("services"), arg(p, 1));
            case "Features__DE_Categories__GetData":
                return names(categories(arg(p, 1)));
            case "Features__DE_SubCategories__GetData":
                return names(children(categories(arg(p, 2)), arg(p, 1), "SubCategories"));
            case "Features__DE_Items__GetData": {
                JsonArray subs = new JsonArray();
                for (JsonElement c : categories(arg(p, 2))) subs.addAll(c.getAsJsonObject().getAsJsonArray("SubCategories"));
                return names(children(subs, arg(p, 1), "Items"));
            }
            case "send_device_ID":
                deviceIds.add(arg(p, 1));
                return new JsonArray();
            case "Features__Notifications__GetData": return notifications(arg(p, 1));
            case "Features__DE_Email__Send":
                mails.add(body(ex));
                return new JsonPrimitive(UUID.randomUUID().toString());
            case "Features__InnovativeSolutions__Save": {
                JsonObject idea = body(ex);
                ideas.add(idea);
                String serial = str(idea, "Serial");
                return new JsonPrimitive(serial.isEmpty() ? UUID.randomUUID().toString() : serial);
            }
            case "Users__Users__LogIn": {
                JsonObject b = body(ex);
                JsonObject u = account(str(b, "Email"));
                JsonArray result = new JsonArray();
                if (u != null && str(u, "Password").equals(str(b, "Password"))) {
                    JsonObject row = result("Name", new JsonPrimitive(str(u, "Name")));
                    row.addProperty("email", str(u, "Email"));
                    result.add(row);
                }
                return result("Users__Users__LogInResult", result);
            }
            case "Users__Users__ForgetPassword": {
                JsonObject b = body(ex);
                JsonObject u = account(str(b, "Email"));
                if (u == null) u = account(str(b, "Username"));
                return result("Users__Users__ForgetPasswordResult", new JsonPrimitive(u == null ? NIL : str(u, "Serial")));
            }
            case "Users__Users__Register": {
                JsonObject b = body(ex);
                synchronized (users) {
                    if (account(str(b, "Email")) != null) return result("Users__Users__RegisterResult", new JsonPrimitive(NIL));
                    JsonObject u = new JsonObject();
                    u.addProperty("Serial", UUID.randomUUID().toString());
                    u.addProperty("Name", str(b, "Name"));
                    u.addProperty("Email", str(b, "Email"));
                    u.addProperty("Password", str(b, "Password"));
                    users.add(u);
                    return result("Users__Users__RegisterResult", u.get("Serial"));
                }
            }
            default: return null;
        }
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static String arg(String[] p, int i) { return i < p.length ? p[i] : ""; }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonElement byLang(JsonObject perLang, String lang) {
        JsonElement e = perLang.get(lang.toLowerCase(Locale.ROOT));
        return e != null ? e : perLang.get("en");
    }

    private JsonArray categories(String lang) { return byLang(data.getAsJsonObject("categories"), lang).getAsJsonArray(); }

    private static JsonArray children(JsonArray parents, String serial, String key) {
        for (JsonElement e : parents) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "Serial").equalsIgnoreCase(serial)) return o.getAsJsonArray(key);
        }
        return new JsonArray();
    }

    private static JsonArray names(JsonArray in) {
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject o = result("Serial", new JsonPrimitive(str(e.getAsJsonObject(), "Serial")));
            o.addProperty("Name", str(e.getAsJsonObject(), "Name"));
            out.add(o);
        }
        return out;
    }

    private JsonArray notifications(String since) {
        SimpleDateFormat f = new SimpleDateFormat("d-M-yyyy K:m:s a", Locale.ENGLISH);
        Date after = null;
        try { if (!since.equals("FirstTime")) after = f.parse(since); } catch (ParseException e) { /* FirstTime */ }
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            try { if (after != null && !f.parse(str(n, "Date")).after(after)) continue; } catch (ParseException bad) { continue; }
            JsonObject o = result("Title", new JsonPrimitive(str(n, "Title")));
            o.addProperty("Message", str(n, "Message"));
            out.add(o);
        }
        return out;
    }

    private JsonObject account(String email) {
        if (email.isEmpty()) return null;
        for (JsonObject u : users) if (str(u, "Email").equalsIgnoreCase(email)) return u;
        return null;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }
}
