package tracking;

/** Stand-in for Play-services measurement's service bridge (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public class ServiceBridge {
    public Host host;

    public interface Host {
        void checkReady();

        void handle(ClientState state);
    }
}
