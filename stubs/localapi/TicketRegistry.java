// Stand-in: tickets the SDK stand-in issues at sign-in, and the accounts registered on the local API server's page, shared between the server and the SDK stand-in through small files.
package localapi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Properties;

public final class TicketRegistry {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TicketRegistry() {
    }

    /** The folder shared between processes: system property "localapi.dir", else ${java.io.tmpdir}/localapi. */
    public static File dir() {
        String d = System.getProperty("localapi.dir");
        File f = d != null ? new File(d) : new File(System.getProperty("java.io.tmpdir"), "localapi");
        f.mkdirs();
        return f;
    }

    private static File file() {
        return new File(dir(), "tickets.txt");
    }

    /** Makes a new random ticket for uid and records it. */
    public static synchronized String issue(long uid) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String ticket = sb.toString();
        try (RandomAccessFile raf = new RandomAccessFile(file(), "rw"); FileLock lock = raf.getChannel().lock()) {
            raf.seek(raf.length());
            raf.write((ticket + " " + uid + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ticket;
    }

    public static boolean isValid(String ticket) {
        return uidOf(ticket) != 0;
    }

    /** The uid a ticket was issued to, 0 for an unknown ticket. */
    public static synchronized long uidOf(String ticket) {
        if (ticket == null || ticket.isEmpty() || !file().exists()) {
            return 0;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file(), "rw"); FileLock lock = raf.getChannel().lock()) {
            byte[] all = new byte[(int) raf.length()];
            raf.readFully(all);
            for (String line : new String(all, StandardCharsets.UTF_8).split("\n")) {
                int sp = line.indexOf(' ');
                if (sp > 0 && line.substring(0, sp).equals(ticket)) {
                    return Long.parseLong(line.substring(sp + 1).trim());
                }
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }

    private static File accountsFile() {
        return new File(dir(), "accounts.properties");
    }

    /** The accounts registered so far, in the form of stubs/sdk-accounts.properties (name.password, .uid, .nick, .passport). */
    public static synchronized Properties accounts() {
        try (RandomAccessFile raf = new RandomAccessFile(accountsFile(), "rw"); FileLock lock = raf.getChannel().lock()) {
            return read(raf);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Properties read(RandomAccessFile raf) throws IOException {
        byte[] all = new byte[(int) raf.length()];
        raf.readFully(all);
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(all));
        return p;
    }

    /** Registers a new account and gives its uid; 0 when the name is already registered or one of known. */
    public static synchronized long register(String name, String password, Properties known) {
        try (RandomAccessFile raf = new RandomAccessFile(accountsFile(), "rw"); FileLock lock = raf.getChannel().lock()) {
            Properties p = read(raf);
            if (p.getProperty(name + ".uid") != null || known.getProperty(name + ".uid") != null) {
                return 0;
            }
            long uid = 50100001L + p.size() / 4;
            p.setProperty(name + ".password", password);
            p.setProperty(name + ".uid", String.valueOf(uid));
            p.setProperty(name + ".nick", name);
            p.setProperty(name + ".passport", name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            p.store(out, "Accounts registered on the local API server's page");
            raf.setLength(0);
            raf.write(out.toByteArray());
            return uid;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
