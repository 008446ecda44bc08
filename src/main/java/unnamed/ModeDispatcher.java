package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.microsoft.intune.mam.client.widget.MAMListPopupWindow;
import com.microsoft.intune.mam.client.widget.MAMPopupMenu;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.widget.MiniPlayerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

// One instance serves a single role, selected by the type passed to the constructor.
public final class ModeDispatcher implements CallbackToFutureAdapter.Resolver, EditorAction, PreferencesReader,
        ScoreProvider, FramePredicate, ValueMapper, BundleCreator, ValueSupplier, ValueConsumer, ValueFunction,
        com.google.common.base.a {
    public final int type;

    /**
     * The number picks the branch each interface method takes. A type that no case matches falls
     * to that method's default branch, so an instance only gives meaningful results for the
     * methods its type belongs to.
     */
    public ModeDispatcher(int i) {
        this.type = i;
    }

    /**
     * This always throws, and callers use it only after finding start greater than end. Example
     * message: "Start (5) is more than end (3)".
     */
    public static void checkRange(int start, int end) {
        StringBuilder sb = new StringBuilder("Start (");
        sb.append(start);
        sb.append(") is more than end (");
        sb.append(end);
        sb.append(")");
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * This always throws, with the value appended to the prefix, so it never returns normally.
     */
    public static void throwIo(Object value, String prefix) throws IOException {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IOException(message);
    }

    /**
     * This always throws an IllegalArgumentException built from the prefix and the value.
     */
    public static void throwIllegalArg(String prefix, float value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public int getScore(Object obj) {
        // Throws ClassCastException unless obj is a CodecInfo.
        CodecInfo codecInfo = (CodecInfo) obj;
        switch (this.type) {
            case 11:
                String name = codecInfo.name;
                // Scores 1 for names beginning "OMX.google" or "c2.android", -1 for the exact name
                // "OMX.MTK.AUDIO.DECODER.RAW" only when Util.SDK_INT is below 26, and 0 otherwise.
                // The prefix test runs first, so a matching prefix always wins.
                return (name.startsWith("OMX.google") || name.startsWith("c2.android")) ? 1 : (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
            default:
                // Every other type only recognizes the "OMX.google" prefix, so "c2.android" names
                // score 0 here.
                return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 23:
                return ((MessagingClientEventExtension) obj).toByteArray();
            default:
                // This is only a cast, so a value that is not a MappedValue throws
                // ClassCastException.
                return (MappedValue) obj;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return ListenableWorker.a(completer);
    }

    // Accepts the frame ids COMM and MLLT.
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // For version 2 the fourth id byte is not compared, which matches the three-character
        // frame ids of that version.
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) {
            return true;
        }
        return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public void edit(SharedPreferences.Editor editor) {
        PreferenceStore.commitChanges(editor);
    }

    @Override
    public Object call(Object obj) {
        String language = (String) obj;
        try {
            // execute() blocks the calling thread until the response arrives.
            return (CommonBean) ApiClient.getService().changeLanguage(language).execute().body();
        } catch (IOException exc) {
            // I/O failures are logged and reported as null, so callers must treat null as failure.
            Logger2.error("error: %s", exc);
            return null;
        }
    }

    @Override
    public BundleValue fromBundle(Bundle bundle) {
        ArrayFrozenList streamKeys;
        ArrayFrozenList subtitles;
        switch (this.type) {
            case 13:
                String mediaId = bundle.getString(MediaEntry.KEY_ID, "");
                mediaId.getClass();
                // Each nested section is optional. A missing one is replaced by its shared UNSET
                // or EMPTY instance, except playback, which stays null.
                Bundle liveBundle = bundle.getBundle(MediaEntry.KEY_LIVE);
                LiveSettings liveSettings = liveBundle == null ? LiveSettings.UNSET : (LiveSettings) LiveSettings.CREATOR.fromBundle(liveBundle);
                Bundle detailsBundle = bundle.getBundle(MediaEntry.KEY_DETAILS);
                MediaDetails mediaDetails = detailsBundle == null ? MediaDetails.EMPTY : (MediaDetails) MediaDetails.CREATOR.fromBundle(detailsBundle);
                Bundle clipBundle = bundle.getBundle(MediaEntry.KEY_CLIP);
                ClipProperties clipProperties = clipBundle == null ? ClipProperties.UNSET : (ClipProperties) ClipSettings.CREATOR.fromBundle(clipBundle);
                Bundle requestBundle = bundle.getBundle(MediaEntry.KEY_REQUEST);
                RequestDetails requestDetails = requestBundle == null ? RequestDetails.EMPTY : (RequestDetails) RequestDetails.CREATOR.fromBundle(requestBundle);
                Bundle playbackBundle = bundle.getBundle(MediaEntry.KEY_PLAYBACK);
                return new MediaEntry(mediaId, clipProperties, playbackBundle == null ? null : (PlaybackSettings) PlaybackSettings.CREATOR.fromBundle(playbackBundle), liveSettings, mediaDetails, requestDetails);
            case 14:
                Uri adUri = (Uri) bundle.getParcelable(AdSettings.KEY_AD_TAG_URI);
                // The ad tag URI is required, and getClass() throws NullPointerException when it
                // is absent.
                adUri.getClass();
                SharedHelper sharedHelper = new SharedHelper();
                sharedHelper.target = adUri;
                return new AdSettings(sharedHelper);
            case 15:
                ClipBuilder clipBuilder = new ClipBuilder();
                ClipSettings defaults = ClipSettings.UNSET;
                long startMs = bundle.getLong(ClipSettings.KEY_START, defaults.startMs);
                // A start below zero fails the argument check.
                Assertions.checkArgument(startMs >= 0);
                clipBuilder.startMs = startMs;
                long endMs = bundle.getLong(ClipSettings.KEY_END, defaults.endMs);
                boolean endValid = true;
                // Long.MIN_VALUE is the only negative end accepted. For example, -1 fails the
                // check, while a missing key takes the default from ClipSettings.UNSET.
                if (endMs != Long.MIN_VALUE && endMs < 0) {
                    endValid = false;
                }
                Assertions.checkArgument(endValid);
                clipBuilder.endMs = endMs;
                clipBuilder.relativeToLive = bundle.getBoolean(ClipSettings.KEY_RELATIVE_TO_LIVE, defaults.relativeToLive);
                clipBuilder.relativeToDefault = bundle.getBoolean(ClipSettings.KEY_RELATIVE_TO_DEFAULT, defaults.relativeToDefault);
                clipBuilder.startsAtKeyFrame = bundle.getBoolean(ClipSettings.KEY_STARTS_AT_KEY_FRAME, defaults.startsAtKeyFrame);
                return new ClipProperties(clipBuilder);
            case 16:
                String scheme = bundle.getString(DrmSettings.KEY_SCHEME);
                // The scheme is required. A missing value throws NullPointerException, and a
                // malformed one makes UUID.fromString throw IllegalArgumentException.
                scheme.getClass();
                UUID schemeUuid = UUID.fromString(scheme);
                Uri licenseUri = (Uri) bundle.getParcelable(DrmSettings.KEY_LICENSE_URI);
                String headersKey = DrmSettings.KEY_HEADERS;
                BaseBundle emptyBundle = Bundle.EMPTY;
                BaseBundle headersBundle = bundle.getBundle(headersKey);
                if (headersBundle == null) {
                    headersBundle = emptyBundle;
                }
                FrozenMap emptyHeaders = FrozenMap.EMPTY;
                FrozenMap headers;
                // The identity comparison only detects the substituted Bundle.EMPTY. A supplied
                // empty bundle still goes through the copy loop and yields an empty map.
                if (headersBundle == emptyBundle) {
                    headers = emptyHeaders;
                } else {
                    HashMap headerMap = new HashMap();
                    if (headersBundle != emptyBundle) {
                        for (String headerName : headersBundle.keySet()) {
                            String headerValue = headersBundle.getString(headerName);
                            // Entries whose value is absent or not a String read as null and are
                            // dropped.
                            if (headerValue != null) {
                                headerMap.put(headerName, headerValue);
                            }
                        }
                    }
                    headers = FrozenMap.copyOf(headerMap);
                }
                boolean multiSession = bundle.getBoolean(DrmSettings.KEY_MULTI_SESSION, false);
                boolean playClearContent = bundle.getBoolean(DrmSettings.KEY_PLAY_CLEAR, false);
                boolean forceDefaultLicenseUri = bundle.getBoolean(DrmSettings.KEY_FORCE_DEFAULT_URI, false);
                String trackTypesKey = DrmSettings.KEY_SESSION_TRACK_TYPES;
                ArrayList emptyTrackTypes = new ArrayList();
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(trackTypesKey);
                FrozenList sessionTrackTypes = FrozenList.copyOf(integerArrayList != null ? integerArrayList : emptyTrackTypes);
                byte[] keySetId = bundle.getByteArray(DrmSettings.KEY_KEY_SET_ID);
                DrmBuilder drmBuilder = new DrmBuilder(0);
                drmBuilder.scheme = schemeUuid;
                drmBuilder.requestHeaders = emptyHeaders;
                drmBuilder.sessionTrackTypes = ArrayFrozenList.EMPTY;
                drmBuilder.licenseUri = licenseUri;
                drmBuilder.requestHeaders = FrozenMap.copyOf(headers);
                drmBuilder.multiSession = multiSession;
                drmBuilder.forceDefaultLicenseUri = forceDefaultLicenseUri;
                drmBuilder.playClearContent = playClearContent;
                drmBuilder.sessionTrackTypes = FrozenList.copyOf(sessionTrackTypes);
                // The key set id is copied so the built settings do not share the array held by
                // the bundle.
                drmBuilder.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
                return new DrmSettings(drmBuilder);
            case 17:
                // Each missing key takes its default: Long.MIN_VALUE + 1 for the three offsets and
                // -Float.MAX_VALUE for the two speeds.
                return new LiveSettings(bundle.getLong(LiveSettings.KEY_TARGET_OFFSET, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MIN_OFFSET, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MAX_OFFSET, -9223372036854775807L), bundle.getFloat(LiveSettings.KEY_MIN_SPEED, -3.4028235E38f), bundle.getFloat(LiveSettings.KEY_MAX_SPEED, -3.4028235E38f));
            case 18:
                Bundle drmBundle = bundle.getBundle(PlaybackSettings.KEY_DRM);
                DrmSettings drmSettings = drmBundle == null ? null : (DrmSettings) DrmSettings.CREATOR.fromBundle(drmBundle);
                Bundle adsBundle = bundle.getBundle(PlaybackSettings.KEY_ADS);
                AdSettings adSettings = adsBundle == null ? null : (AdSettings) AdSettings.CREATOR.fromBundle(adsBundle);
                ArrayList streamKeyList = bundle.getParcelableArrayList(PlaybackSettings.KEY_STREAM_KEYS);
                if (streamKeyList == null) {
                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                    streamKeys = ArrayFrozenList.EMPTY;
                } else {
                    // Each stream key bundle is decoded by a new instance of type 19, which is the
                    // StreamKey branch below.
                    streamKeys = BundleLists.fromBundleList(new ModeDispatcher(19), streamKeyList);
                }
                ArrayList subtitleList = bundle.getParcelableArrayList(PlaybackSettings.KEY_SUBTITLES);
                if (subtitleList == null) {
                    FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                    subtitles = ArrayFrozenList.EMPTY;
                } else {
                    subtitles = BundleLists.fromBundleList(SubtitleSettings.CREATOR, subtitleList);
                }
                // The URI is required, and requireNonNull throws when it is absent. DRM and ad
                // settings may stay null.
                return new PlaybackSettings(Objects.requireNonNull((Uri) bundle.getParcelable(PlaybackSettings.KEY_URI)), bundle.getString(PlaybackSettings.KEY_MIME_TYPE), drmSettings, adSettings, streamKeys, bundle.getString(PlaybackSettings.KEY_CUSTOM_CACHE_KEY), subtitles);
            case 19:
                return new StreamKey(bundle.getInt(StreamKey.k, 0), bundle.getInt(StreamKey.l, 0), bundle.getInt(StreamKey.m, 0));
            case 20:
                ValueHolder requestBuilder = new ValueHolder(24, false);
                requestBuilder.uri = (Uri) bundle.getParcelable(RequestDetails.KEY_MEDIA_URI);
                requestBuilder.query = bundle.getString(RequestDetails.KEY_SEARCH_QUERY);
                requestBuilder.extras = bundle.getBundle(RequestDetails.KEY_EXTRAS);
                return new RequestDetails(requestBuilder);
            case 21:
                Uri subtitleUri = (Uri) bundle.getParcelable(SubtitleSettings.KEY_URI);
                // The subtitle URI is required. A missing one throws NullPointerException before
                // the builder is filled.
                subtitleUri.getClass();
                String mimeType = bundle.getString(SubtitleSettings.KEY_MIME_TYPE);
                String language = bundle.getString(SubtitleSettings.KEY_LANGUAGE);
                int selectionFlags = bundle.getInt(SubtitleSettings.KEY_SELECTION_FLAGS, 0);
                int roleFlags = bundle.getInt(SubtitleSettings.KEY_ROLE_FLAGS, 0);
                String label = bundle.getString(SubtitleSettings.KEY_LABEL);
                String subtitleId = bundle.getString(SubtitleSettings.KEY_ID);
                SubtitleBuilder subtitleBuilder = new SubtitleBuilder();
                subtitleBuilder.uri = subtitleUri;
                subtitleBuilder.mimeType = mimeType;
                subtitleBuilder.language = language;
                subtitleBuilder.selectionFlags = selectionFlags;
                subtitleBuilder.roleFlags = roleFlags;
                subtitleBuilder.label = label;
                subtitleBuilder.id = subtitleId;
                return new SubtitleSettings(subtitleBuilder);
            default:
                DetailsBuilder detailsBuilder = new DetailsBuilder();
                detailsBuilder.title = bundle.getCharSequence(MediaDetails.KEY_TITLE);
                detailsBuilder.artist = bundle.getCharSequence(MediaDetails.KEY_ARTIST);
                detailsBuilder.albumTitle = bundle.getCharSequence(MediaDetails.KEY_ALBUM_TITLE);
                detailsBuilder.albumArtist = bundle.getCharSequence(MediaDetails.KEY_ALBUM_ARTIST);
                detailsBuilder.displayTitle = bundle.getCharSequence(MediaDetails.KEY_DISPLAY_TITLE);
                detailsBuilder.subtitle = bundle.getCharSequence(MediaDetails.KEY_SUBTITLE);
                detailsBuilder.description = bundle.getCharSequence(MediaDetails.KEY_DESCRIPTION);
                byte[] artworkData = bundle.getByteArray(MediaDetails.KEY_ARTWORK_DATA);
                String artworkTypeKey = MediaDetails.KEY_ARTWORK_DATA_TYPE;
                // This is null when the key is absent, so a stored 0 is kept apart from no value
                // at all.
                Integer artworkDataType = bundle.containsKey(artworkTypeKey) ? Integer.valueOf(bundle.getInt(artworkTypeKey)) : null;
                // The array is cloned so the builder does not share the bundle's array.
                detailsBuilder.artworkData = artworkData != null ? (byte[]) artworkData.clone() : null;
                detailsBuilder.artworkDataType = artworkDataType;
                detailsBuilder.artworkUri = (Uri) bundle.getParcelable(MediaDetails.KEY_ARTWORK_URI);
                detailsBuilder.writer = bundle.getCharSequence(MediaDetails.KEY_WRITER);
                detailsBuilder.composer = bundle.getCharSequence(MediaDetails.KEY_COMPOSER);
                detailsBuilder.conductor = bundle.getCharSequence(MediaDetails.KEY_CONDUCTOR);
                detailsBuilder.genre = bundle.getCharSequence(MediaDetails.KEY_GENRE);
                detailsBuilder.compilation = bundle.getCharSequence(MediaDetails.KEY_COMPILATION);
                detailsBuilder.station = bundle.getCharSequence(MediaDetails.KEY_STATION);
                detailsBuilder.extras = bundle.getBundle(MediaDetails.KEY_EXTRAS);
                String userRatingKey = MediaDetails.KEY_USER_RATING;
                // A key holding null or a non-bundle value leaves the rating unset.
                if (bundle.containsKey(userRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(userRatingKey);
                    if (ratingBundle != null) {
                        detailsBuilder.userRating = (RatingValue) RatingValue.CREATOR.fromBundle(ratingBundle);
                    }
                }
                String overallRatingKey = MediaDetails.KEY_OVERALL_RATING;
                if (bundle.containsKey(overallRatingKey)) {
                    Bundle ratingBundle = bundle.getBundle(overallRatingKey);
                    if (ratingBundle != null) {
                        detailsBuilder.overallRating = (RatingValue) RatingValue.CREATOR.fromBundle(ratingBundle);
                    }
                }
                String trackNumberKey = MediaDetails.KEY_TRACK_NUMBER;
                // Numeric and boolean fields are set only when their key exists, because getInt
                // and getBoolean would otherwise return 0 or false and overwrite the builder's own
                // default.
                if (bundle.containsKey(trackNumberKey)) {
                    detailsBuilder.trackNumber = bundle.getInt(trackNumberKey);
                }
                String totalTrackCountKey = MediaDetails.KEY_TOTAL_TRACK_COUNT;
                if (bundle.containsKey(totalTrackCountKey)) {
                    detailsBuilder.totalTrackCount = bundle.getInt(totalTrackCountKey);
                }
                String folderTypeKey = MediaDetails.KEY_FOLDER_TYPE;
                if (bundle.containsKey(folderTypeKey)) {
                    detailsBuilder.folderType = bundle.getInt(folderTypeKey);
                }
                String browsableKey = MediaDetails.KEY_BROWSABLE;
                if (bundle.containsKey(browsableKey)) {
                    detailsBuilder.isBrowsable = bundle.getBoolean(browsableKey);
                }
                String playableKey = MediaDetails.KEY_PLAYABLE;
                if (bundle.containsKey(playableKey)) {
                    detailsBuilder.isPlayable = bundle.getBoolean(playableKey);
                }
                String recordingYearKey = MediaDetails.KEY_RECORDING_YEAR;
                if (bundle.containsKey(recordingYearKey)) {
                    detailsBuilder.recordingYear = bundle.getInt(recordingYearKey);
                }
                String recordingMonthKey = MediaDetails.KEY_RECORDING_MONTH;
                if (bundle.containsKey(recordingMonthKey)) {
                    detailsBuilder.recordingMonth = bundle.getInt(recordingMonthKey);
                }
                String recordingDayKey = MediaDetails.KEY_RECORDING_DAY;
                if (bundle.containsKey(recordingDayKey)) {
                    detailsBuilder.recordingDay = bundle.getInt(recordingDayKey);
                }
                String releaseYearKey = MediaDetails.KEY_RELEASE_YEAR;
                if (bundle.containsKey(releaseYearKey)) {
                    detailsBuilder.releaseYear = bundle.getInt(releaseYearKey);
                }
                String releaseMonthKey = MediaDetails.KEY_RELEASE_MONTH;
                if (bundle.containsKey(releaseMonthKey)) {
                    detailsBuilder.releaseMonth = bundle.getInt(releaseMonthKey);
                }
                String releaseDayKey = MediaDetails.KEY_RELEASE_DAY;
                if (bundle.containsKey(releaseDayKey)) {
                    detailsBuilder.releaseDay = bundle.getInt(releaseDayKey);
                }
                String discNumberKey = MediaDetails.KEY_DISC_NUMBER;
                if (bundle.containsKey(discNumberKey)) {
                    detailsBuilder.discNumber = bundle.getInt(discNumberKey);
                }
                String totalDiscCountKey = MediaDetails.KEY_TOTAL_DISC_COUNT;
                if (bundle.containsKey(totalDiscCountKey)) {
                    detailsBuilder.totalDiscCount = bundle.getInt(totalDiscCountKey);
                }
                String mediaTypeKey = MediaDetails.KEY_MEDIA_TYPE;
                if (bundle.containsKey(mediaTypeKey)) {
                    detailsBuilder.mediaType = bundle.getInt(mediaTypeKey);
                }
                return new MediaDetails(detailsBuilder);
        }
    }

    @Override
    public Object get() {
        // Types 8 and 9 pick their own factories, and every other type uses the popup window one.
        switch (this.type) {
            case 8:
                return MAMListPopupWindow.a();
            case 9:
                return MAMPopupMenu.a();
            default:
                return MAMPopupWindow.a();
        }
    }

    @Override
    public Object read(SharedPreferences sharedPreferences) {
        switch (this.type) {
            case 2:
                return PreferenceStore.loadEntries(sharedPreferences);
            case 3:
                return PreferenceStore.loadState(sharedPreferences);
            case 4:
                return PreferenceStore.loadOptions(sharedPreferences);
            case 5:
                // Type 5 returns the raw map of every stored entry instead of going through
                // PreferenceStore.
                return sharedPreferences.getAll();
            default:
                return PreferenceStore.loadDefaults(sharedPreferences);
        }
    }

    @Override
    public void accept(Object obj) {
        // Throws ClassCastException if obj is not a Throwable.
        MiniPlayerView.logLoadError((Throwable) obj);
    }
}
