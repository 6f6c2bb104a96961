package i6;

import cast.internal.TaggedLogger;

/** Stand-in for the Cast SDK's internal holder of its client logger (play-services-cast is served; this keeps the name its callers use, not the library's). */
public final class SettingsKeys {
    private SettingsKeys() {}

    public static final TaggedLogger LOGGER = new TaggedLogger("CastClientImpl");
}
