package app.errors;

/**
 * Last stop for errors a stream cannot deliver (it is disposed, already finished, or has no error
 * path). The error is printed and handed to the thread's uncaught-exception handler.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    public static void report(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
