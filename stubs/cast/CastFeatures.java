package cast;

import features.ApiFeature;

/** Stand-in for the Cast SDK's list of required Play-services features (not served); none here. */
public final class CastFeatures {
    private CastFeatures() {}

    public static final ApiFeature[] ALL = new ApiFeature[0];
}
