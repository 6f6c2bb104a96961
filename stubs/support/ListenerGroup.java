package support;

/** Stand-in for a library listener set (ExoPlayer / Cast extension): ValueCallback.onEvent is called per listener. */
public final class ListenerGroup {
    public interface ValueCallback {
        void onEvent(Object listener);
    }
}
