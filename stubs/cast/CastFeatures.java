package cast;

import com.google.android.gms.common.Feature;

/** Stand-in for the Cast SDK's (play-services-cast) internal list of required Play-services features (it has no public name); none here. */
public final class CastFeatures {
    private CastFeatures() {}

    public static final Feature[] ALL = new Feature[0];
}
