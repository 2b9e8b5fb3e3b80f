package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST backend, the server behind com.valnorel.app.baseFunction.Define.BASE_URL
 * (which cannot be had here). It serves the 75 endpoints that the app's datasource/DataSource sends and
 * its module handlers read, from in-memory data loaded at start from stubs/server/seed.json: login and
 * tokens, trial signup/login/reset with captchas, bulletins and planned projects with search, businesses
 * (tasks), contacts and enterprises, notifications, statistics, rankings and the version record, whose
 * download it serves itself; and the help page at Define.HELP_URL's path.
 * 401 only for a missing or unknown token; refusals and bad input are 400 with a JSON body.
 *
 * Run: mvn -q test-compile exec:java [-Dexec.args=PORT]  (127.0.0.1, port 8000 by default).
 * Tests: BackendServer.start(0) returns the port it bound; BackendServer.stop(); outbox() and
 * lastCode(mobile) read what would have gone out by SMS or voice.
 */
public final class BackendServer {

	/** One SMS or voice message that the server "sent". */
	public static final class Sent {
		public final String channel, mobile, code;

		Sent(String channel, String mobile, String code) {
			this.channel = channel;
			this.mobile = mobile;
			this.code = code;
		}
	}

	private static BackendServer running;
	private static boolean echo;
	/**
	 * Nothing leaves the process by SMS or voice. Each code that sendCode makes is appended here,
	 * start clears the list, and outbox and lastCode give tests the code that a user would have
	 * received.
	 */
	private static final List<Sent> OUTBOX = Collections.synchronizedList(new ArrayList<Sent>());

