package tracking;

/** Stand-in for Play-services measurement's service bridge (not served). */
public class ServiceBridge {
    public Host host;

    public interface Host {
        void checkReady();

        void handle(ClientState state);
    }
}
