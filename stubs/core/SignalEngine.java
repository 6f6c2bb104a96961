package core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for Google Mobile Ads' internal signal generator (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): the parts its callers read. */
public class SignalEngine {
    public WebViewLoader webViewLoader;
    public ScheduledExecutorService scheduler;
    public Executor executor;
}
