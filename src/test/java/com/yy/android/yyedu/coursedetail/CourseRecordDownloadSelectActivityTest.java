/*
 * Drives the lesson download picker end to end against a local API server on a free port, serving
 * a data copy that holds two videos. The activity is reached through its own start method, its
 * select-all and download buttons are clicked, and the test then waits on the download store and
 * on the UI. Bytes on disk are compared with the server's source files, matching each stored
 * record to its source by the last path segment of its URL.
 */
package com.yy.android.yyedu.coursedetail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.coursedetail.adapter.CourseRecordDownloadSelectAdapter;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.download.task.DownloadManagerTest;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CourseRecordDownloadSelectActivityTest {

    /** Choosing all lessons and tapping download fetches both from the local API server. */
    @Test
    public void chosenLessonsDownloadFromLocalServer() throws Exception {
        File data = DownloadManagerTest.dataWithSecondVideo();
        LocalApiServer server = LocalApiServer.start(0, data);
        try {
            ArrayList<Lesson> lessons = new ArrayList<Lesson>();
            lessons.add(DownloadManagerTest.lesson(3001, server.baseUrl() + "/files/video/lesson3001.mp4"));
            lessons.add(DownloadManagerTest.lesson(3002, server.baseUrl() + "/files/video/lesson3002.mp4"));
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // The intent built by start is captured from the launching activity's shadow rather
            // than run, then used to build the real activity, so the lessons travel in the same
            // extras the app uses.
            CourseRecordDownloadSelectActivity.start(from, lessons, 30, 1, null, "course");
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Called on the adapter class before the activity is built, so the selection it holds
            // is reset ahead of the clicks below.
            CourseRecordDownloadSelectAdapter.clearSelectedList();
            CourseRecordDownloadSelectActivity activity = Robolectric
                    .buildActivity(CourseRecordDownloadSelectActivity.class, intent).setup().get();

            activity.findViewById(ViewIds.btn_chose_all).performClick();
            TextView download = activity.findViewById(ViewIds.btn_download);
            // The label carries the count of chosen lessons, 2 here after select-all.
            assertEquals("下载(2)", download.getText().toString());
            download.performClick();

            // The store is polled every 20 ms for up to 20 s, and the null check covers a query
            // that returns no list.
            DownloadManagerTest.await(() -> {
                List<DownloadFile2> done = DownloadDao.queryDownloaded();
                return done != null && done.size() == 2;
            });
            for (DownloadFile2 file : DownloadDao.queryDownloaded()) {
                String name = file.getResUrl().substring(file.getResUrl().lastIndexOf('/') + 1);
                assertArrayEquals(Files.readAllBytes(new File(data, "files/video/" + name).toPath()),
                        Files.readAllBytes(new File(file.getFilePath()).toPath()));
            }
            // After both files land, a dialog is expected; the main looper is idled on each poll
            // so work posted to it runs and can show the dialog.
            DownloadManagerTest.await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowDialog.getLatestDialog() != null;
            });
        } finally {
            server.stop();
        }
    }
}
