package core;

/** Stand-in for the javax.inject Provider shaded into Google Mobile Ads (play-services-ads, served, carries it under an R8-shortened name; this keeps the name its callers use). */
public interface Provider {
    Object get();
}
