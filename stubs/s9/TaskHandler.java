package s9;

/** Stand-in for play-services-base's RemoteCall (served) under the names ThemeUtils implements, which the library does not have: handleResult (accept), (client, completion source) -> call. */
public interface TaskHandler {
    void handleResult(Object client, Object completionSource);
}
