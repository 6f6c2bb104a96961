/*
 * Plays a text file of user actions against the app inside Robolectric and prints to the given
 * stream what happens and what the screen shows. play launches the launcher activity, then hands
 * each line to act, whose handlers locate views through screen and touch them. Every action ends
 * in settle, and play calls follow once more, so the activity starts and finishes, service starts
 * and stops, permission requests and volume changes the app caused are carried out in the order
 * Android would. The activity stack, the stopped set, the services map and the pending permission
 * request are state these methods share.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's hand: starts the app as Android would (the Application Robolectric made from the
 * manifest, the launcher activity, then every activity and service the app starts or stops), plays
 * the actions of a file, one a line, and shows what is on the screen. It touches only what a user
 * can: views on screen (found by their R.id entry name), dialogs, menus, the Back key and time.
 * Actions: click ID | type ID TEXT | submit ID TEXT | tab N | row LIST_ID N | drag LIST_ID FROM TO |
 * seek ID VALUE | menu N | button positive|negative|neutral | back | launch | wait MS | show | shot FILE.png
 * (N, FROM, TO count from 0; '#' starts a comment line).
 */
final class Hand {
    /**
     * Every report goes here, and the Robolectric log too when the start.log system property is
     * true.
     */
    private final PrintStream out;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The main looper's shadow, used both to run what is due and to move its clock forward.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    /** The activity back stack, top first. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Activities that have had onStop; startActivity and finishActivity consult it so stop and
     * restart each happen once per cycle.
     */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * Running services keyed by class name; insertion order fixes the order of runningServices and
     * of the service notifications in show.
     */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Raised before each startCommand, so start ids begin at 1 and never repeat.
     */
    private int startId;
    /**
     * -1 until follow first reads the music volume and takes it as the baseline.
     */
    private int musicVolume = -1;
    /**
     * The toast printed by the last show, compared by identity to mark a repeat.
     */
    private Toast lastToastShown;
    /** A runtime-permission request the system's dialog shows, and the activity that asked. */
    private ShadowActivity.PermissionsRequest permission, lastPermission;
    /**
     * The controller that made the pending request and receives the answer.
     */
    private ActivityController<? extends Activity> permissionAsker;

    Hand(PrintStream out) {
        this.out = out;
        if (Boolean.getBoolean("start.log")) ShadowLog.stream = out;
    }

    void play(File actions) throws Exception {
        out.println("> application " + app.getClass().getName());
        // The app is launched before the file is read, so a file with no actions still starts it.
        launch();
        int lineNo = 0;
        for (String raw : Files.readAllLines(actions.toPath(), StandardCharsets.UTF_8)) {
            // Counts every raw line, blank and comment lines included, so reported numbers match
            // the file.
            lineNo++;
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            out.println("$ " + line);
            try {
                act(line);
                // follow runs after every action so launches and stops the action caused are
                // carried out before the next line.
                follow();
            } catch (BadAction e) {
                // A BadAction is only reported; the run goes on with the next line.
                out.println("  ! " + e.getMessage() + " (line " + lineNo + ")");
            } catch (Throwable t) {
                out.println("  ! the app crashed at line " + lineNo + ": " + t);
                t.printStackTrace(out);
                // Any other error means the app itself failed: printed with its stack and
                // rethrown, which ends the run.
                throw t;
            }
        }
    }

    // ---------------------------------------------------------------- actions

    private void act(String line) throws Exception {
        // At most three words, so the text of "type ID TEXT" keeps its spaces: "type query rock
        // and roll" gives ["type", "query", "rock and roll"].
        String[] w = line.split("\\s+", 3);
        String cmd = w[0];
        // While the permission dialog is pending, only an action matching one of these names in
        // full is allowed.
        if (permission != null && !cmd.matches("button|back|wait|show|shot")) {
            throw new BadAction("the system's permission dialog is in front: button positive|negative or back first");
        }
        switch (cmd) {
            case "click": need(w, 2); click(find(w[1])); break;
            case "type": need(w, 2); type(find(w[1]), w.length > 2 ? w[2] : "", false); break;
            case "submit": need(w, 2); type(find(w[1]), w.length > 2 ? w[2] : "", true); break;
            case "tab": need(w, 2); tab(num(w[1])); break;
            case "row": need(w, 3); row(w[1], num(w[2])); break;
            case "drag": {
                // drag needs four separate words, so the line is split again with no limit.
                String[] d = line.split("\\s+");
                if (d.length < 4) throw new BadAction("usage: drag LIST_ID FROM TO");
                drag(d[1], num(d[2]), num(d[3]));
                break;
            }
            case "seek": need(w, 3); seek(find(w[1]), num(w[2])); break;
            case "menu": need(w, 2); menu(num(w[1])); break;
            case "button": need(w, 2); button(w[1]); break;
            case "back": back(); break;
            case "launch": // the user taps the app's icon again: same process, same data
                if (!stack.isEmpty()) throw new BadAction("the app is open: leave it first (back)");
                launch();
                break;
            case "wait": need(w, 2); waitMs(num(w[1])); break;
            case "show": show(); break;
            // The path is taken from the whole trimmed line after the command word, so a path with
            // spaces stays whole.
            case "shot": need(w, 2); shot(new File(line.substring(4).trim())); break;
            default: throw new BadAction("unknown action: " + cmd);
        }
    }

