package core;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for Google Mobile Ads' internal shared web-view load (play-services-ads is served; its internal classes have no public names, so this keeps the name its callers use): the parts its callers use. */
public class WebViewLoader {
    public final Object lock = new Object();
    public boolean started;
    public SignalRequest request;
    public Page webView;
    public ListenableFuture<Object> result;

    /** The web view page that loads the signal script. */
    public interface Page {
        void load();
    }
}
