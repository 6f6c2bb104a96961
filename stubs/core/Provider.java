package core;

/** Stand-in for the javax.inject Provider shaded into Google Mobile Ads (not served). */
public interface Provider {
    Object get();
}
