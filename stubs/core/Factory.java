package core;

/** Stand-in for the Dagger Factory shaded into Google Mobile Ads (not served). */
public interface Factory extends Provider {
}
