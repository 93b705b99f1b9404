package com.yy.android.yyedu.download.task;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.data.Lesson;
import com.yy.android.yyedu.db.dao.DownloadDao;
import com.yy.android.yyedu.download.model.DownloadFile2;
import com.yy.android.yyedu.util.AppPathHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queue of downloads shared by the whole app. At most MAX_RUNNING tasks run at once, each started
 * on its own DownloadWorker; the rest wait in order. When a task finishes, fails or is paused,
 * the next one is started from the handler thread. Every status change goes to the registered
 * listeners and to the file's own listener.
 */
public class DownloadManager implements DownloadListener {

    private static final int MAX_RUNNING = 2;

    private static DownloadManager instance;

    private final DownloadStore store;
    private final DownloadHandler handler;
    private final WakeLockHolder wakeLock;

    private final LinkedList<DownloadTask> waiting = new LinkedList<DownloadTask>();
    private final List<DownloadTask> running = new ArrayList<DownloadTask>();
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();

    /**
     * Set when a task has ended; DownloadHandler clears it and calls continueDownload().
     */
    volatile boolean waitingToContinue;

    private DownloadManager(Context context) {
        store = new DownloadStore(context);
        HandlerThread thread = new HandlerThread("download-manager");
        thread.start();
        handler = new DownloadHandler(this, thread.getLooper());
        wakeLock = WakeLockManager.getInstance(context).newLock();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(YYEduApplication.getContext());
        }
        return instance;
    }

    /**
     * Stores a download record for the lesson and queues it. Returns 0 when queued, 1 when the
     * lesson is already downloading or downloaded, 3 when the record or its path cannot be made.
     */
    public int addDownload(long courseId, long userId, long classId, Lesson lesson) {
        String url = lesson.getResUrl();
        List<DownloadFile2> stored = store.query("file_key = ?", new String[] { url });
        if (stored != null && !stored.isEmpty()) {
            return 1;
        }
        String filePath = AppPathHelper.getPathByType(4,
                lesson.getLessonId() + "_" + AppPathHelper.getFileName(url), userId);
        if (TextUtils.isEmpty(filePath)) {
            return 3;
        }
        DownloadFile2 downloadFile = new DownloadFile2();
        downloadFile.setKey(url);
        downloadFile.setResUrl(url);
        downloadFile.setFileName(lesson.getLessonName());
        downloadFile.setFilePath(filePath);
        downloadFile.setFileType(1);
        downloadFile.setExt1(String.valueOf(lesson.getLessonIdx()));
        downloadFile.setExt2(String.valueOf(courseId));
        downloadFile.setExt3(String.valueOf(lesson.getLessonId()));
        downloadFile.setExt6(String.valueOf(userId));
        downloadFile.setExt7(String.valueOf(classId));
        if (store.insert(downloadFile) < 0) {
            return 3;
        }
        addTask(downloadFile);
        return 0;
    }

    /**
     * Queues the file unless a task with its key is already running or waiting.
     */
    public void addTask(DownloadFile2 downloadFile) {
        synchronized (this) {
            if (findTask(downloadFile.getKey()) != null) {
                return;
            }
            DownloadTask task = new DownloadTask(downloadFile);
            task.setStore(store);
            task.setListener(this);
            task.prepare();
            // No speed limit: the writer's byte budget is refilled only through setLength.
            task.setLength(-1);
            waiting.add(task);
        }
        continueDownload();
    }

    public void start(DownloadFile2 downloadFile) {
        addTask(downloadFile);
    }

    /**
     * Goes on from the stored record, whose haveRead was saved when the download stopped.
     */
    public void resume(DownloadFile2 downloadFile) {
        DownloadFile2 stored = getStoredFile(downloadFile.getDownloadId());
        addTask(stored != null ? stored : downloadFile);
    }

    public synchronized boolean canResume(DownloadFile2 downloadFile) {
        return downloadFile.getState() == 4 && findTask(downloadFile.getKey()) == null;
    }

    /**
     * A waiting task is dropped from the queue; a running one is stopped with state 4.
     */
    public void pause(DownloadFile2 downloadFile) {
        DownloadTask task;
        boolean wasWaiting;
        synchronized (this) {
            task = findTask(downloadFile.getKey());
            if (task == null) {
                return;
            }
            wasWaiting = waiting.remove(task);
            running.remove(task);
        }
        if (wasWaiting) {
            DownloadFile2 file = task.getDownloadFile();
            file.setState(4);
            store.update(file);
            onStatusChanged(file, 4);
        } else {
            task.pause();
        }
    }

    public synchronized boolean isDownloading(String key) {
        for (DownloadTask task : running) {
            if (task.getDownloadFile().getKey().equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean isQueued(DownloadFile2 downloadFile) {
        for (DownloadTask task : waiting) {
            if (task.getDownloadFile().equals(downloadFile)) {
                return true;
            }
        }
        return false;
    }

    public void addDownloadListener(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * The file of the running or waiting task with this record id, or null.
     */
    public synchronized DownloadFile2 getActiveFile(long id) {
        for (DownloadTask task : running) {
            if (task.getDownloadFile().getDownloadId() == id) {
                return task.getDownloadFile();
            }
        }
        for (DownloadTask task : waiting) {
            if (task.getDownloadFile().getDownloadId() == id) {
                return task.getDownloadFile();
            }
        }
        return null;
    }

    public DownloadFile2 getStoredFile(long id) {
        List<DownloadFile2> list = store.query("_id = ?", new String[] { String.valueOf(id) });
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stops each file's task, deletes its data on disk and its record. Returns false if any record
     * could not be deleted.
     */
    public boolean deleteFiles(DownloadFile2[] files) {
        boolean result = true;
        for (DownloadFile2 file : files) {
            DownloadTask task;
            synchronized (this) {
                task = findTask(file.getKey());
                if (task != null) {
                    waiting.remove(task);
                    running.remove(task);
                }
            }
            if (task != null) {
                task.cancel();
            }
            if (!TextUtils.isEmpty(file.getFilePath())) {
                new File(file.getFilePath()).delete();
            }
            if (!DownloadDao.deleteDownload(file.getDownloadId())) {
                result = false;
            }
        }
        continueDownload();
        return result;
    }

    /**
     * Starts waiting tasks while fewer than MAX_RUNNING run, and holds the wake lock while any
     * does.
     */
    void continueDownload() {
        synchronized (this) {
            while (running.size() < MAX_RUNNING && !waiting.isEmpty()) {
                DownloadTask task = waiting.removeFirst();
                running.add(task);
                new DownloadWorker(task).start();
            }
            if (running.isEmpty()) {
                wakeLock.unlock();
            } else {
                wakeLock.lock();
            }
        }
    }

    @Override
    public void onStatusChanged(DownloadFile2 downloadFile, int status) {
        if (status == 4 || status == 5) {
            taskEnded(downloadFile);
        }
        for (DownloadListener listener : listeners) {
            listener.onStatusChanged(downloadFile, status);
        }
        if (downloadFile.getListener() != null) {
            downloadFile.getListener().onStatusChanged(downloadFile, status);
        }
    }

    @Override
    public void onError(DownloadFile2 downloadFile, int errCode) {
        taskEnded(downloadFile);
        for (DownloadListener listener : listeners) {
            listener.onError(downloadFile, errCode);
        }
        if (downloadFile.getListener() != null) {
            downloadFile.getListener().onError(downloadFile, errCode);
        }
    }

    private void taskEnded(DownloadFile2 downloadFile) {
        synchronized (this) {
            for (DownloadTask task : running) {
                if (task.getDownloadFile() == downloadFile) {
                    running.remove(task);
                    break;
                }
            }
        }
        waitingToContinue = true;
        handler.sendEmptyMessage(1);
    }

    private DownloadTask findTask(String key) {
        for (DownloadTask task : running) {
            if (task.getDownloadFile().getKey().equalsIgnoreCase(key)) {
                return task;
            }
        }
        for (DownloadTask task : waiting) {
            if (task.getDownloadFile().getKey().equalsIgnoreCase(key)) {
                return task;
            }
        }
        return null;
    }
}
