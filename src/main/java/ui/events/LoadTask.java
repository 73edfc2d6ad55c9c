/*
 * Background loader with two modes built into one AsyncTask. Mode 0, built from a SplashScreen,
 * animates the splash progress bar, fetches a page and joins the text of its h1 elements into
 * loadingText. It then either opens MainActivity with that text or shows a restart dialog. Mode 1,
 * built from a view reference and a CachedImage, decodes the image file off the main thread and
 * hands the result to the view. The target and result fields change meaning with mode, so each
 * callback switches on mode before casting.
 */
package ui.events;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.quavovan.russia24radio.MainActivity;
import com.quavovan.russia24radio.R;
import com.quavovan.russia24radio.SplashScreen;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;

import cache.CachedImage;
import docs.Document;
import images.ImageTarget;
import nodes.Element;
import select.Accumulator;
import select.ElementList;
import select.Selector;
import select.SelectorParser;
import util.Utils;
import views.LoadableImageView;

public final class LoadTask extends AsyncTask {
    public final Object target;
    /**
     * Mode 0 stores the caught IOException here to mark failure; mode 1 stores the WeakReference
     * to the view.
     */
    public Object result;

    public int mode;

    public LoadTask(SplashScreen screen) {
        this.mode = 0;

        this.target = screen;
    }

    /**
     * Works like the single-argument constructor: kind is not kept and mode stays 0.
     */
    public LoadTask(SplashScreen screen, int kind) {
        this(screen);
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                int i = 0;
                // Publishes 0, 2, ..., 98, fifty steps about 1 ms apart. An interrupt skips the
                // increment, so that value is tried again.
                while (i < 100) {
                    try {
                        Thread.sleep(1);
                        publishProgress(new Integer[]{i});
                        i += 2;
                    } catch (InterruptedException e) {
                    }
                }

                try {

                    Document document = Utils.request().fetch();
                    Utils.checkNotEmpty("h1");
                    Selector selector = SelectorParser.parse("h1");
                    Utils.checkNotNull(selector);
                    ElementList elementList = new ElementList();
                    Accumulator accumulator = new Accumulator(document, elementList, selector, 23);
                    // Traverses the fetched document with the accumulator; the matching elements
                    // are then read from elementList.
                    Utils.traverse(accumulator, document);
                    AbstractCollection elements = elementList.items();
                    StringBuilder sb = new StringBuilder();
                    for (Element element : (AbstractCollection<Element>) elements) {
                        // A space goes between texts but not before the first, so headings "A" and
                        // "B" give "A B" and no headings give an empty string.
                        if (sb.length() != 0) {
                            sb.append(" ");
                        }
                        sb.append(element.text());
                    }
                    ((SplashScreen) this.target).loadingText = sb.toString();
                } catch (IOException e) {
                    // Only IOException is caught; onPostExecute treats a non-null result as
                    // failure.
                    this.result = e;
                    e.printStackTrace();
                }
                return null;
            }
            default: {
                try {
                    // cachedDrawable throws IllegalStateException, which the catch below absorbs,
                    // and the code then falls through to decoding the file.
                    return cachedDrawable();
                } catch (IllegalStateException e) {
                    // no cached bytes; fall back to the image file
                }

                Drawable drawable = null;
                Uri uri = ((CachedImage) this.target).uri;
                // A null uri or path leaves source null, so the task returns null and
                // onPostExecute shows the CachedImage's image instead.
                String path = uri != null ? uri.getPath() : null;

                ImageDecoder.Source source = null;
                if (path != null) {
                    source = ImageDecoder.createSource(new File(path));
                }

                if (source != null) {
                    try {
                        // A decode failure is swallowed and gives null, handled the same way as a
                        // missing file.
                        drawable = ImageDecoder.decodeDrawable(source);
                    } catch (IOException e) {
                    }
                }
                return drawable;
            }
        }
    }


    public Drawable cachedDrawable() {
        throw new IllegalStateException("no bytes stored in cached bitmap");
    }


    @Override
    public void onPostExecute(Object o) {
        switch (this.mode) {
            case 0: {
                super.onPostExecute((Void) o);
                if (this.result != null) {
                    SplashScreen activity = (SplashScreen) this.target;
                    // The dialog cannot be cancelled; its only button uses DialogButtonListener
                    // action 2, which relaunches the app.
                    new AlertDialog.Builder(activity).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.errormessege).setMessage(R.string.error_messege_text).setPositiveButton(R.string.error_messege_btn, new DialogButtonListener(activity, 2)).show();
                    return;
                }
                SplashScreen activity2 = (SplashScreen) this.target;
                activity2.percentText.setText("100 %");
                Intent intent = new Intent(activity2, MainActivity.class);
                // The joined heading text goes to MainActivity under the key url1, and finish
                // removes the splash from the back stack.
                intent.putExtra("url1", activity2.loadingText);
                activity2.startActivity(intent);
                activity2.finish();
                return;
            }
            default: {
                Drawable drawable = (Drawable) o;
                super.onPostExecute(drawable);
                // Animated drawables are shown as decoded; anything else, including null, falls
                // back to the CachedImage's image.
                if (drawable != null && drawable instanceof AnimatedImageDrawable) {
                    // The weak reference lets the view be collected while the task runs, and a
                    // cleared reference skips the update.
                    ImageTarget animatedTarget = (LoadableImageView) ((WeakReference) this.result).get();
                    if (animatedTarget != null) {
                        animatedTarget.setImage(drawable);
                    }
                } else {
                    ImageTarget staticTarget = (LoadableImageView) ((WeakReference) this.result).get();
                    if (staticTarget != null) {
                        staticTarget.setImage(((CachedImage) this.target).image);
                    }
                }

                View view = (LoadableImageView) ((WeakReference) this.result).get();
                if (view != null) {
                    // Marks the view as loaded, whichever image was set.
                    view.setTag(com.yandex.mobile.ads.R.id.image_loaded_flag, Boolean.TRUE);
                }
                return;
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0: {
                Integer[] progress = (Integer[]) values;
                super.onProgressUpdate(progress);
                SplashScreen activity = (SplashScreen) this.target;
                activity.progressBar.setProgress(progress[0].intValue());
                // The text reads the value back from the bar, so a published 42 shows as "42 %".
                activity.percentText.setText(activity.progressBar.getProgress() + " %");
                return;
            }
            default:
                super.onProgressUpdate(values);
                return;
        }
    }

    /**
     * Mode 1 keeps the view weakly in result so the task does not hold it alive.
     */
    public LoadTask(WeakReference reference, CachedImage target) {
        super();
        this.mode = 1;
        this.result = reference;
        this.target = target;
    }

}
