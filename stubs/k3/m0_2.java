package k3;

/** Stand-in for ExoPlayer's obfuscated ExoPlayerImpl (field N). */
public class m0_2 {
    public Object N;
}
