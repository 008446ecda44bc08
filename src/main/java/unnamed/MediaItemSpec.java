/*
 * Describes how to load one media item: a Uri plus an optional media id, DRM and ads
 * configuration, stream keys, cache key and subtitle configurations. The constructor stores each
 * argument and rebuilds every subtitle entry through SubtitleSpecBuilder. equals and hashCode
 * cover the same seven fields, so equal instances hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public final class MediaItemSpec implements BundleDecodable {
    public final DrmSchemeConfig drmConfiguration;
    public final AdsConfiguration adsConfiguration;
    public final Uri uri;
    public final List streamKeys;
    public final String mediaId;
    public final String customCacheKey;
    public final DefaultFormatKey subtitleConfigurations;

    static {
        // Initializes Util before the keys below.
        int sdkInt = Util.SDK_INT;
    }

    /**
     * The field keys are the base-36 strings of 0 through 6, one per field, so each key is a
     * single character.
     */
    public static final String KEY_URI = Integer.toString(0, 36);
    public static final String KEY_MEDIA_ID = Integer.toString(1, 36);
    public static final String KEY_DRM_CONFIGURATION = Integer.toString(2, 36);
    public static final String KEY_ADS_CONFIGURATION = Integer.toString(3, 36);
    public static final String KEY_STREAM_KEYS = Integer.toString(4, 36);
    public static final String KEY_CUSTOM_CACHE_KEY = Integer.toString(5, 36);
    public static final String KEY_SUBTITLE_CONFIGURATIONS = Integer.toString(6, 36);
    public static final ModeDispatcher CREATOR = new ModeDispatcher(18);

    public MediaItemSpec(Uri uri, String mediaId, DrmSchemeConfig drmConfiguration, AdsConfiguration adsConfiguration, List streamKeys, String customCacheKey, DefaultFormatKey subtitleConfigurations) {
        this.uri = uri;
        this.mediaId = mediaId;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        ListItr listItr = DefaultFormatKey.EMPTY_ITERATOR;
        Objects.checkNonnegative(4, "initialCapacity");
        // The rebuilt subtitles are collected in an array that starts with four slots.
        Object[] objArr = new Object[4];
        int i = 0;
        // subtitleConfigurations must not be null, since size() is called on it. Each entry's
        // seven fields are copied one by one into a fresh builder.
        for (int i2 = 0; i2 < subtitleConfigurations.size(); i2++) {
            SubtitleSpec subtitleSpec = (SubtitleSpec) subtitleConfigurations.get(i2);
            SubtitleSpecBuilder subtitleSpecBuilder = new SubtitleSpecBuilder();
            subtitleSpecBuilder.uri = subtitleSpec.uri;
            subtitleSpecBuilder.mimeType = subtitleSpec.mimeType;
            subtitleSpecBuilder.language = subtitleSpec.language;
            subtitleSpecBuilder.selectionFlags = subtitleSpec.selectionFlags;
            subtitleSpecBuilder.roleFlags = subtitleSpec.roleFlags;
            subtitleSpecBuilder.label = subtitleSpec.label;
            subtitleSpecBuilder.id = subtitleSpec.id;
            SubtitleSpecImpl subtitleSpecImpl = new SubtitleSpecImpl(subtitleSpecBuilder);
            int i3 = i + 1;
            // When the next index does not fit, the array is copied into a larger one sized by
            // ArrayGrowth.expandedCapacity. For example, the fifth subtitle needs length 5 while
            // only 4 slots exist, so one copy happens.
            if (objArr.length < i3) {
                objArr = Arrays.copyOf(objArr, ArrayGrowth.expandedCapacity(objArr.length, i3));
            } else if (false) {
                objArr = (Object[]) objArr.clone();
            }
            objArr[i] = subtitleSpecImpl;
            i++;
        }
        // i, the number of filled slots, is passed with the array because the array may have spare
        // slots at its end.
        DefaultFormatKey.fromArray(i, objArr);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (obj instanceof MediaItemSpec) {
                MediaItemSpec mediaItemSpec = (MediaItemSpec) obj;
                // uri is compared with equals, so it must be non-null. The nullable id, DRM, ads
                // and cache key fields go through Util.areEqual, and both lists use equals.
                if (this.uri.equals(mediaItemSpec.uri)) {
                    if (Util.areEqual(this.mediaId, mediaItemSpec.mediaId) && Util.areEqual(this.drmConfiguration, mediaItemSpec.drmConfiguration) && Util.areEqual(this.adsConfiguration, mediaItemSpec.adsConfiguration) && this.streamKeys.equals(mediaItemSpec.streamKeys) && Util.areEqual(this.customCacheKey, mediaItemSpec.customCacheKey) && this.subtitleConfigurations.equals(mediaItemSpec.subtitleConfigurations)) {
                        z = true;
                        return z;
                    }
                }
            }
            z = false;
            return z;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain runs over the fields in equals order, and each null optional field
        // adds 0. The total is multiplied by 31 once more at the end.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.mediaId;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        DrmSchemeConfig drmSchemeConfig = this.drmConfiguration;
        int hashCode3 = (hashCode2 + (drmSchemeConfig == null ? 0 : drmSchemeConfig.hashCode())) * 31;
        AdsConfiguration adsConfiguration = this.adsConfiguration;
        int hashCode4 = (this.streamKeys.hashCode() + ((hashCode3 + (adsConfiguration == null ? 0 : adsConfiguration.hashCode())) * 31)) * 31;
        String str2 = this.customCacheKey;
        return (this.subtitleConfigurations.hashCode() + ((hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31)) * 31;
    }
}
