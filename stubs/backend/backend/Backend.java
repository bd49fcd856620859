// Stand-in for the app's HTTP servers: one local server (HTTPS on 127.0.0.1:443, HTTP on :80) for every host of the hosts file, answering each path with what its caller stored.
package backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Answers are looked up by the request path without its query, on any host, with repeated slashes merged
 * as a web server does (a received path is kept merged too). A path with nothing
 * stored gets 404. Every request is kept, in order, for the caller to read. The hosts are the names of the file set as
 * jdk.net.hosts.file (else stubs/hosts). start() trusts the server's certificate in this JVM
 * (javax.net.ssl.trustStore and the default SSLContext).
 */
public final class Backend {
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private static final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private static MockWebServer https;

    private Backend() {
    }

    /**
     * Stores the body answered (200, JSON) to requests for this path on any host.
     */
    public static void answer(String path, String body) {
        answers.put(("/" + path).replaceAll("/{2,}", "/"), body);
    }

    /**
     * The requests received so far, oldest first.
     */
    public static List<Received> requests() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /**
     * Forgets every stored answer and received request.
     */
    public static void clear() {
        answers.clear();
        received.clear();
    }

    public static synchronized void start() throws IOException {
        if (https != null) {
            return;
        }
        Set<String> hosts = readHosts();
        HeldCertificate.Builder builder = new HeldCertificate.Builder()
                .commonName("backend")
                .addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1");
        for (String host : hosts) {
            builder.addSubjectAlternativeName(host);
        }
        HeldCertificate certificate = builder.build();
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        trust(certificate);

        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return respond(request);
            }
        };
        InetAddress local = InetAddress.getByName("127.0.0.1");
        MockWebServer secure = new MockWebServer();
        secure.useHttps(serverCertificates.sslSocketFactory(), false);
        secure.setDispatcher(dispatcher);
        secure.start(local, 443);
        MockWebServer plain = new MockWebServer();
        plain.setDispatcher(dispatcher);
        plain.start(local, 80);
        https = secure;
    }

    private static MockResponse respond(RecordedRequest request) {
        String[] parts = request.getPath().split("\\?", 2);
        String path = parts[0].replaceAll("/{2,}", "/");
        String target = parts.length > 1 ? path + "?" + parts[1] : path;
        received.add(new Received(target, request.getBody().readUtf8()));
        String body = answers.get(path);
        if (body == null && "PUT".equals(request.getMethod())) {
            // the image store: an upload goes to a new path of its own, so any PUT is taken
            return new MockResponse();
        }
        if (body == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body);
    }

    private static Set<String> readHosts() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file", "stubs/hosts");
        Set<String> hosts = new LinkedHashSet<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            int hash = line.indexOf('#');
            String[] parts = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) {
                hosts.add(parts[i]);
            }
        }
        return hosts;
    }

    /**
     * Writes a trust store holding only the server's certificate and makes it this JVM's:
     * javax.net.ssl.trustStore for trust managers made from then on, and the default SSLContext.
     */
    private static void trust(HeldCertificate certificate) throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend", certificate.certificate());
            File file = File.createTempFile("backend-trust", ".p12");
            file.deleteOnExit();
            char[] password = "backend".toCharArray();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
                    .addTrustedCertificate(certificate.certificate())
                    .build();
            javax.net.ssl.SSLContext.setDefault(clientCertificates.sslContext());
        } catch (Exception e) {
            throw new IOException("trust store", e);
        }
    }

    /**
     * One request as the backend received it.
     */
    public static final class Received {
        public final String path;
        public final String body;

        Received(String path, String body) {
            this.path = path;
            this.body = body;
        }
    }
}
