/*
 * Static helpers for file-system chores: shortening and splitting paths, checking, moving,
 * renaming and deleting files, reading and writing text, listing directories and reading raw
 * resources. No state is kept between calls; each method builds its own File objects from the
 * given path strings. Most report failure through a false, null or empty-string return and log
 * through Logger2 rather than throwing. Two methods ask AppPathHelper.getPathForName for a
 * destination and then rename the file to it.
 */
package com.yy.android.yyedu.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.yy.android.educommon.log.Logger2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

/**
 * 
 * File与IO 相关工具类
 *
 */
public class FileUtils2 {

    /**
     * 获取文件保存路径的简短文件名(显示用)
     */
    public static String getShortFileName(String filename) {
        if (StringUtils2.isEmpty(filename)) {
            return null;
        }
        // 取文件名(不含路径)
        String shortname = filename.substring(filename.lastIndexOf("/") + 1);
        if (shortname.length() > 30) {
            // 只保留最后30个字符
            shortname = shortname.substring(shortname.length() - 30);
        }
        // Trimming happens after the 30-character cut, so spaces at the ends of the kept tail can
        // make the result shorter than 30.
        return shortname.trim();
    }

    /**
     * 默认外部存储卡是否存在
     */
    public static boolean isExternalStorageMounted() {
        // 获取外部存储卡状态
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; a card mounted read-only reports MEDIA_MOUNTED_READ_ONLY and
        // yields false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断文件是否存在
     * 
     * @param path
     *            文件路径
     */
    public static boolean isFileExists(String path) {
        if (StringUtils2.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A directory at the path gives false, since isFile is also required.
        return file.exists() && file.isFile();
    }

    /**
     * 将文件移动到新路径
     * 
     * @param filename
     *            源路径
     * @param path
     *            目的路径
     */
    public static boolean moveFileTo(String filename, String path) {
        File file = new File(filename);
        // The file keeps its own name inside the target directory, so moving "/a/x.txt" to "/b"
        // targets "/b/x.txt"; the result is whatever renameTo reports.
        return file.renameTo(new File(path + "/" + file.getName()));
    }

    public static boolean renameFile(String fileNow, String fileNew) {
        File file1 = new File(fileNow);
        File file2 = new File(fileNew);
        // The rename runs only when the source exists, and the caller gets true either way.
        if (file1.exists()) {
            file1.renameTo(file2);
        }
        return true;
    }

    /**
     * 移动文件到yyuid路径。
     * 
     * @param srcPath
     *            原始地址
     * @param url
     *            文件的url。指下载文件的地址
     * @param type
     *            文件类型。-1表示任意类型。
     */
    public static boolean moveToYyuidPath(String srcPath, String url, int type) {
        File file = new File(srcPath);
        String desFile = AppPathHelper.getPathForName(type, url);
        // A null from AppPathHelper means no destination was built for this type and url, so
        // nothing is moved.
        if (desFile == null) {
            Logger2.warn("FileUtils", "get path with yyuid by url fail");
            return false;
        }
        return file.renameTo(new File(desFile));
    }

    /**
     * 将文件重定位到适当目录。
     * 
     * @param path
     *            文件的原始路径
     * @return 重定位后的文件路径。如果失败，返回null。
     */
    public static File relocateToYyuidPath(String path) {
        File file = new File(path);
        // The original path is passed as the name argument, with -1 as the type.
        String desPath = AppPathHelper.getPathForName(-1, path);
        if (desPath == null) {
            Logger2.warn("FileUtils", "get path with yyuid by url fail");
            return null;
        }
        File desFile = new File(desPath);
        // Only a successful rename returns the new File; otherwise the file stays at its old path
        // and null is returned.
        if (file.renameTo(desFile)) {
            return desFile;
        }
        return null;
    }

    /**
     * 删除文件，容错处理，返回删除是否成功
     */
    public static boolean deleteFile(String path) {
        boolean result = false;
        // An empty path, a missing file and a directory all leave result false; only a regular
        // file reaches delete, whose own result is returned.
        if (!StringUtils2.isEmpty(path)) {
            File file = new File(path);
            if (!file.exists()) {
                Logger2.debug("FileUtils", "delete file fail: (" + path + ") is not exist");
            } else {
                if (file.isFile()) {
                    result = file.delete();
                } else {
                    Logger2.warn("FileUtils", "delete file fail: (" + path + ") is not file");
                }
            }
        }
        return result;
    }

    /**
     * read file
     * 
     * @return if file is not exist, return null, else return content of
     *         file<br>
     *         if file is being empty, return empty string
     */
    public synchronized static String readFileText(String filePath) {
        // An empty path yields "", unlike a missing file, which yields null; an existing empty
        // file also yields "".
        if (StringUtils2.isEmpty(filePath)) {
            return "";
        }

        // Being static synchronized, concurrent calls run one at a time on the FileUtils2 class
        // lock; no other method here takes that lock.
        File file = new File(filePath);
        if (!file.exists()) {
            Logger2.info("FileUtils", "file not exist: " + filePath);
            return null;
        }

        String encoding = "utf-8";
        String str = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
            String temp = null;
            while ((temp = reader.readLine()) != null) {
                // readLine strips line terminators and they are not added back, so a file holding
                // "a\nb" reads back as "ab".
                str += temp;
            }
            reader.close();
        } catch (IOException e) {
            Logger2.error("FileUtils", e);
            // A read or decode error returns null, the same value used for a missing file.
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return str;
    }

    /**
     * 写文件
     * 
     * @param filePath
     *            文件路径
     * @param content
     *            写入内容
     * @return true写入成功，false写入失败
     */
    public static boolean writeFileText(String filePath, String content) {
        boolean isSuccess = false;
        if (StringUtils2.isEmpty(filePath)) {
            return isSuccess;
        }
        File file = new File(filePath);
        // 文件不存在，先创建目录和文件
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                Logger2.error("FileUtils", e);
            }
        }
        FileWriter fileWriter = null;
        try {
            // FileWriter opened this way replaces existing content rather than appending, and
            // encodes with the platform default charset.
            fileWriter = new FileWriter(filePath);
            fileWriter.write(content);
            fileWriter.flush();
            fileWriter.close();
            // Success is set only after write, flush and close all complete without an
            // IOException.
            isSuccess = true;
        } catch (IOException e) {
            Logger2.error("FileUtils", e);
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                }
            }
        }
        return isSuccess;
    }

    /**
     * 递归遍历文件夹下所有的文件
     */
    public static List<File> listFilesRecursive(String path) {
        // An empty or nonexistent path returns null; a path naming a plain file returns an empty
        // list, since listFiles gives null for it.
        if (StringUtils2.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        List<File> resultList = null;
        if (file.exists()) {
            resultList = new ArrayList<File>();
            File files[] = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // Subdirectories are descended into rather than added, so the result holds
                        // only the files beneath them.
                        resultList.addAll(listFilesRecursive(f.getAbsolutePath()));
                    } else {
                        resultList.add(f);
                    }
                }
            }
        }
        return resultList;
    }

    public static String getBaseName(String absoluteName) {
        if (TextUtils.isEmpty(absoluteName)) {
            return null;
        }
        // With no slash, lastIndexOf gives -1 and the whole name is returned; "dir/a.png" gives
        // "a.png".
        int index = absoluteName.lastIndexOf("/");
        return absoluteName.substring(index + 1, absoluteName.length());
    }

    public static String readRawResource(Context context, int resourceId, String encoding) {
        InputStream inputStream = null;
        try {
            // A failed open, such as an unknown resource id, is swallowed and leaves inputStream
            // null, so the method returns an empty string.
            inputStream = context.getResources().openRawResource(resourceId);
        } catch (Exception e) {
        }
        if (inputStream != null) {
            // Bytes are copied one read at a time into a buffer that starts at 1024 bytes and
            // grows as needed, then decoded once with the requested encoding.
            ByteArrayBuffer output = new ByteArrayBuffer(1024);
            try {
                int ch;
                while ((ch = inputStream.read()) != -1) {
                    output.append(ch);
                }
                return EncodingUtils.getString(output.toByteArray(), encoding);
            } catch (UnsupportedEncodingException e) {
            } catch (IOException e) {
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        // An empty string comes back for a failed open, an unsupported encoding or a read error
        // alike.
        return "";
    }

    /**
     * 得到指定目录下的文件名集合
     */
    public static File[] listDirectoryFiles(String path) {
        // Null comes back for an empty path, a missing path or a non-directory; listFiles itself
        // may also return null on an I/O error.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                return file.listFiles();
            }
        }
        return null;
    }
}
