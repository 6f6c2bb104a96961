package player;

/** Stand-in for an unidentified ExoPlayer-internal static (R8-merged into app.main.Callbacks). */
public final class PlayerEngine {
    private PlayerEngine() {}

    public static int slot;
}
