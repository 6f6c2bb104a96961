package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InternalsStartupTest {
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

    @Test
    public void initializesDependencyFirstAndRefusesCycles() {
        Context context = RuntimeEnvironment.getApplication();
        StartupManager manager = new StartupManager(context);
        Bundle metadata = new Bundle();
        metadata.putString(Player.class.getName(), context.getString(R.string.androidx_startup));
        metadata.putString(Ping.class.getName(), "something else");
        created.clear();
        manager.discoverComponents(metadata);
        assertEquals(List.of("database", "player"), created);
        assertEquals("player", manager.initializeComponent(Player.class, new HashSet<>()));
        assertEquals(List.of("database", "player"), created);

        StartupException error = assertThrows(StartupException.class, () -> manager.initializeComponent(Ping.class, new HashSet<>()));
        Throwable cause = error;
        while (cause.getCause() != null) cause = cause.getCause();
        assertEquals("Cannot initialize " + Ping.class.getName() + ". Cycle detected.", cause.getMessage());
    }
}
