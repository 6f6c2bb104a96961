/*
 * Tests ad signal helpers on Robolectric: how an ad format maps to an initiator, how the nas field
 * is read from JSON, and how click URL callbacks report, count and ping URIs. The third test sets
 * up one ClickUrlHandler and runs it through one tracked callback and two untracked ones. All of
 * them share one events list, which records listener calls and pings in order. That test also sets
 * the global Flags.PING_UNTAGGED_URLS and resets it in a finally block, so a failing assertion
 * cannot leave it set.
 */
package ads.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import core.AdInitiator;
import core.ClickSignalListener;
import core.Flags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternalsAdSignalTest {
    /**
     * Wraps the format in a holder and uses 0 as the supplier's second argument, which is the case
     * that yields an initiator.
     */
    private static Object initiator(String format) {
        return new AdTypeSupplier(new AdFormatHolder(format), 0).get();
    }

    @Test
    public void mapsAdFormatToInitiator() {
        assertEquals(AdInitiator.BANNER, initiator("BANNER"));
        assertEquals(AdInitiator.INTERSTITIAL, initiator("INTERSTITIAL"));
        assertEquals(AdInitiator.AD_LOADER, initiator("NATIVE"));
        assertEquals(AdInitiator.REWARD_BASED_VIDEO_AD, initiator("REWARDED"));
        // APP_OPEN has no initiator of its own and maps to the unspecified one.
        assertEquals(AdInitiator.AD_INITIATER_UNSPECIFIED, initiator("APP_OPEN"));
        // With a null holder and 1 as the second argument, the supplier returns a set, which must
        // be empty.
        assertTrue(((Set<?>) new AdTypeSupplier(null, 1).get()).isEmpty());
    }

    @Test
    public void readsNas() throws Exception {
        assertEquals("abc", NasStringMapper.INSTANCE.apply(new JSONObject("{\"nas\":\"abc\",\"x\":1}")));
        // A missing nas key gives an empty string, not null or an exception.
        assertEquals("", NasStringMapper.INSTANCE.apply(new JSONObject("{}")));
    }

    @Test
    public void clickUrlCallbacksReportCountAndPing() {
        List<String> events = new ArrayList<>();
        ClickSignalListener listener = new ClickSignalListener() {
            @Override
            public void onUrls(List<Uri> urls) { events.add("urls " + urls.size()); }

            @Override
            public void onError(String message) { events.add(message); }
        };
        ClickUrlHandler handler = new ClickUrlHandler();
        handler.paramName = "nis";
        handler.pinger = (url, extras) -> events.add("ping " + url);
        handler.trackedDomains.add("doubleclick.net");
        handler.taggedDomains.add("googleadservices.com");
        handler.tagTrackedUris = true;
        // Four URIs: two on the tracked domain (one with a query, one without), one on no listed
        // domain, and one on the tagged domain.
        ArrayList<Uri> urls = new ArrayList<>(Arrays.asList(Uri.parse("https://ad.doubleclick.net/c?x=1"),
                Uri.parse("https://example.com/a"), Uri.parse("https://ad.doubleclick.net/d"),
                Uri.parse("https://www.googleadservices.com/p")));

        // Tracked: one count for the list, tagged URIs pinged with nis=1, untagged ones not pinged.
        new TrackedUriListCallback(handler, listener, false).onSuccess(urls);
        assertEquals(1, handler.trackedCount.get());
        // Only the two doubleclick.net URIs are pinged, and nis=1 is joined with & after an
        // existing query and with ? otherwise.
        assertEquals(Arrays.asList("urls 4", "ping https://ad.doubleclick.net/c?x=1&nis=1",
                "ping https://ad.doubleclick.net/d?nis=1"), events);

        // Untracked, forced, with PING_UNTAGGED_URLS: its own domain list, untagged URIs pinged as they are.
        events.clear();
        Flags.PING_UNTAGGED_URLS.value = true;
        try {
            // subList(1, 4) drops the first URI and leaves three. googleadservices.com matches
            // taggedDomains and gains nis=1, and because the flag is on, the other two are pinged
            // unchanged.
            new UriListCallback(handler, listener, true).onSuccess(new ArrayList<>(urls.subList(1, 4)));
        } finally {
            Flags.PING_UNTAGGED_URLS.value = false;
        }
        assertEquals(Arrays.asList("urls 3", "ping https://example.com/a", "ping https://ad.doubleclick.net/d",
                "ping https://www.googleadservices.com/p?nis=1"), events);
        // The untracked callback leaves trackedCount at the 1 set by the tracked run.
        assertEquals(1, handler.trackedCount.get());

        // Not tagging and not forced: reported only.
        events.clear();
        new UriListCallback(handler, listener, false).onSuccess(urls);
        new UriListCallback(handler, listener, false).onFailure(new RuntimeException("boom"));
        // onFailure reports the exception message through onError with an Internal error: prefix.
        assertEquals(Arrays.asList("urls 4", "Internal error: boom"), events);
    }
}
