package s9;

/** Stand-in for Play services' RemoteCall (play-services-base is not served): (client, completion source) -> call. */
public interface TaskHandler {
    void handleResult(Object client, Object completionSource);
}
