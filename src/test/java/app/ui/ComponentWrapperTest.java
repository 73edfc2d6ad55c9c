/*
 * Exercises the several roles one wrapper class plays, each reached through a different
 * constructor in these tests. The roles are visiting HTML nodes, queueing links, building a value
 * lazily, creating an update service, handling task completion, requesting focus, finishing a
 * wait, and binding fragment callbacks. Each test builds a wrapper for one role and checks the
 * effect on the collaborator it wraps.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentActivity;

import app.shared.Link;

import com.google.android.play.core.appupdate.ContextProvider;
import com.google.android.play.core.appupdate.AppUpdateService;
import com.google.android.play.core.appupdate.PlayStoreService;
import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import focus.FocusState;
import inject.Provider;
import inject.TaskHolder;
import nodes.OutputSettings;
import registry.Registry;
import report.Reporter;
import report.Source;
import results.Result;
import sync.Flag;
import tasks.TaskImpl;
import tasks.TaskSource;
import updates.UpdateContextFactory;
import util.Utils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ComponentWrapperTest {

    @Test
    public void htmlVisitorsWriteHeadAndTailAndAccumulateText() {
        // Traversal must reproduce the parser's own outerHtml for the div, so the visitor has to
        // write each opening part on entry and each closing part on exit.
        nodes.Node div = nodes.Node.wrap(Jsoup.parse("<div><p class=x>Hello <b>big</b></p><p>world</p></div>").selectFirst("div"));
        StringBuilder html = new StringBuilder();
        Utils.traverse(new ComponentWrapper(html, new OutputSettings()), div);
        assertEquals(div.node.outerHtml(), html.toString());

        StringBuilder text = new StringBuilder();
        // Built with a number and no settings, the wrapper collects text instead; the words of
        // both paragraphs come out joined by single spaces.
        Utils.traverse(new ComponentWrapper(text, 12, null), div);
        assertEquals("Hello big world", text.toString());
    }

    @Test
    public void linkedQueuePopsInOrderAndWaitsAtMostASecond() throws Exception {
        ComponentWrapper queue = new ComponentWrapper(0);
        Link first = new Link("a");
        Link second = new Link("b");
        queue.push(first);
        queue.push(second);
        // Pop takes from the head, so links come out in push order; once the queue is empty, pop
        // returns null without waiting.
        assertSame(first, queue.pop());
        assertSame(second, queue.popWhenAvailable());
        assertNull(queue.pop());

        // On an empty queue, popWhenAvailable waits about a second and then returns null; the 900
        // to 3000 millisecond window absorbs timer and scheduler slack.
        long start = System.nanoTime();
        assertNull(queue.popWhenAvailable());
        long waitedMillis = (System.nanoTime() - start) / 1_000_000;
        assertTrue(waitedMillis >= 900 && waitedMillis < 3000);

        Link late = new Link("c");
        // Whether the push from the other thread lands before or during the wait, popWhenAvailable
        // must return that link rather than null.
        new Thread(() -> queue.push(late)).start();
        assertSame(late, queue.popWhenAvailable());
    }

    @Test
    public void lazyGetBuildsOnceAndRefusesNull() {
        // A one-element array lets the lambda count its calls, because captured locals must be
        // effectively final.
        int[] calls = {0};
        ComponentWrapper lazy = new ComponentWrapper(null, (functions.Initializer) () -> ++calls[0], 0);
        assertEquals(1, lazy.lazyGet());
        // The second call returns the cached 1 without running the initializer again, as the call
        // count confirms.
        assertEquals(1, lazy.lazyGet());
        assertEquals(1, calls[0]);
        try {
            // An initializer that yields null makes lazyGet throw ConcurrentModificationException
            // rather than cache the null.
            new ComponentWrapper(null, (functions.Initializer) () -> null, 0).lazyGet();
            fail();
        } catch (ConcurrentModificationException expected) {
        }
    }

    @Test
    public void createProviderBuildsTheUpdateServiceFromContextAndStore() {
        Context context = RuntimeEnvironment.getApplication();
        PlayStoreService store = new PlayStoreService();
        Provider storeProvider = () -> store;
        // The service is assembled from the values of the context provider and the store provider,
        // so both of its fields must be the very objects supplied here.
        AppUpdateService service = (AppUpdateService) new ComponentWrapper(new ContextProvider(new UpdateContextFactory(context, 1)), 0, storeProvider).createProvider();
        assertSame(context, service.context);
        assertSame(store, service.store);
        try {
            // A factory given a null context leads createProvider to throw NullPointerException
            // with the message checked below.
            new ComponentWrapper(new ContextProvider(new UpdateContextFactory(null, 1)), 0, storeProvider).createProvider();
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", expected.getMessage());
        }
    }

    @Test
    public void taskCompletionRemovesListenersAndReportsSourceOrError() {
        TaskHolder holder = new TaskHolder();
        TaskSource pending = new TaskSource();
        holder.listeners.add(pending);
        TaskImpl done = new TaskImpl();
        done.setResult(null);
        // Completing the task removes the pending listener from the holder, leaving the list
        // empty.
        new ComponentWrapper(holder, 1, pending).onTaskComplete(done);
        assertTrue(holder.listeners.isEmpty());

        List<String> reports = new ArrayList<>();
        // Results are recorded as value and source, and failures by their message, so the final
        // list shows the order and kind of every callback.
        Reporter reporter = new Reporter() {
            @Override
            public void onResult(String value, Source source) {
                reports.add(value + " " + source);
            }

            @Override
            public void onError(Exception error) {
                reports.add("error " + error.getMessage());
            }
        };
        Registry registry = new Registry();
        int[] codes = {1, 2, 3};
        // Each wrapper registers itself, then completes with a code of 1, 2 or 3, which the
        // expected output shows mapped to APP, DEVELOPER or UNKNOWN; completion must also
        // unregister it.
        for (int code : codes) {
            ComponentWrapper wrapper = new ComponentWrapper(registry, 0, reporter);
            registry.listeners.add(wrapper);
            TaskImpl task = new TaskImpl();
            task.setResult(new Result("id" + code, code));
            wrapper.onTaskComplete(task);
            assertFalse(registry.listeners.contains(wrapper));
        }
        TaskImpl failed = new TaskImpl();
        failed.setException(new IllegalStateException("offline"));
        // A failed task reaches onError with the exception's message rather than onResult.
        new ComponentWrapper(registry, 0, reporter).onTaskComplete(failed);
        assertEquals("[id1 APP, id2 DEVELOPER, id3 UNKNOWN, error offline]", reports.toString());
    }

    @Test
    public void requestFocusIfNeededFocusesOnlyWhileRequested() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view);
        activity.setContentView(root);
        // Giving the window focus and idling the main looper settles the activity before any focus
        // request.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        ComponentWrapper focus = new ComponentWrapper(view);
        focus.requestFocusIfNeeded();
        // With no focus state in extra the request does nothing; once one is set, the next call
        // focuses the view.
        assertFalse(view.isFocused());
        focus.extra = new FocusState();
        focus.requestFocusIfNeeded();
        assertTrue(view.isFocused());
    }

    @Test
    public void onWaitFinishedSetsTheFlagAndRuns() {
        Flag flag = new Flag();
        int[] runs = {0};
        // This one call must both mark the flag finished and run the runnable exactly once.
        new ComponentWrapper(flag, (Runnable) () -> runs[0]++, 0).onWaitFinished();
        assertTrue(flag.finished);
        assertEquals(1, runs[0]);
    }

    @Test
    public void subscribeRegistersOneFragmentCallbackAndUnsubscribeRemovesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        ComponentWrapper binder = new ComponentWrapper((accessor.Factory) null);
        binder.subscribe(activity);
        // Subscribing the same activity twice still leaves a single registered callback.
        binder.subscribe(activity);
        // The list is read out of the fragment manager so that the later unsubscribe and subscribe
        // calls can be observed on the same object.
        List<FragmentLifecycleCallbacksHolder> registered = activity.fragments.host.fragmentManager.lifecycleCallbacksDispatcher.lifecycleCallbacks;
        assertEquals(1, registered.size());
        assertTrue(registered.get(0).callback instanceof FragmentLifecycleCallback);
        binder.unsubscribe(activity);
        assertTrue(registered.isEmpty());

        // A plain Activity is not a FragmentActivity; subscribing it must pass without error and
        // leave this list empty.
        binder.subscribe(Robolectric.buildActivity(Activity.class).get());
        assertTrue(registered.isEmpty());
    }
}
