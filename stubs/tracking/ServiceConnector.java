package tracking;

/** Stand-in for Play-services measurement's service connection (play-services-measurement is served; this keeps the name its callers use, not the library's). */
public abstract class ServiceConnector {
    public RemoteService remoteService;
    public Host host;

    public abstract void onSent();

    public interface Host {
        Logger logger();
    }

    public static class Logger {
        public Channel error;
    }

    public interface Channel {
        void log(String message);

        void logWith(String message, Throwable error);
    }
}
