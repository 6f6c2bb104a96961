package cast;

/** Stand-in for the ExoPlayer Cast extension's CastPlayer (its permanent commands, COMMANDS). */
public class RemotePlayer extends player.PlayerBase {
    public static final player.PlayerCallbacks.Commands COMMANDS = new player.PlayerCallbacks.Commands();
}
