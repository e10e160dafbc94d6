// Stand-in for the promoted-apps feed server (http://apps.example/), which can't be had here.
// Serves the files of a folder by the request's path; 404 for a missing file. The app reaches it
// as its HTTP proxy (http.proxyHost/http.proxyPort = 127.0.0.1 and its port), so the request URI
// is absolute and only its path counts. Run: java stubs/feed/FeedServer.java <port> <folder>
package feed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FeedServer {

	public static HttpServer start(int port, final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Feed stand-in serving " + args[1] + " on 127.0.0.1:" + args[0]);
	}
}
