/*
 * Runs a LoadTask that loads a CachedImage file into a LoadableImageView held through a weak
 * reference. After the background work finishes, idling the main looper delivers the result, and
 * the view must be tagged as loaded. It must then show either an animated drawable decoded from a
 * GIF or the given fallback when the file is missing. NATIVE graphics mode gives Robolectric real
 * image decoding.
 */
package ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import cache.CachedImage;
import views.LoadableImageView;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadTaskTest {

    private LoadableImageView load(File file, ColorDrawable fallback) throws Exception {
        LoadableImageView view = new LoadableImageView(RuntimeEnvironment.getApplication());
        LoadTask task = new LoadTask(new WeakReference(view), new CachedImage(Uri.fromFile(file), fallback));
        // execute starts the background work, and get blocks until it finishes; the following idle
        // then runs the result step on the main thread.
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded tag is set both when decoding succeeds and when the fallback is used.
        assertEquals(Boolean.TRUE, view.getTag(com.yandex.mobile.ads.R.id.image_loaded_flag));
        return view;
    }

    @Test
    public void imageModeDecodesTheFileOrShowsTheFallbackAndTagsTheView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File gif = new File(context.getCacheDir(), "two_frames.gif");
        // Copies the two-frame GIF from the test resources next to this class into the cache
        // folder, so it can be loaded through a file URI.
        try (InputStream in = getClass().getResourceAsStream("two_frames.gif")) {
            Files.copy(in, gif.toPath());
        }
        ColorDrawable fallback = new ColorDrawable(Color.GRAY);
        assertTrue(load(gif, fallback).getDrawable() instanceof AnimatedImageDrawable);
        // For a file that does not exist, the view shows the same fallback instance that was
        // passed in.
        assertSame(fallback, load(new File(context.getCacheDir(), "missing.gif"), fallback).getDrawable());
    }
}
