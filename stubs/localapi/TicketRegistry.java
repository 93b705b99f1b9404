// Stand-in: tickets the SDK stand-in issues at sign-in, shared with the local API server through a small file.
package localapi;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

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
}
