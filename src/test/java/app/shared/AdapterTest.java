package app.shared;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.IMediaSession;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.o0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quavovan.russia24radio.R;

import api.Status;
import api.StatusException;
import appset.AppSetClient;
import base.SheetInsetsCallback;
import buffer.Bytes;
import callbacks.CallbackAdapter;
import compat.WindowInsetsWrapper;
import decoder.DecoderCounters;
import hls.PlaylistParser;
import layout.InsetsLayout;
import media.MediaEventListener;
import media.TrackFormatBuilder;
import playlist.Playlist;
import playlist.PlaylistGroup;
import results.RequestResult;
import results.Result;
import text.EditHelperImpl;
import sources.AsyncSource;
import tasks.TaskImpl;
import tasks.TaskSource;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsExtractor;
import upstream.Parser;
import upstream.SourceStream;
import upstream.TaskTracker;
import util.Pair;
import util.ParsableByteArray;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jsonNameOptionsEscapeEachName() {
        String[] names = {"id", "a\"b\\c\n\t\u0001\u2028\u2029é"};
        Adapter options = Adapter.toJsonLiteral(names);
        names[0] = "changed";
        assertEquals("id", ((String[]) options.primary)[0]);
        assertEquals("a\\\"b\\\\c\\n\\t\\u0001\\u2028\\u2029é\"", new String(((Bytes) ((List) options.secondary).get(1)).data));
    }

    private static Object parse(Parser parser, String playlist) throws Exception {
        return parser.parse(Uri.parse("http://localhost/live.m3u8"), new SourceStream(new ByteArrayInputStream(playlist.getBytes())));
    }

    @Test
    public void filteringParserKeepsTheKeyedVariants() throws Exception {
        String master = "#EXTM3U\n#EXT-X-STREAM-INF:\na.m3u8\n#EXT-X-STREAM-INF:\nb.m3u8\n#EXT-X-STREAM-INF:\nc.m3u8";
        PlaylistGroup group = (PlaylistGroup) parse(new Adapter(new PlaylistParser(), 21, Arrays.asList(0, 2)).createParser(), master);
        assertEquals(Arrays.asList("http://localhost/a.m3u8", "http://localhost/c.m3u8"), group.variants);
        assertEquals(3, ((PlaylistGroup) parse(new Adapter(new PlaylistParser(), 21, new ArrayList()).createParser(), master)).variants.size());
        Parser media = new Adapter(new PlaylistParser(), 21, Arrays.asList(1)).createParser(group, null);
        assertEquals(Arrays.asList("http://localhost/s.ts"), ((Playlist) parse(media, "#EXTM3U\n#EXTINF:4,\ns.ts")).segments);
    }

    private static ParsableByteArray section(int... bytes) {
        ParsableByteArray data = new ParsableByteArray(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            data.data[i] = (byte) bytes[i];
        }
        return data;
    }

    @Test
    public void patSectionRegistersPmtReaders() {
        TsExtractor extractor = new TsExtractor();
        extractor.readers.put(0x101, "existing");
        Adapter reader = new Adapter(extractor);
        // Programs 0 (network PID 0x10), 1 (0x100), 2 (0x101), a stray byte.
        reader.parseSection(section(0, 0xB0, 0x19, 0, 1, 0xC1, 0, 0, 0, 0, 0xE0, 0x10, 0, 1, 0xE1, 0, 0, 2, 0xE1, 1, 0xFF));
        assertEquals(0x100, ((SectionReader) extractor.readers.get(0x100)).reader.pid);
        assertEquals("existing", extractor.readers.get(0x101));
        assertEquals(2, extractor.readers.size());
        reader.parseSection(section(2, 0xB0, 0x0D, 0, 1, 0xC1, 0, 0, 0, 5, 0xE2, 0));
        assertEquals(2, extractor.readers.size());
    }

    private static TaskImpl load(int failureCode) {
        TaskImpl failed = new TaskImpl();
        failed.setException(new StatusException(new Status(failureCode)));
        TaskImpl result = new Adapter((AsyncSource) () -> failed, 2, new AppSetClient()).load();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void loadChainsTheRecovery() {
        assertEquals(1, ((Result) load(43001).getResult()).type);
        assertEquals(8, ((StatusException) load(8).getException()).status.statusCode);
    }

    @Test
    public void mediaControllerSendsButtons() {
        List<Object> calls = new ArrayList<>();
        Adapter controller = new Adapter(new IMediaSession() {
            public boolean sendMediaButton(KeyEvent keyEvent) {
                return calls.add(keyEvent.getKeyCode());
            }
            public void play() { calls.add("play"); }
            public void pause() { }
            public void stop() { }
        }, 2, null);
        var controls = controller.getControls();
        assertSame(controls, controller.getControls());
        controls.play();
        assertFalse(controller.dispatchMediaButton(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE)));
        assertEquals(Arrays.asList("play", 127), calls);
        assertThrows(IllegalArgumentException.class, () -> controller.dispatchMediaButton(null));
    }

    @Test
    public void pairKindComparesCrosswise() {
        Adapter pair = new Adapter("a", 11, "b");
        assertTrue(pair.equals(new Pair("b", "a")));
        assertFalse(pair.equals(new Pair("a", "b")));
        assertEquals("a".hashCode() ^ "b".hashCode(), pair.hashCode());
        assertEquals("Pair{b a}", pair.toString());
    }

    @Test
    public void completedTaskLeavesTracker() {
        TaskTracker tracker = new TaskTracker();
        TaskSource source = new TaskSource();
        tracker.pending.add(source);
        source.task.addOnCompleteListener(new Adapter(tracker, source));
        assertTrue(tracker.pending.contains(source));
        source.task.setResult("done");
        assertFalse(tracker.pending.contains(source));
    }

    private static Object caption(String id, String mimeType) {
        TrackFormatBuilder builder = new TrackFormatBuilder();
        builder.id = id;
        builder.mimeType = mimeType;
        return new media.TrackFormat(builder);
    }

    @Test
    public void captionTracksGetIds() {
        List<Object> seen = new ArrayList<>();
        new Adapter(Arrays.asList(caption(null, "application/cea-608"), caption("cc", "application/cea-708"))).initCaptionTracks((id, type) -> {
            seen.add(id + ":" + type);
            return format -> seen.add(format.id);
        }, new TrackIdGenerator(1, 100, 8));
        assertEquals(Arrays.asList("100:3", "1/100", "108:3", "cc"), seen);
        Adapter bad = new Adapter(Arrays.asList(caption(null, "text/vtt")));
        assertThrows(IllegalArgumentException.class, () -> bad.initCaptionTracks((id, type) -> seen::add, new TrackIdGenerator(1, 1, 1)));
    }

    @Test
    public void windowInsetsShrinkOrPad() {
        InsetsLayout pager = new InsetsLayout(context);
        pager.addView(new View(context));
        View fitting = new View(context);
        fitting.setFitsSystemWindows(true);
        pager.addView(fitting);
        WindowInsets insets = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0))
                .setInsets(WindowInsets.Type.navigationBars(), Insets.of(5, 0, 7, 48))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), Insets.of(0, 0, 0, 30)).build();
        WindowInsetsWrapper applied = new Adapter(pager).onApplyWindowInsets(pager, new WindowInsetsWrapper(insets));
        assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(applied.getLeft(), applied.getTop(), applied.getRight(), applied.getBottom()));
        assertTrue(new Adapter(pager).onApplyWindowInsets(pager, new WindowInsetsWrapper(WindowInsets.CONSUMED)).impl.isConsumed());
        // Any other kind pads and margins a bottom sheet.
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.paddingRightSystemWindowInsets
                = behavior.marginLeftSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        View sheet = new View(context);
        sheet.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 100));
        new Adapter(new SheetInsetsCallback(behavior, true), 9, new o0_2(4, 0, 6, 8)).onApplyWindowInsets(sheet, new WindowInsetsWrapper(insets));
        var margins = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
        assertEquals(Arrays.asList(9, 13, 56, 5, 24, 0), Arrays.asList(sheet.getPaddingLeft(), sheet.getPaddingRight(),
                sheet.getPaddingBottom(), margins.leftMargin, margins.topMargin, margins.rightMargin));
        assertEquals(Arrays.asList(24, 48, 30), Arrays.asList(behavior.insetTop, behavior.insetBottom, behavior.gestureInsetBottom));
    }

    @Test
    public void decoderCountersArePosted() {
        List<DecoderCounters> received = new ArrayList<>();
        MediaEventListener listener = new MediaEventListener() {
            public void onAudioSinkError(Exception audioSinkError) { }
            public void onAudioDisabled(DecoderCounters counters) { received.add(counters); }
        };
        DecoderCounters counters = new DecoderCounters();
        new Adapter(new Handler(Looper.getMainLooper()), listener).postToHandler(counters);
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(counters), received);
        new Adapter((Handler) null, listener).postToHandler(counters);
    }

    @Test
    public void emojiHelperWraps() {
        EditText editText = new EditText(context);
        Adapter helper = new Adapter(editText);
        var digits = DigitsKeyListener.getInstance("0123");
        assertSame(digits, helper.filterKeyListener(digits));
        assertTrue(helper.filterKeyListener(TextKeyListener.getInstance()) instanceof EditHelperImpl.EmojiKeyListener);
        assertNull(helper.onCreateInputConnection(null, null));
        assertTrue(helper.onCreateInputConnection(new BaseInputConnection(editText, true), null) instanceof InputConnectionWrapper);
        helper.loadAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.emojiCompatEnabled, "false").build(), 0);
        assertFalse(((emoji.EmojiEditHelper) helper.secondary).impl.enabled);
    }

    @Test
    public void resultDeliveryCompletesTask() {
        Handler handler = new Handler(Looper.getMainLooper());
        TaskSource ok = new TaskSource();
        TaskSource failed = new TaskSource();
        new Adapter(new CallbackAdapter(0, ok), 2, handler).deliverResult(new RequestResult(0, "value"));
        new Adapter(new CallbackAdapter(0, failed), 2, handler).deliverResult(new RequestResult(17, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("value", ok.task.getResult());
        assertEquals(17, ((StatusException) failed.task.getException()).status.statusCode);
    }

    @Test
    public void cardPaddingAddsOffsets() {
        CardView card = new CardView(context);
        card.shadowBounds.set(4, 1, 2, 3);
        new Adapter(card).setContentPadding(8, 2, 3, 4);
        assertEquals(Arrays.asList(12, 3, 5, 7), Arrays.asList(card.getPaddingLeft(), card.getPaddingTop(), card.getPaddingRight(), card.getPaddingBottom()));
    }

    @Test
    public void clientAvailabilityCache() {
        Adapter cache = new Adapter((base.AvailabilityProvider) null);
        IntUnaryOperator ask = minimum -> cache.getClientAvailability(context, () -> minimum);
        assertEquals(1, ask.applyAsInt(10));
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.setLongVersionCode(15);
        shadowOf(context.getPackageManager()).installPackage(playServices);
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(ask.applyAsInt(10), ask.applyAsInt(20), ask.applyAsInt(12)));
        shadowOf(context.getPackageManager()).deletePackage("com.google.android.gms");
        // 12 answered 0, so 11 is 0 without asking; 30 is asked.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(ask.applyAsInt(11), ask.applyAsInt(30)));
    }

    @Test
    public void gradientStops() {
        assertArrayEquals(new float[]{0.25f, 0.75f}, (float[]) new Adapter(new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(0.25f, 0.75f))).secondary, 0f);
        assertArrayEquals(new float[]{0f, 0.5f, 1f}, (float[]) new Adapter(1, 2, 3).secondary, 0f);
    }
}
