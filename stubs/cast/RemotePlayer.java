package cast;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

/**
 * Stand-in for the ExoPlayer Cast extension's CastPlayer (extension-cast is not served), a
 * BasePlayer: its permanent commands under the name the callers use, COMMANDS (none here).
 */
public abstract class RemotePlayer extends BasePlayer {
    public static final Player.Commands COMMANDS = Player.Commands.EMPTY;
}
