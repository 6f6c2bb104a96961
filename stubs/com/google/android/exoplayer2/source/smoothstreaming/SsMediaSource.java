package com.google.android.exoplayer2.source.smoothstreaming;

/**
 * Stand-in for ExoPlayer's SsMediaSource (exoplayer-smoothstreaming is not in the build), with its
 * private startLoadingManifest, which app.ads.ZipDownloadTask calls; no smooth-streaming source is
 * ever built here, so there is no manifest to load.
 */
public final class SsMediaSource {
    public void startLoadingManifest() {
    }
}
