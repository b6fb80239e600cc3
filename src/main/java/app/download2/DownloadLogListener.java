package app.download2;

import androidx.annotation.CallSuper;

import b.h.a.a;
import b.h.a.c;
import b.h.a.g_2;

//日志相关的监听器
public abstract class DownloadLogListener extends g_2 {

    @Override
    @CallSuper
    public void a(a task) {
        String message = "blockComplete task : " + (task == null ? null : ((c) task).o()) + ' ';
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void b(a task) {
        String message = String.valueOf(task == null ? null : ((c) task).o());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void d(a task, Throwable e) {
        String message = "error task : " + (task == null ? null : ((c) task).o()) + " error " + e;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void j(a task) {
        String message = String.valueOf(((c) task).o());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void k(a task, String etag, boolean isContinue, long soFarBytes, long totalBytes) {
        String message = "connected task : " + (task == null ? null : ((c) task).o()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes + ' ' + etag;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void l(a task, long soFarBytes, long totalBytes) {
        String message = "paused task : " + (task == null ? null : ((c) task).o()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void m(a task, long soFarBytes, long totalBytes) {
        String message = "pending task : " + (task == null ? null : ((c) task).o()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void n(a task, long soFarBytes, long totalBytes) {
        String message = "progress task : " + (task == null ? null : ((c) task).o()) + " soFarBytes "
                + soFarBytes + " totalBytes " + totalBytes;
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

    @Override
    @CallSuper
    public void o(a task, Throwable ex, int retryingTimes, long soFarBytes) {
        String message = "retry task : " + ((c) task).o() + " retryingTimes " + retryingTimes +
                " soFarBytes " + soFarBytes + " ex " + (ex == null ? null : ex.getMessage());
        StackTraceElement caller = new Throwable().getStackTrace()[1];
    }

}
