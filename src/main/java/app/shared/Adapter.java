/*
 * Adapter is one class that plays many unrelated roles, and the int field kind selects which role
 * an instance has. Each constructor sets kind and fills the two untyped slots, primary and
 * secondary, with the objects that role needs. Most methods serve a single role and cast the slots
 * to that role's types, so a method meant for another role fails on the cast or on a null slot.
 * The roles include a manifest parser filter, a transport-stream section reader, caption track
 * setup, window-insets handling, an emoji-aware EditText helper, a task continuation and a cached
 * availability check. equals, hashCode and toString only change their behaviour for kind 11 and,
 * in toString, kind 8.
 */
package app.shared;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.SessionApi;
import android.support.v4.media.session.TransportControls;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.o0_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import api.ApiClient;
import availability.AvailabilityChecker;
import availability.AvailabilityService;
import base.AvailabilityProvider;
import base.SheetInsetsCallback;
import base.TimestampAdjuster;
import bits.BitReader;
import bounds.Endpoint;
import buffer.Bytes;
import buffer.WriteBuffer;
import callbacks.CallbackAdapter;
import checks.Assertions;
import checks.Preconditions;
import compat.InsetsListener;
import compat.ViewInsetsHelper;
import compat.WindowInsetsWrapper;
import decoder.DecoderCounters;
import dialogs.DialogController;
import emoji.EmojiEditHelper;
import events.EventRunnable;
import graphics.InsetValues;
import json.JsonEscapes;
import layout.InsetsLayout;
import manifest.FilterableManifest;
import media.MediaEventListener;
import media.TrackFormat;
import media.TrackFormatBuilder;
import output.OutputSink;
import output.TrackSink;
import playlist.PlaylistParserFactory;
import playlist.Playlist;
import playlist.PlaylistGroup;
import res.Styleables;
import results.RequestResult;
import runnables.CallbackRunnable;
import services.ServiceClient;
import services.ServiceRegistry;
import sources.AsyncSource;
import text.EditHelperImpl;
import ts.PayloadReader;
import ts.PmtReader;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsExtractor;
import upstream.Parser;
import upstream.SourceStream;
import upstream.TaskTracker;
import util.Pair;
import util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskSource;

public final class Adapter implements SessionApi, InsetsListener, PayloadReader, Parser, PlaylistParserFactory, OnCompleteListener, AsyncSource {

    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * First role-specific slot. Its type depends on the constructor, for example a Messenger for
     * kind 1, a scratch Rect for kind 10 or the availability cache for kind 26.
     */
    public Object primary;
    /**
     * Second role-specific slot. For kind 11 it is matched against a Pair's first element and
     * primary against its second, so the pair is stored in reverse order.
     */
    public Object secondary;

    /**
     * Kind 25: the appcompat dialog goes in secondary, where throwUnsupported reads its alert
     * controller, and the platform AlertDialog goes in primary.
     */
    public Adapter(androidx.appcompat.app.AlertDialog owner, AlertDialog alertDialog) {
        this.kind = 25;
        this.secondary = owner;
        this.primary = alertDialog;
    }

