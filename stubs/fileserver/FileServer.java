/*
 * Stand-in for the event's file server (files.eventapp.example, preprod-files.eventapp.example),
 * which can't be had here. It serves the files of a folder by their path over HTTPS and answers
 * 404 for a missing one. The app's URLs stay as they are: the JDK's settings https.proxyHost and
 * https.proxyPort point them at this server, which takes each CONNECT tunnel and then TLS on it
 * with the certificate of stubs/fileserver.p12 (password changeit).
 */
package fileserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class FileServer implements AutoCloseable {

    private final File root;
    private final ServerSocket serverSocket;
    private final SSLContext sslContext;

    /**
     * Serves root from a free port of this machine, in a thread of its own.
     */
    public FileServer(File root, File keyStore) throws Exception {
        this.root = root;
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keys.getKeyManagers(), null, null);
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "file-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void serve() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                String connect = readHead(socket)[0];
                socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                String host = connect.split(" ")[1].split(":")[0];
                try (SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, socket.getPort(), false)) {
                    tls.setUseClientMode(false);
                    // Only the first request on each tunnel is answered, and its method is
                    // ignored. A HEAD request gets the whole file as its body, whereas an HTTP
                    // server answers HEAD with headers only.
                    answer(tls, readHead(tls)[0].split(" ")[1]);
                }
            } catch (IOException | RuntimeException e) {
                // A broken connection ends only itself.
            }
        }
    }

    /**
     * Reads a request's head up to its blank line and gives its lines.
     */
    private static String[] readHead(Socket socket) throws IOException {
        StringBuilder head = new StringBuilder();
        InputStream in = socket.getInputStream();
        for (int c; !head.toString().endsWith("\r\n\r\n") && (c = in.read()) != -1; ) {
            head.append((char) c);
        }
        return head.toString().split("\r\n");
    }

    private void answer(Socket socket, String path) throws IOException {
        File file = new File(root, path);
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.US_ASCII);
        String status = file.isFile() ? "200 OK" : "404 Not Found";
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
