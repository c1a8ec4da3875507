/*
 * Stand-in for the app's server (the REST API of app.api.ApiService), not the real server.
 * Plain Java: the JDK's com.sun.net.httpserver on 127.0.0.1 with a free port, Gson, state in memory
 * seeded from seed.json beside this class (users, levels, config, operators, packages, gateways,
 * billers, notices). It checks credentials, OTP, Bearer tokens, PINs, balances and limits, debits
 * and credits, and records history and transactions, which it serves back. GET img/NAME.png answers
 * the picture of that name from img/ beside this class (slides, logos and the notice image of seed.json).
 *
 * Java API (tests and the start runner):
 *   StandInServer s = StandInServer.start(); // one per class loader; fresh state on every call;
 *                                           // sets the system property reseller.baseUrl
 *   s.baseUrl();                            // "http://127.0.0.1:PORT/"
 *   s.balance("shop01", "topup");           // "5000.00" (topup, drive, bank)
 *   s.otp("otpuser");                       // the OTP pending for the user's last login, or null
 *   s.fcmToken("shop01");                   // the token the device registered, or null
 *   s.stop();                               // the next start() binds the same port again
 * Seed users (username / password / PIN): dealer01 / dealer123 / 4321, shop01 / shop12345 / 1234,
 * retail01 / retail123 / 1111, otpuser / otp12345 / 5678 (the only one with OTP).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class StandInServer {
    /**
     * verifyOtp compares the clock against otpUntil, which newOtp sets to the time of sending plus
     * these 120 000 ms, so a code stays good for two minutes.
     */
    private static final long OTP_MILLIS = 120_000;
    /**
     * That is 500 × 1024 = 512 000 bytes; photo refuses an image part longer than this, and a part
     * of exactly 512 000 bytes still passes.
     */
    private static final int MAX_PHOTO = 500 * 1024;
    /**
     * The one server per class loader. start creates it only while this is null and stop clears
     * it, both while holding the class lock.
     */
    private static StandInServer running;
    /**
     * This is the port of the last server bound, so a start after stop asks for the same port
     * again. It is 0 at first, which lets the system pick a free port.
     */
    private static int lastPort;

    /**
     * serializeNulls keeps null fields in replies as JSON null instead of dropping them, such as a
     * profile's missing email or the null operator of an mbanking history row.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final String baseUrl;

    private JsonObject config;
    private JsonArray levels, operators, packages, gateways, mbanking, billers, notices;
    /**
     * These maps are keyed by username and keep insertion order, so resellers lists accounts in
     * seed-then-register order. Ids are given as size + 1, and nothing shown ever removes an
     * account.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Access token from login to its session. Only seed clears this map, so a token stays usable
     * until the next start.
     */
    private final Map<String, Session> sessions = new HashMap<>();
    /**
     * One row per recharge or mbanking transfer, read back newest first by history and filtered on
     * username and kind.
     */
    private final List<JsonObject> history = new ArrayList<>();
    /**
     * One row per debit or credit, created by entry. transactions returns these same objects, and
     * recharge changes its row after the debit.
     */
    private final List<JsonObject> ledger = new ArrayList<>();
    private final List<JsonObject> bills = new ArrayList<>();
    /**
     * Transaction ids that add_balance has already taken. The add returns false on a repeat, and
     * that false refuses the request.
     */
    private final Set<String> topupTransactions = new HashSet<>();
    /**
     * Uploaded images keyed by username. exchange serves them at photos/USERNAME without any token
     * check.
     */
    private final Map<String, byte[]> photos = new HashMap<>();
    /**
     * The next history id. seed sets it to 100 and record increments it, so history ids run 100,
     * 101 and so on, across all users.
     */
    private int nextId;

    /**
     * The balances always hold the four keys topup, drive, bank and stock at scale 2. type is a
     * level id that must exist in levels, and enable_otp "1" puts an OTP step after login.
     */
    static final class User {
        int id;
        String username, password, pin, name, phone, email, address, parent, enable_otp, photo;
        int type;
        boolean active = true;
        String deviceId, deviceName, fcmToken, lastLogin = "";
        final Map<String, BigDecimal> balances = new HashMap<>();
    }

    /**
     * login creates one session per access token. verified stays false while an OTP is pending,
     * and otp is null once it is checked or when none was sent.
     */
    static final class Session {
        User user;
        boolean verified;
        String otp;
        long otpUntil;
    }

    /** Thrown by a handler to answer with an HTTP error. */
    static final class HttpError extends RuntimeException {
        /**
         * exchange catches this, answers with this code, and sends status(false, message) as the
         * body.
         */
        final int code;

        HttpError(int code, String text) {
            super(text);
            this.code = code;
        }
    }

    /**
     * If binding the wanted port fails, for example because it is busy, this falls back to port 0,
     * so the server may end up on a different port than the one asked for. baseUrl is always built
     * from the port actually bound.
     */
    private StandInServer(int port) throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException busy) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        }
        http = server;
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        // One context on "/" sends every path to exchange, which does its own routing.
        http.createContext("/", this::exchange);
        http.start();
    }

    /**
     * The server is built only when none is running, but seed runs on every call. A second start
     * while running keeps the port and wipes all accounts, sessions, balances and history back to
     * seed.json.
     */
    public static synchronized StandInServer start() {
        try {
            if (running == null) {
                running = new StandInServer(lastPort);
                // Example: the first start asks for port 0 and the system gives some port P.
                // lastPort becomes P, so after stop the next start asks for P again.
                lastPort = running.http.getAddress().getPort();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        // Seeding after the bind is required, because seed fills the "{base}/" placeholders from
        // baseUrl.
        running.seed();
        System.setProperty("reseller.baseUrl", running.baseUrl);
        return running;
    }

    /**
     * running is cleared only if this is still the current server, so stopping a server already
     * replaced leaves the new one registered. http.stop(0) closes at once without waiting for
     * exchanges in progress.
     */
    public void stop() {
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
        http.stop(0);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * An unknown user throws IllegalArgumentException. The types are topup, drive, bank and stock;
     * any other name finds no balance, and money then throws NullPointerException on the null.
     */
    public synchronized String balance(String username, String balanceType) {
        return money(user(username).balances.get(balanceType));
    }

    public synchronized String otp(String username) {
        // This returns the code of any session of that user with an OTP pending. sessions is a
        // HashMap, so when two logins are pending, which code comes back is not fixed.
        for (Session s : sessions.values())
            if (s.user.username.equals(username) && s.otp != null) return s.otp;
        return null;
    }

    public synchronized String fcmToken(String username) {
        return user(username).fcmToken;
    }

    private User user(String username) {
        User u = users.get(username);
        if (u == null) throw new IllegalArgumentException("no user " + username);
        return u;
    }

    // ---------------------------------------------------------------- seed

    private synchronized void seed() {
        // The text is read as a class-relative resource, so it comes from server/seed.json on the
        // class path; a missing file throws IllegalStateException.
        String text;
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("server/seed.json is not on the class path");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Every "{base}/" is replaced before parsing, so a seed value such as
        // "{base}/img/NAME.png" becomes a URL on this server's own host and port.
        JsonObject seed = JsonParser.parseString(text.replace("{base}/", baseUrl)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        levels = seed.getAsJsonArray("levels");
        operators = seed.getAsJsonArray("operators");
        packages = seed.getAsJsonArray("packages");
        gateways = seed.getAsJsonArray("gateways");
        mbanking = seed.getAsJsonArray("mbanking");
        billers = seed.getAsJsonArray("billers");
        notices = seed.getAsJsonArray("notices");
        // All mutable state is cleared, so each start begins from seed.json alone, with no
        // session, history or used transaction id left over.
        users.clear();
        sessions.clear();
        history.clear();
        ledger.clear();
        bills.clear();
        topupTransactions.clear();
        photos.clear();
        nextId = 100;
        for (JsonElement e : seed.getAsJsonArray("resellers")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            // Ids run 1, 2, 3 in seed order, and register goes on from users.size() + 1.
            u.id = users.size() + 1;
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.pin = str(o, "pin");
            u.name = str(o, "name");
            u.phone = str(o, "phone");
            u.email = str(o, "email");
            u.address = str(o, "address");
            u.parent = str(o, "parent");
            u.type = o.get("type").getAsInt();
            u.enable_otp = str(o, "enable_otp");
            u.photo = str(o, "photo");
            for (String b : new String[]{"topup", "drive", "bank", "stock"})
                u.balances.put(b, new BigDecimal(str(o, b)).setScale(2, RoundingMode.HALF_UP));
            users.put(u.username, u);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        // The defaults here are 200 with a JSON type; the photo and picture branches change the
        // type, and the catch blocks change the code.
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            // The leading "/" is dropped, so "/login" is routed as "login" and "/img/x.png" is
            // looked up as "img/x.png".
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            // The whole body is read up front because photo needs the raw multipart bytes and the
            // form fields are parsed from the same bytes.
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            // Only urlencoded bodies become fields; multipart and JSON bodies leave the map empty.
            // A login sent as JSON therefore fails as a wrong username or password.
            Map<String, String> fields = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? form(new String(body, StandardCharsets.US_ASCII)) : new HashMap<>();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // The resource path is relative to this class, so img/NAME.png is served from
            // server/img. An unknown name gives null and falls through to route, which answers 401
            // without a token and 404 with one.
            InputStream picture = path.startsWith("img/") && path.endsWith(".png")
                    ? StandInServer.class.getResourceAsStream(path) : null;
            // Uploaded photos are checked before pictures and need no token; 7 is the length of
            // "photos/".
            if (path.startsWith("photos/") && photos.containsKey(path.substring(7))) {
                out = photos.get(path.substring(7));
                type = "image/jpeg";
            } else if (picture != null) {
                try (InputStream in = picture) {
                    out = in.readAllBytes();
                }
                type = "image/png";
            } else {
                Object reply;
                // Routing runs under the instance lock, as do seed and the public getters, so
                // handlers read and change state one request at a time.
                synchronized (this) {
                    reply = route(ex.getRequestMethod() + " " + path, query, fields, body, contentType, auth);
                }
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            code = e.code;
            // An HttpError keeps its own code, for example 401 from session or 404 from an unknown
            // call.
            out = gson.toJson(status(false, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // Any other runtime failure becomes 500 with the exception's text, for example a
            // NumberFormatException from a non-numeric type in register, or a bad percent escape
            // in form.
            code = 500;
            out = gson.toJson(status(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // The length is known in advance, so the response has a fixed length. A zero-byte picture
        // would pass 0 here, which HttpServer takes as a chunked body.
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(String call, Map<String, String> q, Map<String, String> f, byte[] body,
                         String contentType, String auth) {
        // This first switch handles the calls that need no session, or only an unverified one. A
        // public register needs no token, while reg_type "under" needs a verified session and
        // makes the new account a child of it.
        switch (call) {
            case "POST login": return login(f);
            case "GET config": {
                // The config is deep-copied so that the status and response keys are not added to
                // the stored seed config.
                JsonObject c = config.deepCopy();
                c.addProperty("status", "success");
                c.addProperty("response", "");
                return c;
            }
            case "GET levels": return levels;
            // The OTP calls accept the unverified session that login returns for an OTP user,
            // which is why they pass false.
            case "POST otp/verify": return verifyOtp(session(auth, false), f);
            case "POST otp/resend": return resendOtp(session(auth, false));
            case "POST register":
                return register("under".equals(f.get("reg_type")) ? session(auth, true).user : null, f);
            default:
        }
        // Every other call needs a verified session of an active user, and that check runs before
        // the switch. An unknown call without a valid token therefore gets 401, not 404.
        User me = session(auth, true).user;
        switch (call) {
            case "POST reseller": return reseller(me, f);
            case "GET resellers": return resellers(me);
            case "POST profile": return profile(me, f);
            case "POST profile/photo": return photo(me, body, contentType);
            case "GET operators": return operators;
            case "GET packages": return packages(q.get("operator"), q.get("is_drive"));
            case "POST recharge": return recharge(me, f);
            case "POST send_money": return sendMoney(me, f);
            case "GET transactions": return transactions(me, q.get("balance_type"));
            // type=mbanking selects the mbanking list; any other value, or none, selects gateways.
            case "GET gateways": return "mbanking".equals(q.get("type")) ? mbanking : gateways;
            case "POST add_balance": return addBalance(me, f);
            case "POST mbanking": return mbankingTransfer(me, f);
            case "GET billers": return billers;
            case "POST billpay": return billPay(me, f);
            // type=mbanking gives the mbanking rows; anything else gives the flexi rows that
            // recharge writes.
            case "GET history": return history(me, "mbanking".equals(q.get("type")) ? "mbanking" : "flexi");
            case "GET notices": return notices;
            default: throw new HttpError(404, "No such call: " + call);
        }
    }

    private Session session(String auth, boolean verified) {
        // The token is whatever follows "Bearer " (seven characters). A missing header, another
        // scheme or an unknown token all end in the same 401.
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
        if (s == null || (verified && !s.verified) || !s.user.active) throw new HttpError(401, "Unauthorized");
        return s;
    }

    // ---------------------------------------------------------------- login and profile

    private JsonObject login(Map<String, String> f) {
        // The checks run in order: username with password, then active, then the PIN, which is
        // checked only when the form sends one. A missing username becomes "" through nz, which
        // matches no account.
        User u = users.get(nz(f.get("username")));
        JsonObject r;
        if (u == null || !u.password.equals(f.get("password"))) {
            r = status(false, "Wrong username or password");
        } else if (!u.active) {
            r = status(false, "This account is disabled");
        } else if (f.get("pin") != null && !u.pin.equals(f.get("pin"))) {
            r = status(false, "Wrong PIN");
        } else {
            Session s = new Session();
            s.user = u;
            // The random access token is the only key to the new session.
            String access = UUID.randomUUID().toString();
            sessions.put(access, s);
            // Device fields are stored as soon as the password passes, even while the OTP is still
            // pending.
            registerDevice(u, f);
            if ("1".equals(u.enable_otp)) {
                newOtp(s);
                r = status(true, "An OTP was sent to " + u.phone);
            } else {
                s.verified = true;
                r = status(true, "Login successful");
            }
            r.addProperty("access", access);
            r.addProperty("refresh", UUID.randomUUID().toString());
            // is_otp is true exactly when the session still waits for its OTP, which tells the
            // client to call otp/verify with this access token.
            r.addProperty("is_otp", !s.verified);
            return r;
        }
        // Failed logins also carry is_otp false, so the reply always has that key.
        r.addProperty("is_otp", false);
        return r;
    }

    private void newOtp(Session s) {
        // The code is always six digits with leading zeros; nextInt giving 4821 yields "004821".
        // Any earlier code is replaced, and the two-minute window restarts.
        s.otp = String.format("%06d", random.nextInt(1_000_000));
        s.otpUntil = System.currentTimeMillis() + OTP_MILLIS;
    }

    /**
     * A session that is already verified just gets its profile back.
     */
    private JsonObject verifyOtp(Session s, Map<String, String> f) {
        if (s.verified) return profile(s.user, "Already verified");
        // An expired code is not cleared; it stays refused until resend replaces it.
        if (s.otp == null || System.currentTimeMillis() > s.otpUntil) return status(false, "The OTP has expired, resend it");
        // A wrong code leaves the same code pending, so the client can try again within the
        // window.
        if (!s.otp.equals(f.get("otp"))) return status(false, "Wrong OTP");
        s.verified = true;
        s.otp = null;
        // On success the device fields of this request are stored, and the reply is the full
        // profile.
        registerDevice(s.user, f);
        return profile(s.user, "OTP verified");
    }

    private JsonObject resendOtp(Session s) {
        // Resend works only while the session is unverified; otherwise nothing is generated.
        if (s.verified) return status(false, "No OTP is pending");
        newOtp(s);
        return status(true, "A new OTP was sent to " + s.user.phone);
    }

    private void registerDevice(User u, Map<String, String> f) {
        // Only fields present in the form overwrite the stored ones, so a request without
        // fcm_token keeps the earlier token. lastLogin is always reset.
        if (f.get("device_id") != null) u.deviceId = f.get("device_id");
        if (f.get("device_name") != null) u.deviceName = f.get("device_name");
        if (f.get("fcm_token") != null) u.fcmToken = f.get("fcm_token");
        u.lastLogin = now();
    }

    private JsonObject reseller(User u, Map<String, String> f) {
        // POST reseller refreshes the device fields and answers with the profile and an empty
        // message.
        registerDevice(u, f);
        return profile(u, "");
    }

    private JsonObject profile(User u, String text) {
        // Balances come back as strings with two decimals, and type is the whole level object from
        // levels, not just its id.
        JsonObject p = status(true, text);
        p.addProperty("id", u.id);
        p.addProperty("username", u.username);
        p.addProperty("name", u.name);
        p.addProperty("phone", u.phone);
        p.addProperty("email", u.email);
        p.addProperty("pin", u.pin);
        p.addProperty("balance", money(u.balances.get("topup")));
        p.addProperty("drive_balance", money(u.balances.get("drive")));
        p.addProperty("bank_balance", money(u.balances.get("bank")));
        p.addProperty("stock_balance", money(u.balances.get("stock")));
        p.add("type", level(u.type));
        p.addProperty("photo", u.photo);
        p.addProperty("enable_otp", u.enable_otp);
        p.addProperty("is_paid", true);
        p.addProperty("browser_allow", "0");
        return p;
    }

    private JsonObject level(int id) {
        // This is a linear search by id; a type with no matching level throws
        // IllegalStateException, which exchange answers with 500.
        for (JsonElement e : levels)
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw new IllegalStateException("no level " + id);
    }

    private JsonObject profile(User u, Map<String, String> f) {
        // Each request makes one change, chosen by the first key present in the order name,
        // old_password, old_pin. A form with both name and old_pin changes only the name.
        if (f.containsKey("name")) {
            if (nz(f.get("name")).trim().isEmpty()) return status(false, "The name is empty");
            u.name = f.get("name").trim();
            return status(true, "Name changed");
        }
        if (f.containsKey("old_password")) {
            if (!u.password.equals(f.get("old_password"))) return status(false, "Wrong old password");
            // A missing new_password counts as length 0 through nz, so it gets the eight-character
            // message.
            if (nz(f.get("new_password")).length() < 8) return status(false, "The new password needs 8 characters");
            u.password = f.get("new_password");
            return status(true, "Password changed, log in again");
        }
        if (f.containsKey("old_pin")) {
            if (!u.pin.equals(f.get("old_pin"))) return status(false, "Wrong old PIN");
            // The new PIN must be exactly four digits, for example "0420"; "42" or "12345" are
            // refused.
            if (!nz(f.get("new_pin")).matches("\\d{4}")) return status(false, "The new PIN needs 4 digits");
            u.pin = f.get("new_pin");
            return status(true, "PIN changed, log in again");
        }
        return status(false, "Nothing to change");
    }

    private JsonObject photo(User u, byte[] body, String contentType) {
        // 9 is the length of "boundary="; quotes around the boundary are stripped before it is
        // used.
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return status(false, "No image");
        // The image must be sent in the part named imageFile.
        byte[] image = part(body, contentType.substring(b + 9).replace("\"", ""), "imageFile");
        if (image == null) return status(false, "No image");
        if (image.length > MAX_PHOTO) return status(false, "The image is larger than 500 KB");
        photos.put(u.username, image);
        // The stored URL points at this server's photos/ path, which exchange serves as
        // image/jpeg.
        u.photo = baseUrl + "photos/" + u.username;
        return status(true, "Photo updated");
    }

    /** The bytes of the multipart part with the given name, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        // ISO-8859-1 maps every byte to one char and back, so binary image bytes survive the split
        // and substring unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        // The boundary is quoted so that its characters are not read as regex. For
        // "--B\r\n...name=\"imageFile\"\r\n\r\nDATA\r\n--B--", the second piece matches, and its
        // data after the blank line is "DATA" once the CRLF before the next delimiter is trimmed.
        for (String p : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int head = p.indexOf("\r\n\r\n");
            if (head < 0 || !p.substring(0, head).contains("name=\"" + name + "\"")) continue;
            String data = p.substring(head + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            return data.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ---------------------------------------------------------------- resellers

    private JsonObject register(User creator, Map<String, String> f) {
        // The checks run in order: username and password present, phone format, username free,
        // phone free. Only after these are the parent and level decided.
        String username = nz(f.get("username")).trim(), phone = nz(f.get("phone")).trim();
        if (username.isEmpty() || nz(f.get("password")).isEmpty()) return status(false, "Username and password are needed");
        // The phone must be 11 digits starting with 01, such as 01712345678.
        if (!phone.matches("01\\d{9}")) return status(false, "The phone number needs 11 digits");
        if (users.containsKey(username)) return status(false, "The username is taken");
        for (User u : users.values())
            if (u.phone.equals(phone)) return status(false, "The phone number is taken");
        String parent = null;
        int type = 1;
        if (creator != null) {
            // A creator must be above level 1; the new account gets the creator as parent and the
            // level just below the creator's.
            if (creator.type <= 1) return status(false, "Your level can not create resellers");
            parent = creator.username;
            type = creator.type - 1;
        } else if (!nz(f.get("parent")).isEmpty()) {
            // A public sign-up may name a parent by username or phone. The loop does not stop, so
            // the last account that matches wins.
            for (User u : users.values())
                if (u.username.equals(f.get("parent")) || u.phone.equals(f.get("parent"))) parent = u.username;
            if (parent == null) return status(false, "Unknown reference " + f.get("parent"));
        }
        if (f.get("type") != null) {
            // The explicit level must be at least 1 and below the creator's level, or without a
            // creator below levels.size() + 1. With four levels, a public sign-up may pick 1 to 4.
            // A non-numeric value throws, and exchange answers 500.
            int wanted = Integer.parseInt(f.get("type"));
            int above = creator != null ? creator.type : levels.size() + 1;
            if (wanted < 1 || wanted >= above) return status(false, "That level is not allowed");
            type = wanted;
        }
        // Without a PIN in the form, a random one with leading zeros is made (7 becomes "0007")
        // and reported in the reply; a PIN that is sent must be four digits.
        String pin = f.get("pin") != null ? f.get("pin") : String.format("%04d", random.nextInt(10_000));
        if (!pin.matches("\\d{4}")) return status(false, "The PIN needs 4 digits");
        User u = new User();
        u.id = users.size() + 1;
        u.username = username;
        u.password = f.get("password");
        u.pin = pin;
        u.phone = phone;
        u.name = f.get("name") != null ? f.get("name") : username;
        u.email = f.get("email");
        u.address = f.get("address");
        u.parent = parent;
        u.type = type;
        // New accounts never use OTP, and all four balances start at 0.00.
        u.enable_otp = "0";
        for (String b : new String[]{"topup", "drive", "bank", "stock"}) u.balances.put(b, money("0"));
        users.put(username, u);
        return status(true, "Reseller " + username + " registered" + (f.get("pin") == null ? ", PIN " + pin : ""));
    }

    private JsonArray resellers(User me) {
        JsonArray list = new JsonArray();
        for (User u : users.values()) {
            // Only direct children count: accounts whose parent is this user, not their children
            // in turn.
            if (!me.username.equals(u.parent)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("username", u.username);
            r.addProperty("name", u.name);
            r.addProperty("balance", money(u.balances.get("topup")));
            r.addProperty("last_login", u.lastLogin);
            r.addProperty("is_active", u.active ? "1" : "0");
            r.addProperty("parent", u.parent);
            r.addProperty("userid", String.valueOf(u.id));
            r.addProperty("phone", u.phone);
            r.add("type", level(u.type));
            list.add(r);
        }
        return list;
    }

    // ---------------------------------------------------------------- money

    private JsonArray packages(String operator, String isDrive) {
        JsonArray list = new JsonArray();
        for (JsonElement e : packages) {
            JsonObject p = e.getAsJsonObject();
            // A null operator or null is_drive means no filter on that key. Each match is copied
            // and given its operator object, which is null when no operator has that code.
            if ((operator == null || operator.equals(str(p, "operator_code"))) && (isDrive == null || isDrive.equals(str(p, "is_drive")))) {
                JsonObject out = p.deepCopy();
                out.add("operator", operator(str(p, "operator_code")));
                list.add(out);
            }
        }
        return list;
    }

    private JsonObject operator(String code) {
        // The match is made on the operator's code; a null code or no match gives null.
        for (JsonElement e : operators)
            if (code != null && code.equals(str(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    private JsonObject recharge(User me, Map<String, String> f) {
        String number = nz(f.get("number"));
        // The number must be 11 digits, 01 then 3 to 9, such as 01712345678. The mode is
        // package_id first, then offer_id, then a plain amount.
        if (!number.matches("01[3-9]\\d{8}")) return status(false, "Invalid number " + number);
        JsonObject operator;
        BigDecimal amount, commission;
        String balanceType = "topup", module = "flexiload", prepaid = "1";
        if (f.get("package_id") != null) {
            JsonObject p = null;
            for (JsonElement e : packages)
                if (f.get("package_id").equals(str(e.getAsJsonObject(), "id"))) p = e.getAsJsonObject();
            if (p == null) return status(false, "Unknown package");
            operator = operator(str(p, "operator_code"));
            amount = money(str(p, "amount"));
            commission = money(str(p, "commission"));
            // Drive packages are paid from the drive balance; all other recharges use topup.
            if ("1".equals(str(p, "is_drive"))) balanceType = "drive";
            module = "package";
        } else if (f.get("offer_id") != null) {
            JsonObject offer = null;
            operator = null;
            for (JsonElement e : operators) {
                JsonElement offers = e.getAsJsonObject().get("amountOfferList");
                if (offers == null || offers.isJsonNull()) continue;
                // Offers are searched across every operator's amountOfferList; the operator that
                // owns the matching offer becomes the recharge's operator.
                for (JsonElement o : offers.getAsJsonArray())
                    if (f.get("offer_id").equals(str(o.getAsJsonObject(), "id"))) {
                        offer = o.getAsJsonObject();
                        operator = e.getAsJsonObject();
                    }
            }
            if (offer == null) return status(false, "Unknown offer");
            amount = money(str(offer, "amount"));
            commission = money(str(offer, "commission"));
        } else {
            operator = operator(f.get("operator"));
            if (operator == null || !operator.get("is_active").getAsBoolean()) return status(false, "Choose an active operator");
            int value;
            try {
                value = Integer.parseInt(nz(f.get("amount")));
            } catch (NumberFormatException e) {
                return status(false, "Invalid amount");
            }
            // The amount must be a whole number from 9 to 20000; "50.5" fails to parse and is
            // refused as invalid.
            if (value < 9 || value > 20000) return status(false, "Min BDT 9 and MAX BDT 20000");
            amount = money(String.valueOf(value));
            // The commission is amount × amount_off / 100, rounded to two places. For 100 with
            // amount_off 2.5 this gives 10000 / 100 = 2.50, so the cost is 97.50.
            commission = amount.multiply(money(str(operator, "amount_off"))).divide(money("100"), 2, RoundingMode.HALF_UP);
            // type "0" marks a plain recharge as postpaid; packages and offers are always recorded
            // as prepaid.
            if ("0".equals(f.get("type"))) prepaid = "0";
        }
        BigDecimal cost = amount.subtract(commission);
        JsonObject entry = debit(me, balanceType, cost, module, "Recharge " + amount.toPlainString() + " Tk to " + number);
        if (entry == null) return status(false, "Insufficient balance");
        // entry put the debited cost in both amount and cost. The face amount now replaces amount
        // in that same ledger row, while cost keeps what was taken.
        entry.addProperty("amount", money(amount));
        JsonObject op = operator == null ? null : operator.deepCopy();
        // The history copy drops the offer list, so each row holds only the operator itself.
        if (op != null) op.remove("amountOfferList");
        record(me, "flexi", number, amount, cost, entry, op, prepaid, "Recharge successful");
        return status(true, "Recharge of " + money(amount) + " Tk to " + number + " is done. Cost " + money(cost) + " Tk");
    }

    private JsonObject mbankingTransfer(User me, Map<String, String> f) {
        String number = nz(f.get("number"));
        // The number here is 01 followed by 9 or 10 digits, so 11 or 12 digits in all.
        if (!number.matches("01\\d{9,10}")) return status(false, "Invalid number " + number);
        JsonObject option = null, gateway = null;
        for (JsonElement g : mbanking)
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("options"))
                if (str(o.getAsJsonObject(), "id").equals(f.get("option_id"))) {
                    option = o.getAsJsonObject();
                    gateway = g.getAsJsonObject();
                }
        if (option == null) return status(false, "Unknown option");
        // amount gives null for text that is missing, unparsable or not positive, and each of
        // these gets the range message; both bounds are inclusive.
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null || amount.compareTo(option.get("min_amount").getAsBigDecimal()) < 0
                || amount.compareTo(option.get("max_amount").getAsBigDecimal()) > 0)
            return status(false, "The amount must be from " + option.get("min_amount") + " to " + option.get("max_amount"));
        String text = str(gateway, "name") + " " + str(option, "name") + " " + money(amount) + " Tk to " + number;
        // The full amount comes from the bank balance with no commission, so in the history row
        // amount and cost are equal.
        JsonObject entry = debit(me, "bank", amount, "mbanking", text);
        if (entry == null) return status(false, "Insufficient balance");
        record(me, "mbanking", number, amount, amount, entry, null, str(option, "kind"), text);
        return status(true, text + " is sent");
    }

    private JsonObject sendMoney(User me, Map<String, String> f) {
        // login_mobile is optional; when sent, it must equal the sender's own phone.
        if (f.get("login_mobile") != null && !f.get("login_mobile").equals(me.phone)) return status(false, "The sender is not you");
        User to = null;
        for (User u : users.values())
            if (u.phone.equals(f.get("receiver_mobile"))) to = u;
        if (to == null) return status(false, "No reseller has the number " + f.get("receiver_mobile"));
        if (to == me) return status(false, "You can not send money to yourself");
        String type = f.get("balance_type") != null ? f.get("balance_type") : "topup";
        // Only topup, drive and bank can be sent; stock is refused.
        if (!type.matches("topup|drive|bank")) return status(false, "Unknown balance type " + type);
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return status(false, "Invalid amount");
        // The debit runs first, so a short balance leaves the receiver untouched. A transfer
        // writes two ledger rows and no history row.
        if (debit(me, type, amount, "send_money", "Sent to " + to.phone) == null) return status(false, "Insufficient balance");
        credit(to, type, amount, "send_money", "Received from " + me.phone);
        return status(true, money(amount) + " Tk sent to " + to.name);
    }

    private JsonObject addBalance(User me, Map<String, String> f) {
        String type = f.get("payment_type") != null ? f.get("payment_type") : "topup";
        // Only topup and drive can be added.
        if (!type.matches("topup|drive")) return status(false, "Unknown payment type " + type);
        String trx = nz(f.get("transaction")).trim();
        if (trx.isEmpty()) return status(false, "The transaction id is needed");
        // The id is taken before the gateway and amount checks. A request that fails later still
        // uses it up, and a retry with the same id is refused.
        if (!topupTransactions.add(trx)) return status(false, "The transaction " + trx + " was already used");
        // The gateway is optional and is looked up only in gateways, never in the mbanking list.
        if (f.get("gateway_id") != null && find(gateways, f.get("gateway_id")) == null) return status(false, "Unknown gateway");
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return status(false, "Invalid amount");
        // The stand-in approves at once: the real server would wait for the payment's check.
        credit(me, type, amount, "add_balance", "Added by transaction " + trx);
        return status(true, money(amount) + " Tk added to the " + type + " balance");
    }

    private JsonObject billPay(User me, Map<String, String> f) {
        JsonObject biller = find(billers, f.get("biller_id"));
        if (biller == null) return status(false, "Unknown biller");
        if (nz(f.get("bill_no")).trim().isEmpty()) return status(false, "The bill number is needed");
        // The PIN is checked only when the form sends one.
        if (f.get("pin") != null && !me.pin.equals(f.get("pin"))) return status(false, "Wrong PIN");
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return status(false, "Invalid amount");
        String text = str(biller, "name") + " bill " + f.get("bill_no");
        if (debit(me, "topup", amount, "billpay", text) == null) return status(false, "Insufficient balance");
        JsonObject bill = new JsonObject();
        // Every form field, PIN included, is stored with the payer's username.
        for (Map.Entry<String, String> e : f.entrySet()) bill.addProperty(e.getKey(), e.getValue());
        bill.addProperty("username", me.username);
        bills.add(bill);
        return status(true, text + " paid: " + money(amount) + " Tk");
    }

    private JsonArray transactions(User me, String balanceType) {
        JsonArray list = new JsonArray();
        // Newest rows come first. These are the live ledger objects, and a null balance_type
        // returns every row of the owner.
        for (int i = ledger.size() - 1; i >= 0; i--) {
            JsonObject t = ledger.get(i);
            if (me.username.equals(str(t, "owner")) && (balanceType == null || balanceType.equals(str(t, "balance_type"))))
                list.add(t);
        }
        return list;
    }

    private JsonArray history(User me, String kind) {
        JsonArray list = new JsonArray();
        // Newest rows come first, for this user and this kind only.
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i);
            if (me.username.equals(str(h, "username")) && kind.equals(str(h, "kind"))) list.add(h);
        }
        return list;
    }

    /** Takes cost from the balance and returns its ledger row, or null when the balance is short. */
    private JsonObject debit(User u, String type, BigDecimal cost, String module, String text) {
        BigDecimal before = u.balances.get(type);
        // A cost equal to the balance is allowed and leaves 0.00; when the balance is short,
        // nothing changes.
        if (before.compareTo(cost) < 0) return null;
        return entry(u, type, before, before.subtract(cost), cost, "debit", module, text);
    }

    private void credit(User u, String type, BigDecimal amount, String module, String text) {
        // A credit never fails; an unknown type gives a null balance and throws
        // NullPointerException.
        BigDecimal before = u.balances.get(type);
        entry(u, type, before, before.add(amount), amount, "credit", module, text);
    }

    private JsonObject entry(User u, String type, BigDecimal before, BigDecimal after, BigDecimal amount,
                             String kind, String module, String text) {
        // The balance is stored before the row is built. amount and cost are the same here;
        // recharge later overwrites amount with the face value.
        u.balances.put(type, after);
        JsonObject t = new JsonObject();
        t.addProperty("amount", money(amount));
        t.addProperty("cost", money(amount));
        t.addProperty("message", text);
        t.addProperty("type", kind);
        t.addProperty("module", module);
        t.addProperty("date", now());
        t.addProperty("pre_balance", money(before));
        t.addProperty("post_balance", money(after));
        t.addProperty("owner", u.username);
        t.addProperty("balance_type", type);
        ledger.add(t);
        return t;
    }

    private void record(User u, String kind, String number, BigDecimal amount, BigDecimal cost, JsonObject entry,
                        JsonObject operator, String prepaid, String message) {
        JsonObject h = new JsonObject();
        // Ids are strings from 100 up and shared by all users. pre and post balances and the time
        // are copied from the ledger row, so both records agree.
        h.addProperty("id", String.valueOf(nextId++));
        h.addProperty("username", u.username);
        h.addProperty("number", number);
        h.addProperty("amount", money(amount));
        h.addProperty("cost", money(cost));
        h.addProperty("prebalance", str(entry, "pre_balance"));
        h.addProperty("postbalance", str(entry, "post_balance"));
        // Every history row has status "1", since failures return before record runs.
        h.addProperty("status", "1");
        h.addProperty("time", str(entry, "date"));
        h.add("operator", operator);
        h.addProperty("is_prepaid", prepaid);
        h.addProperty("message", message);
        h.addProperty("kind", kind);
        history.add(h);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject find(JsonArray list, String id) {
        // Matching is on the "id" string; a null id never matches.
        for (JsonElement e : list)
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject status(boolean ok, String text) {
        JsonObject o = new JsonObject();
        // Every JSON reply built here has status "success" or "failed" and a response text.
        o.addProperty("status", ok ? "success" : "failed");
        o.addProperty("response", text);
        return o;
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String text) {
        try {
            // A null text or bad number throws inside money, and both become null, as do zero and
            // negatives. "12.345" gives 12.35 and "0" gives null.
            BigDecimal a = money(text);
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal money(String text) {
        // The text is trimmed and rounded half up to two places, so " 9.005 " becomes 9.01.
        return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal value) {
        // A null value throws NullPointerException, which exchange answers with 500.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key and JSON null both give null; a number comes back as its text, so 5
        // becomes "5".
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String now() {
        // The time is local time to the second; a new formatter is made on each call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) return map;
        // The form is split on "&", and a key without "=" gets "". The decoder turns "+" into a
        // space, and for a repeated key the last value wins.
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
