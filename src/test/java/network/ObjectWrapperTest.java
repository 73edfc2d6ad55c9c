/*
 * Tests the many roles of ObjectWrapper, each chosen by its constructor: either a kind number with
 * a wrapped object, or a single object. The cases are: a pager accessibility action, menu-callback
 * forwarding, input content accessors, choice of keyframe animation, font style reads, listener
 * removal, cache file naming and writing, delivery of audio sink errors, type checks on metadata
 * keys, and app set ID recovery. Each test builds its own wrappers and shares only the application
 * context.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.RoleListener;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarMenuCallback;
import androidx.viewpager2.widget.PageAwareAccessibilityProvider;
import androidx.viewpager2.widget.ViewPager2;

import animation.ListKeyframeAnimation;
import animation.StaticKeyframeAnimation;
import api.Status;
import api.StatusException;
import app.shared.Adapter;
import appset.AppSetClient;
import audio.AudioRenderer;
import cache.CacheDirProvider;
import decoder.DecoderCounters;
import events.EventListener;
import fontstyle.FontStyle;
import keyframe.Keyframe;
import listeners.ListenerEntry;
import media.MediaEventListener;
import menu.MenuCallback;
import menu.MenuModel;
import results.Result;
import tasks.Task;
import tasks.TaskImpl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void forwardActionMovesOnePageOnlyWhileInputIsEnabled() {
        ViewPager2 pager = new ViewPager2(context);
        for (int i = 0; i < 3; i++) {
            pager.addView(new View(context));
        }
        // perform moves the pager forward one page and returns true; it also returns true when
        // input is disabled, but the page does not move.
        ObjectWrapper forward = new ObjectWrapper(0, new PageAwareAccessibilityProvider(pager));
        assertTrue(forward.perform(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.userInputEnabled = false;
        assertTrue(forward.perform(pager));
        assertEquals(1, pager.getCurrentItem());
        pager.userInputEnabled = true;
        forward.perform(pager);
        forward.perform(pager);
        // From page 1, the first of the two calls reaches page 2; the second stays there, because
        // 2 is the last of the three pages.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void onlyTheActionMenuViewKindForwardsMenuCallbacks() {
        List<MenuModel> modeChanges = new ArrayList<>();
        ActionMenuView menuView = new ActionMenuView();
        menuView.menuBuilderCallback = new MenuCallback() {
            @Override
            public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
                return true;
            }

            @Override
            public void onMenuModeChange(MenuModel menu) {
                modeChanges.add(menu);
            }
        };
        Toolbar toolbar = new Toolbar();
        menuView.onMenuItemClickListener = new RoleListener(0, toolbar);
        MenuModel menu = new MenuModel();
        // Only kind 5 wrapping an ActionMenuView forwards mode changes to its menuBuilderCallback.
        // Its selection result is false here, even though that callback returns true.
        ObjectWrapper menuViewCallback = new ObjectWrapper(5, menuView);
        menuViewCallback.onMenuModeChange(menu);
        assertEquals(Collections.singletonList(menu), modeChanges);
        assertFalse(menuViewCallback.onMenuItemSelected(menu, null));

        // Kinds 6 and 4 neither forward mode changes nor report a selection, so the list still
        // holds only the one change from kind 5.
        new ObjectWrapper(6, new ToolbarMenuCallback()).onMenuModeChange(menu);
        assertFalse(new ObjectWrapper(6, new ToolbarMenuCallback()).onMenuItemSelected(menu, null));
        new ObjectWrapper(4, toolbar).onMenuModeChange(menu);
        assertFalse(new ObjectWrapper(4, toolbar).onMenuItemSelected(menu, null));
        assertEquals(1, modeChanges.size());
    }

    @Test
    public void inputContentInfoPartsComeFromTheWrappedInfo() {
        Uri content = Uri.parse("content://radio/logo.png");
        Uri link = Uri.parse("https://example.org/logo");
        ClipDescription description = new ClipDescription("logo", new String[] {"image/png"});
        InputContentInfo info = new InputContentInfo(content, description, link);
        // The cast to Object picks the single-argument constructor that wraps an input content
        // info.
        ObjectWrapper wrapper = new ObjectWrapper((Object) info);
        assertSame(info, wrapper.getInputContentInfo());
        assertEquals(content, wrapper.getContentUri());
        assertEquals(link, wrapper.getLinkUri());
        assertSame(description, wrapper.getDescription());
    }

    @Test
    public void firstKeyframeChoosesTheAnimation() {
        Keyframe still = new Keyframe(1f, 1f);
        Keyframe moving = new Keyframe(0f, 1f);
        ObjectWrapper single = new ObjectWrapper(0, Collections.singletonList(still));
        // isStatic holds only for the single-keyframe list. createAnimation picks the animation
        // type from the first keyframe alone, as stillFirst shows.
        assertTrue(single.isStatic());
        assertTrue(single.createAnimation() instanceof StaticKeyframeAnimation);
        ObjectWrapper stillFirst = new ObjectWrapper(0, Arrays.asList(still, moving));
        assertFalse(stillFirst.isStatic());
        assertTrue(stillFirst.createAnimation() instanceof StaticKeyframeAnimation);
        List keyframes = Arrays.asList(moving, still);
        ObjectWrapper movingFirst = new ObjectWrapper(0, keyframes);
        assertFalse(movingFirst.isStatic());
        assertTrue(movingFirst.createAnimation() instanceof ListKeyframeAnimation);
        // getKeyframes hands back the same list instance that was passed in.
        assertSame(keyframes, movingFirst.getKeyframes());
    }

    @Test
    public void fontStyleReadsWeightAndSlant() {
        // Even with a null wrapped object, kind 0 reads the weight and italic flag straight from
        // the FontStyle argument.
        ObjectWrapper extractor = new ObjectWrapper(0, null);
        assertEquals(700, extractor.getWeight(new FontStyle(700, true)));
        assertTrue(extractor.isItalic(new FontStyle(700, true)));
        assertFalse(extractor.isItalic(new FontStyle(400, false)));
    }

    @Test
    public void removeListenerReleasesAndRemovesEveryEntryOfThatListener() {
        // Kind 24 with 0 makes value a CopyOnWriteArrayList of listener entries.
        ObjectWrapper dispatcher = new ObjectWrapper(24, 0);
        EventListener first = new EventListener() {};
        EventListener second = new EventListener() {};
        ListenerEntry firstA = new ListenerEntry(first);
        ListenerEntry secondEntry = new ListenerEntry(second);
        ListenerEntry firstB = new ListenerEntry(first);
        CopyOnWriteArrayList<ListenerEntry> entries = (CopyOnWriteArrayList<ListenerEntry>) dispatcher.value;
        entries.addAll(Arrays.asList(firstA, secondEntry, firstB));
        // Every entry for that listener, here two, is marked released and removed; entries for
        // other listeners stay and are not released.
        dispatcher.removeListener(first);
        assertEquals(Collections.singletonList(secondEntry), entries);
        assertTrue(firstA.released && firstB.released);
        assertFalse(secondEntry.released);
    }

    @Test
    public void lottieCacheWritesTheStreamToATempFileInARealFolder() throws Exception {
        // The name is "lottie_cache_" plus the URL with its non-alphanumeric characters dropped,
        // plus the extension. With the flag false there is no ".temp"; cacheStream below shows the
        // temp form "lottie_cache_anim.temp.zip".
        assertEquals("lottie_cache_httpsexampleorganimjson.json",
                ObjectWrapper.buildCacheFileName("https://example.org/anim.json", FileExtension.JSON, false));
        File blocker = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file sits where the cache folder should be. The result below is a directory at
        // that same path, so that file has been replaced.
        assertTrue(blocker.createNewFile());
        ObjectWrapper cache = new ObjectWrapper(0, new CacheDirProvider(context));
        assertTrue(cache.getNetworkCacheDir().isDirectory());

        boolean[] closed = {false};
        byte[] data = new byte[2500];
        // 2500 bytes of value 7, checked byte for byte against the written file.
        Arrays.fill(data, (byte) 7);
        ByteArrayInputStream stream = new ByteArrayInputStream(data) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        File file = cache.cacheStream("anim", stream, FileExtension.ZIP);
        assertEquals(new File(blocker, "lottie_cache_anim.temp.zip"), file);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // cacheStream closes the input stream it was given.
        assertTrue(closed[0]);
    }

    @Test
    public void audioSinkErrorReachesTheListenerOnlyThroughAHandler() {
        List<Exception> errors = new ArrayList<>();
        MediaEventListener listener = new MediaEventListener() {
            @Override
            public void onAudioSinkError(Exception audioSinkError) {
                errors.add(audioSinkError);
            }

            @Override
            public void onAudioDisabled(DecoderCounters counters) {
            }
        };
        Exception error = new IllegalStateException("sink");
        // With a main-looper handler the error is posted and delivered on idle; with a null
        // handler nothing is delivered, so only the first error arrives.
        new ObjectWrapper(new AudioRenderer(new Adapter(new Handler(Looper.getMainLooper()), listener))).reportAudioSinkError(error);
        new ObjectWrapper(new AudioRenderer(new Adapter((Handler) null, listener))).reportAudioSinkError(new Exception());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(error), errors);
    }

    @Test
    public void metadataKeysTakeOnlyTheirListedType() {
        Bitmap art = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Kind 1 with 0 makes value a Bundle. Known metadata keys accept only their listed type,
        // and unlisted keys such as custom.key take any string.
        ObjectWrapper metadata = new ObjectWrapper(1, 0);
        metadata.putString("android.media.metadata.ARTIST", "Прямой эфир");
        metadata.putString("custom.key", "any");
        metadata.putBitmap("android.media.metadata.ALBUM_ART", art);
        Bundle bundle = (Bundle) metadata.value;
        assertEquals("Прямой эфир", bundle.getCharSequence("android.media.metadata.ARTIST").toString());
        assertEquals("any", bundle.getCharSequence("custom.key").toString());
        assertSame(art, bundle.getParcelable("android.media.metadata.ALBUM_ART"));
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> metadata.putString("android.media.metadata.ALBUM_ART", "x"));
        // The message names the key and the rejected type.
        assertEquals("The android.media.metadata.ALBUM_ART key cannot be used to put a String", error.getMessage());
        assertThrows(IllegalArgumentException.class, () -> metadata.putBitmap("android.media.metadata.TITLE", art));
    }

    @Test
    public void recoverAppSetIdActsOnTheStatusCode() {
        ObjectWrapper recovery = new ObjectWrapper(0, new Adapter(null, 0, new AppSetClient()));
        TaskImpl done = new TaskImpl();
        done.setResult(new Result("id", 1));
        // A successful task comes back unchanged, and so does a canceled one, even when it failed
        // with a status exception.
        assertSame(done, recovery.recoverAppSetId(done));
        TaskImpl canceled = failed(new StatusException(new Status(17)));
        canceled.canceled = true;
        assertSame(canceled, recovery.recoverAppSetId(canceled));

        // Each of these four status codes is answered with a new task that succeeds with a Result
        // of type 1.
        for (int code : new int[] {43001, 43002, 43003, 17}) {
            TaskImpl retried = (TaskImpl) recovery.recoverAppSetId(failed(new StatusException(new Status(code))));
            assertTrue(retried.isSuccessful());
            assertEquals(1, ((Result) retried.getResult()).type);
        }
        // Codes 43000 and 15 give failed tasks with fixed messages, while code 8 and errors that
        // are not status exceptions return the original task.
        assertEquals("Failed to get app set ID due to an internal error. Please try again later.",
                ((TaskImpl) recovery.recoverAppSetId(failed(new StatusException(new Status(43000))))).exception.getMessage());
        assertEquals("The operation to get app set ID timed out. Please try again later.",
                ((TaskImpl) recovery.recoverAppSetId(failed(new StatusException(new Status(15))))).exception.getMessage());
        Task otherCode = failed(new StatusException(new Status(8)));
        assertSame(otherCode, recovery.recoverAppSetId(otherCode));
        Task otherError = failed(new IllegalStateException());
        assertSame(otherError, recovery.recoverAppSetId(otherError));
    }

    /**
     * Builds a task that has already failed with the given exception.
     */
    private static TaskImpl failed(Exception exception) {
        TaskImpl task = new TaskImpl();
        task.setException(exception);
        return task;
    }
}
