/*
 * Tests the download manager against HTTP servers on the loopback address: the local API server
 * with a data copy holding a second video, and, for pausing, a bare HttpServer that stalls on
 * purpose. Downloads start through addDownload and run in the background. They are observed
 * through the download store, the manager's active file and a listener, and await polls these
 * until a condition holds. The public helpers await, lesson and dataWithSecondVideo are also used
 * by the course download page test.
 */
package com.yy.android.yyedu.download.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /**
     * Checks the condition first and the deadline second, so a condition that holds at the 20 s
     * mark still passes; otherwise it fails with "timed out", sleeping 20 ms between rounds.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static Lesson lesson(long id, String url) {
        Lesson lesson = new Lesson();
        lesson.setLessonId(id);
        // The index is the id's last two digits, so 3001 gives 1 and 3002 gives 2.
        lesson.setLessonIdx((int) (id % 100));
        lesson.setLessonName("lesson " + id);
        lesson.setResUrl(url);
        return lesson;
    }

    /** A copy of the local API server's data with a second lesson video, lesson3002.mp4. */
    public static File dataWithSecondVideo() throws Exception {
        Path to = Files.createTempDirectory("localapi-data");
        Path from = LocalApiServer.defaultDataDir().toPath();
        // Files.walk lists a directory before its contents, so each directory is created before
        // files are copied into it; the root relativizes to an empty path and resolves to the new
        // temp directory.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
        // 80 KiB of bytes from a Random seeded with 3002 give the same content on every run;
        // Files.write replaces a file of that name if the copy had one, and it needs files/video
        // to exist in the copied data.
        byte[] video = new byte[80 * 1024];
        new Random(3002).nextBytes(video);
        Files.write(to.resolve("files/video/lesson3002.mp4"), video);
        return to.toFile();
    }

    /**
     * Returns the first record whose file_key matches, or null when there is none; the tests pass
     * the resource URL as the key.
     */
    static DownloadFile2 stored(String key) {
        List<DownloadFile2> list = DownloadDao.queryDownloads("file_key = ?", new String[] { key });
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Two lessons of the local API server download to storage; the same lesson again answers 1;
     * a deleted one leaves the store and the disk.
     */
    @Test
    public void lessonsDownloadAndDeleteFromStoreAndDisk() throws Exception {
        File data = dataWithSecondVideo();
        LocalApiServer server = LocalApiServer.start(0, data);
        try {
            DownloadManager manager = DownloadManager.getInstance();
            String[] names = { "lesson3001.mp4", "lesson3002.mp4" };
            for (int i = 0; i < names.length; i++) {
                // Each new lesson is accepted with 0.
                assertEquals(0, manager.addDownload(7, 0, 1,
                        lesson(701 + i, server.baseUrl() + "/files/video/" + names[i])));
            }
            assertEquals(1, manager.addDownload(7, 0, 1,
                    lesson(701, server.baseUrl() + "/files/video/" + names[0])));
            // Waits until both downloads are recorded as downloaded before comparing them with
            // their sources.
            await(() -> DownloadDao.queryDownloaded().size() == 2);
            List<DownloadFile2> done = DownloadDao.queryDownloaded();
            for (DownloadFile2 file : done) {
                String name = file.getResUrl().substring(file.getResUrl().lastIndexOf('/') + 1);
                assertArrayEquals(Files.readAllBytes(new File(data, "files/video/" + name).toPath()),
                        Files.readAllBytes(new File(file.getFilePath()).toPath()));
            }

            // The first downloaded record is deleted: its file is gone, one downloaded record is
            // left, and none is still downloading.
            assertTrue(manager.deleteFiles(new DownloadFile2[] { done.get(0) }));
            assertFalse(new File(done.get(0).getFilePath()).exists());
            assertEquals(1, DownloadDao.queryDownloaded().size());
            assertTrue(DownloadDao.queryDownloading().isEmpty());
        } finally {
            server.stop();
        }
    }

    /**
     * A paused download keeps its bytes and record; resuming asks for the rest with Range and ends
     * with the whole file. The server sends half of a fresh request and then stalls, so the pause
     * always comes mid-file.
     */
    @Test
    public void pausedDownloadResumesWithRange() throws Exception {
        // 256 KiB of seeded random bytes, so half is 131072.
        byte[] data = new byte[256 * 1024];
        new Random(7).nextBytes(data);
        List<String> ranges = new CopyOnWriteArrayList<String>();
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/v.mp4", ex -> {
            String range = ex.getRequestHeaders().getFirst("Range");
            // For "bytes=131072-", substring(6, length - 1) drops "bytes=" and the trailing dash,
            // leaving 131072; a request with no Range starts at 0.
            int from = range == null ? 0 : Integer.parseInt(range.substring(6, range.length() - 1));
            if (range != null) {
                ranges.add(range);
            }
            // A ranged request is answered with 206 and a plain one with 200; the declared length
            // is what remains from the start offset.
            ex.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            try (OutputStream out = ex.getResponseBody()) {
                // A ranged request from 0 gets the first half and then blocks on the latch, while
                // a plain request or one from a later offset gets its bytes at once; exceptions
                // from the exchange are swallowed.
                if (range != null && from == 0) {
                    out.write(data, 0, data.length / 2);
                    out.flush();
                    release.await();
                }
                out.write(data, from, data.length - from);
            } catch (Exception ignored) {
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v.mp4";
            DownloadManager manager = DownloadManager.getInstance();
            assertEquals(0, manager.addDownload(5, 0, 1, lesson(501, url)));
            long id = stored(url).getDownloadId();
            // Waits until the active file reports exactly half read, which is where the server
            // stalls.
            await(() -> manager.getActiveFile(id) != null
                    && manager.getActiveFile(id).getHaveRead() == data.length / 2);

            manager.pause(manager.getActiveFile(id));
            DownloadFile2 paused = stored(url);
            // After the pause, the stored record has state 4 and keeps the half already read, and
            // the manager no longer reports the URL as downloading.
            assertEquals(4, paused.getState());
            assertEquals(data.length / 2, paused.getHaveRead());
            assertFalse(manager.isDownloading(url));
            assertTrue(manager.canResume(paused));

            manager.resume(paused);
            await(() -> stored(url).getState() == 5);
            // The last recorded Range asks from the halfway offset, bytes=131072-, and the
            // finished file equals the served data.
            assertEquals("bytes=" + data.length / 2 + "-", ranges.get(ranges.size() - 1));
            assertArrayEquals(data, Files.readAllBytes(new File(stored(url).getFilePath()).toPath()));
        } finally {
            // Counting down in finally frees a handler still blocked on the latch before the
            // server stops.
            release.countDown();
            server.stop(0);
        }
    }

    @Test
    public void failingUrlEndsInError12AndPausedState() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        // Error codes go into a thread-safe list because downloads run in the background while the
        // test thread reads the list.
        List<Integer> errors = new CopyOnWriteArrayList<Integer>();
        DownloadListener listener = new DownloadListener() {
            public void onStatusChanged(DownloadFile2 downloadFile, int status) {
            }

            public void onError(DownloadFile2 downloadFile, int errCode) {
                errors.add(errCode);
            }
        };
        DownloadManager manager = DownloadManager.getInstance();
        manager.addDownloadListener(listener);
        try {
            String url = server.baseUrl() + "/files/video/missing.mp4";
            // missing.mp4 is not in the data directory, so the request fails; the first error is
            // expected to be 12, with the record left in state 4.
            assertEquals(0, manager.addDownload(6, 0, 1, lesson(601, url)));
            await(() -> !errors.isEmpty());
            assertEquals(Integer.valueOf(12), errors.get(0));
            assertEquals(4, stored(url).getState());
            assertFalse(manager.isDownloading(url));
        } finally {
            // The listener is removed here so it does not stay registered on the manager that
            // getInstance returns.
            manager.removeDownloadListener(listener);
            server.stop();
        }
    }
}
