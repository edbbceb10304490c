package vw;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/**
 * An HTTP server on 127.0.0.1 that answers every request with one PNG of a single colour.
 * As the JVM's HTTP proxy it answers for the image URLs that the library names, too.
 */
final class PngServer implements AutoCloseable {

	private final HttpServer server;

	PngServer(int width, int height, int argb) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		// Every pixel is set, so the PNG is one flat colour.
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				image.setRGB(x, y, argb);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		// Encoded once; every response sends these same bytes.
		byte[] png = bytes.toByteArray();
		// Port 0 makes the OS pick a free port, which url() and asProxy() read back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			// The length is known, so the body goes out with a fixed Content-Length.
			exchange.sendResponseHeaders(200, png.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(png);
			}
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Sends the JVM's plain HTTP requests through this server. */
	PngServer asProxy() {
		// These properties are JVM-wide and cover plain HTTP only, so close() must clear them.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return this;
	}

	@Override
	public void close() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// Stops at once, without waiting for open exchanges.
		server.stop(0);
	}
}
