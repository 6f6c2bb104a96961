package deferred;

/** Stand-in for Firebase's inject Provider (firebase-components is served; this keeps the name its callers use, not the library's), the same as ComponentProvider under the name Callbacks uses. */
public interface ValueProvider extends ComponentProvider {
}
