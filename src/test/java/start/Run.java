package start;

import java.io.File;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import server.StatsHost;
import server.StationListHost;
import server.StubServers;

/**
 * The start command: starts the stand-in servers (stubs/server), points the app at them (system
 * property radio.server), then runs the app in Robolectric as Android would and plays the user
 * actions of the file given as the argument (see {@link Hand}).
 * <pre>mvn -B -q test-compile && mvn -B -q exec:exec -Dexec.executable=java -Dexec.classpathScope=test \
 *   "-Dexec.args=-Drobolectric.usePreinstrumentedJars=false -cp %classpath start.Run examples/first-run.txt"</pre>
 */
public final class Run {
    public static void main(String[] args) throws Exception {
        if (args.length < 1 || !new File(args[0]).isFile()) {
            System.err.println("usage: start.Run ACTIONS_FILE   (one action a line, see README.md)");
            System.exit(2);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", System.getProperty("robolectric.usePreinstrumentedJars", "false"));
        System.setProperty(AppRun.ACTIONS, args[0]);
        StubServers servers = null;
        if (System.getProperty(StubServers.PROPERTY) == null) { // a given radio.server wins
            servers = StubServers.startAndPointAppHere();
        }
        System.out.println("stand-in servers: " + System.getProperty(StubServers.PROPERTY));
        Result r = JUnitCore.runClasses(AppRun.class);
        for (Failure f : r.getFailures()) System.out.println("FAILED: " + f.getTrace());
        System.out.println("stand-in servers: station-list downloads " + StationListHost.hits + ", stats hits " + StatsHost.hits
                + (StatsHost.lastQuery != null ? " (last: " + StatsHost.lastQuery + ")" : ""));
        if (servers != null) servers.stop();
        // Robolectric leaves a non-daemon main thread behind: exit explicitly
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
