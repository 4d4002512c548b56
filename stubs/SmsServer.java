// Stand-in for the ihuyi SMS service: java stubs/SmsServer.java PORT
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;

public class SmsServer {
	public static void main(String[] args) throws Exception {
		System.setProperty("javax.net.ssl.keyStore", "stubs/sms.p12");
		System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
		HttpsServer server = HttpsServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault()));
		server.createContext("/webservice/sms.php", t -> {
			Map<String, String> form = new HashMap<>();
			for (String field : new String(t.getRequestBody().readAllBytes()).split("&")) {
				String[] kv = field.split("=", 2);
				form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			System.out.println(form.get("content"));
			byte[] body = ("<code>" + (form.get("mobile").isEmpty() ? 406 : 2) + "</code>").getBytes();
			t.sendResponseHeaders(200, body.length);
			t.getResponseBody().write(body);
			t.close();
		});
		server.start();
		System.out.println("listening");
	}
}
