/*
 * Serves several unrelated callback roles, chosen by the type code given to the constructor, and
 * uses the untyped slots owner and extra differently in each role. The roles include node visitors
 * that serialize nodes to an Appendable or collect plain text, a synchronized linked queue, a lazy
 * value holder, a provider that builds an app update service, task completion listeners, focus
 * requests for a view and fragment lifecycle callback registration. Each method casts the slots,
 * so it works only with a constructor that filled them with the types it expects.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentLifecycleCallbacks;
import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.LibraryException;

import com.google.android.play.core.appupdate.PlayStoreService;
import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import nodes.Element;
import nodes.Node;
import nodes.OutputSettings;
import nodes.TextNode;

import java.io.IOException;
import java.util.ConcurrentModificationException;

import tags.Tag;

import checks.Preconditions;

import traversal.NodeVisitor;

import docs.Document;

import sync.Flag;

import inject.Provider;
import inject.TaskHolder;

import report.Reporter;
import report.Source;

import results.Result;

import registry.Registry;

import app.shared.Link;

import focus.FocusState;

import accessor.Binder;
import accessor.Factory;

import functions.Initializer;

import tasks.OnCompleteListener;
import tasks.Listener;
import tasks.Task;
import tasks.TaskImpl;

import callbacks.Callback;

public final class ComponentWrapper implements OnCompleteListener, Provider, Callback, Binder, NodeVisitor {
    // Selects which of the implemented behaviours this instance performs
    public final int type;
    /**
     * Depends on the role: the output Appendable or builder, queue head, view, initializer,
     * provider, task holder or registry.
     */
    public Object owner;
    /**
     * Second role-dependent slot: output settings, queue tail, cached lazy value, focus state,
     * listener, reporter, flag or fragment callback.
     */
    public Object extra;

    public ComponentWrapper(Object extra, Object owner, int type){
        this.type = type;
        this.extra= extra;
        this.owner= owner;
    }

    public ComponentWrapper(View view) {
        super();
        this.type = 6;
        Preconditions.checkNotNullParameter(view, "mOwnerView");
        this.owner = view;
    }

    /**
     * Serializes nodes into the builder through the default branches of renderNode and appendText.
     * The settings are prepared here before any node is written.
     */
    public ComponentWrapper(StringBuilder sb, OutputSettings settings) {
        super();
        this.type = 14;
        this.owner = sb;
        this.extra = settings;
        settings.prepare();
    }

    public ComponentWrapper(Document document) {
        super();
        this.type = 7;
        this.owner =document;
    }

    public ComponentWrapper(Object object, int t, Object object2) {
        this.type = t;
        this.owner = object;
        this.extra = object2;
    }

    public ComponentWrapper(Factory factory) {
        super();
        this.type = 10;
        this.owner = factory;
    }

    public ComponentWrapper(int type) {
        this.type = type;
    }

    /**
     * Writes the closing part of each non-text node, since text nodes have no tail; types 12 and
     * 13 do nothing here. The IOException is rethrown unchecked because this method cannot declare
     * it.
     */
    @Override
    public final void appendText(Node node, int depth) {
        switch (this.type){
            case 12:
            case 13:
                break;
            default:
                if (!node.nodeName().equals("#text")) {
                    try {
                        node.writeTail((Appendable) this.owner, depth, (OutputSettings) this.extra);
                    } catch (IOException e) {
                        throw new LibraryException(e);
                    }
                }
                break;
        }
    }

    // Appends to a linked queue held as head (owner) and tail (extra)
    public final synchronized void push( Link link) {
        // A null tail with a non-null head means the two slots disagree, so the method throws
        // instead of linking the element. notifyAll wakes any thread waiting in popWhenAvailable.
        Link link2 = (Link) this.extra;
        if (link2 != null) {
            link2.next = link;
            this.extra = link;
        } else if (((Link) this.owner) != null) {
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.extra = link;
            this.owner = link;
        }
        notifyAll();
    }

    public final Object lazyGet() {
        // The initializer runs only while no value is cached. If the value is still null
        // afterwards, the method throws instead of returning null.
        if(extra == null) extra = ((Initializer) owner).invoke();
        if(extra == null) throw new ConcurrentModificationException("Set to null by another thread");
        return extra;
    }

    public final synchronized Link pop() {
        Link link;
        // Returns null on an empty queue. Removing the last element also clears the tail, so the
        // next push starts a fresh queue.
        link = (Link) this.owner;
        if (((Link) this.owner) != null) {
            Link link2 = ((Link) this.owner).next;
            this.owner = link2;
            if (link2 == null) {
                this.extra = null;
            }
        }
        return link;
    }

    // Waits at most one second for an element when the queue is empty
    public final synchronized Link popWhenAvailable() throws InterruptedException {
        // Waits once, releasing the lock, until push notifies or 1000 ms pass. If the queue is
        // still empty, pop returns null.
        if (((Link) this.owner) == null) {
            wait(1000);
        }
        return  pop();
    }

    @Override
    public final Object createProvider() {
        // The context comes from the owner's context factory and the store service from the extra
        // provider. A null context fails, because a provider must not return null.
        com.google.android.play.core.appupdate.ContextProvider component = (com.google.android.play.core.appupdate.ContextProvider) (Provider) this.owner;
        Context context = component.contextFactory.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new com.google.android.play.core.appupdate.AppUpdateService(context, (PlayStoreService) ((Provider) this.extra).createProvider());
    }

    @Override
    public final void onTaskComplete( Task task) {
        switch (this.type){
            // Type 1 removes the listener from the holder under the holder's lock, which detaches
            // the listener once its task completes.
            case 1:
                TaskHolder taskHolder = (TaskHolder) this.owner;
                Listener listener = (Listener) this.extra;
                synchronized (taskHolder.lock) {
                    taskHolder.listeners.remove(listener);
                }
                break;
            default:
                // Other types first deregister this wrapper from the registry, then report either
                // the result or the failure to the reporter.
                synchronized (((Registry) this.owner).lock) {
                    ((Registry) this.owner).listeners.remove(this);
                }
                if (task.isSuccessful()) {
                    Reporter reporter = (Reporter) this.extra;
                    String value = ((Result) task.getResult()).value;
                    int code = ((Result) task.getResult()).type;
                    // Result type code 1 maps to APP, 2 to DEVELOPER and any other value to
                    // UNKNOWN; for example, code 3 is reported as UNKNOWN.
                    Source source = Source.UNKNOWN;
                    if (code == 1) {
                        source = Source.APP;
                    } else if (code == 2) {
                        source = Source.DEVELOPER;
                    }
                    reporter.onResult(value, source);
                    return;
                }
                TaskImpl taskImpl = (TaskImpl) task;
                Exception exception;
                // The failed task's exception is read under the task's own lock.
                synchronized (taskImpl.lock) {
                    exception = taskImpl.exception;
                }
                ((Reporter) this.extra).onError(exception);
                break;
        }
    }

    public final void requestFocusIfNeeded() {
        // Acts only when a focus state is attached and the window has focus. A shown view takes
        // focus itself, while a hidden view that still holds focus hands it to the root view in
        // direction 33 (View.FOCUS_UP).
        if (((FocusState) this.extra) != null && ((View) this.owner).hasWindowFocus()) {
            View view = (View) this.owner;
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            if (view.isShown()) {
                view.requestFocus();
            } else if (view.hasFocus()) {
                View rootView = view.getRootView();
                if (rootView != null) {
                    rootView.requestFocus(33);
                }
            }
        }
    }

    @Override
    public final void renderNode(Node node, int depth) {
        switch (this.type){
            case 12:
                // Type 12 collects plain text. Text nodes are appended, and a block element or br
                // adds one space when the builder is non-empty and does not already end in
                // whitespace, so words from adjacent blocks stay apart.
                if (node instanceof TextNode) {
                    Element.appendTextNode((StringBuilder) this.owner, (TextNode) node);
                } else if (node instanceof Element) {
                    Element element = (Element) node;
                    if (((StringBuilder) this.owner).length() > 0) {
                        Tag tag = element.tag;
                        if ((tag.block || tag.name.equals("br")) && !TextNode.endsWithWhitespace((StringBuilder) this.owner)) {
                            ((StringBuilder) this.owner).append(' ');
                        }
                    }
                }
                break;
            case 13:
                    // Type 13 hands the owner string to each visited node.
                    node.applyValue((String)this.owner);
                break;
            default:
                // Other types write the opening part of each node, using the output settings held
                // in extra.
                try {
                    node.writeHead((Appendable) this.owner, depth, (OutputSettings) this.extra);
                } catch (IOException e) {
                    throw new LibraryException(e);
                }
                break;
        }
    }
    /**
     * Marks the flag finished before running the owner's runnable, so the runnable already sees
     * the flag set.
     */
    @Override
    public final void onWaitFinished() {
        ((Flag) this.extra).finished = true;
        ((Runnable) this.owner).run();
    }
    @Override
    public final void subscribe(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // The callback is created once per wrapper and reused for every activity.
            if (this.extra == null) {
                this.extra = new FragmentLifecycleCallback((Factory) this.owner, activity);
            }
            FragmentManager manager = ((FragmentActivity) activity).fragments.host.fragmentManager;
            // Unregistering first stops repeated subscribe calls from registering the same
            // callback twice. The callback is then wrapped in a holder and added directly to the
            // dispatcher's list.
            manager.unregisterFragmentLifecycleCallbacks((FragmentLifecycleCallbacks) this.extra);
            manager.lifecycleCallbacksDispatcher.lifecycleCallbacks.add(new FragmentLifecycleCallbacksHolder((FragmentLifecycleCallbacks) this.extra));
        }
    }

    @Override
    public final void unsubscribe(Activity activity) {
        // Only a FragmentActivity, and only after a callback has been created, has anything to
        // unregister.
        if (!(!(activity instanceof FragmentActivity) || this.extra == null)) {
            ((FragmentActivity) activity).fragments.host.fragmentManager.unregisterFragmentLifecycleCallbacks((FragmentLifecycleCallbacks) this.extra);
        }
    }

}
