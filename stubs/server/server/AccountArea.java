/*
 * Part of the server stand-in (stubs/server): the app's account service. It keeps the accounts with
 * their passwords and the login sessions (a "sessionid" cookie), and answers login, register, quick
 * register and forgotten password.
 */
package server;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps accounts in memory by username, and sessions as a random UUID mapped to a username that
 * either login route hands back as a "sessionid" cookie; user() follows that cookie back to its
 * account. answer() tries each route by method and path and gives null when none matches.
 * Registering refuses an empty or taken username, while quick register and forgotten password each
 * set a random six-digit password, the latter also kept in sentPasswords.
 */
public class AccountArea extends Area {

	public static class Account {
		public final String username;
		public String password;
		public String nickname;
		public String photo = "";
		public int coin;
		public int problemLeft = 1;
		public boolean hasFree = true;

		Account(String username, String password) {
			this.username = username;
			this.password = password;
			this.nickname = username;
		}
	}

	final Map<String, Account> accounts = new HashMap<String, Account>();
	final Map<String, String> sessions = new HashMap<String, String>();
	/** New passwords "sent" to their owners by the forgotten-password path, by username. */
	public final Map<String, String> sentPasswords = new HashMap<String, String>();
	private final Random random = new Random();

	public Account account(String username) {
		return username == null ? null : accounts.get(username);
	}

	/** The account the request's session cookie belongs to, or null. */
	public Account user(Request request) {
		return account(sessions.get(request.cookies.get("sessionid")));
	}

	/** Registers an account; gives the refusal's text, or null when it was made. */
	public String register(String username, String password) {
		if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
			return "Username and password must not be empty";
		}
		if (accounts.containsKey(username)) {
			return "This username is already registered";
		}
		accounts.put(username, new Account(username, password));
		return null;
	}

	@Override
	protected Reply answer(Request request) throws Exception {
		if (request.is("POST", "/ssl/api/accounts/login/")) {
			return login(request);
		}
		if (request.is("POST", "/api/accounts/register_ex/")) {
			String password = request.param("password1");
			if (password != null && !password.equals(request.param("password2"))) {
				return Reply.error(400, "The two passwords differ");
			}
			String refusal = register(request.param("username"), password);
			return refusal != null ? Reply.error(400, refusal) : Reply.json(new JSONObject().put("success", true));
		}
		if (request.method.equals("GET") && request.path.matches("/api/v4/register/quick/[^/]+/")) {
			String number = request.param("number");
			String password = String.format("%06d", random.nextInt(1000000));
			String refusal = register(number, password);
			return refusal != null ? Reply.error(400, refusal)
					: Reply.json(new JSONObject().put("username", number).put("password", password));
		}
		if (request.is("POST", "/api/do.php") && "Forget".equals(request.param("Action"))) {
			Account account = account(request.param("username"));
			if (account == null) {
				return Reply.error(404, "No account with this username");
			}
			account.password = String.format("%06d", random.nextInt(1000000));
			sentPasswords.put(account.username, account.password);
			return Reply.json(new JSONObject().put("status", "success"));
		}
		if (request.is("POST", "/api/do.php") && "Login".equals(request.param("Action"))) {
			Account account = checked(request);
			if (account == null) {
				return Reply.json(new JSONObject().put("status", "error").put("msg", "Wrong username or password"));
			}
			JSONObject user = new JSONObject().put("Username", account.username).put("Nickname", account.nickname)
					.put("Photo", account.photo).put("Coin", String.valueOf(account.coin));
			return session(Reply.json(new JSONObject().put("status", "success").put("res", user)), account);
		}
		return null;
	}

	private Account checked(Request request) {
		Account account = account(request.param("username"));
		return account != null && account.password.equals(request.param("password")) ? account : null;
	}

	private Reply session(Reply reply, Account account) {
		String session = UUID.randomUUID().toString();
		sessions.put(session, account.username);
		return reply.header("Set-Cookie", "sessionid=" + session + "; Path=/");
	}

	private Reply login(Request request) throws Exception {
		Account account = checked(request);
		if (account == null) {
			return Reply.error(403, "Wrong username or password");
		}
		JSONObject json = new JSONObject()
				.put("display_name", account.nickname)
				.put("user_name", account.nickname)
				.put("image", account.photo)
				.put("has_bind_phone", account.username.matches("\\d{11}") || StubServer.area(CoinArea.class).state(account.username).phone != null)
				.put("has_free", account.hasFree)
				.put("available", String.valueOf(account.problemLeft > 0))
				.put("text", "Welcome, " + account.nickname)
				.put("problem_left", String.valueOf(account.problemLeft))
				.put("user_current_problem", "");
		return session(Reply.json(json), account);
	}
}
