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

import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Answers are looked up by the request path without its query: first one stored for that host
 * and path, then one stored for the path on any host. A path with nothing stored gets 404. Every
 * request is kept, in order, for the caller to read. The hosts are the names of the file set as
 * jdk.net.hosts.file (else stubs/hosts). start() trusts the server's certificate in this JVM
 * (javax.net.ssl.trustStore and the default SSLContext).
 */
public final class Backend {
    private static final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private static final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private static MockWebServer https;
    private static MockWebServer http;

    private Backend() {
    }

    /**
     * Stores the body answered (200, JSON) to requests for this path on any host.
     */
    public static void answer(String path, String body) {
        answer(null, path, 200, body);
    }

    /**
     * Stores the body answered (200, JSON) to requests for this path on this host only.
     */
    public static void answer(String host, String path, String body) {
        answer(host, path, 200, body);
    }

    /**
     * Stores the status and body answered to requests for this path (host null: any host).
     */
    public static void answer(String host, String path, int code, String body) {
        answers.put(key(host, normalize(path)), new Answer(code, body));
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
        http = plain;
    }

    public static synchronized void shutdown() throws IOException {
        if (https != null) {
            https.shutdown();
            http.shutdown();
            https = null;
            http = null;
        }
    }

    private static MockResponse respond(RecordedRequest request) {
        String host = request.getHeader("Host");
        if (host == null) {
            host = request.getHeader(":authority");
        }
        if (host != null && host.indexOf(':') >= 0) {
            host = host.substring(0, host.indexOf(':'));
        }
        String target = request.getPath();
        String path = target.indexOf('?') >= 0 ? target.substring(0, target.indexOf('?')) : target;
        received.add(new Received(host, target, request.getMethod(), request.getHeaders(), request.getBody().readUtf8()));
        Answer answer = answers.get(key(host, path));
        if (answer == null) {
            answer = answers.get(key(null, path));
        }
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse()
                .setResponseCode(answer.code)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(answer.body);
    }

    private static String key(String host, String path) {
        return (host == null ? "" : host) + path;
    }

    private static String normalize(String path) {
        return path.startsWith("/") ? path : "/" + path;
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
        public final String host;
        public final String path;
        public final String method;
        public final Headers headers;
        public final String body;

        Received(String host, String path, String method, Headers headers, String body) {
            this.host = host;
            this.path = path;
            this.method = method;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + host + path;
        }
    }

    private static final class Answer {
        final int code;
        final String body;

        Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