    /**
     * General constructor that stores its arguments as given. createParser uses it with kind 20,
     * toJsonLiteral with kind 12 and the String-and-Map constructor with kind 22.
     */
    public Adapter(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 24: onTaskComplete later removes the source in primary from the pending collection of
     * the tracker in secondary.
     */
    public Adapter(TaskTracker tracker, TaskSource source) {
        this.kind = 24;
        this.secondary = tracker;
        this.primary = source;
    }


    /**
     * Kind 17: caption formats go in primary, and secondary gets one empty TrackSink slot per
     * format, which initCaptionTracks fills in by index. An empty list gives an empty array, so no
     * tracks are created.
     */
    public Adapter(List list) {
        this.kind = 17;
        this.primary = list;
        this.secondary = new TrackSink[list.size()];
    }

    /**
     * Kind 18: the four-byte BitReader is reused for every entry that parseSection decodes, and
     * the extractor receives the readers it registers.
     */
    public Adapter(TsExtractor extractor) {
        this.kind = 18;
        this.secondary = extractor;
        this.primary = new BitReader(new byte[4]);
    }

    /**
     * Kind 1: the binder is wrapped in a Messenger so messages can be sent to it, and the bundle
     * is kept next to it.
     */
    public Adapter(IBinder binder, Bundle bundle) {
        this.kind = 1;
        this.primary = new Messenger(binder);
        this.secondary = bundle;
    }

    /**
     * Kind 3: the EmojiEditHelper is built over the same EditText. filterKeyListener,
     * loadAttributes and onCreateInputConnection all go through its impl.
     */
    public Adapter(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        this.secondary = new EmojiEditHelper(editText);
    }

    /**
     * Kind 5: only secondary is set. setContentPadding reads the card's shadowBounds from it.
     */
    public Adapter(CardView cardView) {
        this.kind = 5;
        this.secondary = cardView;
    }

    /**
     * Sets the role alone and leaves both slots null until they are assigned directly.
     */
    public Adapter(int kind) {
        this.kind = kind;
    }

    public Adapter(TextView textView) {
        this.kind = 4;
        // getClass makes a null view fail here with a NullPointerException instead of later.
        textView.getClass();
        this.primary = textView;
    }

    /**
     * Kind 26: the availability cache starts empty, and getClientAvailability fills it one minimum
     * version at a time.
     */
    public Adapter(AvailabilityProvider provider) {
        this.kind = 26;
        AvailabilityService service = AvailabilityService.instance;
        this.primary = new SparseIntArray();
        this.secondary = service;
    }

    /**
     * Kind 6: builds parallel color and position arrays. positionList must have at least as many
     * entries as colorList, and a null element fails when it is unboxed.
     */
    public Adapter(ArrayList colorList, ArrayList positionList) {
        this.kind = 6;
        int size = colorList.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = (Integer) colorList.get(i);
            ((float[]) this.secondary)[i] = (Float) positionList.get(i);
        }
    }

