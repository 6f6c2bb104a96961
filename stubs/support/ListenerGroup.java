package support;

/** Stand-in for ExoPlayer's ListenerSet.Event (exoplayer-common, in the build) under the names its callers implement, which the library does not have: ValueCallback.onEvent (invoke) is called per listener. */
public final class ListenerGroup {
    public interface ValueCallback {
        void onEvent(Object listener);
    }
}