    /**
     * A disabled view would ignore the tap, so the action is refused rather than silently doing
     * nothing.
     */
    private void click(View v) {
        if (!v.isEnabled()) throw new BadAction(name(v) + " is disabled");
        v.performClick();
        settle();
    }

    /** Types TEXT into an EditText or a SearchView; with submit, presses the keyboard's action key. */
    private void type(View v, String text, boolean submit) throws Exception {
        // The method is looked up through the class chain; when found, the view takes a query, and
        // submit is passed straight through.
        Method setQuery = method(v.getClass(), "setQuery", CharSequence.class, boolean.class);
        if (setQuery != null) { // android.widget.SearchView or androidx's
            setQuery.invoke(v, text, submit);
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            t.requestFocus();
            t.setText(text);
            // Puts the cursor at the end, as after typing.
            if (t instanceof EditText) ((EditText) t).setSelection(t.length());
            if (submit) {
                // The key pressed is the field's own IME action; unspecified or none becomes DONE,
                // so a field set to search sends IME_ACTION_SEARCH.
                int action = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                t.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_NONE
                        ? EditorInfo.IME_ACTION_DONE : action);
            }
        } else {
            throw new BadAction(name(v) + " takes no text (" + v.getClass().getSimpleName() + ")");
        }
        settle();
    }

    private void tab(int n) {
        // The first TabLayout shown, searched from the topmost window down.
        TabLayout tabs = first(TabLayout.class);
        if (tabs == null) throw new BadAction("no tabs on the screen");
        TabLayout.Tab t = tabs.getTabAt(n);
        if (t == null) throw new BadAction("no tab " + n + " (there are " + tabs.getTabCount() + ")");
        // Clicking the tab's view runs the same path as a finger; select is the fallback when the
        // tab has no view.
        if (t.view != null) t.view.performClick(); else t.select();
        settle();
        main.idleFor(Duration.ofMillis(400)); // the page slides in
    }

    private void row(String listId, int n) {
        // The id "dialog" means the first list in the topmost window that is not the activity.
        View list = listId.equals("dialog") ? dialogList() : find(listId);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
            if (n < 0 || n >= count) throw new BadAction(listId + " has " + count + " rows, no row " + n);
            View item = rowView(rv, n);
            clickRow(item);
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            int count = av.getCount();
            if (n < 0 || n >= count) throw new BadAction(listId + " has " + count + " rows, no row " + n);
            // setSelection brings row n into the laid-out range and frames lets it lay out; the
            // child index is then relative to the first visible row, so first visible 3 and n 5
            // give child 2.
            av.setSelection(n);
            frames();
            View child = av.getChildAt(n - av.getFirstVisiblePosition());
            av.performItemClick(child, n, av.getItemIdAtPosition(n));
        } else {
            throw new BadAction(listId + " is no list (" + list.getClass().getSimpleName() + ")");
        }
        settle();
    }

    private View rowView(RecyclerView rv, int n) {
        // A holder that is missing or off the screen means the row must be scrolled to and laid
        // out before it is looked up again.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
        if (h == null || !onScreen(h.itemView)) {
            rv.scrollToPosition(n);
            frames();
            h = rv.findViewHolderForAdapterPosition(n);
        }
        if (h == null) throw new BadAction("row " + n + " is not on the screen");
        return h.itemView;
    }

    /** A tap on a row hits the row or, if the row itself takes no clicks, the first part of it that does. */
    private void clickRow(View item) {
        // The queue walks the row breadth first, so the shallowest clickable part wins; if none
        // takes clicks the row itself is clicked.
        if (item.hasOnClickListeners()) { item.performClick(); return; }
        Deque<View> queue = new ArrayDeque<>();
        queue.add(item);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v != item && v.isShown() && v.hasOnClickListeners()) { v.performClick(); return; }
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) queue.add(((ViewGroup) v).getChildAt(i));
        }
        item.performClick();
    }

    /** Long-presses row FROM, moves the finger to row TO and lifts it (as ItemTouchHelper expects). */
    private void drag(String listId, int from, int to) {
        View list = find(listId);
        if (!(list instanceof RecyclerView)) throw new BadAction(listId + " is no RecyclerView");
        RecyclerView rv = (RecyclerView) list;
        int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
        // Both ends must be valid adapter positions.
        if (from < 0 || to < 0 || from >= count || to >= count) throw new BadAction(listId + " has " + count + " rows");
        View a = rowView(rv, from);
        View b = rowView(rv, to);
        View root = rv.getRootView();
        int[] ra = new int[2], rb = new int[2];
        a.getLocationInWindow(ra);
        b.getLocationInWindow(rb);
        // the finger ends a third of a row past the target's centre, so the dragged row's edge passes the target's
        float x = ra[0] + a.getWidth() / 2f, y0 = ra[1] + a.getHeight() / 2f;
        // Going down, a row 90 tall whose top is at 300 gives a target of 345 + 30 = 375; going
        // up, 345 - 30.
        float y1 = rb[1] + b.getHeight() / 2f + Math.signum(to - from) * b.getHeight() / 3f;
        // All events of the gesture share one down time, which marks them as one touch.
        long down = SystemClock.uptimeMillis();
        touch(root, down, MotionEvent.ACTION_DOWN, x, y0);
        // Holding past the long-press timeout on the looper's clock lets the long press fire and
        // start the drag.
        main.idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // One move per quarter row of distance, at least four: 270 px with rows 90 tall gives 270
        // / 22.5 = 12 moves.
        int steps = Math.max(4, (int) (Math.abs(y1 - y0) / (a.getHeight() / 4f)));
        for (int i = 1; i <= steps; i++) {
            touch(root, down, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / steps);
            main.idleFor(Duration.ofMillis(30));
        }
        for (int i = 0; i < 3; i++) { // one swap per move after the list laid out again
            touch(root, down, MotionEvent.ACTION_MOVE, x, y1);
            main.idleFor(Duration.ofMillis(50));
        }
        touch(root, down, MotionEvent.ACTION_UP, x, y1);
        main.idleFor(Duration.ofMillis(600)); // the row settles
        settle();
    }

    /**
     * Each event carries the gesture's down time and the current time, and is recycled once
     * dispatched.
     */
    private static void touch(View root, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Moves a seek bar's thumb to VALUE as a finger would (start tracking, progress from the user, stop). */
    private void seek(View v, int value) throws Exception {
        if (!(v instanceof SeekBar)) throw new BadAction(name(v) + " is no seek bar");
        SeekBar s = (SeekBar) v;
        // These are non-public SeekBar methods found by reflection, so the listener sees start, a
        // change with fromUser true and stop as for a finger; a missing one is skipped, and
        // setProgress replaces the change.
        Method start = method(s.getClass(), "onStartTrackingTouch");
        Method set = method(s.getClass(), "setProgressInternal", int.class, boolean.class, boolean.class);
        Method stop = method(s.getClass(), "onStopTrackingTouch");
        if (start != null) start.invoke(s);
        if (set != null) set.invoke(s, value, true, false); else s.setProgress(value);
        if (stop != null) stop.invoke(s);
        settle();
    }

    /** Picks entry N of the open pop-up menu. */
    private void menu(int n) {
        // Looks from the topmost window down for a pop-up with a list; the entry number is checked
        // against its adapter's count.
        List<View> roots = screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (kind(roots.get(i)) != Kind.POPUP) continue;
            AbsListView lv = firstIn(roots.get(i), AbsListView.class);
            if (lv == null) continue;
            ListAdapter ad = lv.getAdapter();
            if (n < 0 || ad == null || n >= ad.getCount()) throw new BadAction("the menu has " + (ad == null ? 0 : ad.getCount()) + " entries");
            // The child index is relative to the first visible entry.
            View child = lv.getChildAt(n - lv.getFirstVisiblePosition());
            lv.performItemClick(child, n, ad.getItemId(n));
            settle();
            return;
        }
        throw new BadAction("no menu is open");
    }

    private void button(String which) {
        // With a permission dialog pending, "positive" allows and any other word but "neutral"
        // denies.
        if (permission != null && !which.equals("neutral")) { answerPermission(which.equals("positive")); return; }
        int id;
        switch (which) {
            // android.R.id.button1 to button3 are the positive, negative and neutral buttons of an
            // AlertDialog.
            case "positive": id = android.R.id.button1; break;
            case "negative": id = android.R.id.button2; break;
            case "neutral": id = android.R.id.button3; break;
            default: throw new BadAction("button positive|negative|neutral");
        }
        List<View> roots = screen();
        // The topmost window's shown button wins, so a dialog over another answers first.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View b = roots.get(i).findViewById(id);
            if (b != null && b.isShown()) { click(b); return; }
        }
        throw new BadAction("no dialog with a " + which + " button");
    }

    /** The Back key, pressed and released, goes to the top window (pop-up, dialog or activity). */
    private void back() {
        // Back on the permission dialog counts as don't allow.
        if (permission != null) { answerPermission(false); return; }
        List<View> roots = screen();
        if (roots.isEmpty()) throw new BadAction("no window");
        // screen lists windows bottom first, so the last one is on top.
        View top = roots.get(roots.size() - 1);
        long now = SystemClock.uptimeMillis();
        // Down and up share the down time, forming one press of the key.
        top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
    }

    /** Lets MS of real time pass; the main looper's clock keeps up with it, so the app's timers, network and player threads all go on. */
    private void waitMs(long ms) throws InterruptedException {
        // nanoTime gives steady real time; uptimeMillis is the looper's clock, measured against
        // real time.
        long realStart = System.nanoTime(), fakeStart = SystemClock.uptimeMillis();
        // The minute number changes once a minute, which is when the tick is broadcast.
        long minute = System.currentTimeMillis() / 60_000;
        while (true) {
            long real = (System.nanoTime() - realStart) / 1_000_000;
            if (System.currentTimeMillis() / 60_000 != minute) { // Android's ACTION_TIME_TICK, each new minute
                minute = System.currentTimeMillis() / 60_000;
                app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            }
            // How far the looper's clock lags real time, capped at the wait: real 120 with the
            // looper 100 ms on gives 20. Each pass moves it between 1 and 50 ms.
            long behind = Math.min(real, ms) - (SystemClock.uptimeMillis() - fakeStart);
            main.idleFor(Duration.ofMillis(Math.max(1, Math.min(behind, 50))));
            // Activities and services started or stopped during the wait are carried out as they
            // happen.
            follow();
            // The test comes after one pass, so even wait 0 runs the looper once.
            if (real >= ms) break;
            Thread.sleep(10);
        }
    }

    // ---------------------------------------------------------------- what the user sees

    private void show() {
        // Prints the top activity, each window's texts bottom first, then a pending permission
        // dialog, the keyboard, notifications and the latest toast.
        ActivityController<? extends Activity> top = stack.peek();
        out.println("  activity: " + (top == null ? "none (the app is closed)" : top.get().getClass().getName()));
        for (View root : screen()) {
            Kind k = kind(root);
            out.println("  [" + k.name().toLowerCase() + "]");
            List<String> lines = new ArrayList<>();
            texts(root, k, lines, "    ");
            for (String l : lines) out.println(l);
        }
        if (permission != null) {
            out.println("  [system dialog] allow " + app.getApplicationInfo().loadLabel(app.getPackageManager()) + " "
                    + String.join(", ", permission.requestedPermissions) + "? (button positive: allow, button negative: don't allow)");
        }
        if (shadowOf(app.getSystemService(InputMethodManager.class)).isSoftInputVisible()) out.println("  [keyboard] shown");
        notifications();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // A toast already printed is marked so the reader knows it is not new.
            out.println("  toast" + (toast == lastToastShown ? " (seen before)" : "") + ": \"" + ShadowToast.getTextOfLatestToast() + "\"");
            lastToastShown = toast;
        }
    }

    /** The notification shade: posted notifications and the running services' foreground ones. */
    private void notifications() {
        // Posted notifications, plus each tracked service's foreground notification that is not
        // already listed and whose foreground state was not stopped.
        List<Notification> shown = new ArrayList<>(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications());
        for (ServiceController<? extends Service> c : services.values()) {
            Notification n = shadowOf(c.get()).getLastForegroundNotification();
            if (n != null && !shown.contains(n) && !shadowOf(c.get()).isForegroundStopped()) shown.add(n);
        }
        for (Notification n : shown) {
            CharSequence title = n.extras.getCharSequence(Notification.EXTRA_TITLE), text = n.extras.getCharSequence(Notification.EXTRA_TEXT);
            StringBuilder sb = new StringBuilder("  [notification]");
            if (title != null) sb.append(" ").append(q(title));
            if (text != null) sb.append(" ").append(q(text));
            if (n.actions != null) for (Notification.Action a : n.actions) sb.append(" (").append(a.title).append(")");
            out.println(sb);
        }
    }

    /**
     * Prints one line per shown, on-screen view worth reading and recurses into groups; tabs and
     * lists each end the walk at their own line and rows.
     */
    private void texts(View v, Kind k, List<String> lines, String indent) {
        if (!v.isShown() || !onScreen(v)) return;
        String id = name(v);
        // In a dialog the standard buttons are named by role, not by their android ids.
        if (k == Kind.DIALOG) {
            if (v.getId() == android.R.id.button1) id = "positive";
            else if (v.getId() == android.R.id.button2) id = "negative";
            else if (v.getId() == android.R.id.button3) id = "neutral";
        }
        String label = id.isEmpty() ? "" : id + ": ";
        if (v instanceof TabLayout) {
            TabLayout tl = (TabLayout) v;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tl.getTabCount(); i++) {
                TabLayout.Tab t = tl.getTabAt(i);
                String text = t.getText() != null ? t.getText().toString() : t.getContentDescription() != null ? t.getContentDescription().toString() : "";
                // The selected tab is bracketed: "0 A  1 [B]" means tab 1 is selected.
                sb.append(i).append(t.isSelected() ? " [" + text + "]  " : " " + text + "  ");
            }
            lines.add(indent + label + "tabs " + sb.toString().trim());
            return;
        }
        // A ViewPager2's inner RecyclerView is walked as ordinary views so its pages' contents
        // show.
        if ((v instanceof RecyclerView && !pager(v)) || v instanceof AdapterView) {
            ViewGroup g = (ViewGroup) v;
            int count = v instanceof RecyclerView ? (((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount())
                    : ((AdapterView<?>) v).getCount();
            lines.add(indent + label + "list of " + count + " rows");
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (!c.isShown() || !onScreen(c)) continue;
                // The row's adapter position: the RecyclerView reports it, an AdapterView's is the
                // first visible position plus the child index.
                int pos = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(c) : ((AdapterView<?>) v).getFirstVisiblePosition() + i;
                List<String> parts = new ArrayList<>();
                rowTexts(c, parts);
                lines.add(indent + "  row " + pos + ": " + String.join(" | ", parts));
            }
            return;
        }
        if (v instanceof SeekBar) {
            lines.add(indent + label + "seek " + ((SeekBar) v).getProgress() + "/" + ((SeekBar) v).getMax());
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            // s stays null for an empty text with no hint, or with a hint on a view that is not an
            // EditText, which drops the line unless the view is a compound button.
            String s = text == null || text.length() == 0 ? (t.getHint() != null && t instanceof EditText ? "(hint) " + q(t.getHint()) : null) : q(text);
            if (v instanceof CompoundButton) s = (s == null ? "" : s + " ") + (((CompoundButton) v).isChecked() ? "(on)" : "(off)");
            if (s != null) lines.add(indent + label + s);
        } else if (v instanceof ImageView && v.getContentDescription() != null && v.getContentDescription().length() > 0) {
            lines.add(indent + label + "[" + v.getContentDescription() + "]");
        } else if (!id.isEmpty() && v.hasOnClickListeners() && !(v instanceof ViewGroup)) {
            lines.add(indent + label + "(button)");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), k, lines, indent);
        }
    }

    /** ViewPager2's own RecyclerView holds pages, not rows. */
    private static boolean pager(View v) {
        // Compares the parent's class name as a string.
        return v.getParent() != null && v.getParent().getClass().getName().equals("androidx.viewpager2.widget.ViewPager2");
    }

    /**
     * Depth first, the texts (newlines flattened to spaces) and image descriptions of one row, in
     * tree order.
     */
    private void rowTexts(View v, List<String> parts) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) parts.add(((TextView) v).getText().toString().replace('\n', ' '));
        else if (v instanceof ImageView && v.getContentDescription() != null && v.getContentDescription().length() > 0) parts.add("[" + v.getContentDescription() + "]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rowTexts(((ViewGroup) v).getChildAt(i), parts);
    }

    private static String q(CharSequence s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toString().toCharArray()) {
            if (c == '\n') sb.append("\\n");
            else if (c >= '\ue000' && c <= '\uf8ff') sb.append(String.format("[icon U+%04X]", (int) c)); // an icon font's glyph
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    /** A PNG of the screen: the activity and, over it, its dialogs and pop-ups. */
    private void shot(File png) throws IOException {
        List<View> roots = screen();
        if (roots.isEmpty()) throw new BadAction("nothing on the screen");
        // The bottom window, the activity, fixes the picture's size, at least 1 by 1.
        View base = roots.get(0);
        int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        for (View root : roots) {
            // A window with no size yet has nothing to draw.
            if (root.getWidth() == 0 || root.getHeight() == 0) continue;
            int x = 0, y = 0;
            if (root != base && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                // Dim-behind windows darken everything drawn so far; dimAmount 0.6 gives alpha
                // 153.
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                int[] loc = new int[2];
                root.getLocationOnScreen(loc);
                x = loc[0];
                y = loc[1];
                // A dialog reported at 0,0 is centred: a width of 1080 with an 880-wide dialog
                // gives x = 100.
                if (x == 0 && y == 0 && kind(root) == Kind.DIALOG) {
                    x = (w - root.getWidth()) / 2;
                    y = (h - root.getHeight()) / 2;
                } else if (x == 0 && y == 0) {
                    x = lp.x;
                    y = lp.y;
                    // With END or RIGHT gravity, lp.x counts from the right edge.
                    if ((lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.END || (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) x = w - root.getWidth() - lp.x;
                }
            }
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream o = new FileOutputStream(png)) {
            // A failed compression is an IOException, which play treats as a crash.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, o)) throw new IOException("PNG compression failed");
        }
        out.println("  wrote " + png.getPath() + " (" + w + "x" + h + ")");
    }

    // ---------------------------------------------------------------- the screen: windows and views

    enum Kind { ACTIVITY, DIALOG, POPUP }

    /** The windows the user sees, bottom first: the top activity's, then its dialogs and pop-ups. */
    private List<View> screen() {
        // Collects the decor views of the activities under the top one, so their windows are left
        // out.
        List<View> hidden = new ArrayList<>();
        View topDecor = null;
        for (ActivityController<? extends Activity> c : stack) {
            View d = c.get().getWindow() == null ? null : c.get().getWindow().peekDecorView();
            if (c == stack.peek()) topDecor = d; else hidden.add(d);
        }
        List<View> result = new ArrayList<>();
        // No activity means nothing on the screen.
        if (topDecor == null) return result;
        List<View> all = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        boolean seenTop = false;
        for (View r : all) {
            // The top activity's window is always first, whatever its place among the registered
            // windows.
            if (r == topDecor) { seenTop = true; result.add(0, r); continue; }
            if (hidden.contains(r) || r.getVisibility() != View.VISIBLE || !r.isAttachedToWindow()) continue;
            // Windows not yet attached, hidden or without a token are not on the screen.
            if (r.getWindowToken() == null) continue;
            result.add(r);
        }
        // The top activity counts even if its window is not among the registered views.
        if (!seenTop) result.add(0, topDecor);
        return result;
    }

    private Kind kind(View root) {
        ActivityController<? extends Activity> top = stack.peek();
        // The top activity's window is the activity; a sub-window type means a pop-up; any other
        // window is treated as a dialog.
        if (top != null && top.get().getWindow() != null && root == top.get().getWindow().peekDecorView()) return Kind.ACTIVITY;
        if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            int type = ((WindowManager.LayoutParams) root.getLayoutParams()).type;
            if (type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) return Kind.POPUP;
        }
        return Kind.DIALOG;
    }

    /** The view with R.id.NAME on the screen, the topmost window first. */
    private View find(String name) {
        String pkg = app.getPackageName();
        // The name is looked up among the app's ids first, then Android's; 0 means no such id.
        int id = app.getResources().getIdentifier(name, "id", pkg);
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new BadAction("no id named " + name);
        List<View> roots = screen();
        View hiddenMatch = null;
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> matches = new ArrayList<>();
            withId(roots.get(i), id, matches);
            for (View v : matches) {
                if (v.isShown() && onScreen(v)) return v;
                // A match that is hidden or off the screen is only remembered, to choose the error
                // message.
                hiddenMatch = v;
            }
        }
        throw new BadAction(name + (hiddenMatch != null ? " is not visible" : " is not on the screen"));
    }

    private static void withId(View v, int id, List<View> found) {
        // Pre-order, depth first, so matches are listed in tree order.
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
    }

    private <T extends View> T first(Class<T> type) {
        List<View> roots = screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            T v = firstIn(roots.get(i), type);
            if (v != null) return v;
        }
        return null;
    }

    private static <T extends View> T firstIn(View v, Class<T> type) {
        // A hidden or off-screen subtree is skipped whole.
        if (!v.isShown() || !onScreen(v)) return null;
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = firstIn(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private View dialogList() {
        List<View> roots = screen();
        for (int i = roots.size() - 1; i >= 0; i--) {
            // The activity's window is skipped, so only lists in dialogs and pop-ups count.
            if (kind(roots.get(i)) == Kind.ACTIVITY) continue;
            AbsListView lv = firstIn(roots.get(i), AbsListView.class);
            if (lv != null) return lv;
        }
        throw new BadAction("no dialog with a list");
    }

    /** Inside the window and not clipped away (pages of a pager that are off to the side are not). */
    private static boolean onScreen(View v) {
        // True only with a size and some part inside the visible area.
        return v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    private String name(View v) {
        // Resource ids carry a package number in their top byte; ids from generateViewId have 0
        // there and no entry name, and a failed lookup also gives "".
        if ((v.getId() >>> 24) == 0 || v.getId() == View.NO_ID) return ""; // no id, or one made by View.generateViewId
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- Android's part: lifecycles

    private void launch() {
        PackageManager pm = app.getPackageManager();
        // The manifest's launcher activity; if the package manager names none, a MAIN and LAUNCHER
        // intent limited to this package is resolved instead.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launch);
        follow();
    }

    /** Runs what the main looper has due now and follows the activities and services the app started or stopped. */
    private void settle() {
        main.idle();
        // settle is the step every action ends with: run what is due, then carry out what it
        // caused.
        follow();
    }

    /** Lets the screen lay out and draw (a few frames of the looper's clock). */
    private void frames() {
        // 50 ms of the looper's clock lets the screen lay out and draw before views are read.
        main.idleFor(Duration.ofMillis(50));
    }

    private void follow() {
        // Repeats until a round finds nothing to do, at most 50 rounds, so an app that keeps
        // starting things cannot loop forever.
        for (int round = 0; round < 50; round++) {
            boolean changed = false;
            int volume = app.getSystemService(android.media.AudioManager.class).getStreamVolume(android.media.AudioManager.STREAM_MUSIC);
            // The first reading becomes the baseline without a broadcast.
            if (musicVolume < 0) musicVolume = volume;
            if (volume != musicVolume) { // Android's AudioService tells the apps of each change of the music volume
                musicVolume = volume;
                app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                        .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", android.media.AudioManager.STREAM_MUSIC)
                        .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", volume));
                changed = true;
            }
            Intent next;
            // Each activity the app started is started here, in turn.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) { startActivity(next); changed = true; }
            List<Object[]> calls = ServiceCallsShadow.drain(); // in call order, unlike Robolectric's two lists
            for (Object[] call : calls) {
                // Each call holds the intent first and true for a start, false for a stop.
                if ((Boolean) call[1]) startService((Intent) call[0]); else stopService((Intent) call[0]);
                changed = true;
            }
            while (shadowOf(app).getNextStartedService() != null) { } // the same calls, already carried out
            while (shadowOf(app).getNextStoppedService() != null) { }
            for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
                // A service that called stopSelf is removed, destroyed and dropped from the
                // running list.
                if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                    services.remove(e.getKey());
                    e.getValue().destroy();
                    out.println("> service " + e.getKey() + " stopped itself");
                    runningServices();
                    changed = true;
                }
            }
            // A copy is walked because finishActivity removes from the stack.
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) { finishActivity(c); changed = true; }
            }
            ActivityController<? extends Activity> top = stack.peek();
            ShadowActivity.PermissionsRequest asked = top == null ? null : shadowOf(top.get()).getLastRequestedPermission();
            // The same request object is never shown twice, and only one request is pending at a
            // time.
            if (asked != null && asked != lastPermission && permission == null) {
                lastPermission = permission = asked;
                permissionAsker = top;
                top.pause(); // the system's permission dialog comes over the activity
                out.println("> the system asks the user for " + String.join(", ", asked.requestedPermissions));
                changed = true;
            }
            // A round with changes idles the looper, since the app may react to them with more
            // starts and stops.
            if (!changed) return;
            main.idle();
        }
    }

    /** The user's answer in the system's permission dialog goes back to the activity, which then resumes. */
    private void answerPermission(boolean allow) {
        ShadowActivity.PermissionsRequest req = permission;
        ActivityController<? extends Activity> asker = permissionAsker;
        // Pending state is cleared first so settle at the end can pick up a new request.
        permission = null;
        permissionAsker = null;
        int[] results = new int[req.requestedPermissions.length];
        // Every requested permission gets the same answer.
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(req.requestedPermissions); else shadowOf(app).denyPermissions(req.requestedPermissions);
        // The answer only reaches an activity still on the stack, and it resumes only if it is
        // still on top.
        if (stack.contains(asker)) {
            // as Android's dispatchRequestPermissionsResult: the activity may ask again (after a recreate too)
            org.robolectric.util.ReflectionHelpers.setField(Activity.class, asker.get(), "mHasCurrentPermissionsRequest", false);
            asker.get().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
            if (asker == stack.peek()) asker.resume();
        }
        out.println("> permission " + (allow ? "allowed" : "denied"));
        settle();
    }

    private ComponentName resolve(Intent intent, boolean service) {
        // An explicit component is used as it is; otherwise the package manager resolves the
        // intent, and null means nothing matched.
        if (intent.getComponent() != null) return intent.getComponent();
        PackageManager pm = app.getPackageManager();
        ResolveInfo ri = service ? pm.resolveService(intent, 0) : pm.resolveActivity(intent, 0);
        if (ri == null) return null;
        if (service && ri.serviceInfo != null) return new ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name);
        if (!service && ri.activityInfo != null) return new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T> Class<? extends T> appClass(ComponentName cn, Class<T> type) {
        // Only classes of this app's package count; the class is loaded without initialising it,
        // and null means another app, no such class or the wrong type.
        if (cn == null || !cn.getPackageName().equals(app.getPackageName())) return null;
        try {
            Class<?> c = Class.forName(cn.getClassName(), false, app.getClassLoader());
            return type.isAssignableFrom(c) ? (Class<? extends T>) c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void startActivity(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return; // the system's dialog, see follow()
        // An intent that no activity of this app handles is reported as a request to another app,
        // and nothing starts.
        Class<? extends Activity> type = appClass(resolve(intent, false), Activity.class);
        if (type == null) {
            out.println("> the app asked another app for: " + describe(intent));
            return;
        }
        // As on Android: the activity below is paused, the new one created, started and resumed,
        // and only then the one below stopped.
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) below.pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.push(c);
        c.setup();
        out.println("> activity " + type.getName() + " started");
        // The stopped set keeps an activity from being stopped twice.
        if (below != null && stopped.add(below)) below.stop();
    }

    private void finishActivity(ActivityController<? extends Activity> c) {
        boolean wasTop = c == stack.peek();
        List<String> shown = new ArrayList<>(); // what the user saw of it last
        // The texts are read before removal, while its window still shows them.
        texts(c.get().getWindow().getDecorView(), Kind.ACTIVITY, shown, "    ");
        stack.remove(c);
        if (wasTop) {
            c.pause();
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null) {
                // The activity that comes back on top is restarted only if it had been stopped,
                // then resumed.
                if (stopped.remove(below)) below.restart();
                below.resume();
            }
        }
        // Stopped only if not already, then removed from the set since it is destroyed.
        if (stopped.add(c)) c.stop();
        stopped.remove(c);
        c.destroy();
        out.println("> activity " + c.get().getClass().getName() + " finished" + (shown.isEmpty() ? "" : "; it showed:"));
        for (String l : shown) out.println(l);
    }

    private void startService(Intent intent) {
        ComponentName cn = resolve(intent, true);
        Class<? extends Service> type = appClass(cn, Service.class);
        if (type == null) {
            out.println("> the app asked for a service it does not have: " + describe(intent));
            return;
        }
        // One instance per service class: the first start creates it, later ones only deliver
        // onStartCommand with the new intent.
        ServiceController<? extends Service> c = services.get(type.getName());
        if (c == null) {
            c = Robolectric.buildService(type, intent).create();
            services.put(type.getName(), c);
            out.println("> service " + type.getName() + " started");
        }
        // The running list is updated before onStartCommand, so the service already sees itself
        // running.
        runningServices();
        c.withIntent(intent).startCommand(0, ++startId);
    }

    /** What ActivityManager.getRunningServices tells the app: the services running now. */
    private void runningServices() {
        // Every tracked service, marked started, in this app's process.
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app.getPackageName(), name);
            info.process = app.getPackageName();
            info.started = true;
            running.add(info);
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(running);
    }

    private void stopService(Intent intent) {
        Class<? extends Service> type = appClass(resolve(intent, true), Service.class);
        // Only a tracked service is stopped; any other stop request is ignored.
        ServiceController<? extends Service> c = type == null ? null : services.remove(type.getName());
        if (c != null) {
            runningServices();
            c.destroy();
            out.println("> service " + type.getName() + " stopped");
        }
    }

    private static String describe(Intent i) {
        // Action, data, for a chooser its title and the inner intent, MIME type, then text extras
        // with the android.intent.extra. prefix removed, so EXTRA_TEXT prints as text="...".
        StringBuilder sb = new StringBuilder(String.valueOf(i.getAction()));
        if (i.getData() != null) sb.append(" ").append(i.getData());
        if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
            Intent inner = i.getParcelableExtra(Intent.EXTRA_INTENT);
            CharSequence title = i.getCharSequenceExtra(Intent.EXTRA_TITLE);
            sb.append(" \"").append(title).append("\"");
            if (inner != null) sb.append(" -> ").append(describe(inner));
        }
        if (i.getType() != null) sb.append(" type=").append(i.getType());
        if (i.getExtras() != null) {
            for (String k : i.getExtras().keySet()) {
                Object v = i.getExtras().get(k);
                if (v instanceof CharSequence) sb.append(" ").append(k.replace("android.intent.extra.", "")).append("=\"").append(v).append("\"");
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- small helpers

    private static Method method(Class<?> c, String name, Class<?>... params) {
        // Walks up the superclasses for a declared method, private ones included, and makes it
        // callable; null when none matches.
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Method m = k.getDeclaredMethod(name, params);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }

    private static void need(String[] w, int n) {
        // The count includes the command word: "click" alone has 1 word where 2 are needed.
        if (w.length < n) throw new BadAction("missing argument for " + w[0]);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // A bad number is the user's mistake, so it is reported as a BadAction.
            throw new BadAction("not a number: " + s);
        }
    }

    /** An action the user cannot do on this screen: reported, and the run goes on. */
    static final class BadAction extends RuntimeException {
        BadAction(String message) {
            super(message);
        }
    }
}
