/*
 * Stand-in for the game's online solution server, which can't be had here. Run it with
 *   java stubs/SolutionServer.java [port]
 * It listens on 127.0.0.1 (port 8090 by default) and answers the two requests of LevelSolver:
 *   /s/blast.php?t=0&a=DATA  submit: DATA decrypts to "level JSON#o#steps JSON"; the solution
 *                            with the fewest steps is kept for each LevelID.
 *   /s/blast.php?t=1&a=DATA  get: DATA decrypts to a level id; the answer is
 *                            {"info":"[{"LEVEL_ID_":N,"SOLUTION_":[...]}]"}, or {"info":""}.
 * DATA is Base64 of AES/ECB/PKCS5Padding text, keyed by the MD5 digest of the game's key text.
 * The solutions are kept in memory only.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SolutionServer {
	private static final String KEY = "CRYPT_KEY_PLACEHOLDER";
	private static final Pattern LEVEL_ID = Pattern.compile("\"LevelID\":(\\d+)");

	private final Map<Integer, String> solutions = new ConcurrentHashMap<>();
	private final HttpServer server;

	public SolutionServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/s/blast.php", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws java.io.IOException {
		String answer = "";
		int status = 200;
		try {
			String type = null, data = null;
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				String value = URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8");
				if (kv[0].equals("t")) type = value;
				if (kv[0].equals("a")) data = decrypt(value);
			}
			if ("0".equals(type)) {
				submit(data);
			} else if ("1".equals(type)) {
				answer = get(Integer.parseInt(data.trim()));
			} else {
				status = 400;
			}
		} catch (Exception e) {
			status = 400;
			answer = String.valueOf(e);
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private void submit(String content) {
		String[] parts = content.split("#o#", 2);
		Matcher id = LEVEL_ID.matcher(parts[0]);
		if (!id.find() || !parts[1].trim().matches("\\[[\\d,]*\\]")) {
			throw new IllegalArgumentException("not a level and its steps: " + content);
		}
		String steps = parts[1].trim();
		solutions.merge(Integer.valueOf(id.group(1)), steps, (kept, added) -> count(added) < count(kept) ? added : kept);
		System.out.println("kept level " + id.group(1) + ": " + solutions.get(Integer.valueOf(id.group(1))));
	}

	private String get(int levelId) {
		String steps = solutions.get(levelId);
		if (steps == null) {
			return "{\"info\":\"\"}";
		}
		return "{\"info\":\"[{\"LEVEL_ID_\":" + levelId + ",\"SOLUTION_\":" + steps + "}]\"}";
	}

	private static int count(String steps) {
		return steps.equals("[]") ? 0 : steps.split(",").length;
	}

	private static String decrypt(String data) throws Exception {
		byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws Exception {
		SolutionServer server = new SolutionServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
		System.out.println("Solution server on http://127.0.0.1:" + server.getPort());
	}
}
