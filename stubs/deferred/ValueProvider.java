package deferred;

/** Stand-in for Firebase's inject Provider (not served). */
public interface ValueProvider {
    Object get();
}
