/*
 * Catches uncaught exceptions for the whole process once init has run. Each crash is logged,
 * written as a stack-trace file under the cache directory and announced with a toast, and is then
 * passed to whatever default handler was installed before init. The single instance keeps the
 * application, which is used for the cache directory and the toast, so init has to run before a
 * crash for anything to be saved; without it saveCrashInfo returns at once.
 */
package app;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.dravator.xinhuasdk.R;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Global uncaught-exception handler: writes the crash to cache/crash/, tells the user with a
 * toast, then hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Application application;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping the swap when this handler is already the default keeps a second init from
        // storing this handler as its own previous handler, which would make uncaughtException
        // call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
        saveCrashInfo(ex);
        showHint();
        // With no earlier handler to delegate to, the process is killed and the VM exited
        // directly, so it does not keep running after the crash.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void showHint() {
        // A toast needs a thread with a prepared Looper, so a new thread prepares one and then
        // loops so that the toast can be shown off the crashing thread.
        Thread hint = new Thread(() -> {
            Looper.prepare();
            Toast.makeText(application, R.string.crash_hint, Toast.LENGTH_LONG).show();
            Looper.loop();
        });
        hint.start();
        try {
            // Leaves the toast time to show before the process goes.
            Thread.sleep(2000);
        } catch (InterruptedException ignored) {
        }
    }

    private void saveCrashInfo(Throwable ex) {
        if (application == null) {
            return;
        }
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        // Locale.US keeps the digits of the name plain ASCII; the file is named
        // crash-yyyyMMdd-HHmmss.txt, so two crashes within the same second share a name and
        // FileWriter's truncation leaves only the later one.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
        File dir = new File(application.getCacheDir(), "crash");
        // If the crash directory can neither be found nor created, nothing is written and the
        // handler carries on to the toast.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "crash-" + time + ".txt"))) {
            writer.write("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT + "\n");
            writer.write(stack.toString());
        } catch (Exception e) {
            Log.e(TAG, "saveCrashInfo", e);
        }
    }
}
