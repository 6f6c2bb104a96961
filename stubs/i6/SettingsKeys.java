package i6;

import cast.internal.TaggedLogger;

/** Stand-in for the Cast SDK's internal holder of its client logger (not served). */
public final class SettingsKeys {
    private SettingsKeys() {}

    public static final TaggedLogger LOGGER = new TaggedLogger("CastClientImpl");
}
