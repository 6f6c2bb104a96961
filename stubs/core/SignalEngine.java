package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Google Mobile Ads' internal signal generator (play-services-ads-lite is served; this keeps the name its callers use, not the library's): the parts its callers read. */
public class SignalEngine {
    public WebViewLoader webViewLoader;
    public ScheduledExecutorService scheduler;
    public Executor executor;
}
