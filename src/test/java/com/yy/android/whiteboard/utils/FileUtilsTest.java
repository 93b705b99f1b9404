/*
 * Unpacks FileUtils paks built from an in-memory zip and checks SizeUtils' fitting of a board into
 * a view. writePak writes an rst.json layout and a three-byte bg.png to the temporary folder,
 * optionally cut to half its bytes. The unpack tests set the static download base path to that
 * folder first, because the field is shared by every test.
 */
package com.yy.android.whiteboard.utils;

import android.graphics.RectF;

import com.yy.android.whiteboard.model.data.ConvertInfo;
import com.yy.android.whiteboard.model.data.PakInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Slide paks and the fitting of the board into the view, which the whiteboard draws from. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String writePak(boolean cut) throws IOException {
        String layout = "{\"width\":1000,\"height\":750,\"backgroundImage\":{\"fileName\":\"bg.png\"},"
                + "\"shapeInfoList\":[{\"shapeInfo\":{\"index\":3,\"left\":20,\"image\":{\"fileName\":\"s3.png\"}}}],"
                + "\"effectList\":[{\"effectInfo\":{\"index\":1,\"shapeIndex\":3,\"isExit\":true}}]}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("rst.json"));
        zip.write(layout.getBytes());
        zip.putNextEntry(new ZipEntry("bg.png"));
        zip.write(new byte[]{1, 2, 3});
        zip.close();
        byte[] pak = bytes.toByteArray();
        File file = tmp.newFile("p.pak");
        FileOutputStream out = new FileOutputStream(file);
        // Cutting to half drops the zip's central directory, which sits at the end, so the archive
        // can't be read whole.
        out.write(pak, 0, cut ? pak.length / 2 : pak.length);
        out.close();
        return file.getPath();
    }

    @Test
    public void pakUnpacksItsFilesAndLayout() throws IOException {
        FileUtils.BASE_WHITEBOARD_DOWNLOAD_PATH = tmp.getRoot().getPath();
        PakInfo info = FileUtils.unpackageWhiteboardPak(writePak(false), "http://127.0.0.1/a.pak");
        assertEquals(0, info.getRc());
        assertEquals(1000, info.getPakRstJson().getWidth());
        assertEquals(20, info.getPakRstJson().getShapeInfoList().get(0).getShapeInfo().getLeft());
        assertEquals(true, info.getPakRstJson().getEffectList().get(0).getEffectInfo().isExit());
        // bg.png is looked up through the second file info's folder and must keep all three of its
        // bytes.
        File bg = new File(info.getFileInfos().get(1).getFilePathName(), "bg.png");
        assertEquals(3, bg.length());
    }

    @Test
    public void cutPakIsReportedIncomplete() throws IOException {
        FileUtils.BASE_WHITEBOARD_DOWNLOAD_PATH = tmp.getRoot().getPath();
        PakInfo info = FileUtils.unpackageWhiteboardPak(writePak(true), "http://127.0.0.1/b.pak");
        // A cut pak gives rc 1, where a whole one gives 0.
        assertEquals(1, info.getRc());
        assertNull(FileUtils.getFilePathByUrl(""));
    }

    @Test
    public void boardIsFittedAndCentredKeepingItsAspect() {
        // The asserted values match centring 800 in 1000: (1000 - 800) / 2 = 100, x 50 shifted to
        // 150, and a right edge at 100 + 800 = 900.
        ConvertInfo info = SizeUtils.getViewRatio(1000, 600, 800, 600);
        assertEquals(100, info.offset.x);
        assertEquals(150, info.changeX(50));
        RectF page = new RectF();
        SizeUtils.convertDestRect(page, 1000, 600, info);
        assertEquals(900f, page.right, 0f);
    }
}
