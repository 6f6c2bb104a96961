package deferred;

/** Stand-in for Firebase components' Provider (get). */
public interface ComponentProvider {
    Object get();
}
