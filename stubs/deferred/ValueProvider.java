package deferred;

/** Stand-in for Firebase's inject Provider (not served), the same as ComponentProvider under the name Callbacks uses. */
public interface ValueProvider extends ComponentProvider {
}
