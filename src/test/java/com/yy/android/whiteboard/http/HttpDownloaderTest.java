/*
 * Downloads a whiteboard pak from a LocalApiServer through HttpDownloader and checks where the
 * file lands and that FileUtils unpacks it. download carries the downloader's finish callback over
 * to the test thread with a latch, and stops the downloader whatever happens. The second test
 * first plants a half-written .downloading file, and the download must still end with the whole
 * file.
 */
package com.yy.android.whiteboard.http;

import com.yy.android.whiteboard.model.data.PakInfo;
import com.yy.android.whiteboard.utils.FileUtils;

import localapi.LocalApiServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A frame's pak comes from the local API server, is stored under its url and unpacks. */
@RunWith(RobolectricTestRunner.class)
public class HttpDownloaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Downloads url as frame f1 into the temporary folder and returns the finished result. */
    private HttpResult download(String url) throws InterruptedException {
        // One-slot array so the anonymous listener can hand its result out; the latch release
        // makes that write visible to the waiting thread.
        final HttpResult[] done = new HttpResult[1];
        final CountDownLatch latch = new CountDownLatch(1);
        HttpDownloader downloader = new HttpDownloader(new HttpDownloader.EventListener() {
            @Override
            public void onDownloadProgress(String frameId, HttpResult httpResult) {
            }

            @Override
            public void onDownloadFinish(String frameId, HttpResult httpResult) {
                done[0] = httpResult;
                latch.countDown();
            }
        }, tmp.getRoot().getPath());
        try {
            downloader.requestDownload("f1", url);
            // Fails the test if no finish arrives within 20 s, rather than returning null.
            assertTrue(latch.await(20, TimeUnit.SECONDS));
            return done[0];
        } finally {
            downloader.stop();
        }
    }

    @Test
    public void pakIsDownloadedThenUnpacked() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        try {
            String url = server.baseUrl() + "/files/wb/lesson3001.pak";
            HttpResult done = download(url);
            // The stored file's path is the one getFilePathByUrl gives for the url.
            assertEquals(FileUtils.getFilePathByUrl(url), done.getPath());
            PakInfo pak = FileUtils.unpackageWhiteboardPak(done.getPath(), url);
            assertEquals(0, pak.getRc());
            assertEquals("frame1.png", pak.getFileInfos().get(0).getFileName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void partlyDownloadedPakIsResumedIntoTheWholeFile() throws Exception {
        LocalApiServer server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        try {
            String url = server.baseUrl() + "/files/wb/lesson3001.pak";
            byte[] whole = Files.readAllBytes(new File(LocalApiServer.defaultDataDir(), "files/wb/lesson3001.pak").toPath());
            // an earlier download stopped half way
            File part = new File(FileUtils.getFilePathByUrl(url) + ".downloading");
            // The parent folders may not exist yet in a fresh run.
            part.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(part);
            // Half the bytes, rounded down: a 1001-byte pak would leave 500.
            out.write(whole, 0, whole.length / 2);
            out.close();

            HttpResult done = download(url);
            // Compares against the server's own file bytes, not only the length.
            assertTrue(Arrays.equals(whole, Files.readAllBytes(new File(done.getPath()).toPath())));
            assertEquals(0, FileUtils.unpackageWhiteboardPak(done.getPath(), url).getRc());
        } finally {
            server.stop();
        }
    }
}
