/*
 * Drives the download of one file. It checks or creates the target file, asks the server for the
 * size when none is stored, saves the record, and then starts worker threads that share one
 * DownloadWriter and the same DownloadFile2. Callers must call setStore, setListener and prepare
 * before startDownload, because those fields are used unchecked and prepare creates the writer.
 * pause, cancel and worker failures all end in stopDownload. It acts once per task: it stops and
 * drops the workers, closes the writer, saves state 4 unless the state is 5, and then reports to
 * the listener.
 */
package com.yy.android.yyedu.download.task;

import android.text.TextUtils;
import android.util.Log;

import com.yy.android.yyedu.download.model.DownloadFile2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask extends DownloadTaskBase {

    private DownloadWriter writer;
    private DownloadRecordStore store;
    private DownloadListener listener;

    private DownloadFile2 downloadFile;

    private boolean supportsResume;
    private int threadIndex;
    private int threadCount;

    /**
     * The number of worker failures, counted in threadCount, at which the task stops with error
     * 12.
     */
    private int maxThreads = 2;

        /**
         * Set by stopDownload and never cleared, so startDownload and startWorker do nothing after
         * a stop; it is read through the synchronized isStopped.
         */
        private boolean stopped = false;

    /**
     * Threads started by startWorker. stopDownload stops each of them and clears the list, and
     * getRetryDelay uses its size.
     */
    private List<DownloadThread> workers = new ArrayList<DownloadThread>();

    public DownloadTask(DownloadFile2 downloadFile) {
        stopped = false;
        this.downloadFile = downloadFile;

        enableResume();
    }

    public void setStore(DownloadRecordStore store) {
        this.store = store;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the writer that startDownload, prepareFile and every worker thread share, so it must
     * run before startDownload.
     */
    public void prepare() {
        downloadFile.setState(1);

        writer = new DownloadWriter(downloadFile);
    }

    public DownloadFile2 getDownloadFile() {
        return downloadFile;
    }

    public void startDownload() throws Exception {
        //先检查文件
        if(isStopped()) {
            return;
        }

        if (TextUtils.isEmpty(downloadFile.getFilePath())) {// 文件无法创建，返回失败
            listener.onError(downloadFile, 10);

            return;
        }

        // When the file on disk is at least as long as haveRead, the saved progress is kept: a
        // record in state 5 is reported again, and any other record reopens the file without
        // changing its length. For example, haveRead 8192 with a 4096-byte file fails the check,
        // so progress resets to 0 and the file is prepared again.
        if (fileCoversProgress(new File(downloadFile.getFilePath()))) {
            if(downloadFile.getState() == 5) {
                listener.onStatusChanged(downloadFile, 5);

                return;
            }

            writer.openFile(-1);
        } else {
            downloadFile.setHaveRead(0);

            if (!prepareFile(downloadFile)) {
                listener.onError(downloadFile, 10);

                return;
            }
        }

        // getFileSize turns a stored 0 into -1, so an unknown size reaches this branch. A failed
        // lookup returns a negative value, and the stored size is then left as it is.
        if (downloadFile.getFileSize() <= 0) {
            long fileSize = fetchFileSize(downloadFile.getResUrl());
            Log.d("fileSize","fileSize="+fileSize);

            if (fileSize > 0) {
                downloadFile.setFileSize(fileSize);
            }
        }

        // The size lookup can block on the network, so a pause or cancel that happens during it is
        // checked again before anything is saved.
        if(isStopped()) {
            return;
        }

        if(!supportsResume) {
            downloadFile.setHaveRead(0);
        }

            store.update(downloadFile);

        //开始下载
        downloadFile.setState(2);

        listener.onStatusChanged(downloadFile, 2);

        // Starts one worker; failures of the workers feed threadCount, which getRetryDelay and
        // onWorkerFailed use.
        startWorkers(1);
    }

    public void pause() {
        stopDownload(4);
    }

    private void stopForFailures() {
        stopDownload(12);
    }

    /**
     * The synchronized block lets only the first caller stop the workers, close the writer and
     * save the record; later calls return without any listener callback. Closing the writer with
     * paused set makes its openFile fail from then on, so a worker that is still writing gets -1.
     * The listener is called outside the block: reason 4 as a status change, and 12 or 13 as an
     * error.
     */
    private void stopDownload(int reason) {
        synchronized(this) {
            if (isStopped()) {
                return;
            }

            stopped = true;

            int size = workers.size();

            for(int i = 0; i < size; i++) {
                workers.get(i).stopDownload();
            }

            writer.close(true);
            Log.d("stop","---------"+downloadFile.getFileName()+" --stopDownload----------");

            if(downloadFile.getState() != 5) {// 已完成下载的文件不改回暂停状态
                downloadFile.setState(4);
            }

            store.update(downloadFile);

            workers.clear();
        }

        switch (reason) {
            case 4: {
                listener.onStatusChanged(downloadFile, 4);

                break;
            }

            case 12:
                listener.onError(downloadFile, 12);

                break;

            case 13:
                listener.onError(downloadFile, 13);

                break;
        }
    }

    /**
     * Reports error 13 unless the task has already been stopped.
     */
    public synchronized void cancel() {
        stopDownload(13);
    }

    private synchronized boolean isStopped() {
        return stopped;
    }

    /**
     * A worker reaches this through reportFailure. Each call adds one to threadCount, so
     * threadCount counts failures, and once it reaches maxThreads (2) the task stops with error
     * 12.
     */
    synchronized void onWorkerFailed() {
        threadCount++;

        if (threadCount >= maxThreads) {
            stopForFailures();
        }
    }

    /**
     * Gives the milliseconds a worker waits before retrying, based on the number of workers and
     * threadCount. With no workers the delay is 3000. With 1 worker and 3 failures, avg is 3 and
     * 1+3 <= 5, so the delay is 0. With 1 worker and 6 failures the sum is 7, so the delay stays
     * 3000. With 2 workers and 12 failures, avg is 6, so the delay is 5000 + 1*1000 = 6000. At 15
     * failures or more the delay is 15000.
     */
    public synchronized int getRetryDelay() {
        int delay = 3000;
        int count = workers.size();

        if (count > 0) {
            int avg = threadCount / count;

            if (count + avg <= 5) {
                delay = 0;
            } else if (threadCount < 10) {
                ;
            } else if (threadCount < 15) {
                delay = 5000 + (count / 2) * 1000;
            } else {
                delay = 15000;
            }
        }

        return delay;
    }


    /**
     * Saves and reports state 3 only if the task is not stopped, then starts up to count workers
     * and halts as soon as a stop is seen.
     */
    private synchronized void startWorkers(int count) {
        if(!isStopped()) {
            downloadFile.setState(3);
            store.update(downloadFile);

            listener.onStatusChanged(downloadFile, 3);
        }

        for (int i = 0; i < count; i++) {
            if (isStopped()) {
                break;
            }

            startWorker();
        }
    }

    private void startWorker() {
        if (isStopped()) {
            return;
        }

        DownloadThread worker = createThread(supportsResume);
        workers.add(worker);

        worker.start();
    }

    /**
     * Passes a speed limit to the writer; before prepare there is no writer, and the call does
     * nothing.
     */
    public void setLength(long speedLimit) {
        if (writer != null) {
            writer.setSpeedLimit(speedLimit);
        }
    }

    private void enableResume() {
        supportsResume = true;
    }

    /**
     * Chooses the resume or the normal DownloadThread subclass according to supportsResume. Both
     * get the shared writer, listener, store and file, and threads are named download1, download2
     * and so on in the order they are created.
     */
    private DownloadThread createThread(boolean supportsResume) {
        DownloadThread thread;

        if (supportsResume) {
            thread = new ResumeDownloadTask(writer, listener, this, store, downloadFile);
        } else {
            thread = new NormalDownloadTask(writer, listener, this, store,downloadFile);
        }

        thread.setName("download" + (++threadIndex));

        return thread;
    }

    /**
     * Makes up to two attempts, each with a new HttpConnection. The first attempt that does not
     * throw wins even if it returns -1; if both attempts throw, the initial -2147483648 comes
     * back. The caller's > 0 check rejects both negative outcomes.
     */
    private long fetchFileSize(String url) {
        int count = 0;
        long fileSize = -2147483648L;

        while(count < 2) {
            count++;

            try {
                fileSize = new HttpConnection(false).getContentLength(url);

                break;
            } catch (Exception ex) {
                //继续
            }
        }

        return fileSize;
    }

    private boolean fileCoversProgress(File file) {
        return file.exists() && file.length() >= downloadFile.getHaveRead();
    }

    /**
     * Creates missing parent directories and opens the writer at the stored file size. A stored 0
     * comes back from getFileSize as -1, so in that case the file is opened without setting its
     * length. Any exception, such as one from a path with no parent, gives false.
     */
    private boolean prepareFile(DownloadFile2 task) {
        boolean success = false;

        try {
            String filePath = task.getFilePath();
            final long length = task.getFileSize();
            final File tempFile = new File(filePath);
            final File parent = tempFile.getParentFile();

            if (!parent.exists()) {
                parent.mkdirs();
            }

            success = writer.openFile(length);
        } catch (Exception ex) {
        }

        return success;
    }

    @Override
    public int hashCode() {
        // The file's hash folds case the same way equalsIgnoreCase compares the keys.
        return downloadFile.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean result;

        // Tasks compare by their files' keys, ignoring case; any other object falls back to
        // identity.
        if(o instanceof DownloadTask) {
            result = ((DownloadTask) o).getDownloadFile().getKey() != null
                    && ((DownloadTask) o).getDownloadFile().getKey().equalsIgnoreCase(getDownloadFile().getKey());

        }
        else {
            result = super.equals(o);
        }

        return result;
    }
}
