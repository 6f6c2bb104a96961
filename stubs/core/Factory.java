package core;

import javax.inject.Provider;

/** Stand-in for the Dagger Factory (a javax.inject Provider) that Google Mobile Ads carries inside play-services-ads (served) under a name of its own; Dagger is not in this build. */
public interface Factory extends Provider<Object> {
}
