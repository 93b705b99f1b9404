// Stand-in for the app's push server: a small working broker of the com.ibm.mqtt dialect (token, connect, subscribe, QoS 2 delivery), bound to 127.0.0.1.
package mqttbroker;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The wire format is the client's: a 3-byte header (16-bit type, flags byte with QoS in bits
 * 1-2), the remaining length (7 bits a byte, low group first), then the body; longs take 8 bytes,
 * strings a 2-byte length and UTF-8. A client applies for a token (17/18), connects with it
 * (1/2), subscribes (8/9); what is published to the broker (publish(), a PUBLISH packet, or a
 * "topic payload" line on the console) goes to every connected subscriber of the topic with QoS 2
 * (PUBLISH, PUBREC, PUBREL, PUBCOMP). Subscriptions stay with the token across reconnects.
 *
 * Run: java -cp CLASSES mqttbroker.PushBroker [port]   (default 8883)
 */
public class PushBroker {

    private final ServerSocket server;
    private final Map<String, Set<String>> subscriptions = new HashMap<String, Set<String>>();
    private final Map<String, Session> connected = new HashMap<String, Session>();
    private final List<Session> sessions = new ArrayList<Session>();
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final SecureRandom random = new SecureRandom();
    private long nextMsgId = 1;
    private volatile boolean verbose = false;

    private PushBroker(ServerSocket server) {
        this.server = server;
    }

