package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.json.SendCommentResult;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.podcasttag.PodcastTagListActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One helper whose behaviour depends on the object stored in target; each method casts target to
 * the type it needs, so a method only works on an instance built with that type.
 */
public class SharedHelper
        implements ContentQueryProvider,
        PlaybackStatusListener,
        InverseBindingListener,
        OnApplyWindowInsetsListener,
        ResultCallback2,
        ProgressListener,
        PdfDocumentFactory,
        TaskContinuation,
        BreadcrumbHandler,
        MessageCallback,
        ViewCreationDelegate,
        CommentResultObserver,
        PositionRequester {
    /**
     * Set lazily by the synchronized getInstance; that instance keeps a null target.
     */
    public static SharedHelper sharedInstance;
    /**
     * Volatile so the double-checked locking in getSharedInstance never exposes a half-built
     * instance; its target is the ConcurrentHashMap that the service bind and unbind methods need.
     */
    public static volatile SharedHelper instance;
    public static final RootTelemetryConfiguration defaultTelemetryConfig = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static final Object lock = new Object();
    public Object target;
    public static final String[] DATA_COLUMN = {"_data"};

    /**
     * Any type other than 21, 24 or 28 gets an empty ArrayDeque, which is what recycle expects as
     * its pool.
     */
    public SharedHelper(int type) {
        switch (type) {
            case 21:
                this.target = ObjectArray.create();
                break;
            case 24:
                this.target = new ArrayDequePool(500L);
                break;
            case 28:
                this.target = new LinkedHashSet<>();
                break;
            default:
                this.target = new ArrayDeque<>(0);
                break;
        }
    }

    public static synchronized SharedHelper getInstance() {
        SharedHelper result = sharedInstance;
        if (result == null) {
            result = new SharedHelper();
            sharedInstance = result;
        }
        return result;
    }

    public static SharedHelper getSharedInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    SharedHelper helper = new SharedHelper();
                    helper.target = new ConcurrentHashMap();
                    instance = helper;
                }
            }
        }
        // Read the volatile field once more after the lock so the returned value is the published
        // one.
        SharedHelper result = instance;
        RxDisposableUtils.checkNotNull(result);
        return result;
    }

    @Override
    public void onStatusChanged(PlayingData status) {
        ((PlaybackManager) target).loadPlaylist(status, true);
    }

    public boolean bindServiceTracked(Context context, Intent intent, ServiceConnection connection, int flags) {
        // The caller's class name is only used in the duplicate-binding warning.
        return bindServiceChecked(context, context.getClass().getName(), intent, connection, flags, null);
    }

    @Override
    public PdfDocument openDocument(PdfiumCore pdfiumCore) throws FileNotFoundException {
        // The file is opened read-only; a missing file raises FileNotFoundException before Pdfium
        // sees it.
        return pdfiumCore.newDocument(ParcelFileDescriptor.open((File) target, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    public void onSuccess(Object t) {
        // A null podcast is ignored; the podcast is stored on the activity first because the title
        // below is read back from that field.
        Podcast podcast = (Podcast) t;
        if (podcast != null) {
            PodcastTagListActivity podcastTagListActivity = (PodcastTagListActivity) target;
            podcastTagListActivity.podcast = podcast;
            TaskUtils.loadImage(podcastTagListActivity, podcast.getLogo(), podcastTagListActivity.binding.header.logo, 0, 0);
            podcastTagListActivity.binding.header.title.setText(podcastTagListActivity.podcast.getTitle());
            com.bumptech.glide.Glide.with(podcastTagListActivity)
                    .load(podcastTagListActivity.podcast.getLogo()).thumbnail(0.1f)
                    .transform(new BlurImageTransformation(0)).into(podcastTagListActivity.binding.background);
        }
    }

    public String buildTrackLabel(Format audioFormat) {
        String language = audioFormat.language;
        String label = audioFormat.label;
        String languageName = "";

        // "und" marks an undetermined language, so it gets no language name, just like an empty
        // tag.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            Locale languageLocale =
                    PlatformUtil.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLanguageLocale =
                    PlatformUtil.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            languageName = languageLocale.getDisplayName(displayLanguageLocale);

            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Upper-case the first code point rather than the first char so a surrogate
                    // pair is never split; an empty or too-short name leaves it unchanged.
                    int firstChar = languageName.offsetByCodePoints(0, 1);
                    languageName =
                            languageName.substring(0, firstChar).toUpperCase(displayLanguageLocale)
                                    + languageName.substring(firstChar);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                languageName = "";
            }
        }

        String joinedRole = joinNonEmpty(languageName, buildRoleLabel(audioFormat));
        // Language and role win; the raw label is used only when both are empty, and the result is
        // never null.
        return TextUtils.isEmpty(joinedRole) ? (TextUtils.isEmpty(label) ? "" : label) : joinedRole;
    }

    public String buildRoleLabel(Format audioFormat) {
        Resources resources = (Resources) target;
        String result = "";

        // Each set role bit adds its string in a fixed order; either bit of 0x440 gives the
        // closed-captions string once.
        if ((audioFormat.roleFlags & 2) != 0) {
            result = resources.getString(R.string.exo_track_role_alternate);
        }
        if ((audioFormat.roleFlags & 4) != 0) {
            result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((audioFormat.roleFlags & 8) != 0) {
            result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_commentary));
        }
        if ((audioFormat.roleFlags & 0x440) != 0) {
            result = joinNonEmpty(result, resources.getString(R.string.exo_track_role_closed_captions));
        }

        return result;
    }

    /**
     * Each line must match MAP_PATTERN; lines that do not, or whose hex addresses fail to parse,
     * are skipped. An input with no usable lines yields {"binary_images":[]}.
     */
    public byte[] buildBinaryImagesJson(BufferedReader reader) throws IOException {
        JSONArray array = new JSONArray();
        String line;
        while ((line = reader.readLine()) != null) {
            Matcher matcher = ProcMapParser.MAP_PATTERN.matcher(line);

            MapEntryHolder image = null;
            if (matcher.matches()) {
                try {
                    long baseAddress = Long.valueOf(matcher.group(1), 16);
                    long endAddress = Long.valueOf(matcher.group(2), 16);
                    image = new MapEntryHolder();
                    image.address = baseAddress;
                    // Size is end minus start, e.g. 7f000000 to 7f001000 gives 0x1000, or 4096.
                    image.size = endAddress - baseAddress;
                    image.permissions = matcher.group(3);
                    image.path = matcher.group(4);
                } catch (Exception e) {
                    Logger.getLogger().d("Could not parse map entry: " + line);
                    image = null;
                }
            }

            JSONObject json = null;
            if (image != null) {
                String imageName = (String) image.path;
                // Only executable mappings whose path contains '/' are listed.
                if (((String) image.permissions).indexOf('x') != -1 && imageName.indexOf('/') != -1) {
                    File file = new File(imageName);
                    if (!file.exists()) {
                        Context context = (Context) target;
                        // Missing libraries under /data are looked up in the app's native library folder.
                        if (file.getAbsolutePath().startsWith("/data")) {
                            try {
                                ApplicationInfo info = PackageInfoHelper.getApplicationInfo(
                                        context.getPackageManager(), context.getPackageName(), 0);
                                file = new File(info.nativeLibraryDir, file.getName());
                            } catch (PackageManager.NameNotFoundException e) {
                                Logger.getLogger().e("Error getting ApplicationInfo", e);
                            }
                        }
                    }

                    String imageId;
                    try {
                        BufferedInputStream stream = null;
                        try {
                            stream = new BufferedInputStream(new FileInputStream(file.getPath()));
                            imageId = CommonUtils.sha1(stream);
                        } finally {
                            CommonUtils.closeQuietly(stream);
                        }
                    } catch (IOException e) {
                        Logger.getLogger().d("Could not generate ID for file " + imageName, e);
                        // A file that cannot be read and hashed is left out of the list, and the
                        // rest of the input is still processed.
                        continue;
                    }

                    try {
                        JSONObject imageJson = new JSONObject();
                        imageJson.put("base_address", image.address);
                        imageJson.put("size", image.size);
                        imageJson.put("name", imageName);
                        imageJson.put("uuid", imageId);
                        json = imageJson;
                    } catch (JSONException e) {
                        Logger.getLogger().d("Could not create a binary image json string", e);
                    }
                }
            }

            if (json != null) {
                array.put(json);
            }

        }

        JSONObject finalBinaryImages = new JSONObject();
        try {
            finalBinaryImages.put("binary_images", array);
        } catch (JSONException e) {
            Logger.getLogger().w("Binary images string is null", e);
            // The only failure here returns an empty array, not null.
            return new byte[0];
        }

        return finalBinaryImages.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object call(PendingTask task) {
        try {
            return ((Callable) target).call();
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged rather than wrapping them; the throw keyword
            // only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void handleBreadcrumb(String message) {
        ((CrashlyticsCore) target).log(message);
    }

    @Override
    public void showMessage(String str) {
        ((CommentsActivity) target).showMessage(str);
    }

    @Override
    public Cursor query(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        // The last path segment is passed as a bound selection argument, not pasted into the query
        // text, and only the _data column is returned.
        String[] selectionArgs = {lastPathSegment};
        return JsonUtils.query(
                ((ContentResolver) target),
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                DATA_COLUMN,
                "kind = 1 AND video_id = ?",
                selectionArgs);
    }

    public String buildTrackDescription(Format audioFormat) {
        Resources resources = (Resources) this.target;
        int bitrate = audioFormat.bitrate;
        int channelCount = audioFormat.channelCount;
        int height = audioFormat.height;
        int width = audioFormat.width;
        int trackType = MimeTypes.getTrackType(audioFormat.sampleMimeType);

        // Without a known sample MIME type, the type is taken from the codecs string first, then
        // from width or height. It stays -1 only when channel count and sample rate are both
        // unset; anything else counts as type 1.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(audioFormat.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(audioFormat.codecs) != null) {
                trackType = 1;
            } else if (width != -1 || height != -1) {
                trackType = 2;
            } else if (channelCount == -1 && audioFormat.sampleRate == -1) {
                trackType = -1;
            } else {
                trackType = 1;
            }
        }

        String result;
        if (trackType == 2) {
            // Bitrate is divided by one million, e.g. 128000 becomes 0.128; unset values (-1) add
            // nothing.
            result =
                    joinNonEmpty(
                            buildRoleLabel(audioFormat),
                            width != -1 && height != -1
                                    ? resources.getString(R.string.exo_track_resolution,
                                            Integer.valueOf(width), Integer.valueOf(height))
                                    : "",
                            bitrate != -1
                                    ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F))
                                    : "");
        } else if (trackType == 1) {
            String trackLabel = buildTrackLabel(audioFormat);
            String channelLabel;
            // Six or seven channels share the 5.1 string, and eight give 7.1; counts of 3 to 5 or
            // above 8 get the generic surround string.
            if (channelCount < 1) {
                channelLabel = "";
            } else if (channelCount == 1) {
                channelLabel = resources.getString(R.string.exo_track_mono);
            } else if (channelCount == 2) {
                channelLabel = resources.getString(R.string.exo_track_stereo);
            } else if (channelCount == 6 || channelCount == 7) {
                channelLabel = resources.getString(R.string.exo_track_surround_5_point_1);
            } else if (channelCount == 8) {
                channelLabel = resources.getString(R.string.exo_track_surround_7_point_1);
            } else {
                channelLabel = resources.getString(R.string.exo_track_surround);
            }
            result =
                    joinNonEmpty(
                            trackLabel,
                            channelLabel,
                            bitrate != -1
                                    ? resources.getString(R.string.exo_track_bitrate, Float.valueOf(bitrate / 1E06F))
                                    : "");
        } else {
            result = buildTrackLabel(audioFormat);
        }
        // The caller never gets an empty string; the unknown-track string takes its place.
        return result.length() == 0 ? resources.getString(R.string.exo_track_unknown) : result;
    }

    /**
     * Arguments must not be null. Empty strings are skipped and the rest are folded pairwise
     * through exo_item_list, e.g. ("English", "", "Stereo") formats "English" with "Stereo".
     */
    public String joinNonEmpty(String... strings) {
        String result = "";
        for (String str : strings) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = str;
                } else {
                    result = ((Resources) target).getString(R.string.exo_item_list, result, str);
                }
            }
        }
        return result;
    }

    /**
     * References are cleared before pooling so an idle entry holds neither data nor source; the
     * method is synchronized because ArrayDeque is not thread-safe.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.data = null;
        entry.source = null;

        final ArrayDeque deque = (ArrayDeque) target;
        deque.offer(entry);
    }

    /**
     * Any lookup failure logs a warning and returns an immutable empty list, never null.
     */
    public List discoverComponents(Object context) {
        Context appContext = (Context) context;
        Class registrarService = (Class) this.target;
        BaseBundle metadata = null;
        try {
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ComponentName name = new ComponentName(appContext, registrarService);
                // Flag 128 is PackageManager.GET_META_DATA; without it metaData would not be
                // filled in.
                ServiceInfo serviceInfo = PackageInfoHelper.getInstance().getServiceInfo(packageManager, name, 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", registrarService + " has no service info.");
                } else {
                    metadata = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");

            return Collections.EMPTY_LIST;
        } else {
            ArrayList result = new ArrayList();

            for (String key : metadata.keySet()) {
                // A key qualifies only when its value is the registrar string and it starts with
                // the prefix; the prefix is stripped, so "com.google.firebase.components:a.B"
                // yields "a.B".
                if ("com.google.firebase.components.ComponentRegistrar".equals(metadata.get(key))
                        && key.startsWith("com.google.firebase.components:")) {
                    result.add(key.substring("com.google.firebase.components:".length()));
                }
            }

            return result;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppBarLayout appBar = (AppBarLayout) target;
        WindowInsetsCompat forAppBar = insets;

        // The app bar keeps the insets only when it fits system windows; otherwise it stores null.
        if (!appBar.getFitsSystemWindows()) {
            forAppBar = null;
        }

        // Drawing and layout are redone only when the stored value changes. The insets are
        // returned unconsumed so other views still get them.
        if (!ObjectsCompat.equals(appBar.n, forAppBar)) {
            appBar.n = forAppBar;
            boolean useTopInset = appBar.D != null && appBar.getTopInset() > 0;
            appBar.setWillNotDraw(!useTopInset);
            appBar.requestLayout();
        }

        return insets;
    }

    @Override
    public void onChange() {
        SignUpBindingBase signUpBinding = (SignUpBinding) target;
        // Inverse binding: copies the edited password into the view model, and does nothing while
        // the view model or its LiveData is null.
        String passwordText = TextViewBindingAdapter.getTextString(signUpBinding.nameInput);
        SignUpViewModelBase signUpViewModel = signUpBinding.viewModel;
        if (signUpViewModel != null) {
            MutableLiveData passwordLiveData = signUpViewModel.password;
            if (passwordLiveData != null) {
                passwordLiveData.setValue(passwordText);
            }
        }
    }

    @Override
    public View onCreateView(View view, String tagName, Context context, AttributeSet attrs) {
        // With no attributes it returns null so the inflater falls back to its default view
        // creation.
        return attrs != null ?
                ((LayoutInflater.Factory2) target)
                        .onCreateView(view, tagName, context, attrs)
                : null;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        SendCommentResult res = (SendCommentResult) obj;

        CommentsActivity activity = (CommentsActivity) target;
        // Clears the input and drops focus before hiding the keyboard, then shows the refresh
        // indicator.
        activity.binding.commentInput.setText("");
        activity.binding.commentInput.clearFocus();
        activity.hideKeyboard();
        ToastUtils.showToast(activity, 0, activity.getString(R.string.success), Gravity.CENTER);
        activity.binding.swipeRefresh.setRefreshing(true);
    }

    public void unbindQuietly(Context context, ServiceConnection conn) {
        ConcurrentHashMap connectionMap = (ConcurrentHashMap) this.target;
        // Internal connections are never entered in the map by bindServiceChecked, so they are
        // unbound directly. Every unbind swallows the errors raised for connections that are
        // already unbound.
        if (conn instanceof InternalServiceConnection) {
            try {
                context.unbindService(conn);
            } catch (IllegalArgumentException
                     | IllegalStateException
                     | NoSuchElementException e) {
            }
        } else if (connectionMap.containsKey(conn)) {
            try {
                ServiceConnection proxiedConn = (ServiceConnection) connectionMap.get(conn);
                try {
                    context.unbindService(proxiedConn);
                } catch (IllegalArgumentException
                         | IllegalStateException
                         | NoSuchElementException e) {
                }
            } finally {
                // The map entry is dropped even when the unbind throws something that is not
                // caught.
                connectionMap.remove(conn);
            }
        } else {
            try {
                context.unbindService(conn);
            } catch (IllegalArgumentException
                     | IllegalStateException
                     | NoSuchElementException e) {
            }
        }

    }

    public void loadPodcastLogo() {
        ChapterBinding chapterBinding = (ChapterBinding) target;
        if (chapterBinding.episode != null && chapterBinding.views != null) {
            Logger2.d("load podcast logo = %s", chapterBinding.episode.getLarge_logo());
            ((GlideRequestBuilder) com.bumptech.glide.a.d(chapterBinding.context)
                    .j(chapterBinding.episode.getLarge_logo()).d(DiskCachePolicy.PREFERRED))
                    .D().A((ImageView) chapterBinding.views.logo);
        }
    }

    /**
     * target must be the ConcurrentHashMap set up by getSharedInstance.
     */
    public boolean bindServiceChecked(Context context, String intentName, Intent bindIntent, ServiceConnection connection, int flags, Executor executor) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.target;
        ComponentName targetComponent = bindIntent.getComponent();

        if (targetComponent != null) {
            String targetPackageName = targetComponent.getPackageName();
            targetPackageName.equals("com.google.android.gms");
            try {
                int flags2 =
                        CacheHolder.getCache(context).getApplicationInfo(0, targetPackageName).flags;
                // Binding into a stopped package is refused with false. An unknown package falls
                // through and is bound anyway.
                if ((flags2 & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        // Internal connections are bound without being tracked; the executor overload is used only
        // when an executor is given.
        if (connection instanceof InternalServiceConnection) {
            return executor != null
                    ? context.bindService(bindIntent, flags, executor, connection)
                    : context.bindService(bindIntent, connection, flags);
        }
        ServiceConnection alreadyKeptConn = (ServiceConnection) map.putIfAbsent(connection, connection);
        if (alreadyKeptConn != null && connection != alreadyKeptConn) {
            Log.w(
                    "ConnectionTracker",
                    String.format(
                            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                            connection, intentName, bindIntent.getAction()));
        }

        boolean bound = false;
        try {
            if (executor != null) {
                bound = context.bindService(bindIntent, flags, executor, connection);
            } else {
                bound = context.bindService(bindIntent, connection, flags);
            }
        } finally {
            // A failed or throwing bind drops the entry again; the two-argument remove only
            // deletes it while it still maps to this connection.
            if (!bound) {
                map.remove(connection, connection);
            }
        }
        return bound;
    }

    @Override
    public void request(long n) {
        BackpressureSubscription subscription = (BackpressureSubscription) target;
        // Non-positive requests are ignored. The compare-and-set loop retries when another thread
        // changes requested between the read and the write.
        if (n > 0) {
            AtomicLong requested = subscription.requested;
            long current;
            long next;
            do {
                current = requested.get();
                next = current + n;
                // Cap at Long.MAX_VALUE on overflow.
                if (next < 0L) {
                    next = Long.MAX_VALUE;
                }
            } while (!requested.compareAndSet(current, next));
            // drain runs after every successful positive request.
            subscription.drain();
        }

    }

    public SharedHelper(Resources res) {
        // Fails fast with NullPointerException when res is null.
        res.getClass();
        this.target = res;
    }

    public SharedHelper(Object office) {
        this.target = office;
    }

    public SharedHelper() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
