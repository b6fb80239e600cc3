/*
 * Abstract base for FileDownloader large-file listeners whose overrides each build a text line
 * from the task id and the callback's byte counts, retry count or error, and capture the stack
 * frame of the caller. `@CallSuper` requires any subclass that overrides a callback to call this
 * version too.
 */
package app.download2;

import androidx.annotation.CallSuper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

//日志相关的监听器
public abstract class DownloadLogListener extends FileDownloadLargeFileListener {

    /**
     * Uses the same id format as most callbacks here: a null task prints as "null" rather than
     * throwing, and a space is appended after the id.
     */
    @Override
    @CallSuper
    public void blockComplete(BaseDownloadTask task) {
        String message = "blockComplete task : " + (task == null ? null : task.getId()) + ' ';
        // Index 0 of a new Throwable's trace is this method, so index 1 is the frame that invoked
        // the callback.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void completed(BaseDownloadTask task) {
        String message = String.valueOf(task == null ? null : task.getId());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void error(BaseDownloadTask task, Throwable e) {
        String message = "error task : " + (task == null ? null : task.getId()) + " error " + e;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void warn(BaseDownloadTask task) {
        // Unlike most callbacks here, `task` is dereferenced without a null check, so a null task
        // throws `NullPointerException`.
        String message = String.valueOf(task.getId());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
        // The etag goes last, after the byte counts; a null etag prints as "null".
        String message = "connected task : " + (task == null ? null : task.getId()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes + ' ' + etag;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        String message = "paused task : " + (task == null ? null : task.getId()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        String message = "pending task : " + (task == null ? null : task.getId()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
        String message = "progress task : " + (task == null ? null : task.getId()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, long soFarBytes) {
        // The task id is read without a null check, while a null `ex` prints as "null" instead of
        // its message.
        String message = "retry task : " + task.getId() + " retryingTimes " + retryingTimes +
                " soFarBytes " + soFarBytes + " ex " + (ex == null ? null : ex.getMessage());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

}
