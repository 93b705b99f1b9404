/*
 * Drives the offline-download screen against a local API server and a temporary directory. Rows
 * are inserted into the download database first. The activity then sorts them into a finished list
 * and an in-progress list. The tests resume a partial file, delete a finished one, and open one
 * for playback from disk. Each wait idles the main looper in a polling loop, so that posted list
 * updates are applied before a condition on the adapters is checked.
 */
package com.yy.android.yyedu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.vedio.VideoPlaybackActivity;
import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManagerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadOfflineActivityTest {

    /**
     * Builds a row whose key and resource URL are both url, whose name is the last part of path
     * and whose progress is haveRead of size, and inserts it through DownloadDao. The tests pass 5
     * for the complete file and 4 for the partial one.
     */
    static DownloadFile2 record(String url, String path, int state, long haveRead, long size) {
        DownloadFile2 file = new DownloadFile2();
        file.setKey(url);
        file.setResUrl(url);
        file.setFilePath(path);
        file.setFileName(new File(path).getName());
        file.setExt1("1");
        file.setExt2("40");
        // Ext3 is the path's hash masked to its low 16 bits. This gives a non-negative value from
        // 0 to 65535 that depends only on the path. Ext1 and ext2 are fixed.
        file.setExt3(String.valueOf(path.hashCode() & 0xffff));
        file.setState(state);
        file.setHaveRead(haveRead);
        file.setFileSize(size);
        DownloadDao.insertDownload(file);
        return file;
    }

    static void idleUntil(DownloadOfflineActivity a, java.util.function.BooleanSupplier c) throws Exception {
        // The condition is checked after every idle of the main looper, so list changes posted by
        // the screen are visible to it. The polling limit comes from DownloadManagerTest.await.
        DownloadManagerTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return c.getAsBoolean();
        });
    }

    /**
     * The screen lists a finished and a paused lesson; the paused one resumes from its bytes and
     * moves to the finished page; a selected finished one is deleted from the list and the disk.
     */
    @Test
    public void resumesAndDeletesDownloads() throws Exception {
        // The data directory holds both lesson videos that the server serves. Port 0 lets the
        // server take any free port, so every URL is built from baseUrl.
        File data = DownloadManagerTest.dataWithSecondVideo();
        LocalApiServer server = LocalApiServer.start(0, data);
        try {
            File dir = Files.createTempDirectory("downloads").toFile();
            byte[] v1 = Files.readAllBytes(new File(data, "files/video/lesson3001.mp4").toPath());
            byte[] v2 = Files.readAllBytes(new File(data, "files/video/lesson3002.mp4").toPath());
            // The finished file is written whole, and its record's read count equals its size.
            File done = new File(dir, "a.mp4");
            Files.write(done.toPath(), v1);
            record(server.baseUrl() + "/files/video/lesson3001.mp4", done.getPath(), 5, v1.length, v1.length);
            File part = new File(dir, "b.mp4");
            // Only the first 30000 bytes of the second video are on disk, which matches the
            // record's read count. The resumed download must add the rest for the byte comparison
            // below to pass.
            Files.write(part.toPath(), Arrays.copyOf(v2, 30000));
            String partUrl = server.baseUrl() + "/files/video/lesson3002.mp4";
            record(partUrl, part.getPath(), 4, 30000, v2.length);

            DownloadOfflineActivity a = Robolectric.buildActivity(DownloadOfflineActivity.class).setup().get();
            // Waits until the screen has placed one record in each list.
            idleUntil(a, () -> a.downloadedAdapter.getCount() == 1 && a.downloadingAdapter.getCount() == 1);

            View row = a.downloadingAdapter.getView(0, null, a.downloadingList);
            // Clicking the start/pause area of the paused row resumes it. The wait then requires
            // the finished list to grow to two and the in-progress list to show its empty view.
            row.findViewById(ViewIds.start_pause_layout).performClick();
            idleUntil(a, () -> a.downloadedAdapter.getCount() == 2
                    && a.downloadingEmptyView.getVisibility() == View.VISIBLE);
            // The resumed file must equal the server's video byte for byte.
            assertArrayEquals(v2, Files.readAllBytes(part.toPath()));

            // Switches to the first tab before entering edit mode, so that the item click below
            // selects a finished row rather than opening it.
            a.tabGroup.check(ViewIds.select_tab1);
            a.titleBar.getChildAt(3).performClick(); // the right button: edit mode
            View first = a.downloadedAdapter.getView(0, null, a.downloadedList);
            // The item is read before deletion so that its path can be checked afterwards.
            DownloadFile2 chosen = (DownloadFile2) a.downloadedAdapter.getItem(0);
            a.downloadedList.performItemClick(first, 0, 0);
            a.deleteText.performClick();
            idleUntil(a, () -> a.downloadedAdapter.getCount() == 1);
            // Deletion removes both the file and the database row, which leaves one finished
            // record.
            assertFalse(new File(chosen.getFilePath()).exists());
            assertEquals(1, DownloadDao.queryDownloaded().size());
        } finally {
            server.stop();
        }
    }

    /** Tapping a downloaded lesson plays it from its file. */
    @Test
    public void downloadedLessonPlaysFromFile() throws Exception {
        File file = Files.createTempFile("lesson", ".mp4").toFile();
        // The URL is never fetched here. The record is complete, with 10 of 10 bytes, so the
        // screen lists it as downloaded.
        record("http://127.0.0.1:1/x.mp4", file.getPath(), 5, 10, 10);
        DownloadOfflineActivity a = Robolectric.buildActivity(DownloadOfflineActivity.class).setup().get();
        idleUntil(a, () -> a.downloadedAdapter.getCount() == 1);
        View row = a.downloadedAdapter.getView(0, null, a.downloadedList);
        a.downloadedList.performItemClick(row, 0, 0);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlaybackActivity.class.getName(), intent.getComponent().getClassName());
        // The player gets the local file path in its url extra, not the record's resource URL.
        assertEquals(file.getPath(), intent.getStringExtra("url"));
    }
}
