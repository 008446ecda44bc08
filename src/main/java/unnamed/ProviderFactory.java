/*
 * One Function0 serves as many factories: the kind fixed at construction selects what invoke
 * builds or returns. The results range from font interceptor setup, preference reads, live data,
 * repositories and caches to main-looper Handlers, Gson and the kotlin.Unit serial descriptor.
 * Most kinds build a new object on each call, and the main-thread poster uses kind 13 as its lazy
 * initializer.
 */
package unnamed;

import io.github.inflationx.viewpump.ViewPump;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.podcast.App;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import com.google.gson.Gson;

public final class ProviderFactory implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 falls to the default branch, which
     * builds an EpisodeRepository.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Only the kotlin.Unit branch assigns this; every other branch returns without it.
        SerialDescriptorImpl descriptor = null;
        switch(kind) {
            case 0: {
                DbUtils db = App.dbUtils;
                // Sets the default font path and the attribute that per-view font paths are read
                // from, then installs the config as a ViewPump interceptor.
                CalligraphyConfig config = (new CalligraphyConfig.Builder()).setDefaultFontPath("fonts/OpenSans-Regular.ttf").setFontAttrId(R.attr.fontPath).build();
                return ViewPump.builder().addInterceptor(new CalligraphyInterceptor(config)).build();
            }
            case 1:
                return Preferences.getAccessToken();
            case 2:
                return new MutableLiveData<>(Boolean.FALSE);
            case 3:
                return new MutableLiveData<>();
            case 4:
                return new CommentCache(0);
            case 5:
                return new ValueStore(0);
            case 6: {
                Context context = EpisodeDownloader.appContext;
                // appContext must be set before this kind is invoked; otherwise an
                // uninitialised-property error is thrown instead of building a notifier.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appContext");
                    throw null;
                }
                return new DownloadNotifier(context);
            }
            case 7:
                return new EpisodeRepository(0);
            case 8: {
                return new PopupMenuHolder();
            }
            case 9: {
                // Each call returns a new array holding the storage write and read permission
                // names.
                return new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            }
            case 10:
                return new Gson();
            case 11: {
                return new ConfirmDialogHost();
            }
            case 12: {
                // True only when the stored user name is exactly "Guest", matched
                // case-sensitively.
                return Preferences.getUserName().equals("Guest");
            }
            case 13: {
                // Kinds 13 and 14 each build a Handler on the main looper, so work posted to it
                // runs on the UI thread.
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
            case 14: {
                Looper mainLooper = Looper.getMainLooper();
                return new Handler(mainLooper);
            }
            case 15: {
                // Builds the serial descriptor of kotlin.Unit.
                StructureKind structureKind = StructureKind.OBJECT.INSTANCE;
                SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                // A blank name or the CLASS kind would throw IllegalArgumentException; here the
                // name is non-blank and the kind is OBJECT, so both checks pass.
                if (!StringsKt.isBlank("kotlin.Unit")) {
                    if (structureKind != StructureKind.CLASS.INSTANCE) {
                        ClassSerialDescriptorBuilder registry = new ClassSerialDescriptorBuilder("kotlin.Unit");
                        // No elements were added to the builder, so the count is 0 and the
                        // type-parameter list is empty.
                        int elementCount = registry.getElementNames$kotlinx_serialization_core().size();
                        List parameters = ArraysKt.asList(typeParameters);
                        descriptor = new SerialDescriptorImpl("kotlin.Unit", structureKind, elementCount, parameters, registry);
                    } else {
                        throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    }
                } else {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }

                return descriptor;
            }
            case 16:
                // Kinds 16 to 18 each return a new empty ArrayMap, so callers never share one map.
                return new ArrayMap<>();
            case 17:
                return new ArrayMap<>();
            case 18:
                return new ArrayMap<>();
            case 19:
                return new PlaylistRepository(0);
            case 20:
                return new EpisodeRepository(0);
            case 21:
                return new PodcastRepository(0);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return new StateHolder();
            case 24:
                return new PodcastRepository(0);
            case 25: {
                return LocaleUtils.DEFAULT_LOCALE;
            }
            case 26:
                return new EpisodeRepository(0);
            case 27:
                return new PodcastRepository(0);
            case 28:
                return Preferences.getAccessToken();
            default:
                return new EpisodeRepository(0);
        }
    }

    /**
     * The owner argument is ignored; only kind is kept.
     */
    public ProviderFactory(Object owner, int kind) {
        this.kind = kind;
    }
}
