package listeners;

/** Stand-in for a library player listener (the calls R8-merged app classes make on it). */
public interface PlayerListener {
    default void onPlayerReleased() {}
    default void onPlayerReset() {}
    default void onPlayerRefreshed() {}
}
