package util;

import core.WebViewLoader;

/** Stand-in for Google Mobile Ads' post-load task on the shared web view (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use); it has nothing to do here. */
public final class TaskRunnable implements Runnable {
    public TaskRunnable(WebViewLoader loader, int opcode) {
    }

    @Override
    public void run() {
    }
}
