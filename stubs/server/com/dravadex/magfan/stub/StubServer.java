/*
 * Stand-in for the app's remote API servers (pp.api.example, pp.publisher.example, as.api.example,
 * as.publisher.example, notification.pp.publisher.example, stats.example) and for the hosts their
 * answers name: img.stub.example (images, cover zips), dl.stub.example (APKs) and the web pages of
 * www/ad/goods.stub.example. Used by the tests and the start class: start() binds a free loopback
 * port and sets http.proxyHost/http.proxyPort, so the app's own absolute URLs reach it; reset()
 * restores the state (sessions, collection, records) to the data's initial state; records() lists
 * what the app reported, in order: "access {params}", "download <id>", "slide_click <slideid>",
 * "suggestion <text> <<email>>".
 * Wire form: POST form-encoded or GET, Cookie PHPSESSID; the body is the content,
 * the metadata are response headers (result, error-code, total-count, title, link, collected,
 * intro, img, phpsessid, updateurl). Answers come from stubs/data: *.jsonl (one JSON object per
 * line, '#' lines are comments), server.properties, the *.html templates, img/ and covers/<date>/.
 */
package com.dravadex.magfan.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
	private static final Path DATA = new File("stubs/data").toPath();
	private static final Pattern FIELD = Pattern.compile("\"(\\w+)\":(?:\"([^\"]*)\"|([^,}]*))");
	private static HttpServer server;
	private static final Set<String> sessions = new HashSet<>();
	private static final Set<String> collection = new LinkedHashSet<>();
	private static final List<String> records = new ArrayList<>();

	private StubServer() {
	}

	public static synchronized int start() {
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			server.createContext("/", StubServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}));
			// Started from a daemon thread, so the server's dispatcher thread is a daemon too.
			Thread starter = new Thread(server::start);
			starter.setDaemon(true);
			starter.start();
			try {
				starter.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			reset();
		}
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}

	public static synchronized void reset() {
		sessions.clear();
		records.clear();
		collection.clear();
		for (String id : config().getProperty("collection", "").split(",")) {
			if (!id.isEmpty()) collection.add(id);
		}
	}

	public static synchronized List<String> records() {
		return new ArrayList<>(records);
	}

	/** The article ids in the collection. */
	public static synchronized List<String> collection() {
		return new ArrayList<>(collection);
	}

	private static void handle(HttpExchange ex) throws IOException {
		Reply r;
		try {
			URI uri = ex.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
			Map<String, String> p = form(uri.getRawQuery());
			p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			String cookie = ex.getRequestHeaders().getFirst("Cookie");
			Matcher m = Pattern.compile("PHPSESSID=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
			r = answer(host, uri.getPath(), p, m.find() ? m.group(1) : null);
		} catch (Exception e) {
			r = new Reply(500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
		}
		byte[] body = r.body;
		r.heads.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
		ex.getResponseHeaders().add("Content-Type", r.type);
		ex.sendResponseHeaders(r.status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static synchronized Reply answer(String host, String path, Map<String, String> p, String sid) throws IOException {
		String at = host + path;
		boolean known = sid != null && sessions.contains(sid);
		switch (at) {
		case "pp.publisher.example/account/login/magfan/imei/android": {
			String id = UUID.randomUUID().toString().replace("-", "");
			sessions.add(id);
			return ok("").head("phpsessid", id);
		}
		case "pp.api.example/record/access/aphone": {
			if (!known) return error("102");
			records.add("access " + p);
			Properties c = config();
			boolean old = num(p.get("versioncode"), 0) < num(c.getProperty("update.versioncode"), 0);
			return ok("").head("updateurl", old ? c.getProperty("update.url") : null);
		}
		case "as.publisher.example/magfan/lunboandroid":
			return ok("[" + String.join(",", lines("slides.jsonl")) + "]");
		case "as.api.example/magfan/lunbosecondandroid":
			return ok("[" + String.join(",", lines("banners.jsonl")) + "]");
		case "pp.api.example/magfan/aphone/articles":
			return page(category(p.get("categoryid")), p);
		case "pp.api.example/magfan/aphone/article_ids":
			return known ? ok(ids(category(p.get("categoryid")), "articleId")) : error("102");
		case "pp.publisher.example/magfan/aphone/collect":
		case "pp.publisher.example/magfan/aphone/uncollect": {
			if (!known) return error("102");
			if (item(p.get("aid")) == null) return error("104");
			if (path.endsWith("/collect")) collection.add(p.get("aid"));
			else collection.remove(p.get("aid"));
			return ok("");
		}
		case "pp.api.example/magfan/aphone/collection_ids":
			return known ? ok(String.join(",", collection)) : error("102");
		case "pp.publisher.example/magfan/aphone/collections": {
			if (!known) return error("102");
			List<String> list = new ArrayList<>();
			for (String id : collection) {
				Map<String, String> m = item(id);
				list.add(String.format("{\"articleId\":%s,\"articleTitle\":\"%s\",\"intro\":\"%s\",\"img\":\"%s\",\"imgW\":%s,\"imgH\":%s,\"link\":\"%s\"}",
						id, m.get("articleTitle"), m.get("intro"), m.get("img"), m.get("imgW"), m.get("imgH"), m.get("link")));
			}
			return page(list, p);
		}
		case "pp.publisher.example/software/download_record":
			records.add("download " + p.get("id"));
			return ok("");
		case "stats.example/app/lunbocount/slide_click":
			records.add("slide_click " + p.get("slideid"));
			return ok("");
		case "pp.publisher.example/software/recommend_for/magfan":
			return page(lines("apps.jsonl"), p);
		case "pp.api.example/magfan/shop/goods":
			return page(lines("goods.jsonl"), p);
		case "pp.api.example/magfan/shop/all_taobao_ids":
			return ok(ids(lines("goods.jsonl"), "taobao_id"));
		case "pp.publisher.example/suggestion/send/magfan": {
			// The app URL-encodes both values before the form encoding, so they are decoded twice.
			String text = URLDecoder.decode(p.getOrDefault("suggestion", ""), StandardCharsets.UTF_8);
			if (text.trim().isEmpty()) return error("103");
			records.add("suggestion " + text + " <" + URLDecoder.decode(p.getOrDefault("sugemail", ""), StandardCharsets.UTF_8) + ">");
			return ok("");
		}
		default:
		}
		String last = path.substring(path.lastIndexOf('/') + 1);
		if (at.startsWith("as.publisher.example/magfan/article3/index/aid/") || at.startsWith("pp.api.example/magfan/shop/detail/")) {
			if (!known && path.contains("/article3/")) return error("102");
			Map<String, String> m = item(last);
			if (m == null) return error("104");
			return ok(render(m.get("template"), m)).head("title", enc(m.get("articleTitle"))).head("intro", enc(m.get("intro")))
					.head("link", m.get("link")).head("img", m.get("img")).head("collected", collection.contains(last) ? "yes" : "no");
		}
		if (at.startsWith("notification.pp.publisher.example/magfan/today/") && last.endsWith(".js")) {
			List<String> push = lines("push.jsonl");
			int n = num(last.substring(0, last.length() - 3), -1);
			return n >= 0 && n < push.size() ? ok(push.get(n)) : notFound();
		}
		if (host.equals("img.stub.example") && path.startsWith("/cover/") && path.endsWith(".zip")) {
			Path dir = DATA.resolve("covers").resolve(last.substring(0, last.length() - 4));
			return Files.isDirectory(dir) ? new Reply(200, zip(dir, null), "application/zip") : notFound();
		}
		if (host.equals("img.stub.example")) {
			Path f = path.startsWith("/cover/") ? DATA.resolve("covers").resolve(path.substring(7)) : DATA.resolve("img").resolve(last);
			return Files.isRegularFile(f) ? new Reply(200, Files.readAllBytes(f), path.endsWith(".png") ? "image/png" : "image/jpeg") : notFound();
		}
		if (host.equals("dl.stub.example") && path.endsWith(".apk")) {
			return new Reply(200, zip(null, "http://" + at), "application/vnd.android.package-archive");
		}
		if (host.endsWith(".stub.example")) {
			Map<String, String> m = new LinkedHashMap<>();
			m.put("url", "http://" + at);
			return ok(render("page.html", m));
		}
		return notFound();
	}

	/** The articles of one magazine, in data order. */
	private static List<String> category(String id) throws IOException {
		return lines("articles.jsonl").stream().filter(l -> fields(l).get("magId").equals(id)).collect(Collectors.toList());
	}

	/** An article (by articleId) or goods (by taobao_id) as fields, with the page template that shows it. */
	private static Map<String, String> item(String id) throws IOException {
		for (String l : lines("articles.jsonl")) {
			Map<String, String> m = fields(l);
			if (m.get("articleId").equals(id)) {
				m.put("template", "article.html");
				return m;
			}
		}
		for (String l : lines("goods.jsonl")) {
			Map<String, String> m = fields(l);
			if (m.get("taobao_id").equals(id)) {
				m.put("articleId", id);
				m.put("articleTitle", m.get("title"));
				m.put("template", "goods.html");
				return m;
			}
		}
		return null;
	}

	private static Reply page(List<String> all, Map<String, String> p) {
		int size = num(p.get("page-size"), all.size());
		int from = Math.min(all.size(), num(p.get("page-no"), 0) * size);
		List<String> part = all.subList(from, Math.min(all.size(), from + size));
		return ok("[" + String.join(",", part) + "]").head("total-count", String.valueOf(all.size()));
	}

	private static String ids(List<String> list, String key) {
		return list.stream().map(l -> fields(l).get(key)).collect(Collectors.joining(","));
	}

	private static Map<String, String> fields(String json) {
		Map<String, String> m = new LinkedHashMap<>();
		Matcher x = FIELD.matcher(json);
		while (x.find()) m.put(x.group(1), x.group(2) != null ? x.group(2) : x.group(3).trim());
		return m;
	}

	private static List<String> lines(String name) throws IOException {
		return Files.readAllLines(DATA.resolve(name)).stream().filter(l -> !l.isBlank() && !l.startsWith("#")).collect(Collectors.toList());
	}

	private static String render(String template, Map<String, String> m) throws IOException {
		String html = Files.readString(DATA.resolve(template));
		for (Map.Entry<String, String> e : m.entrySet()) html = html.replace("{" + e.getKey() + "}", e.getValue());
		return html;
	}

	private static Properties config() {
		Properties c = new Properties();
		try (InputStream in = new FileInputStream(DATA.resolve("server.properties").toFile())) {
			c.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return c;
	}

	/** A zip of dir's files, entries relative to dir (directories first), or an APK stand-in naming url. */
	private static byte[] zip(Path dir, String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream z = new ZipOutputStream(out)) {
			if (dir == null) {
				z.putNextEntry(new ZipEntry("stub.txt"));
				z.write(url.getBytes(StandardCharsets.UTF_8));
			} else {
				try (Stream<Path> all = Files.walk(dir)) {
					for (Path f : all.sorted().collect(Collectors.toList())) {
						if (f.equals(dir)) continue;
						String name = dir.relativize(f).toString().replace(File.separatorChar, '/');
						z.putNextEntry(new ZipEntry(Files.isDirectory(f) ? name + "/" : name));
						if (!Files.isDirectory(f)) z.write(Files.readAllBytes(f));
					}
				}
			}
		}
		return out.toByteArray();
	}

	private static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<>();
		if (s == null || s.isEmpty()) return m;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
					i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	private static String enc(String s) {
		return s == null ? null : URLEncoder.encode(s, StandardCharsets.UTF_8);
	}

	private static Reply ok(String body) {
		String type = body.startsWith("<") ? "text/html" : body.startsWith("[") || body.startsWith("{") ? "application/json" : "text/plain";
		return new Reply(200, body.getBytes(StandardCharsets.UTF_8), type + "; charset=utf-8").head("result", "success");
	}

	private static Reply error(String code) {
		return new Reply(200, new byte[0], "text/plain").head("result", "error").head("error-code", code);
	}

	private static Reply notFound() {
		return new Reply(404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
	}

	private static final class Reply {
		int status;
		final byte[] body;
		final String type;
		final Map<String, String> heads = new LinkedHashMap<>();

		Reply(int status, byte[] body, String type) {
			this.status = status;
			this.body = body;
			this.type = type;
		}

		Reply head(String name, String value) {
			if (value != null) heads.put(name, value);
			return this;
		}
	}
}
