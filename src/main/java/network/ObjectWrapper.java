/*
 * Wraps one object in value and records a variant code in kind, so that one class can serve as
 * menu callback, input-content info, keyframe value, font-style reader, metadata bundle builder,
 * listener list, audio error sink, network cache writer and app set ID recovery step. Each
 * constructor sets kind and value together. Later calls must match that pairing, since most
 * methods cast value to the type they need and a mismatch throws ClassCastException. The cache
 * methods build the file name, make sure the cache directory exists, then stream data into a
 * temporary file there.
 */
package network;

import accessibility.AccessibilityCommand;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.RoleListener;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.OnMenuItemClickListener;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarMenuCallback;
import androidx.viewpager2.widget.PageAwareAccessibilityProvider;
import androidx.viewpager2.widget.ViewPager2;

import animatable.AnimatableValue;

import animation.KeyframeAnimation;
import animation.ListKeyframeAnimation;
import animation.StaticKeyframeAnimation;

import app.shared.Adapter;

import audio.AudioRenderer;

import cache.CacheDirProvider;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import common.Casts;

import events.EventListener;

import fontstyle.FontStyle;

import host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listeners.ListenerEntry;

import menu.MenuCallback;
import menu.MenuModel;

import tasks.Task;
import tasks.TaskImpl;

import textview.TextViewWrapper;

import util.ParsableByteArray;

import viewcompat.Api29Impl;
import viewcompat.Api30Impl;
import viewcompat.CompatCallback;
import viewcompat.LegacyImpl;

public final class ObjectWrapper implements MenuCallback, styling.StyleExtractor, CompatCallback, inputcontent.ContentInfoImpl, AccessibilityCommand, AnimatableValue, com.google.android.material.button.a_2 {
  /**
   * The wrapped object, cast by each method to the type it expects; the swipe constructor never
   * sets it, so it stays null there.
   */
  public Object value;
  /**
   * Variant code set by the constructors, for example 20 for an audio renderer, 26 for a toggle
   * group and 28 for swipe; only the two menu methods and the int constructor branch on it.
   */
  public int kind;

  @Override
  public boolean perform(View view) {
    // The current item comes from the view passed in, while the pager that is moved comes from the
    // provider held in value; the two are read separately.
    ViewPager2 pager = (ViewPager2)view;
    PageAwareAccessibilityProvider provider = (PageAwareAccessibilityProvider)this.value;
    // The target is one past the current item and is applied only while user input is enabled on
    // the provider's pager; the action always reports itself handled.
    int currentItem = pager.getCurrentItem() + 1;
    ViewPager2 viewPager2 = provider.viewPager;
    if (viewPager2.userInputEnabled) {
      viewPager2.setCurrentItemInternal(currentItem, true);
    }
    return true;
  }

  @Override
  public void onMenuModeChange(MenuModel menu) {
    // Kind 6 ignores mode changes and kind 5 leaves the switch to reach the ActionMenuView code
    // below; any other kind treats value as a Toolbar and first checks whether its presenter is
    // showing the overflow menu.
    switch (this.kind) {
      default: {
        Toolbar toolbar = (Toolbar)this.value;
        androidx.appcompat.widget.ActionMenuPresenter menu2 = toolbar.menuView.presenter;
        // A toolbar with no presenter counts as having no overflow menu showing.
        boolean popup = menu2 != null && menu2.isOverflowMenuShowing();
        if (!popup) {
          Iterator iterator = ((CopyOnWriteArrayList)((Toolbar)this.value).menuHostHelper.menuProviders).iterator();
          if (iterator.hasNext()) {
            Casts.cast(iterator.next());
            throw null;
          }
        }
        ((Toolbar)this.value).getClass();

        return;
      }
      case 6: {
        return;
      }
      case 5: {
      }
    }
    // Reached only for kind 5; with no builder callback the change is a no-op.
    MenuCallback callback = ((ActionMenuView)this.value).menuBuilderCallback;
    if (callback != null) {
      callback.onMenuModeChange(menu);
    }
  }

