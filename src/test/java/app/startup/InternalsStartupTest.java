/*
 * Tests StartupManager on Robolectric with small Initializer classes: Database with no
 * dependencies, Player depending on Database, Ping and Pong depending on each other, and Slow,
 * which blocks on a latch. One test shows that two threads asking for Slow at the same time run
 * its create only once and both get its result. The other shows that discovery from metadata
 * creates dependencies first, keeps results for later calls and fails on a cycle. Creation order
 * is recorded in a static list that the dependency test clears before use.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternalsStartupTest {
    /**
     * Static and shared across tests, so it must be cleared before a test checks the order.
     */
    static final List<String> created = new ArrayList<>();

    public static class Database implements Initializer<String> {
        @NonNull
        @Override
        public String create(@NonNull Context context) { created.add("database"); return "db"; }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Player implements Initializer<String> {
        @NonNull
        @Override
        public String create(@NonNull Context context) { created.add("player"); return "player"; }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Database.class); }
    }

    public static class Ping implements Initializer<String> {
        @NonNull
        @Override
        public String create(@NonNull Context context) { return "ping"; }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Pong.class); }
    }

    public static class Pong implements Initializer<String> {
        @NonNull
        @Override
        public String create(@NonNull Context context) { return "pong"; }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Ping.class); }
    }

    /**
     * slowEntered lets the test wait until the first thread is inside create, and slowRelease
     * holds create there so the second request arrives while creation is still in progress.
     */
    static final AtomicInteger slowCreated = new AtomicInteger();
    static final CountDownLatch slowEntered = new CountDownLatch(1);
    static final CountDownLatch slowRelease = new CountDownLatch(1);

    public static class Slow implements Initializer<String> {
        @NonNull
        @Override
        public String create(@NonNull Context context) {
            slowCreated.incrementAndGet();
            slowEntered.countDown();
            try {
                // The 5 second timeout keeps create from hanging if the test never releases it;
                // the await result is ignored, so create then returns normally.
                slowRelease.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return "slow";
        }

        @NonNull
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    @Test
    public void twoThreadsAskingTogetherGetOneComponent() throws Exception {
        StartupManager manager = new StartupManager(RuntimeEnvironment.getApplication());
        List<Object> results = Collections.synchronizedList(new ArrayList<>());
        Thread first = new Thread(() -> results.add(manager.initializeComponent(Slow.class, new HashSet<>())));
        Thread second = new Thread(() -> results.add(manager.initializeComponent(Slow.class, new HashSet<>())));
        first.start();
        // The second thread starts only once the first is inside create, so its request overlaps
        // that creation.
        assertTrue(slowEntered.await(5, TimeUnit.SECONDS));
        second.start();
        // The 300 ms join gives the second thread time to reach initializeComponent. The test
        // expects it to wait for the first creation rather than run create again.
        second.join(300); // the second asks while the first is still creating
        slowRelease.countDown();
        first.join();
        second.join();
        // A count of 1 proves create ran once, and both threads still got its result.
        assertEquals(1, slowCreated.get());
        assertEquals(List.of("slow", "slow"), results);
    }

    @Test
    public void initializesDependencyFirstAndRefusesCycles() {
        Context context = RuntimeEnvironment.getApplication();
        StartupManager manager = new StartupManager(context);
        Bundle metadata = new Bundle();
        // Only a key whose value equals the androidx_startup string is discovered, so Ping's
        // different value keeps its cycle out of discovery.
        metadata.putString(Player.class.getName(), context.getString(R.string.androidx_startup));
        metadata.putString(Ping.class.getName(), "something else");
        created.clear();
        manager.discoverComponents(metadata);
        // Database comes before Player because Player lists it as a dependency.
        assertEquals(List.of("database", "player"), created);
        assertEquals("player", manager.initializeComponent(Player.class, new HashSet<>()));
        // A second request returns the stored result without calling create again, so the list is
        // unchanged.
        assertEquals(List.of("database", "player"), created);

        // Ping needs Pong, which needs Ping again. The failure can be wrapped, so the loop walks
        // to the innermost cause to check its message.
        StartupException error = assertThrows(StartupException.class, () -> manager.initializeComponent(Ping.class, new HashSet<>()));
        Throwable cause = error;
        while (cause.getCause() != null) cause = cause.getCause();
        assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());
    }
}