    /** Starts a broker on 127.0.0.1; port 0 takes a free one. */
    public static PushBroker start(int port) throws IOException {
        final PushBroker broker = new PushBroker(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                broker.acceptLoop();
            }
        }, "PushBroker-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return broker;
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** What clients did, in order: "applytoken", "connect UID", "subscribe UID TOPIC", "logout UID". */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<String>(events);
        }
    }

    /** Waits until a connected client holds a subscription of the topic. */
    public boolean awaitSubscriber(String topic, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            synchronized (this) {
                for (String token : connected.keySet()) {
                    Set<String> topics = subscriptions.get(token);
                    if (topics != null && topics.contains(topic)) {
                        return true;
                    }
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Sends the payload to every connected subscriber of the topic; returns how many. */
    public int publish(String topic, byte[] payload) {
        List<Session> targets = new ArrayList<Session>();
        synchronized (this) {
            for (Map.Entry<String, Session> e : connected.entrySet()) {
                Set<String> topics = subscriptions.get(e.getKey());
                if (topics != null && topics.contains(topic)) {
                    targets.add(e.getValue());
                }
            }
        }
        int sent = 0;
        for (Session s : targets) {
            long id;
            synchronized (this) {
                id = nextMsgId++;
            }
            byte[] body = concat(utf(topic), longBytes(id), payload);
            if (s.send(3, 2 << 1, body)) {
                sent++;
            }
        }
        log("publish " + topic + " to " + sent);
        return sent;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        List<Session> all;
        synchronized (this) {
            all = new ArrayList<Session>(sessions);
        }
        for (Session s : all) {
            s.close();
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Session session = new Session(socket);
                synchronized (this) {
                    sessions.add(session);
                }
                Thread t = new Thread(session, "PushBroker-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void log(String event) {
        events.add(event);
        if (verbose) {
            System.out.println(event);
        }
    }

    private class Session implements Runnable {
        private final Socket socket;
        private final OutputStream out;
        private String token = null;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int b0 = in.read();
                    if (b0 < 0) {
                        break;
                    }
                    if (b0 == 0xFF) {
                        continue; // the client's urgent probe byte, if it arrives inline
                    }
                    int type = (b0 << 8) | in.readUnsignedByte();
                    int flags = in.readUnsignedByte();
                    int length = 0;
                    int multiplier = 1;
                    int digit;
                    do {
                        digit = in.readUnsignedByte();
                        length += (digit & 127) * multiplier;
                        multiplier *= 128;
                    } while ((digit & 128) != 0);
                    byte[] body = new byte[length];
                    in.readFully(body);
                    if (!handle(type, flags, body)) {
                        break;
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private boolean handle(int type, int flags, byte[] body) {
            switch (type) {
            case 17: { // apply token
                byte[] raw = new byte[8];
                random.nextBytes(raw);
                StringBuilder t = new StringBuilder("tk");
                for (byte b : raw) {
                    t.append(String.format("%02x", b));
                }
                log("applytoken");
                send(18, 0, utf(t.toString()));
                return true;
            }
            case 1: { // connect: flags, keepalive, clientid, appversion, sdkversion, deviceid, appid, yyuid, platform
                int off = 3;
                String clientId = str(body, off);
                off += 2 + len(body, off);
                for (int i = 0; i < 4; i++) {
                    off += 2 + len(body, off);
                }
                long uid = toLong(body, off);
                if (clientId.isEmpty()) {
                    send(2, 0, new byte[] { 0, 2 });
                    return true;
                }
                synchronized (PushBroker.this) {
                    token = clientId;
                    connected.put(token, this);
                    if (!subscriptions.containsKey(token)) {
                        subscriptions.put(token, new LinkedHashSet<String>());
                    }
                }
                log("connect " + uid);
                send(2, 0, new byte[] { 0, 0 });
                return true;
            }
            case 8: { // subscribe: msgid, yyuid, appid, (topic, qos)*
                long uid = toLong(body, 8);
                int off = 16;
                off += 2 + len(body, off);
                ByteArrayOutputStream granted = new ByteArrayOutputStream();
                while (off + 2 < body.length) {
                    String topic = str(body, off);
                    off += 2 + len(body, off);
                    granted.write(body[off++]);
                    synchronized (PushBroker.this) {
                        if (token != null) {
                            subscriptions.get(token).add(topic);
                        }
                    }
                    log("subscribe " + uid + " " + topic);
                }
                send(9, 0, concat(slice(body, 0, 8), granted.toByteArray()));
                return true;
            }
            case 10: { // unsubscribe: msgid, topic*
                int off = 8;
                while (off + 1 < body.length) {
                    String topic = str(body, off);
                    off += 2 + len(body, off);
                    synchronized (PushBroker.this) {
                        if (token != null) {
                            subscriptions.get(token).remove(topic);
                        }
                    }
                }
                send(11, 0, slice(body, 0, 8));
                return true;
            }
            case 3: { // a publisher's message
                int off = 0;
                String topic = str(body, off);
                off += 2 + len(body, off);
                int qos = (flags >> 1) & 3;
                byte[] id = null;
                if (qos > 0) {
                    id = slice(body, off, 8);
                    off += 8;
                }
                publish(topic, slice(body, off, body.length - off));
                if (id != null) {
                    send(4, 0, id);
                }
                return true;
            }
            case 5: // pubrec of our publish
                send(6, 0, slice(body, 0, 8));
                return true;
            case 12: // ping
                send(13, 0, new byte[0]);
                return true;
            case 15: { // is subscribed
                boolean subscribed;
                synchronized (PushBroker.this) {
                    subscribed = token != null && !subscriptions.get(token).isEmpty();
                }
                send(16, 0, new byte[] { (byte) (subscribed ? 1 : 0) });
                return true;
            }
            case 19: { // logout: yyuid, appid, platform
                long uid = toLong(body, 0);
                synchronized (PushBroker.this) {
                    if (token != null) {
                        subscriptions.get(token).clear();
                    }
                }
                log("logout " + uid);
                send(28, 0, concat(new byte[] { 0, 0 }, longBytes(uid)));
                return true;
            }
            case 14: // disconnect
                return false;
            default: // puback, pubcomp and the rest need no answer
                return true;
            }
        }

        synchronized boolean send(int type, int flags, byte[] body) {
            try {
                ByteArrayOutputStream packet = new ByteArrayOutputStream();
                packet.write(type >> 8);
                packet.write(type);
                packet.write(flags);
                int length = body.length;
                do {
                    int digit = length % 128;
                    length /= 128;
                    packet.write(length > 0 ? digit | 0x80 : digit);
                } while (length > 0);
                packet.write(body);
                out.write(packet.toByteArray());
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            synchronized (PushBroker.this) {
                sessions.remove(this);
                if (token != null && connected.get(token) == this) {
                    connected.remove(token);
                }
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static int len(byte[] b, int off) {
        return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
    }

    private static String str(byte[] b, int off) {
        return new String(b, off + 2, len(b, off), StandardCharsets.UTF_8);
    }

    private static long toLong(byte[] b, int off) {
        long v = 0;
        for (int i = 0; i < 8; i++) {
            v = (v << 8) | (b[off + i] & 0xFF);
        }
        return v;
    }

    private static byte[] longBytes(long v) {
        byte[] b = new byte[8];
        for (int i = 7; i >= 0; i--) {
            b[i] = (byte) v;
            v >>>= 8;
        }
        return b;
    }

    private static byte[] utf(String s) {
        byte[] raw = s.getBytes(StandardCharsets.UTF_8);
        return concat(new byte[] { (byte) (raw.length >> 8), (byte) raw.length }, raw);
    }

    private static byte[] slice(byte[] b, int off, int n) {
        byte[] r = new byte[n];
        System.arraycopy(b, off, r, 0, n);
        return r;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            o.write(p, 0, p.length);
        }
        return o.toByteArray();
    }

    /** Serves until killed; each console line "TOPIC PAYLOAD" is published. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8883;
        PushBroker broker = start(port);
        broker.verbose = true;
        System.out.println("push broker on 127.0.0.1:" + broker.getPort() + "; type: TOPIC PAYLOAD");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = console.readLine()) != null) {
            int space = line.indexOf(' ');
            if (space > 0) {
                broker.publish(line.substring(0, space), line.substring(space + 1).getBytes(StandardCharsets.UTF_8));
            }
        }
        Thread.currentThread().join();
    }
}