	/** Starts on 127.0.0.1 with fresh seed data (port 0 picks a free one); returns the bound port. */
	public static synchronized int start(int port) throws IOException {
		stop();
		OUTBOX.clear();
		BackendServer s = new BackendServer();
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/", s::serve);
		s.http.start();
		running = s;
		return s.http.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	/** What the server has sent by SMS or voice since start, oldest first. */
	public static List<Sent> outbox() {
		synchronized (OUTBOX) {
			return new ArrayList<Sent>(OUTBOX);
		}
	}

	/** The code last sent to this mobile number, or null. */
	public static String lastCode(String mobile) {
		List<Sent> all = outbox();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).mobile.equals(mobile)) {
				return all.get(i).code;
			}
		}
		return null;
	}

	public static void main(String[] args) throws Exception {
		echo = true;
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
		System.out.println("Backend stand-in listening on http://127.0.0.1:" + port);
		Thread.currentThread().join();
	}

	// ------------------------------------------------------------------ data

	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	static final int PAGE_SIZE = 20;
	static final String[] KINDS = {"bulletin", "bulletinwin", "bulletinabd"};
	/** As many hot words as the home screen's one-row HomeHotSearchLayout shows whole on a 480-wide phone. */
	static final int HOT_WORDS_PER_GROUP = 4;

	HttpServer http;
	final JsonObject seed;
	final Map<String, List<JsonObject>> db = new HashMap<String, List<JsonObject>>();
	final Map<String, Integer> tokens = new HashMap<String, Integer>();
	final Map<String, String> captchas = new HashMap<String, String>();
	final Map<String, byte[]> avatars = new HashMap<String, byte[]>();
	final Map<String, JsonObject> marks = new HashMap<String, JsonObject>();
	final Set<String> readOnce = new HashSet<String>();
	int hotWordsServed;
	final SecureRandom random = new SecureRandom();
	final List<Route> routes = new ArrayList<Route>();

	BackendServer() throws IOException {
		// The seed is read once for each server instance. All later writes (logins, new tasks,
		// read counts, marks) change only these copies, so the file on disk stays as it was, and
		// the next start brings every collection back to the seed's state.
		seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile()), StandardCharsets.UTF_8)).getAsJsonObject();
		for (String coll : new String[] {"tenants", "users", "bulletins", "plans", "businesses", "activities",
				"contacts", "enterprises", "notifications"}) {
			List<JsonObject> list = new ArrayList<JsonObject>();
			for (JsonElement e : seed.getAsJsonArray(coll)) {
				list.add(e.getAsJsonObject());
			}
			db.put(coll, list);
		}
		for (JsonElement e : seed.getAsJsonArray("marks")) {
			JsonObject m = e.getAsJsonObject();
			marks.put(m.get("user_id").getAsString() + ":" + m.get("bulletin_id").getAsString(), m);
		}
		routes();
	}

	/** -Dbackend.seed, else stubs/server/seed.json under the working directory or above the compiled class. */
	static java.nio.file.Path seedFile() {
		String p = System.getProperty("backend.seed");
		File f = new File(p != null ? p : "stubs/server/seed.json");
		if (!f.isFile()) {
			try {
				File dir = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
				for (; dir != null && !f.isFile(); dir = dir.getParentFile()) {
					f = new File(dir, "stubs/server/seed.json");
				}
			} catch (Exception ignored) {
				// keep f, the read below reports it
			}
		}
		return f.toPath();
	}

	// ------------------------------------------------------------------ HTTP plumbing

	interface Handler {
		Object handle(Req r) throws Exception;
	}

	static final class Route {
		final String method;
		final Pattern path;
		final boolean auth;
		final Handler handler;

		Route(String method, String path, boolean auth, Handler handler) {
			this.method = method;
			this.path = Pattern.compile(path);
			this.auth = auth;
			this.handler = handler;
		}
	}

	/** An answer other than 200 with a JSON body. */
	static final class Fail extends RuntimeException {
		final int code;
		final JsonElement body;

		Fail(int code, JsonElement body) {
			super(null, null, false, false);
			this.code = code;
			this.body = body;
		}
	}

	/** Raw bytes answered as is: avatars (PNG or JPEG), the help page, the version's download. */
	static final class Raw {
		final byte[] bytes;
		final String type;

		Raw(byte[] bytes) {
			this(bytes, bytes.length > 1 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
		}

		Raw(byte[] bytes, String type) {
			this.bytes = bytes;
			this.type = type;
		}
	}

	static final class Req {
		String method, path, rawQuery;
		Matcher m;
		byte[] raw;
		JsonObject user;
		HttpExchange ex;
		final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();

		String p(int i) {
			return decode(m.group(i).replace("+", "%2B"));
		}

		/** First value of a query key, or null when absent or empty. */
		String q(String key) {
			List<String> v = query.get(key);
			return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
		}

		JsonElement json() {
			String s = new String(raw, StandardCharsets.UTF_8).trim();
			if (s.isEmpty()) {
				return JsonNull.INSTANCE;
			}
			try {
				return JsonParser.parseString(s);
			} catch (JsonParseException e) {
				throw new Fail(400, detail("JSON parse error"));
			}
		}

		JsonObject obj() {
			JsonElement e = json();
			if (e.isJsonNull()) {
				return new JsonObject();
			}
			if (!e.isJsonObject()) {
				throw new Fail(400, detail("Expected a JSON object"));
			}
			return e.getAsJsonObject();
		}

		JsonArray arr() {
			JsonElement e = json();
			if (e.isJsonNull()) {
				return new JsonArray();
			}
			if (!e.isJsonArray()) {
				throw new Fail(400, detail("Expected a JSON array"));
			}
			return e.getAsJsonArray();
		}
	}

	void serve(HttpExchange ex) throws IOException {
		int code = 200;
		byte[] out;
		String type = "application/json; charset=utf-8";
		try {
			Object result = dispatch(ex);
			if (result instanceof Raw) {
				out = ((Raw) result).bytes;
				type = ((Raw) result).type;
			} else {
				out = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
			}
		} catch (Fail f) {
			code = f.code;
			out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
		} catch (NumberFormatException | IllegalStateException | UnsupportedOperationException | ClassCastException e) {
			code = 400;
			out = GSON.toJson(detail("Bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			code = 500;
			out = GSON.toJson(detail("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.getResponseHeaders().set("Cache-Control", "no-store");
		ex.sendResponseHeaders(code, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	Object dispatch(HttpExchange ex) throws Exception {
		Req r = new Req();
		r.ex = ex;
		r.method = ex.getRequestMethod().toUpperCase();
		String path = ex.getRequestURI().getRawPath();
		r.path = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		r.rawQuery = ex.getRequestURI().getRawQuery();
		if (r.rawQuery != null) {
			for (String pair : r.rawQuery.split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				int eq = pair.indexOf('=');
				String k = decode(eq < 0 ? pair : pair.substring(0, eq));
				String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
				List<String> vs = r.query.get(k);
				if (vs == null) {
					r.query.put(k, vs = new ArrayList<String>());
				}
				vs.add(v);
			}
		}
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0; ) {
			buf.write(b, 0, n);
		}
		r.raw = buf.toByteArray();
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (auth != null && auth.startsWith("Token ")) {
			Integer uid = tokens.get(auth.substring(6).trim());
			r.user = uid == null ? null : find("users", String.valueOf(uid));
		}
		boolean pathKnown = false;
		for (Route rt : routes) {
			Matcher m = rt.path.matcher(r.path);
			if (!m.matches()) {
				continue;
			}
			pathKnown = true;
			if (!rt.method.equals(r.method)) {
				continue;
			}
			if (rt.auth && r.user == null) {
				throw new Fail(401, detail("Invalid token."));
			}
			r.m = m;
			return rt.handler.handle(r);
		}
		throw pathKnown ? new Fail(405, detail("Method \"" + r.method + "\" not allowed.")) : notFound();
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	void on(String method, String path, boolean auth, Handler h) {
		routes.add(new Route(method, path, auth, h));
	}

	// ------------------------------------------------------------------ small helpers

	static JsonObject detail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("detail", msg);
		return o;
	}

	static JsonObject msg(String key, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty(key, msg);
		return o;
	}

	static Fail bad(String key, String msg) {
		return new Fail(400, msg(key, msg));
	}

	/** DRF-style field error: {"field": ["msg"]}. */
	static Fail fieldError(String field, String msg) {
		JsonObject o = new JsonObject();
		JsonArray a = new JsonArray();
		a.add(msg);
		o.add(field, a);
		return new Fail(400, o);
	}

	static Fail notFound() {
		return new Fail(404, detail("Not found."));
	}

	static Fail denied() {
		return new Fail(400, detail("没有权限"));
	}

	static String str(JsonObject o, String k) {
		JsonElement e = o == null ? null : o.get(k);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	static boolean bool(JsonObject o, String k) {
		JsonElement e = o.get(k);
		return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equals(e.getAsString()));
	}

	static int uid(JsonObject u) {
		return u.get("id").getAsInt();
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static List<String> strings(JsonObject o, String k) {
		List<String> out = new ArrayList<String>();
		JsonElement e = o.get(k);
		if (e != null && e.isJsonArray()) {
			for (JsonElement x : e.getAsJsonArray()) {
				out.add(x.getAsString());
			}
		}
		return out;
	}

	static JsonArray toArray(List<?> items) {
		JsonArray a = new JsonArray();
		for (Object x : items) {
			a.add(x instanceof JsonElement ? (JsonElement) x : x instanceof Number ? new JsonPrimitive((Number) x) : new JsonPrimitive(String.valueOf(x)));
		}
		return a;
	}

	List<JsonObject> all(String coll) {
		return db.get(coll);
	}

	JsonObject find(String coll, String id) {
		for (JsonObject o : all(coll)) {
			if (String.valueOf(id).equals(str(o, "id"))) {
				return o;
			}
		}
		return null;
	}

	JsonObject need(String coll, String id) {
		JsonObject o = find(coll, id);
		if (o == null) {
			throw notFound();
		}
		return o;
	}

	int nextId(String coll) {
		int max = 0;
		for (JsonObject o : all(coll)) {
			try {
				max = Math.max(max, Integer.parseInt(str(o, "id")));
			} catch (NumberFormatException ignored) {
				// ids that are not numbers take no part
			}
		}
		return max + 1;
	}

	static boolean has(JsonObject user, String permission) {
		return user != null && strings(user, "permissions").contains(permission);
	}

	static void require(Req r, String permission) {
		if (!has(r.user, permission)) {
			throw denied();
		}
	}

	static boolean formal(JsonObject user) {
		return bool(user, "formal_user");
	}

	/**
	 * Tokens live only in the tokens map of this instance and have no expiry. Logout removes one,
	 * and a new start forgets them all, so a session stored by the app from before a restart is
	 * answered with 401.
	 */
	String issueToken(JsonObject user) {
		byte[] b = new byte[20];
		random.nextBytes(b);
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02x", x));
		}
		tokens.put(sb.toString(), uid(user));
		return sb.toString();
	}

	JsonObject session(JsonObject user) {
		JsonObject o = new JsonObject();
		o.addProperty("auth_token", issueToken(user));
		o.addProperty("tnnt", str(user, "tnnt"));
		o.addProperty("formal_user", formal(user));
		return o;
	}

	// ------------------------------------------------------------------ filters and pages

	/** query key, fields (comma-separated), operation: the filters the app sends on its lists. */
	static final String[][] FILTERS = {
		{"created__lte", "created", "lte"}, {"created__gte", "created", "gte"},
		{"location__startswith", "location", "area"},
		{"tender__icontains", "tender", "has"}, {"tenderer__icontains", "tenderers", "has"},
		{"keyword__icontains", "title,content,tender,tenderers", "has"},
		{"method", "method", "eq"}, {"klass", "klass", "eq"},
		{"title__contains", "title", "has"}, {"engineering_type", "engineering_type", "eq"},
		{"project_phase", "project_phase", "eq"},
		{"update_date__gte", "update_date", "gte"}, {"update_date__lte", "update_date", "lte"},
		{"name__icontains", "name", "has"}, {"enterprise__name__icontains", "enterprise_name", "has"},
		{"progress", "progress", "eq"},
		{"published__gte", "published", "gte"}, {"published__lte", "published", "lte"},
		{"email__icontains", "email", "has"}, {"enterprise__id__iexact", "enterprise_id", "eq"},
		{"search", "name,phone_number_1,phone_number_2,email,enterprise_name", "has"},
	};

	static boolean matches(JsonObject o, Req r) {
		for (String[] f : FILTERS) {
			String v = r.q(f[0]);
			if (v == null) {
				continue;
			}
			boolean ok = false;
			for (String field : f[1].split(",")) {
				JsonElement e = o.get(field);
				List<String> vals = new ArrayList<String>();
				if (e != null && e.isJsonArray()) {
					for (JsonElement x : e.getAsJsonArray()) {
						vals.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
					}
				} else if (e != null && !e.isJsonNull()) {
					vals.add(e.getAsString());
				}
				for (String s : vals) {
					ok |= test(s, v, f[2]);
				}
			}
			if (!ok) {
				return false;
			}
		}
		return true;
	}

	static boolean test(String s, String v, String op) {
		if ("has".equals(op)) {
			return s.toLowerCase().contains(v.toLowerCase());
		}
		if ("eq".equals(op)) {
			return s.equalsIgnoreCase(v);
		}
		if ("area".equals(op)) {
			// 100000 is the whole country; 110000 (a province) also matches its cities 1101xx
			String prefix = v;
			while (prefix.length() > 2 && prefix.endsWith("00")) {
				prefix = prefix.substring(0, prefix.length() - 2);
			}
			return v.startsWith("1000") || s.startsWith(prefix);
		}
		// dates by their day, as the app writes them ("2024-7-5") and as stored ("2024-07-05 10:00:00")
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		Date a = day.parse(s, new ParsePosition(0)), b = day.parse(v, new ParsePosition(0));
		if (a == null || b == null) {
			return false;
		}
		int c = a.compareTo(b);
		return "lte".equals(op) ? c <= 0 : c >= 0;
	}

	static int pageNo(Req r) {
		try {
			return Math.max(1, Integer.parseInt(r.q("page")));
		} catch (Exception e) {
			return 1;
		}
	}

	String pageUrl(Req r, int page) {
		StringBuilder sb = new StringBuilder(r.path + "/?page=" + page);
		if (r.rawQuery != null) {
			for (String pair : r.rawQuery.split("&")) {
				if (!pair.isEmpty() && !pair.startsWith("page=")) {
					sb.append('&').append(pair);
				}
			}
		}
		return sb.toString();
	}

	/** {"count","next","previous","results"}: 20 a page, 1-based; a page past the end has no results. */
	JsonObject page(Req r, List<JsonObject> items) {
		int p = pageNo(r);
		int from = Math.min(items.size(), (p - 1) * PAGE_SIZE);
		int to = Math.min(items.size(), from + PAGE_SIZE);
		JsonObject o = new JsonObject();
		o.addProperty("count", items.size());
		o.addProperty("next", to < items.size() ? pageUrl(r, p + 1) : null);
		o.addProperty("previous", p > 1 ? pageUrl(r, p - 1) : null);
		o.add("results", toArray(items.subList(from, to)));
		return o;
	}

	static JsonObject listOf(List<JsonObject> items) {
		JsonObject o = new JsonObject();
		o.addProperty("count", items.size());
		o.add("next", JsonNull.INSTANCE);
		o.add("previous", JsonNull.INSTANCE);
		o.add("results", toArray(items));
		return o;
	}

	static void sortDesc(List<JsonObject> items, final String field) {
		Collections.sort(items, (a, b) -> String.valueOf(str(b, field)).compareTo(String.valueOf(str(a, field))));
	}

	// ------------------------------------------------------------------ views of the data

	JsonObject tenantOf(JsonObject user) {
		for (JsonObject t : all("tenants")) {
			if (str(t, "tnnt").equals(str(user, "tnnt"))) {
				return t;
			}
		}
		return null;
	}

	List<Integer> inferiors(JsonObject user) {
		List<Integer> ids = new ArrayList<Integer>();
		for (JsonObject u : all("users")) {
			if (String.valueOf(uid(user)).equals(str(u, "superior_id"))) {
				ids.add(uid(u));
			}
		}
		return ids;
	}

	String fullname(String userId) {
		JsonObject u = find("users", userId);
		return u == null ? null : str(u, "fullname");
	}

	JsonObject userOut(JsonObject user) {
		JsonObject o = user.deepCopy();
		o.remove("password");
		o.addProperty("superior_fullname", fullname(str(user, "superior_id")));
		List<Integer> inf = inferiors(user);
		List<String> names = new ArrayList<String>();
		for (Integer i : inf) {
			names.add(fullname(String.valueOf(i)));
		}
		o.add("inforior_ids", toArray(inf));
		o.add("inforior_names", toArray(names));
		JsonObject t = tenantOf(user);
		o.addProperty("tenant_state", t == null ? 2 : t.get("state").getAsInt());
		o.addProperty("contact", has(user, "view_contacter") ? all("contacts").size() : 0);
		o.addProperty("enterprise", has(user, "view_contacter") ? all("enterprises").size() : 0);
		o.addProperty("avatar_url", "/account/api/user/" + uid(user) + "/avatar/");
		return o;
	}

	static String kindOf(JsonObject bulletin) {
		String k = str(bulletin, "klass");
		return "010003".equals(k) ? "bulletinwin" : "010004".equals(k) ? "bulletinabd" : "bulletin";
	}

	/** 0 refused, 1 metered by read_left (trial users), 2 open (formal users with the view permission). */
	static int permission(JsonObject bulletin, JsonObject user) {
		if (user == null) {
			return 0;
		}
		if (!formal(user)) {
			return 1;
		}
		return has(user, "view_" + kindOf(bulletin)) ? 2 : 0;
	}

	JsonObject markOf(JsonObject user, String bulletinId) {
		String key = (user == null ? "-" : str(user, "id")) + ":" + bulletinId;
		JsonObject m = marks.get(key);
		if (m == null) {
			m = new JsonObject();
			m.addProperty("is_read", false);
			m.addProperty("is_doubt", false);
			if (user != null) {
				marks.put(key, m);
			}
		}
		return m;
	}

	JsonObject bulletinOut(JsonObject b, JsonObject user) {
		JsonObject o = b.deepCopy();
		JsonObject m = markOf(user, str(b, "id"));
		JsonObject mo = new JsonObject();
		mo.addProperty("is_read", bool(m, "is_read"));
		mo.addProperty("is_doubt", bool(m, "is_doubt"));
		o.add("marks", mo);
		o.addProperty("permission", permission(b, user));
		o.addProperty("converted", bool(b, "converted"));
		return o;
	}

	List<JsonObject> bulletins(Req r, String kind) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject b : all("bulletins")) {
			if ((kind == null || kind.equals(kindOf(b))) && matches(b, r)) {
				out.add(bulletinOut(b, r.user));
			}
		}
		sortDesc(out, "released");
		return out;
	}

	/** Opening a bulletin marks it read; a metered (trial) read takes one from read_left the first time. */
	JsonObject openBulletin(Req r, JsonObject b) {
		int perm = permission(b, r.user);
		if (perm == 0) {
			throw bad("message", "没有权限查看该公告");
		}
		String key = str(r.user, "id") + ":" + str(b, "id");
		if (perm == 1 && !readOnce.contains(key)) {
			int left = r.user.has("read_left") ? r.user.get("read_left").getAsInt() : 0;
			if (left <= 0) {
				throw bad("message", "查看次数已用完");
			}
			r.user.addProperty("read_left", left - 1);
			readOnce.add(key);
		}
		markOf(r.user, str(b, "id")).addProperty("is_read", true);
		return bulletinOut(b, r.user);
	}

	static boolean holds(JsonObject o, String key, int id) {
		return strings(o, key).contains(String.valueOf(id));
	}

	/** Whether the user sees business b in a view_mode; null or "all" is every open business he sees. */
	boolean inView(JsonObject b, JsonObject user, String mode) {
		int me = uid(user);
		List<Integer> inf = inferiors(user);
		int assignee = b.get("assignee_id").getAsInt();
		boolean canceled = bool(b, "canceled");
		boolean mine = assignee == me, part = holds(b, "participant_ids", me);
		boolean infA = inf.contains(assignee), infP = false;
		for (Integer i : inf) {
			infP |= holds(b, "participant_ids", i);
		}
		boolean created = String.valueOf(me).equals(str(b, "creater_id"));
		if ("assignee".equals(mode)) {
			return !canceled && mine;
		} else if ("participant".equals(mode)) {
			return !canceled && part;
		} else if ("inferior_as_assignee".equals(mode)) {
			return !canceled && infA;
		} else if ("inferior_as_participant".equals(mode)) {
			return !canceled && infP;
		} else if ("canceled".equals(mode)) {
			return canceled && (mine || part || infA || infP || created);
		}
		return !canceled && (mine || part || infA || infP || created);
	}

	JsonObject businessInView(Req r, String id) {
		JsonObject b = need("businesses", id);
		// a view's own tasks, or one the user still sees in another view (his task handed to an inferior)
		if (!inView(b, r.user, r.q("view_mode")) && !inView(b, r.user, null)) {
			throw notFound();
		}
		return b;
	}

	JsonObject businessOut(JsonObject b) {
		JsonObject o = b.deepCopy();
		o.addProperty("assignee_name", fullname(str(b, "assignee_id")));
		JsonObject ent = find("enterprises", str(b, "enterprise_id"));
		if (ent != null) {
			o.addProperty("enterprise_name", str(ent, "name"));
		}
		List<String> linked = new ArrayList<String>();
		JsonArray contacters = new JsonArray();
		for (String cid : strings(b, "contacter_ids")) {
			JsonObject c = find("contacts", cid);
			if (c != null) {
				linked.add(cid);
				contacters.add(contactOut(c));
			}
		}
		// the linked contacts first, index for index with contacters, then the enterprise's others
		List<String> entIds = new ArrayList<String>(linked);
		for (JsonObject c : all("contacts")) {
			if (ent != null && str(ent, "id").equals(str(c, "enterprise_id")) && !entIds.contains(str(c, "id"))) {
				entIds.add(str(c, "id"));
			}
		}
		o.add("contacter_ids", toArray(linked));
		o.add("enterprise_contacter_ids", toArray(entIds));
		o.add("contacters", contacters);
		if (!o.has("participant_ids")) {
			o.add("participant_ids", new JsonArray());
		}
		if (!o.has("followed")) {
			o.addProperty("followed", "false");
		}
		o.remove("bulletin_ids");
		return o;
	}

	JsonObject contactOut(JsonObject c) {
		JsonObject o = c.deepCopy();
		JsonObject ent = find("enterprises", str(c, "enterprise_id"));
		o.addProperty("id", str(c, "id"));
		o.addProperty("enterprise_name", ent == null ? str(c, "enterprise_name") : str(ent, "name"));
		JsonArray related = new JsonArray();
		for (JsonObject b : all("businesses")) {
			if (!bool(b, "canceled") && strings(b, "contacter_ids").contains(str(c, "id"))) {
				related.add(str(b, "name"));
			}
		}
		o.add("related_business", related);
		return o;
	}

	JsonObject enterpriseOut(JsonObject e) {
		JsonObject o = e.deepCopy();
		o.addProperty("id", str(e, "id"));
		o.addProperty("contact_count", contactsOf(str(e, "id")).size());
		return o;
	}

	List<JsonObject> contactsOf(String enterpriseId) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject c : all("contacts")) {
			if (enterpriseId.equals(str(c, "enterprise_id"))) {
				out.add(c);
			}
		}
		return out;
	}

	JsonObject formalUser(JsonObject me, String id) {
		JsonObject u = find("users", id);
		return u != null && formal(u) && str(u, "tnnt").equals(str(me, "tnnt")) ? u : null;
	}

	// ------------------------------------------------------------------ captchas

	static final Pattern MOBILE = Pattern.compile("1\\d{10}");

	/**
	 * The six-digit code is stored under "purpose:mobile", so a newer code for the same purpose
	 * and number replaces the older one. It is recorded in OUTBOX and shown on stdout only when
	 * echo is set, so a test has to read it through lastCode.
	 */
	void sendCode(String channel, String mobile, String purpose) {
		String code = String.format("%06d", random.nextInt(1000000));
		captchas.put(purpose + ":" + mobile, code);
		String text = "voice".equals(channel) ? "语音验证码：" + code.replace("", " ").trim()
				: "您的验证码是" + code + "，10分钟内有效，请勿告诉他人。";
		OUTBOX.add(new Sent(channel, mobile, code));
		if (echo) {
			System.out.println("[" + channel + " to " + mobile + "] " + text);
		}
	}

	void checkCode(String purpose, String mobile, String code) {
		String want = captchas.get(purpose + ":" + mobile);
		if (want == null || !want.equals(code)) {
			throw bad("message", "验证码错误");
		}
		captchas.remove(purpose + ":" + mobile);
	}

	JsonObject userByMobile(String mobile) {
		for (JsonObject u : all("users")) {
			if (mobile.equals(str(u, "mobile_phone_number")) || (!formal(u) && mobile.equals(str(u, "username")))) {
				return u;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ endpoints

	void routes() {
		String id = "([^/]+)";

		// ---- account
		on("POST", "/account/api/login", false, r -> {
			JsonObject b = r.obj();
			JsonObject tenant = null;
			for (JsonObject t : all("tenants")) {
				if (str(t, "tnnt").equals(str(b, "tnnt"))) {
					tenant = t;
				}
			}
			if (tenant == null) {
				throw fieldError("non_field_errors", "公司不存在");
			}
			for (JsonObject u : all("users")) {
				if (formal(u) && str(u, "tnnt").equals(str(b, "tnnt")) && str(u, "username").equals(str(b, "username"))
						&& str(u, "password").equals(str(b, "password")) && "1".equals(str(u, "state"))) {
					u.addProperty("last_login", now());
					return session(u);
				}
			}
			throw fieldError("non_field_errors", "用户名或密码错误");
		});
		on("POST", "/account/api/logout", true, r -> {
			tokens.remove(r.ex.getRequestHeaders().getFirst("Authorization").substring(6).trim());
			return detail("已退出");
		});
		on("GET", "/account/api/user/me", true, r -> userOut(r.user));
		on("GET", "/account/api/settings", true, r -> userOut(r.user));
		on("PUT", "/account/api/settings", true, r -> {
			JsonObject b = r.obj();
			if (b.has("fullname") && empty(str(b, "fullname"))) {
				throw fieldError("fullname", "姓名不能为空");
			}
			String mobile = str(b, "mobile_phone_number");
			if (!empty(mobile) && !MOBILE.matcher(mobile).matches()) {
				throw fieldError("mobile_phone_number", "手机号码格式不正确");
			}
			for (String k : new String[] {"fullname", "mobile_phone_number", "phone_number", "email", "position", "department_name", "gender"}) {
				if (b.has(k) && !b.get(k).isJsonNull() && !("gender".equals(k) && empty(str(b, k)))) {
					r.user.addProperty(k, str(b, k));
				}
			}
			return userOut(r.user);
		});
		on("POST", "/account/password", true, r -> {
			JsonObject b = r.obj();
			String current = str(b, "password_current"), next = str(b, "password_new"), confirm = str(b, "password_new_confirm");
			if (empty(next)) {
				throw fieldError("password_new", "新密码不能为空");
			}
			if (str(r.user, "password").equals(current)) {
				if (!next.equals(confirm)) {
					throw fieldError("password_new_confirm", "两次输入的密码不一致");
				}
			} else if (current != null && current.equals(str(r.user, "mobile_phone_number"))) {
				checkCode("password_reset", current, confirm);
			} else {
				throw fieldError("password_current", "原密码错误");
			}
			r.user.addProperty("password", next);
			return detail("密码已修改");
		});
		on("GET", "/account/api/avatar", false, r -> {
			byte[] img = r.user == null ? null : avatars.get(str(r.user, "id"));
			if (img == null) {
				throw notFound();
			}
			return new Raw(img);
		});
		on("PUT", "/account/api/avatar", true, r -> {
			byte[] img = multipartPart(r, "avatar");
			if (img == null || img.length == 0) {
				throw fieldError("avatar", "没有上传头像");
			}
			avatars.put(str(r.user, "id"), img);
			return msg("avatar_url", "/account/api/user/" + uid(r.user) + "/avatar/");
		});
		on("GET", "/account/api/user/" + id + "/avatar", false, r -> {
			byte[] img = avatars.get(r.p(1));
			if (img == null) {
				throw notFound();
			}
			return new Raw(img);
		});
		on("GET", "/account/api/user/splist", true, r -> {
			List<String> ids = r.query.containsKey("ids") ? r.query.get("ids") : null;
			JsonArray out = new JsonArray();
			for (JsonObject u : all("users")) {
				boolean visible = formal(r.user) ? formal(u) && str(u, "tnnt").equals(str(r.user, "tnnt")) : u == r.user;
				if (visible && (ids == null || ids.contains(str(u, "id")))
						&& (r.q("state") == null || r.q("state").equals(str(u, "state")))) {
					JsonObject p = new JsonObject();
					p.addProperty("id", uid(u));
					p.addProperty("fullname", str(u, "fullname"));
					p.addProperty("avatar_url", "/account/api/user/" + uid(u) + "/avatar/");
					out.add(p);
				}
			}
			return out;
		});
		on("POST", "/account/api/(sns/register|register|password/reset)/(sms|voice)/captcha", false, r -> {
			String mobile = str(r.obj(), "username");
			if (mobile == null || !MOBILE.matcher(mobile).matches()) {
				throw bad("message", "手机号码格式不正确");
			}
			boolean reset = r.p(1).startsWith("password");
			JsonObject u = userByMobile(mobile);
			if (reset && (u == null || !formal(u))) {
				throw bad("message", "该手机号未绑定账号");
			}
			if (!reset && u != null) {
				throw bad("message", "该手机号已注册");
			}
			sendCode(r.p(2), mobile, reset ? "password_reset" : "register");
			return detail("验证码已发送");
		});

		// ---- trial accounts
		on("POST", "/mobile/api/send_captcha", false, r -> {
			JsonObject b = r.obj();
			String mobile = str(b, "mobile"), method = str(b, "method"), type = str(b, "check_type");
			if (mobile == null || !MOBILE.matcher(mobile).matches()) {
				throw bad("message", "手机号码格式不正确");
			}
			if (!"sms".equals(method) && !"voice".equals(method) || !"signup".equals(type) && !"reset".equals(type)) {
				throw bad("message", "参数错误");
			}
			JsonObject u = userByMobile(mobile);
			if ("signup".equals(type) && u != null) {
				throw bad("message", "该手机号已注册");
			}
			if ("reset".equals(type) && (u == null || formal(u))) {
				throw bad("message", "该手机号未注册试用账号");
			}
			sendCode(method, mobile, type);
			return detail("验证码已发送");
		});
		on("POST", "/trial/api/signup", false, r -> {
			JsonObject b = r.obj();
			String mobile = str(b, "mobile_phone_number");
			if (mobile == null || !MOBILE.matcher(mobile).matches()) {
				throw bad("message", "手机号码格式不正确");
			}
			if (empty(str(b, "fullname")) || empty(str(b, "password"))) {
				throw bad("message", "姓名和密码不能为空");
			}
			if (userByMobile(mobile) != null) {
				throw bad("message", "该手机号已注册");
			}
			checkCode("signup", mobile, str(b, "captcha"));
			JsonObject trial = seed.getAsJsonObject("trial");
			Calendar until = Calendar.getInstance();
			until.add(Calendar.DAY_OF_MONTH, trial.get("free_days").getAsInt());
			JsonObject u = new JsonObject();
			u.addProperty("id", nextId("users"));
			u.addProperty("tnnt", str(trial, "tnnt"));
			u.addProperty("username", mobile);
			u.addProperty("password", str(b, "password"));
			u.addProperty("formal_user", false);
			u.addProperty("fullname", str(b, "fullname"));
			u.addProperty("company", str(b, "company"));
			u.addProperty("mobile_phone_number", mobile);
			u.addProperty("state", "1");
			u.add("permissions", new JsonArray());
			u.add("groups", new JsonArray());
			u.addProperty("has_upgrade", 0);
			u.addProperty("read_left", trial.get("read_left").getAsInt());
			JsonObject dict = new JsonObject();
			dict.addProperty("free_period", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
			dict.addProperty("area_select", false);
			u.add("trial_dict", dict);
			all("users").add(u);
			return session(u);
		});
		on("POST", "/trial/api/login", false, r -> {
			JsonObject b = r.obj();
			for (JsonObject u : all("users")) {
				if (!formal(u) && str(u, "username").equals(str(b, "username")) && str(u, "password").equals(str(b, "password"))) {
					String until = str(u.getAsJsonObject("trial_dict"), "free_period");
					if (until != null && until.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
						JsonObject o = msg("error", "1001");
						o.addProperty("message", "试用期已结束");
						throw new Fail(400, o);
					}
					return session(u);
				}
			}
			throw bad("message", "用户名或密码错误");
		});
		on("POST", "/trial/api/reset", false, r -> {
			JsonObject b = r.obj();
			String mobile = str(b, "mobile");
			JsonObject u = mobile == null ? null : userByMobile(mobile);
			if (u == null || formal(u)) {
				throw bad("message", "该手机号未注册试用账号");
			}
			if (empty(str(b, "password"))) {
				throw bad("message", "密码不能为空");
			}
			checkCode("reset", mobile, str(b, "captcha"));
			u.addProperty("password", str(b, "password"));
			return session(u);
		});
		on("GET", "/trial/api/upgrade", true, r -> {
			if (formal(r.user)) {
				throw bad("message", "已是正式用户");
			}
			r.user.addProperty("has_upgrade", 1);
			return msg("has_upgrade", "1");
		});
		on("GET", "/trial/api/trial/" + id, true, r -> openBulletin(r, need("bulletins", r.p(1))));

		// ---- bulletins, plans and search
		for (int i = 0; i < 3; i++) {
			final String kind = KINDS[i];
			on("GET", "/data/api/" + kind, true, r -> {
				require(r, "view_" + kind);
				return page(r, bulletins(r, kind));
			});
			on("GET", "/data/api/" + kind + "/" + id, true, r -> {
				require(r, "view_" + kind);
				return openBulletin(r, need("bulletins", r.p(1)));
			});
			on("PUT", "/procurement/api/" + kind + "/mark", true, r -> {
				require(r, "mark_" + kind + "_doubt");
				JsonArray out = new JsonArray();
				for (JsonElement e : r.arr()) {
					JsonObject m = e.getAsJsonObject();
					JsonObject b = find("bulletins", str(m, "bulletin_id"));
					if (b == null || !kind.equals(kindOf(b))) {
						throw notFound();
					}
					boolean doubt = bool(m, "is_doubt");
					markOf(r.user, str(b, "id")).addProperty("is_doubt", doubt);
					JsonObject o = msg("bulletin_id", str(b, "id"));
					o.addProperty("is_doubt", doubt);
					out.add(o);
				}
				return out;
			});
		}
		on("GET", "/procurement/api/bulletinibd", true, r -> {
			require(r, "view_bulletinibd");
			return page(r, plans(r));
		});
		on("GET", "/plugin/api/bulletinibd", true, r -> {
			require(r, "view_bulletinibd");
			return page(r, plans(r));
		});
		on("GET", "/plugin/api/bulletinibd/" + id, true, r -> {
			require(r, "view_bulletinibd");
			return need("plans", r.p(1));
		});
		on("GET", "/seek/api/search2", true, r -> page(r, bulletins(r, null)));
		on("GET", "/seek/api/search2/" + id, true, r -> openBulletin(r, need("bulletins", r.p(1))));
		on("GET", "/seek/api/search/count", true, r -> {
			JsonObject o = new JsonObject();
			o.addProperty("read_left", r.user.has("read_left") ? r.user.get("read_left").getAsInt() : 0);
			return o;
		});
		on("GET", "/mobile/api/main", false, r -> page(r, bulletins(r, null)));
		on("GET", "/data/bulletincontent/" + id, true, r -> {
			String content = str(need("bulletins", r.p(1)), "content");
			return msg("content", content == null ? "" : content);
		});
		on("GET", "/mobile/api/popular_words", false, r -> {
			// one group a request, the next group on the next, going round the seed's words
			JsonArray seedWords = seed.getAsJsonArray("popular_words");
			JsonArray group = new JsonArray();
			for (int i = 0; i < HOT_WORDS_PER_GROUP; i++) {
				group.add(seedWords.get(hotWordsServed++ % seedWords.size()));
			}
			JsonObject o = new JsonObject();
			o.add("words", group);
			return o;
		});
		// The hot tender, winning-tenderer, province and proposed lists are served as they stand
		// in the seed. They are not worked out from the bulletins, so they do not change when
		// other endpoints change the data.
		on("GET", "/data/api/hot_tender", false, r -> listOf(objects(seed.getAsJsonObject("hot").getAsJsonArray("tender"))));
		on("GET", "/data/api/hot_wintenderer", false, r -> listOf(objects(seed.getAsJsonObject("hot").getAsJsonArray("wintenderer"))));
		on("GET", "/data/api/hot_province", false, r -> {
			JsonObject byCategory = seed.getAsJsonObject("hot").getAsJsonObject("province");
			String c = r.q("categories");
			return c != null && byCategory.has(c) ? byCategory.get(c) : byCategory.get("default");
		});
		on("GET", "/data/api/hot_proposed", false, r -> seed.getAsJsonObject("hot").get("proposed"));

		// ---- businesses
		on("GET", "/procurement/api/business/statistic", true, r -> {
			JsonObject o = new JsonObject();
			for (String mode : new String[] {"assignee", "participant", "inferior_as_assignee", "inferior_as_participant"}) {
				int n = 0;
				for (JsonObject b : all("businesses")) {
					n += inView(b, r.user, mode) ? 1 : 0;
				}
				o.addProperty(mode, n);
			}
			return o;
		});
		on("GET", "/procurement/api/business", true, r -> {
			require(r, "view_business");
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject b : all("businesses")) {
				if (inView(b, r.user, r.q("view_mode"))) {
					JsonObject o = businessOut(b);
					if (matches(o, r)) {
						out.add(o);
					}
				}
			}
			sortDesc(out, "modified");
			return page(r, out);
		});
		on("POST", "/procurement/api/business", true, r -> {
			require(r, "view_business");
			JsonObject b = r.obj();
			if (empty(str(b, "name"))) {
				throw fieldError("name", "项目名称不能为空");
			}
			if (str(b, "assignee_id") == null || formalUser(r.user, str(b, "assignee_id")) == null) {
				throw fieldError("assignee_id", "负责人不存在");
			}
			JsonObject bulletin = find("bulletins", str(b, "bulletin_id"));
			JsonObject t = new JsonObject();
			t.addProperty("id", nextId("businesses"));
			for (String k : new String[] {"name", "amount", "location", "method", "requirements", "published", "bulletin_id", "enterprise_name"}) {
				t.addProperty(k, str(b, k));
			}
			t.addProperty("assignee_id", b.get("assignee_id").getAsInt());
			JsonArray parts = new JsonArray();
			for (String p : strings(b, "participant_ids")) {
				if (formalUser(r.user, p) != null) {
					parts.add(Integer.parseInt(p));
				}
			}
			t.add("participant_ids", parts);
			String entId = null;
			for (JsonObject e : all("enterprises")) {
				if (str(e, "name").equals(str(b, "enterprise_name"))) {
					entId = str(e, "id");
				}
			}
			t.addProperty("enterprise_id", entId);
			JsonArray linked = new JsonArray();
			JsonElement cs = b.get("contacters");
			if (cs != null && cs.isJsonArray()) {
				for (JsonElement e : cs.getAsJsonArray()) {
					JsonObject c = e.getAsJsonObject();
					if (!empty(str(c, "name"))) {
						JsonObject nc = newContact(r.user);
						nc.addProperty("name", str(c, "name"));
						nc.addProperty("phone_number_1", str(c, "phone"));
						nc.addProperty("enterprise_id", entId);
						all("contacts").add(nc);
						linked.add(str(nc, "id"));
					}
				}
			}
			t.add("contacter_ids", linked);
			if (bulletin != null) {
				bulletin.addProperty("converted", true);
				t.addProperty("from_bulletin", str(bulletin, "title"));
				t.addProperty("source", str(bulletin, "source"));
				t.addProperty("opened", str(bulletin, "opened"));
				t.addProperty("place_of_opening", str(bulletin, "place_of_opening"));
				t.addProperty("deadline", str(bulletin, "deadline"));
				t.addProperty("purchased", str(bulletin, "purchased"));
			}
			t.addProperty("state", "0");
			t.addProperty("progress", "00");
			t.addProperty("creater_id", uid(r.user));
			t.addProperty("creater_name", str(r.user, "fullname"));
			t.addProperty("modifier_name", str(r.user, "fullname"));
			t.addProperty("created", now());
			t.addProperty("modified", now());
			all("businesses").add(t);
			return businessOut(t);
		});
		on("PATCH", "/procurement/api/business/change_assignee", true, r -> {
			require(r, "view_business");
			JsonArray items = r.arr();
			for (JsonElement e : items) {
				JsonObject m = e.getAsJsonObject();
				JsonObject b = find("businesses", str(m, "id"));
				if (b == null || !inView(b, r.user, r.q("view_mode")) || formalUser(r.user, str(m, "assignee_id")) == null) {
					throw denied();
				}
			}
			JsonArray out = new JsonArray();
			for (JsonElement e : items) {
				JsonObject m = e.getAsJsonObject();
				JsonObject b = find("businesses", str(m, "id"));
				b.addProperty("assignee_id", m.get("assignee_id").getAsInt());
				touch(b, r.user);
				out.add(count("id", b.get("id").getAsInt()));
			}
			return out;
		});
		on("PATCH", "/procurement/api/business/cancel", true, r -> {
			require(r, "view_business");
			String mode = r.q("view_mode");
			JsonArray items = r.arr();
			for (JsonElement e : items) {
				JsonObject b = find("businesses", str(e.getAsJsonObject(), "id"));
				if (b == null || !("assignee".equals(mode) || "inferior_as_assignee".equals(mode)) || !inView(b, r.user, mode)) {
					throw denied();
				}
			}
			JsonArray out = new JsonArray();
			for (JsonElement e : items) {
				JsonObject b = find("businesses", str(e.getAsJsonObject(), "id"));
				b.addProperty("canceled", true);
				b.addProperty("comment", str(e.getAsJsonObject(), "comment"));
				b.addProperty("closed", now());
				touch(b, r.user);
				out.add(count("id", b.get("id").getAsInt()));
			}
			return out;
		});
		on("GET", "/procurement/api/business/" + id, true, r -> {
			require(r, "view_business");
			return businessOut(businessInView(r, r.p(1)));
		});
		on("GET", "/procurement/api/business/" + id + "/show_activities", true, r -> {
			require(r, "view_business");
			JsonObject b = businessInView(r, r.p(1));
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject a : all("activities")) {
				if (str(b, "id").equals(str(a, "business_id"))) {
					out.add(a);
				}
			}
			sortDesc(out, "recorded");
			return toArray(out);
		});
		on("POST", "/procurement/api/business/" + id + "/edit_activity", true, r -> {
			require(r, "view_business");
			JsonObject b = businessInView(r, r.p(1));
			JsonObject body = r.obj();
			if (empty(str(body, "content"))) {
				throw fieldError("content", "记录内容不能为空");
			}
			JsonObject a = new JsonObject();
			a.addProperty("id", nextId("activities"));
			a.addProperty("business_id", b.get("id").getAsInt());
			a.addProperty("content", str(body, "content"));
			a.addProperty("event", "record");
			a.addProperty("recorded", empty(str(body, "recorded")) ? now() : str(body, "recorded"));
			a.addProperty("creater", str(r.user, "id"));
			a.addProperty("creater_name", str(r.user, "fullname"));
			a.addProperty("modifier", str(r.user, "id"));
			a.addProperty("modifier_name", str(r.user, "fullname"));
			a.addProperty("created", now());
			a.addProperty("modified", now());
			all("activities").add(a);
			touch(b, r.user);
			return a;
		});
		on("GET", "/procurement/api/business/" + id + "/show_bulletins", true, r -> {
			require(r, "view_business");
			JsonObject b = businessInView(r, r.p(1));
			List<String> ids = strings(b, "bulletin_ids");
			if (str(b, "bulletin_id") != null && !ids.contains(str(b, "bulletin_id"))) {
				ids.add(0, str(b, "bulletin_id"));
			}
			JsonArray out = new JsonArray();
			for (String bid : ids) {
				JsonObject bulletin = find("bulletins", bid);
				if (bulletin != null) {
					out.add(bulletinOut(bulletin, r.user));
				}
			}
			return out;
		});
		on("PUT", "/procurement/api/business/" + id + "/(add|remove)_participants", true, r -> {
			require(r, "view_business");
			JsonObject b = businessInView(r, r.p(1));
			boolean add = "add".equals(r.p(2));
			JsonArray ps = b.has("participant_ids") ? b.getAsJsonArray("participant_ids") : new JsonArray();
			JsonArray out = new JsonArray();
			for (JsonElement e : r.arr()) {
				JsonObject o = new JsonObject();
				o.add("id", e);
				JsonObject u = formalUser(r.user, e.getAsString());
				if (u == null) {
					o.addProperty("message", "用户不存在");
				} else {
					JsonPrimitive pid = new JsonPrimitive(uid(u));
					ps.remove(pid);
					if (add) {
						ps.add(pid);
					}
				}
				out.add(o);
			}
			b.add("participant_ids", ps);
			touch(b, r.user);
			return out;
		});
		on("PUT", "/procurement/api/business/" + id + "/(add|remove)_contacters", true, r -> {
			require(r, "view_business");
			JsonObject b = businessInView(r, r.p(1));
			boolean add = "add".equals(r.p(2));
			List<String> linked = strings(b, "contacter_ids");
			JsonArray out = new JsonArray();
			for (JsonElement e : r.arr()) {
				String cid = e.getAsString();
				if (find("contacts", cid) == null) {
					continue;
				}
				linked.remove(cid);
				if (add) {
					linked.add(cid);
				}
				out.add(msg("id", cid));
			}
			b.add("contacter_ids", toArray(linked));
			touch(b, r.user);
			return out;
		});
		on("GET", "/procurement/api/util", true, r -> {
			boolean may = has(r.user, "view_contacter");
			if ("contact_all".equals(r.q("view_mode"))) {
				return count("contact", may ? all("contacts").size() : 0);
			}
			if ("contact_in_enterprise".equals(r.q("view_mode")) && r.q("enterprise_id") != null) {
				return count("contact", may ? contactsOf(r.q("enterprise_id")).size() : 0);
			}
			throw bad("detail", "未知的 view_mode");
		});

		// ---- contacts and enterprises
		on("GET", "/procurement/api/contacter/splist", true, r -> {
			require(r, "view_contacter");
			JsonArray out = new JsonArray();
			List<String> ids = r.query.containsKey("ids") ? r.query.get("ids") : Collections.<String>emptyList();
			for (JsonObject c : all("contacts")) {
				if (ids.contains(str(c, "id"))) {
					out.add(contactOut(c));
				}
			}
			return out;
		});
		on("PUT", "/procurement/api/contacter/delete", true, r -> {
			require(r, "view_contacter");
			return deleteAll(r, "contacts");
		});
		on("GET", "/procurement/api/contacter", true, r -> {
			require(r, "view_contacter");
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject c : all("contacts")) {
				JsonObject o = contactOut(c);
				if (matches(o, r)) {
					out.add(o);
				}
			}
			return r.q("show_all") != null ? listOf(out) : page(r, out);
		});
		on("POST", "/procurement/api/contacter", true, r -> {
			require(r, "view_contacter");
			JsonObject c = newContact(r.user);
			editContact(c, r.obj());
			all("contacts").add(c);
			return contactOut(c);
		});
		on("GET", "/procurement/api/contacter/" + id, true, r -> {
			require(r, "view_contacter");
			return contactOut(need("contacts", r.p(1)));
		});
		on("PUT", "/procurement/api/contacter/" + id, true, r -> {
			require(r, "view_contacter");
			JsonObject c = need("contacts", r.p(1));
			JsonObject copy = c.deepCopy();
			editContact(copy, r.obj());
			copy.addProperty("modifier_name", str(r.user, "fullname"));
			copy.addProperty("modified", now());
			for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
				c.add(e.getKey(), e.getValue());
			}
			return contactOut(c);
		});
		on("GET", "/procurement/api/enterprise/splist", true, r -> {
			require(r, "view_contacter");
			JsonArray out = new JsonArray();
			for (JsonObject e : all("enterprises")) {
				JsonObject o = msg("id", str(e, "id"));
				o.addProperty("name", str(e, "name"));
				out.add(o);
			}
			return out;
		});
		on("PUT", "/procurement/api/enterprise/delete", true, r -> {
			require(r, "view_contacter");
			return deleteAll(r, "enterprises");
		});
		on("GET", "/procurement/api/enterprise", true, r -> {
			require(r, "view_contacter");
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject e : all("enterprises")) {
				if (matches(e, r)) {
					out.add(enterpriseOut(e));
				}
			}
			return r.q("show_all") != null ? listOf(out) : page(r, out);
		});
		on("POST", "/procurement/api/enterprise", true, r -> {
			require(r, "view_contacter");
			JsonObject e = new JsonObject();
			e.addProperty("id", nextId("enterprises"));
			e.addProperty("created", now());
			e.addProperty("creater_name", str(r.user, "fullname"));
			editEnterprise(e, r.obj(), r.user);
			all("enterprises").add(e);
			return enterpriseOut(e);
		});
		on("GET", "/procurement/api/enterprise/" + id, true, r -> {
			require(r, "view_contacter");
			return enterpriseOut(need("enterprises", r.p(1)));
		});
		on("PUT", "/procurement/api/enterprise/" + id, true, r -> {
			require(r, "view_contacter");
			JsonObject e = need("enterprises", r.p(1));
			JsonObject copy = e.deepCopy();
			editEnterprise(copy, r.obj(), r.user);
			for (Map.Entry<String, JsonElement> x : copy.entrySet()) {
				e.add(x.getKey(), x.getValue());
			}
			return enterpriseOut(e);
		});

		// ---- notifications and statistics
		on("GET", "/notification/api/general_notification/mobile", true, r -> {
			String mode = r.q("view_mode");
			List<JsonObject> out = new ArrayList<JsonObject>();
			for (JsonObject n : all("notifications")) {
				if (str(n, "user_id").equals(str(r.user, "id"))
						&& (mode == null || "read".equals(mode) == bool(n, "read"))) {
					out.add(n);
				}
			}
			sortDesc(out, "event_time");
			JsonObject page = page(r, out);
			if (pageNo(r) > 1 && page.getAsJsonArray("results").size() == 0) {
				throw new Fail(404, detail("Invalid page: That page contains no results"));
			}
			return page;
		});
		on("PUT", "/notification/api/general_notification/read_all", true, r -> {
			int n = 0;
			for (JsonObject x : all("notifications")) {
				if (str(x, "user_id").equals(str(r.user, "id")) && !bool(x, "read")) {
					x.addProperty("read", true);
					n++;
				}
			}
			return count("count", n);
		});
		on("PUT", "/notification/api/general_notification/" + id, true, r -> {
			JsonObject n = need("notifications", r.p(1));
			if (!str(n, "user_id").equals(str(r.user, "id"))) {
				throw notFound();
			}
			JsonObject b = r.obj();
			n.addProperty("read", !b.has("read") || bool(b, "read"));
			return n;
		});
		on("GET", "/procurement/api/statistic", true, r -> {
			// The week and month figures come straight from the seed's statistics object. They do
			// not count the businesses or activities held in memory, so creating or cancelling a
			// task leaves them unchanged.
			JsonElement s = r.q("view_mode") == null ? null : seed.getAsJsonObject("statistics").get(r.q("view_mode"));
			if (s == null) {
				throw bad("detail", "view_mode 只能是 week 或 month");
			}
			return s;
		});

		// ---- util
		on("GET", "/utils/api/version/Android", false, r -> {
			JsonObject o = new JsonObject();
			JsonObject v = seed.getAsJsonObject("version").deepCopy();
			// The download link is built from the request's Host header plus the seed's path, so
			// it points back at this server on whatever port it bound. The route below then
			// answers that path with a few fixed bytes.
			v.addProperty("downloadUrl", "http://" + r.ex.getRequestHeaders().getFirst("Host") + str(v, "downloadUrl"));
			o.add("ret", v);
			return o;
		});
		// the download on this server, a file that is no package (the app's own package check turns it down)
		on("GET", str(seed.getAsJsonObject("version"), "downloadUrl"), false,
			r -> new Raw("stand-in download".getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive"));
		// Define.HELP_URL
		on("GET", "/web/app/help.html", false, r -> new Raw(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
			+ "<title>帮助</title></head>"
			+ "<body><h1>帮助</h1><p>遇到问题，可在“设置 → 关于”中提交意见反馈，或拨打客服电话。</p></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
	}

	static JsonObject count(String key, int n) {
		JsonObject o = new JsonObject();
		o.addProperty(key, n);
		return o;
	}

	static List<JsonObject> objects(JsonArray a) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : a) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}

	List<JsonObject> plans(Req r) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonObject p : all("plans")) {
			if (matches(p, r)) {
				out.add(p);
			}
		}
		sortDesc(out, "update_date");
		return out;
	}

	void touch(JsonObject business, JsonObject user) {
		business.addProperty("modified", now());
		business.addProperty("modifier_name", str(user, "fullname"));
	}

	JsonObject newContact(JsonObject user) {
		JsonObject c = new JsonObject();
		c.addProperty("id", nextId("contacts"));
		c.addProperty("created", now());
		c.addProperty("modified", now());
		c.addProperty("creater_name", str(user, "fullname"));
		c.addProperty("modifier_name", str(user, "fullname"));
		return c;
	}

	static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
	static final Pattern PHONE = Pattern.compile("[0-9+\\-() ]{5,20}");
	static final Pattern POST_CODE = Pattern.compile("\\d{6}");

	/** Applies a contact body (create or edit); the client's created/modified/*_name/related_business are ignored. */
	void editContact(JsonObject c, JsonObject b) {
		String[] keys = {"name", "phone_number_1", "phone_number_2", "email", "address", "post_code", "gender",
			"birthdate", "summary", "department_name", "position"};
		for (String k : keys) {
			if (b.has(k)) {
				c.addProperty(k, str(b, k));
			}
		}
		if (empty(str(c, "name"))) {
			throw fieldError("name", "姓名不能为空");
		}
		check(c, "post_code", POST_CODE, "邮编格式不正确");
		check(c, "email", EMAIL, "邮箱格式不正确");
		check(c, "phone_number_2", PHONE, "电话号码格式不正确");
		check(c, "phone_number_1", PHONE, "电话号码格式不正确");
		if (b.has("enterprise_id")) {
			String eid = str(b, "enterprise_id");
			if (!empty(eid) && find("enterprises", eid) == null) {
				throw fieldError("enterprise_id", "客户不存在");
			}
			c.addProperty("enterprise_id", empty(eid) ? null : eid);
		} else if (b.has("enterprise_name")) {
			String eid = null;
			for (JsonObject e : all("enterprises")) {
				if (str(e, "name").equals(str(b, "enterprise_name"))) {
					eid = str(e, "id");
				}
			}
			c.addProperty("enterprise_id", eid);
			c.addProperty("enterprise_name", str(b, "enterprise_name"));
		}
	}

	static void check(JsonObject o, String field, Pattern p, String message) {
		String v = str(o, field);
		if (!empty(v) && !p.matcher(v.trim()).matches()) {
			throw fieldError(field, message);
		}
	}

	/** Applies an enterprise body; details {addresses|emails|phone_numbers: {"0": ...}} fill address, email, phone_number. */
	void editEnterprise(JsonObject e, JsonObject b, JsonObject user) {
		String[] keys = {"name", "short_name", "location", "address", "post_code", "fax_number", "code_number",
			"website", "summary", "phone_number", "industry"};
		for (String k : keys) {
			if (b.has(k)) {
				e.addProperty(k, str(b, k));
			}
		}
		JsonElement d = b.get("details");
		if (d != null && d.isJsonObject()) {
			String[][] pairs = {{"addresses", "address"}, {"emails", "email"}, {"phone_numbers", "phone_number"}};
			for (String[] pr : pairs) {
				JsonElement m = d.getAsJsonObject().get(pr[0]);
				if (m != null && m.isJsonObject() && m.getAsJsonObject().has("0")) {
					String v = str(m.getAsJsonObject(), "0");
					if ("phone_numbers".equals(pr[0]) && !empty(v) && !PHONE.matcher(v.trim()).matches()) {
						JsonObject err = new JsonObject();
						err.add("details", msg("phone_numbers", "电话号码格式不正确"));
						throw new Fail(400, err);
					}
					e.addProperty(pr[1], v);
				}
			}
		}
		String name = str(e, "name");
		if (empty(name)) {
			throw fieldError("name", "客户名称不能为空");
		}
		for (JsonObject other : all("enterprises")) {
			if (name.equals(str(other, "name")) && !str(other, "id").equals(str(e, "id"))) {
				throw fieldError("name", "客户名称已存在");
			}
		}
		check(e, "post_code", POST_CODE, "邮编格式不正确");
		check(e, "fax_number", PHONE, "传真号码格式不正确");
		e.addProperty("modified", now());
		e.addProperty("modifier_name", str(user, "fullname"));
	}

	/** Batch delete: [{"id"}] when all went; else 400 with [{"id","message"}] (those without a message went). */
	JsonArray deleteAll(Req r, String coll) {
		JsonArray out = new JsonArray();
		boolean failed = false;
		for (JsonElement e : r.arr()) {
			String oid = e.getAsString();
			JsonObject o = find(coll, oid);
			JsonObject res = msg("id", oid);
			if (o == null) {
				res.addProperty("message", "不存在");
			} else if ("enterprises".equals(coll) && !contactsOf(oid).isEmpty()) {
				res.addProperty("message", "该客户下还有联系人，不能删除");
			} else {
				all(coll).remove(o);
				if ("contacts".equals(coll)) {
					for (JsonObject b : all("businesses")) {
						List<String> ids = strings(b, "contacter_ids");
						if (ids.remove(oid)) {
							b.add("contacter_ids", toArray(ids));
						}
					}
				}
			}
			failed |= res.has("message");
			out.add(res);
		}
		if (failed) {
			throw new Fail(400, out);
		}
		return out;
	}

	/** The bytes of one part of a multipart body; the boundary comes from the header or the body's first line. */
	static byte[] multipartPart(Req r, String name) {
		String body = new String(r.raw, StandardCharsets.ISO_8859_1);
		String boundary = null;
		for (String ct : r.ex.getRequestHeaders().getOrDefault("Content-Type", Collections.<String>emptyList())) {
			int i = ct.indexOf("boundary=");
			if (i >= 0) {
				boundary = "--" + ct.substring(i + 9).replace("\"", "").split(";")[0].trim();
			}
		}
		if (boundary == null || !body.contains(boundary)) {
			int eol = body.indexOf("\r\n");
			if (!body.startsWith("--") || eol < 0) {
				return null;
			}
			boundary = body.substring(0, eol);
		}
		for (String part : body.split(Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.substring(0, head).contains("name=\"" + name + "\"")) {
				continue;
			}
			String data = part.substring(head + 4);
			if (data.endsWith("\r\n")) {
				data = data.substring(0, data.length() - 2);
			}
			return data.getBytes(StandardCharsets.ISO_8859_1);
		}
		return null;
	}
}
