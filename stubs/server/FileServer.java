// Stand-in for the content server the online lists name their files on (sticker and background originals,
// template zips, previews): a small static file server over one folder (stubs/www). It honours
// "Range: bytes=N-" with 206 and the remainder, and sends Content-Length, as RemoteData's resumed downloads
// need. Run alone: java stubs/server/FileServer.java [folder] [port] (defaults stubs/www and 8089, the port
// of the app's setting remote_base_url); the start command and the online tests start it themselves.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    /** Serves the files under root at http://127.0.0.1:port/ (port 0: a free port, see getAddress()). */
    public static HttpServer start(File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                File file = new File(root, exchange.getRequestURI().getPath());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                long length = file.length();
                long from = 0;
                String range = exchange.getRequestHeaders().getFirst("Range");
                Matcher m = range == null ? null : RANGE.matcher(range);
                if (m != null && m.matches()) from = Long.parseLong(m.group(1));
                if (from > 0 && from >= length) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
                if (from > 0) exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
                // A length of 0 means "chunked" to HttpServer, -1 means no body.
                exchange.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length - from);
                try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                    in.seek(from);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "stubs/www");
        HttpServer server = start(root, args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("serving " + root.getAbsolutePath() + " at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