  @Override
  public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
    // Uses the same split on kind as onMenuModeChange: kind 5 goes on to the ActionMenuView click
    // listener, and every other kind returns false without handling the item.
    switch (this.kind) {
      default: {
        ((Toolbar)this.value).getClass();
        return false;
      }
      case 6: {
        Casts.cast(((ToolbarMenuCallback)this.value).windowCallback);
        return false;
      }
      case 5: {
      }
    }
    OnMenuItemClickListener listener = ((ActionMenuView)this.value).onMenuItemClickListener;
    if (listener != null) {
      // The listener must be a RoleListener whose target is a Toolbar; any other listener type
      // throws ClassCastException.
      RoleListener callback = (RoleListener) listener;
      Toolbar toolbar = (Toolbar)callback.target;
      Iterator iterator = ((CopyOnWriteArrayList)toolbar.menuHostHelper.menuProviders).iterator();
      if (iterator.hasNext()) {
        Casts.cast(iterator.next());
        throw null;
      }
    }
    return false;
  }

  /**
   * These five methods assume the kind 13 constructor and delegate to the wrapped
   * InputContentInfo.
   */
  @Override
  public Uri getContentUri() {
    return ((InputContentInfo) this.value).getContentUri();
  }

  @Override
  public void requestPermission() {
    ((InputContentInfo) this.value).requestPermission();
  }

  @Override
  public Uri getLinkUri() {
    return ((InputContentInfo) this.value).getLinkUri();
  }

  @Override
  public Object getInputContentInfo() {
    return (InputContentInfo) this.value;
  }

  @Override
  public ClipDescription getDescription() {
    return ((InputContentInfo) this.value).getDescription();
  }

  /**
   * Kind 20 wraps an audio renderer for use by reportAudioSinkError.
   */
  public ObjectWrapper(AudioRenderer renderer) {
    this(20, renderer);
  }

  public ObjectWrapper(int kind, Object object) {
    this.kind = kind;
    this.value = object;
  }

  /**
   * Uses a static animation when the first keyframe is static and a list animation otherwise; an
   * empty list throws IndexOutOfBoundsException from get(0).
   */
  @Override
  public KeyframeAnimation createAnimation() {
    if (((keyframe.Keyframe)((List)this.value).get(0)).isStatic()) {
      return new StaticKeyframeAnimation((List)this.value, 1);
    }
    return new ListKeyframeAnimation((List)this.value);
  }

  /**
   * Both style readers use the argument rather than value, so they work whatever the kind.
   */
  @Override
  public int getWeight(Object object) {
    return ((FontStyle)object).weight;
  }

  @Override
  public boolean isItalic(Object object) {
    return ((FontStyle)object).italic;
  }

  public ObjectWrapper(MaterialButtonToggleGroup materialButtonToggleGroup) {
    this(26, materialButtonToggleGroup);
  }

  @Override
  public List getKeyframes() {
    return (List) this.value;
  }

  @Override
  public boolean isStatic() {
    // Static only when there is exactly one keyframe and that keyframe is static; a list of two
    // static keyframes is not static.
    return ((List)this.value).size() == 1 && ((keyframe.Keyframe)((List)this.value).get(0)).isStatic();
  }

  public void removeListener(EventListener listener) {
    // Matches by identity, not equals, and marks each matching entry released before removing it;
    // the copy-on-write list lets removal happen mid-loop because the iterator walks a snapshot.
    for (ListenerEntry entry : (CopyOnWriteArrayList<ListenerEntry>)this.value) {
      if (entry.listener != listener) continue;
      entry.released = true;
      ((CopyOnWriteArrayList)this.value).remove(entry);
    }
  }

  public ObjectWrapper(Context context, GestureDetector.OnGestureListener onGestureListener, Handler handler) {
    this.kind = 11;
    value = new GestureDetector(context, onGestureListener, handler);
  }

  public ObjectWrapper(SwipeDismissBehavior swipeDismissBehavior) {
    // Configures the behavior in place instead of storing it: alpha fades between 0.1 and 0.6 of
    // the swipe distance, each clamped into 0 to 1, and the swipe direction is set to 0.
    this.kind = 28;
    swipeDismissBehavior.getClass();
    swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
    swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
    swipeDismissBehavior.swipeDirection = 0;
  }

  public ObjectWrapper(Object inputContentInfo) {
    kind = 13;
    value = (InputContentInfo) inputContentInfo;
  }

  public ObjectWrapper(Host owner) {
    kind = 8;
    value = owner;
  }

  public static String buildCacheFileName(String url, FileExtension fileExtension, boolean isTemp) {
    String extension = fileExtension.extension;
    if (isTemp) {
      extension = ".temp" + extension;
    }
    return "lottie_cache_" + url.replaceAll("\\W+", "") + extension;
  }

  public ObjectWrapper(Casts casts) {
    // The argument is ignored; kind 23 holds a new pool of size 5.
    kind = 23;
    value = new pool.Pool(5);
  }

  public ObjectWrapper(TextView textView) {
    kind = 15;
    if (textView == null) {
      throw new NullPointerException("textView cannot be null");
    }
    value = new TextViewWrapper(textView);
  }

  // The value held depends on the kind; the second argument is not used.
  public ObjectWrapper(int k, int offsetToLocalVTable) {
    this.kind = k;
    // Kinds 22, 24, 12 and 3 get their own containers; any other kind gets an empty Bundle, which
    // putString and putBitmap then fill.
    switch (k) {
      default: {
        this.value = new Bundle();
        return;
      }
      case 22: {
        this.value = new ParsableByteArray(10);
        return;
      }
      case 24: {
        this.value = new CopyOnWriteArrayList();
        return;
      }
      case 12: {
        // Kind 12 picks an implementation by SDK level: 30 and above, exactly 29, or anything
        // older.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
          this.value = new Api30Impl();
        } else if (sdkInt >= 29) {
          this.value = new Api29Impl();
        } else {
          this.value = new LegacyImpl();
        }
        return;
      }
      case 3: {
        this.value = new ArrayDeque();
      }
    }
  }

  public void reportAudioSinkError(Exception exception) {
    // Always logs first, then posts the error to the dispatcher's handler so it is delivered on
    // that handler's thread; with no handler the error is only logged.
    logging.Logger.error("MediaCodecAudioRenderer", "Audio sink error", exception);
    Adapter dispatcher = ((AudioRenderer)this.value).eventDispatcher;
    Handler handler = (Handler)dispatcher.primary;
    if (handler != null) {
      handler.post(new audio.AudioEventRunnable(dispatcher, exception, 0));
    }
  }

  public File getNetworkCacheDir() {
    CacheDirProvider provider = (CacheDirProvider)this.value;
    provider.getClass();

    File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
    // A plain file that holds the directory's name is deleted so that mkdirs can create the
    // directory; an existing directory is reused as it is.
    if (file.isFile()) {
      file.delete();
    }
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  public void putString(String key, String text) {
    collection.SimpleMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
    // Keys missing from the type table are accepted, while a known key must map to type 1 for
    // strings, else IllegalArgumentException is thrown.
    if (keyTypes.containsKey(key) && ((Integer)keyTypes.getOrDefault(key, null)).intValue() != 1) {
      throw new IllegalArgumentException(strings.Strings.concat("The ", key, " key cannot be used to put a String"));
    }
    ((Bundle)this.value).putCharSequence(key, text);
  }

  public void putBitmap(String key, Bitmap bitmap) {
    collection.SimpleMap keyTypes = MediaMetadataCompat.METADATA_KEYS_TYPE;
    // Same check as putString, but known keys must map to type 2 for bitmaps.
    if (keyTypes.containsKey(key) && ((Integer)keyTypes.getOrDefault(key, null)).intValue() != 2) {
      throw new IllegalArgumentException(strings.Strings.concat("The ", key, " key cannot be used to put a Bitmap"));
    }
    ((Bundle)this.value).putParcelable(key, bitmap);
  }

  /**
   * Copies the stream in chunks of up to 1024 bytes into the temporary-named file and returns that
   * file; the output stream and the input stream are closed even if reading or writing throws, and
   * the exception still propagates.
   */
  public File cacheStream(String key, InputStream stream, FileExtension fileExtension) throws IOException {
    String tempFileName = buildCacheFileName(key, fileExtension, true);
    File temporaryFile = new File(getNetworkCacheDir(), tempFileName);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(temporaryFile);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
          fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
      }
      finally {
        fileOutputStream.close();
      }
    }
    finally {
      stream.close();
    }
    return temporaryFile;
  }

  // Retries or replaces a failed app set ID task depending on its status code.
  public final Task recoverAppSetId(Task task) {
    Adapter adapter = (Adapter) value;
    // Successful and canceled tasks are returned unchanged, as is any failure that is not a
    // StatusException.
    if (task.isSuccessful()) {
      return task;
    }
    TaskImpl taskImpl = (TaskImpl) task;
    if (taskImpl.canceled) {
      return task;
    }
    Exception exception;
    // The exception is read while holding the task's lock object.
    synchronized (taskImpl.lock) {
      exception = taskImpl.exception;
    }
    if (exception instanceof api.StatusException) {
      int statusCode = ((api.StatusException)exception).status.statusCode;
      // These four codes start a fresh request through the client stored in the adapter's
      // secondary slot instead of reporting a failure.
      if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
        return ((appset.AppSetClient)adapter.secondary).requestAppSetId();
      }
      TaskImpl failedTask;
      // Codes 43000 and 15 are each replaced by a new task that has failed with a readable
      // message; any other code returns the original task.
      if (statusCode == 43000) {
        Exception error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
        failedTask = new TaskImpl();
        failedTask.setException(error);
      } else {
        if (statusCode != 15) return task;
        Exception error = new Exception("The operation to get app set ID timed out. Please try again later.");
        failedTask = new TaskImpl();
        failedTask.setException(error);
      }
      return failedTask;
    }
    return task;
  }
}
