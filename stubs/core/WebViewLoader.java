package core;

/** Stand-in for Google Mobile Ads' internal shared web-view load (play-services-ads-lite is served; this keeps the name its callers use, not the library's): the parts its callers use. */
public class WebViewLoader {
    public final Object lock = new Object();
    public boolean started;
    public SignalRequest request;
    public Page webView;
    public PendingResult result;

    /** The web view page that loads the signal script. */
    public interface Page {
        void load();
    }
}
