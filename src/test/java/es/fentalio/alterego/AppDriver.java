package es.fentalio.alterego;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Android would under Robolectric: the launcher activity from the manifest, then
 * each activity it starts, on one back stack. The main looper's clock moves on while it waits for
 * the app's background work. Started intents for other apps (the browser) are kept in
 * outsideIntents.
 */
public class AppDriver {

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> outsideIntents = new ArrayList<>();
    /** Every activity opened, in order, finished ones too. */
    public final List<Activity> opened = new ArrayList<>();
    private final List<WebView> finishedWebViews = new ArrayList<>();

    /** Starts the API stand-in and points the app at it; call before the Application is made. */
    public static String startServer() {
        String url = ApiServer.start();
        System.setProperty("alterego.api.url", url);
        return url;
    }

    public Activity launch() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        push(intent);
        return current();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            top().pause().stop();
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
        opened.add(current());
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Ends every activity still open, so none stays registered on the event bus. */
    public void close() {
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    /** One step of the app's time: runs what is due, opens started activities, drops finished ones. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                outsideIntents.add(next);
            } else {
                push(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> finished = stack.remove(i);
                if (wasTop) {
                    finished.pause();
                }
                finished.stop().destroy();
                if (wasTop && !stack.isEmpty()) {
                    top().restart().resume();
                }
            }
        }
        finishWebPages();
        draw();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A frame's draw pass, which runs the views' scroll animations (the drawer's, the pager's). */
    private void draw() {
        if (current() != null) {
            current().getWindow().getDecorView().draw(new Canvas());
        }
    }

    /** The web view stands in for a browser engine: a loaded page finishes at once. */
    private void finishWebPages() {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof WebView && !finishedWebViews.contains(view)) {
                WebView webView = (WebView) view;
                String url = shadowOf(webView).getLastLoadedUrl();
                if (url != null && shadowOf(webView).getWebViewClient() != null) {
                    finishedWebViews.add(webView);
                    shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
                }
            }
        }
    }

    /** Starts the service that the manifest declares for this action, as the push service would. */
    public void deliver(String action, Intent intent) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        intent.setAction(action).setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().queryIntentServices(intent, 0).get(0);
        try {
            Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent)
                    .create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        step();
    }

    /** Steps until the condition holds, or fails after ten seconds of real time. */
    public void until(String what, Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what + " on " + current());
            }
            step();
        }
    }

    /** Steps for a while so that background work ends. */
    public void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            step();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(final Class<T> type) {
        until(type.getSimpleName(), new Condition() {
            @Override
            public boolean holds() {
                return type.isInstance(current());
            }
        });
        return (T) current();
    }

    /** Waits until the current screen shows a view with this text, then returns it. */
    public View waitForText(final String text) {
        until("text '" + text + "'", new Condition() {
            @Override
            public boolean holds() {
                return findText(text) != null;
            }
        });
        return findText(text);
    }

    public View find(int id) {
        return current().findViewById(id);
    }

    /** The width in pixels of the bitmap that this image view of the current activity shows. */
    public int imageWidth(int id) {
        return ((BitmapDrawable) ((ImageView) find(id)).getDrawable()).getBitmap().getWidth();
    }

    /** A shown view, in the current activity or a showing dialog, whose text is this text. */
    public View findText(String text) {
        for (View view : shownViews()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    public void click(int id) {
        click(find(id));
    }

    /** A tap: the view, or the nearest clickable view that holds it, takes the click. */
    public void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        step();
    }

    public void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** The texts a user sees: the current screen's, then the showing dialog's. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : shownViews()) {
            if (view instanceof EditText) {
                EditText field = (EditText) view;
                texts.add("[" + (field.getText().length() > 0 ? field.getText() : field.getHint()) + "]");
            } else if (view instanceof ImageView && view.getContentDescription() != null) {
                texts.add("(" + view.getContentDescription() + ")");
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    private List<View> shownViews() {
        List<View> shown = new ArrayList<>();
        if (current() != null) {
            shown.addAll(views(current().getWindow().getDecorView()));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            shown.addAll(views(dialog.getWindow().getDecorView()));
        }
        return shown;
    }

    private static List<View> views(View root) {
        List<View> list = new ArrayList<>();
        if (!root.isShown() || root.getParent() instanceof ViewPager
                && root.getLeft() != ((ViewPager) root.getParent()).getScrollX()) {
            return list;
        }
        list.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                list.addAll(views(group.getChildAt(i)));
            }
        }
        return list;
    }

    public interface Condition {
        boolean holds();
    }
}