    /**
     * Two stops placed at positions 0 and 1.
     */
    public Adapter(int startColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, endColor};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    /**
     * Three stops: the center color is placed at 0.5, between the ends at 0 and 1.
     */
    public Adapter(int startColor, int centerColor, int endColor) {
        this.kind = 6;
        this.primary = new int[]{startColor, centerColor, endColor};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 10: the Rect is scratch space that onApplyWindowInsets overwrites on each call.
     */
    public Adapter(InsetsLayout insetsLayout) {
        this.kind = 10;
        this.secondary = insetsLayout;
        this.primary = new Rect();
    }


    /**
     * Kind 27: the registry is created only once per process, under the class lock and from the
     * application context, so later contexts share the first registry.
     */
    public Adapter(Context context) {
        this.kind = 27;
        AvailabilityChecker checker = AvailabilityChecker.shared;
        this.primary = new ServiceClient(context, checker);
        ServiceRegistry registry;
        synchronized (ServiceRegistry.class) {
            if (ServiceRegistry.instance == null) {
                ServiceRegistry.instance = new ServiceRegistry(context.getApplicationContext());
            }
            registry = ServiceRegistry.instance;
        }
        this.secondary = registry;
    }

    public Adapter(Endpoint lower, Endpoint upper) {
        this.kind = 28;
        // Both endpoints are null-checked through getClass before they are stored.
        lower.getClass();
        upper.getClass();
        if (0.0f <= 0.0f) {
            this.primary = lower;
            this.secondary = upper;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Kind 15: postToHandler posts events to this handler, and a null handler means nothing is
     * posted.
     */
    public Adapter(Handler handler, MediaEventListener listener) {
        this.kind = 15;
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Kind 19: the DataOutputStream writes into the in-memory buffer held in primary, which starts
     * with room for 512 bytes.
     */
    public Adapter() {
        this.kind = 19;
        this.primary = new ByteArrayOutputStream(512);
        this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
    }

    public Adapter(String str, Map map) {
        this(str, 22, map);
    }

    /**
     * Encodes each string as a quoted JSON string literal in UTF-8 bytes. It returns a kind-12
     * Adapter that holds a copy of the input array and the options built from the encoded
     * literals.
     */
    public static Adapter toJsonLiteral(String... strings) {
        try {
            Bytes[] encoded = new Bytes[strings.length];
            WriteBuffer sink = new WriteBuffer();
            for (int i = 0; i < strings.length; i++) {
                String str = strings[i];
                String[] replacements = JsonEscapes.REPLACEMENTS;
                sink.writeByte('\"');
                int length = str.length();
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char charAt = str.charAt(j);
                    String replacement = charAt < 128 ? replacements[charAt] : charAt == '\u2028' ? "\\u2028" : charAt == '\u2029' ? "\\u2029" : null;
                    if (replacement != null) {
                        if (last < j) {
                            sink.writeUtf8(last, j, str);
                        }
                        sink.writeUtf8(replacement);
                        last = j + 1;
                    }
                }
                // Writes the tail after the last replacement, which is "c" in the example above,
                // or the whole string if nothing was replaced.
                if (last < length) {
                    sink.writeUtf8(last, length, str);
                }
                sink.writeByte('\"');
                sink.readByte();
                encoded[i] = sink.readBytes(sink.size);
            }
            return new Adapter((String[]) strings.clone(), 12, com.google.android.play.core.appupdate.b_2.optionsOf(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Kind 20: delegates to the wrapped parser and, when the list in secondary is non-empty,
     * returns a copy of the manifest filtered by that list. A null or empty list returns the
     * parsed manifest unchanged.
     */
    @Override
    public Object parse(Uri uri, SourceStream stream) throws IOException {
        FilterableManifest parsed = (FilterableManifest) ((Parser) this.primary).parse(uri, stream);
        List list = (List) this.secondary;
        return (list == null || list.isEmpty()) ? parsed : (FilterableManifest) parsed.copy((List) this.secondary);
    }

    /**
     * Kind 18 does no setup here; all of its work happens in parseSection.
     */
    @Override
    public void consume(TimestampAdjuster adjuster, OutputSink output, TrackIdGenerator idGenerator) {
    }

    /**
     * Each entry takes four bytes: a 16-bit program number, 3 skipped bits and a 13-bit PID. The
     * section is ignored unless its first byte is zero and the top bit of its second byte is set.
     */
    @Override
    public void parseSection(ParsableByteArray data) {
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 128) == 0) {
            return;
        }
        data.skipBytes(6);
        // Counts the bytes left after the header. For example, 12 remaining bytes give three
        // entries, and a trailing remainder of fewer than four bytes is not read.
        int remaining = data.limit - data.position;
        for (int i = 0; i < remaining / 4; i++) {
            BitReader bitReader = (BitReader) this.primary;
            // Copies one entry into the shared reader and rewinds to bit 0, so that each entry is
            // decoded from its own start.
            data.readBytes(bitReader.data, 0, 4);
            bitReader.setPosition(0);
            int programNumber = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            // For program number zero the 13 bits are skipped and no reader is registered.
            if (programNumber != 0) {
                int pid = ((BitReader) this.primary).readBits(13);
                // Registers a section reader wrapping a PmtReader only for a PID that has no
                // reader yet. A repeated PID keeps its existing reader.
                if (((TsExtractor) this.secondary).readers.get(pid) == null) {
                    TsExtractor extractor = (TsExtractor) this.secondary;
                    extractor.readers.put(pid, new SectionReader(new PmtReader(extractor, pid)));
                    ((TsExtractor) this.secondary).getClass();
                }
            } else {
                ((BitReader) this.primary).skipBits(13);
            }
        }
        ((TsExtractor) this.secondary).getClass();
    }

    /**
     * Kind 24 continuation: starts the source's load, then attaches a listener built from the
     * main-thread executor, a kind-25 CallbackAdapter over this adapter and a fresh TaskImpl. The
     * caller gets that fresh task, not the source's task.
     */
    @Override
    public TaskImpl load() {
        TaskImpl task = ((AsyncSource) this.primary).load();
        CallbackAdapter continuation = new CallbackAdapter(25, this);
        task.getClass();
        Executor executor = TaskExecutors.MAIN_THREAD;
        TaskImpl result = new TaskImpl();
        tasks.ContinuationListener listener = new tasks.ContinuationListener(executor, continuation, result);
        task.addOnCompleteListener(listener);
        return result;
    }

    @Override
    public TransportControls getControls() {
        // The controls are created from the session in primary on the first call and cached in
        // secondary, so later calls return the same object.
        if (((TransportControls) this.secondary) == null) {
            this.secondary = new android.support.v4.media.session.TransportControlsBase((android.support.v4.media.session.IMediaSession) this.primary);
        }
        return (TransportControls) this.secondary;
    }

    @Override
    public boolean dispatchMediaButton(KeyEvent keyEvent) {
        // A null event throws IllegalArgumentException before anything is sent.
        if (keyEvent == null) {
            throw new IllegalArgumentException("event may not be null.");
        }
        // Both paths return false. A RemoteException from the session is logged and not rethrown.
        try {
            ((android.support.v4.media.session.IMediaSession) this.primary).sendMediaButton(keyEvent);
            return false;
        } catch (RemoteException e) {
            Log.e("MediaControllerCompat", "Dead object in dispatchMediaButtonEvent.", e);
            return false;
        }
    }

    /**
     * Kind 11 compares null-safely with a Pair: the Pair's first element against secondary and its
     * second against primary. Every other kind compares by identity through Object.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 11:
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    Object otherFirst = pair.first;
                    Object ownSecondary = this.secondary;
                    if (otherFirst == ownSecondary || (otherFirst != null && otherFirst.equals(ownSecondary))) {
                        Object otherSecond = pair.second;
                        Object ownPrimary = this.primary;
                        if (otherSecond == ownPrimary || (otherSecond != null && otherSecond.equals(ownPrimary))) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    /**
     * Runs when the task completes and removes the source from the tracker's pending collection.
     * The task's result is not examined.
     */
    @Override
    public void onTaskComplete(Task task) {
        ((TaskTracker) this.secondary).pending.remove((TaskSource) this.primary);
    }

    /**
     * Releases both slot references but keeps kind.
     */
    public final void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Kind 11 XORs the hashes of both slots, with a null slot counting as 0. For example, hashes 6
     * and 3 give 5.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 11:
                Object second = this.secondary;
                int secondHash = second == null ? 0 : second.hashCode();
                Object first = this.primary;
                return secondHash ^ (first != null ? first.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    /**
     * Wraps the factory's parser in a kind-20 Adapter that shares this adapter's list, so every
     * manifest it parses is filtered by that list.
     */
    @Override
    public Parser createParser() {
        return new Adapter(((PlaylistParserFactory) this.primary).createParser(), 20, (List) this.secondary);
    }

    /**
     * Same wrapping as the no-argument overload, applied to the parser for a group and its
     * previous playlist.
     */
    @Override
    public Parser createParser(PlaylistGroup group, Playlist previous) {
        return new Adapter(((PlaylistParserFactory) this.primary).createParser(group, previous), 20, (List) this.secondary);
    }

    public void initCaptionTracks(OutputSink output, TrackIdGenerator idGenerator) {
        // Creates one track per caption format, in list order, and stores its sink at the same
        // index.
        for (int i = 0; i < ((TrackSink[]) this.secondary).length; i++) {
            // A new id is generated before checkInitialized and before trackId is read, so each
            // format gets its own track id.
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackSink trackSink = output.track(idGenerator.trackId, 3);
            TrackFormat channelFormat = (TrackFormat) ((List) this.primary).get(i);
            String mimeType = channelFormat.mimeType;
            // Only CEA-608 and CEA-708 mime types pass the assertion. Any other type, including
            // null, fails with the message built on the next line.
            boolean isCea608 = "application/cea-608".equals(mimeType);
            String valueOf = String.valueOf(mimeType);
            Assertions.check(valueOf.length() != 0 ? "Invalid closed caption mime type provided: ".concat(valueOf) : new String("Invalid closed caption mime type provided: "), isCea608 || "application/cea-708".equals(mimeType));
            String id = channelFormat.id;
            // A format without an id takes the generator's formatId.
            if (id == null) {
                idGenerator.checkInitialized();
                id = idGenerator.formatId;
            }
            // The new format copies only the id, mime type, selection flags, language,
            // accessibility channel and initialization data.
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = id;
            builder.mimeType = mimeType;
            builder.selectionFlags = channelFormat.selectionFlags;
            builder.language = channelFormat.language;
            builder.accessibilityChannel = channelFormat.accessibilityChannel;
            builder.initializationData = channelFormat.initializationData;
            trackSink.format(new TrackFormat(builder));
            ((TrackSink[]) this.secondary)[i] = trackSink;
        }
    }


    /**
     * Kind 10 lets the layout's children consume insets. Every other kind adjusts a bottom sheet's
     * padding and margins.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (this.kind) {
            case 10:
                // The view applies the insets itself first; children see them only if the view did
                // not consume them.
                WindowInsetsWrapper applied = ViewInsetsHelper.applyInsets(view, insets);
                if (!applied.impl.isConsumed()) {
                    // The Rect starts with the view's remaining insets and keeps, for each side,
                    // the smallest value any child leaves. For example, a left of 20 with children
                    // returning 0 and 20 gives 0.
                    Rect rect = (Rect) this.primary;
                    rect.left = applied.getLeft();
                    rect.top = applied.getTop();
                    rect.right = applied.getRight();
                    rect.bottom = applied.getBottom();
                    int childCount = ((InsetsLayout) this.secondary).getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        WindowInsetsWrapper childInsets = ViewInsetsHelper.dispatchInsets(((InsetsLayout) this.secondary).getChildAt(i), applied);
                        rect.left = Math.min(childInsets.getLeft(), rect.left);
                        rect.top = Math.min(childInsets.getTop(), rect.top);
                        rect.right = Math.min(childInsets.getRight(), rect.right);
                        rect.bottom = Math.min(childInsets.getBottom(), rect.bottom);
                    }
                    // The returned insets carry those per-side minimums. With no children they
                    // keep the values already applied.
                    applied = applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom);
                }
                return applied;
            default:
                SheetInsetsCallback callback = (SheetInsetsCallback) this.primary;
                o0_2 padding = (o0_2) this.secondary;
                // Fields a, c and d of the secondary object are the start, end and bottom values
                // that the insets are added to.
                int start = padding.a;
                int end = padding.c;
                int bottom = padding.d;
                callback.getClass();
                InsetValues systemInsets = insets.getInsets(7);
                InsetValues gestureInsets = insets.getInsets(32);
                BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
                // The system top inset is always recorded on the behavior, whatever the flags
                // below are set to.
                behavior.insetTop = systemInsets.top;
                boolean isRtl = com.google.android.play.core.appupdate.b_2.isRtl(view);
                int paddingBottom = view.getPaddingBottom();
                int paddingLeft = view.getPaddingLeft();
                int paddingRight = view.getPaddingRight();
                boolean paddingBottomEnabled = behavior.paddingBottomSystemWindowInsets;
                // Each padding side changes only if its behavior flag is set. Otherwise the view's
                // current padding is kept.
                if (paddingBottomEnabled) {
                    paddingBottom = (behavior.insetBottom = insets.getBottom()) + bottom;
                }
                boolean paddingLeftEnabled = behavior.paddingLeftSystemWindowInsets;
                int insetLeft = systemInsets.left;
                // In RTL layouts the start and end values swap sides. For example, with start 16,
                // end 8 and a left inset of 24, the RTL left padding is 8 + 24 = 32.
                if (paddingLeftEnabled) {
                    paddingLeft = (isRtl ? end : start) + insetLeft;
                }
                boolean paddingRightEnabled = behavior.paddingRightSystemWindowInsets;
                int insetRight = systemInsets.right;
                if (paddingRightEnabled) {
                    paddingRight = (isRtl ? start : end) + insetRight;
                }
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                boolean marginLeftEnabled = behavior.marginLeftSystemWindowInsets;
                boolean marginsChanged = false;
                // A margin is changed only when its flag is set and the value differs from the
                // inset.
                if (marginLeftEnabled && marginLayoutParams.leftMargin != insetLeft) {
                    marginLayoutParams.leftMargin = insetLeft;
                    marginsChanged = true;
                }
                if (behavior.marginRightSystemWindowInsets && marginLayoutParams.rightMargin != insetRight) {
                    marginLayoutParams.rightMargin = insetRight;
                    marginsChanged = true;
                }
                if (behavior.marginTopSystemWindowInsets) {
                    int topMargin = marginLayoutParams.topMargin;
                    int insetTop = systemInsets.top;
                    if (topMargin != insetTop) {
                        marginLayoutParams.topMargin = insetTop;
                        marginsChanged = true;
                    }
                }
                // setLayoutParams is called only when a margin actually changed, so unchanged
                // insets do not request a new layout.
                if (marginsChanged) {
                    view.setLayoutParams(marginLayoutParams);
                }
                // Top padding is kept as it is, because the top inset goes into the behavior and
                // the top margin instead.
                view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
                boolean gestureInsetsEnabled = callback.useGestureInsets;
                if (gestureInsetsEnabled) {
                    behavior.gestureInsetBottom = gestureInsets.bottom;
                }
                // Placement is recomputed only when the bottom inset or the gesture inset may have
                // changed.
                if (paddingBottomEnabled || gestureInsetsEnabled) {
                    behavior.updatePlacement();
                }
                // Returns the insets it received without consuming them.
                return insets;
        }
    }

    public final void postToHandler(DecoderCounters counters) {
        // Synchronizes on the counters before handing them to the handler thread.
        synchronized (counters) {
        }
        // With a null handler nothing is posted.
        Object handler = this.primary;
        if ((Handler) handler != null) {
            ((Handler) handler).post(new EventRunnable(this, counters, 0));
        }
    }

    public KeyListener filterKeyListener(KeyListener keyListener) {
        // NumberKeyListener instances are returned unchanged, and every other listener is wrapped
        // by the emoji helper.
        return !(keyListener instanceof NumberKeyListener) ? ((EditHelperImpl) ((EmojiEditHelper) this.secondary).impl).wrapKeyListener(keyListener) : keyListener;
    }

    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        // Index 14 of the text view styleable sets whether emoji handling is on. It defaults to
        // true when the attribute is absent.
        TypedArray attributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, Styleables.TEXT_VIEW, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = true;
            if (attributes.hasValue(14)) {
                enabled = attributes.getBoolean(14, true);
            }
        } finally {
            // The array is recycled in finally, even if reading throws, and the helper is updated
            // only after that.
            attributes.recycle();
        }
        ((EditHelperImpl) ((EmojiEditHelper) this.secondary).impl).setEnabled(enabled);
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditHelper helper = (EmojiEditHelper) this.secondary;
        // A null connection gives null. Otherwise the helper wraps the connection together with
        // the editor info.
        if (inputConnection == null) {
            helper.getClass();
            return null;
        }
        return ((EditHelperImpl) helper.impl).wrapInputConnection(inputConnection, editorInfo);
    }

    public final void deliverResult(RequestResult result) {
        int status = result.status;
        // Status 0 posts the value to the callback, and any other status posts the status as a
        // failure. Both run on the handler's thread, not the caller's.
        if (status == 0) {
            CallbackAdapter callback = (CallbackAdapter) this.primary;
            ((Handler) this.secondary).post(new android.support.v4.media.f_2(this, callback, result.value, 1));
        } else {
            CallbackAdapter callback = (CallbackAdapter) this.primary;
            ((Handler) this.secondary).post(new CallbackRunnable(this, callback, status, 4));
        }
    }

    @Override
    public String toString() {
        // Kind 8 prints its two slots as lower and upper bounds. Kind 11 prints secondary before
        // primary, in the same reversed order that equals uses.
        switch (this.kind) {
            case 8:
                return "Bounds{lower=" + ((InsetValues) this.primary) + " upper=" + ((InsetValues) this.secondary) + "}";
            case 11:
                return "Pair{" + this.secondary + " " + this.primary + "}";
            default:
                return super.toString();
        }
    }

    /**
     * The requested padding is stored, then applied with the offsets in shadowBounds added.
     * Example: left 8 with shadowBounds.left 4 gives 12.
     */
    public void setContentPadding(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).contentPadding.set(left, top, right, bottom);
        CardView cardView = (CardView) this.secondary;
        CardView.setPaddingInternal(cardView, left + cardView.shadowBounds.left, top + cardView.shadowBounds.top,
                right + cardView.shadowBounds.right, bottom + cardView.shadowBounds.bottom);
    }

    public void throwUnsupported() {
        ((DialogController) ((androidx.appcompat.app.AlertDialog) this.secondary).alert).getClass();
        // Always fails with a NullPointerException.
        throw null;
    }

    /**
     * Returns the cached availability for the client's minimum version. On a miss it computes the
     * value once and caches it under that version.
     */
    public int getClientAvailability(Context context, ApiClient client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int minVersion = client.getMinVersion();
        SparseIntArray cache = (SparseIntArray) this.primary;
        // The value -1 marks a version that has no cache entry yet.
        int availability = cache.get(minVersion, -1);
        if (availability == -1) {
            availability = 0;
            // If any cached version above this one has availability 0, the result is 0 without
            // calling the checker. For example, a cache of {12: 0} answers version 10 with 0,
            // while version 14 still queries the checker.
            int i = 0;
            while (true) {
                if (i >= ((SparseIntArray) this.primary).size()) {
                    availability = -1;
                    break;
                }
                int keyAt = ((SparseIntArray) this.primary).keyAt(i);
                if (keyAt > minVersion && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            // When no higher version with 0 is found, the checker in secondary decides, and its
            // answer is cached as well.
            if (availability == -1) {
                availability = ((AvailabilityChecker) this.secondary).check(context, minVersion);
            }
            ((SparseIntArray) this.primary).put(minVersion, availability);
            return availability;
        }
        return availability;
    }
}
