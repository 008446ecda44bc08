/*
 * Scores one video format from a track group against selection parameters so candidates can be
 * ranked and grouped. The constructor derives every score once from the format, the support bits
 * and the parameters. calculateSupportLevel reads withinMaxSize and withinMinSize, so those must
 * be assigned before it runs. compare ranks two candidates through a chain of tests in which
 * earlier tests take priority. isCompatibleWith decides by mime type and decoder flags whether two
 * candidates can be combined.
 */
package unnamed;

public final class VideoTrackCandidate extends TrackCandidate {

    public final int supportLevel;
    public final boolean isFormatSupported;
    public final int roleFlagScore;
    public final boolean isDefaultRole;
    public final boolean withinMaxSize;
    public final boolean withinMinSize;
    public final int mimeTypeIndex;
    public final int mimeTypeRank;
    public final int bitrate;
    public final int pixelCount;
    public final boolean hardwareAccelerated;
    public final boolean isSecureCapable;
    public final boolean tunnelingAllowed;
    public final SelectionParameters parameters;

    public VideoTrackCandidate(int resourceIndex, TrackGroupKey trackGroupKey, int elementIndex, SelectionParameters parameters, int formatSupport, int withinRendererCapabilities, boolean windowDefaultIndex) {
        super(resourceIndex, trackGroupKey, elementIndex);
        this.parameters = parameters;
        boolean parameterRetryCountIndex = parameters.widerAdaptiveSupport;
        DefaultFormatKey imageDataSource = parameters.preferredMimeTypes;
        // The mask is 24 (bits 8 and 16) when the wider flag is set, otherwise 16 alone.
        int period = parameterRetryCountIndex ? 24 : 16;
        // True only when adaptiveEnabled is set and the capability argument shares a bit with the
        // mask, e.g. mask 16 with an argument of 8 gives false.
        tunnelingAllowed = parameters.adaptiveEnabled && (withinRendererCapabilities & period) != 0;
        // Both size checks need windowDefaultIndex; when it is false, both are false whatever the
        // format.
        withinMaxSize = isWithinMaxConstraints(windowDefaultIndex, parameters);
        withinMinSize = isWithinMinConstraints(windowDefaultIndex, parameters);
        isFormatSupported = TrackSelectorSupport.isSupported(formatSupport, false);
        AudioFormat2 format = this.format;
        bitrate = format.bitrate;
        // The pixel count is -1 when either dimension is unknown; 1920×1080 gives 2,073,600.
        pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
        // An exact match of non-zero role flags scores Integer.MAX_VALUE, above any partial match;
        // otherwise the score is the count of shared bits, e.g. flags 5 against preferred 4 score
        // 1.
        roleFlagScore = format.roleFlags != 0 && format.roleFlags == parameters.preferredRoleFlags ? Integer.MAX_VALUE : Integer.bitCount(format.roleFlags & parameters.preferredRoleFlags);
        // The format counts as default role when it has no role flags or has bit 1 set.
        isDefaultRole = format.roleFlags == 0 || (format.roleFlags & 1) != 0;
        mimeTypeIndex = getMimeTypeIndex(imageDataSource);
        // Mask 384 covers bits 128 and 256, and only 128 set with 256 clear counts, so 128 gives
        // true and 384 gives false.
        hardwareAccelerated = (formatSupport & 384) == 128;
        isSecureCapable = (formatSupport & 64) == 64;
        mimeTypeRank = getMimeTypeRank(formatSupport);
        // Computed last, because it reads withinMaxSize and withinMinSize assigned above.
        supportLevel = calculateSupportLevel(formatSupport, parameters, period);
    }

    public static int compare(VideoTrackCandidate selectionCandidate, VideoTrackCandidate other) {
        // Each step decides only when all earlier steps tied, so format support outranks role
        // score, role score outranks the size limits, and so on.
        CompareChain chain = CompareChain.START.compareBool(
                selectionCandidate.isFormatSupported,
                other.isFormatSupported
        ).compareInt(
                selectionCandidate.roleFlagScore,
                other.roleFlagScore
        ).compareBool(
                selectionCandidate.isDefaultRole,
                other.isDefaultRole
        ).compareBool(
                selectionCandidate.withinMaxSize,
                other.withinMaxSize
        ).compareBool(
                selectionCandidate.withinMinSize,
                other.withinMinSize
        ).compareWith(
                selectionCandidate.mimeTypeIndex,
                other.mimeTypeIndex,
                Orderings.DEFAULT_ORDER

        ).compareBool(
                selectionCandidate.hardwareAccelerated,
                other.hardwareAccelerated
        ).compareBool(
                selectionCandidate.isSecureCapable,
                other.isSecureCapable
        );

        // Mime rank breaks ties only when the first candidate is both hardware accelerated and
        // secure capable; by then the other matches on both, or the chain has already decided.
        if (selectionCandidate.hardwareAccelerated && selectionCandidate.isSecureCapable) {
            chain = chain.compareInt(selectionCandidate.mimeTypeRank, other.mimeTypeRank);
        }

        return chain.result();
    }

    @Override
    public final int getSupportLevel() {
        return supportLevel;
    }

    private boolean isWithinMaxConstraints(boolean windowDefaultIndex, SelectionParameters parameters) {
        AudioFormat2 format = this.format;
        // An unknown value (-1) passes its limit: width -1 with maxWidth 1280 passes, while width
        // 1920 fails.
        return windowDefaultIndex && (format.width == -1 || format.width <= parameters.maxWidth) && (format.height == -1 || format.height <= parameters.maxHeight) && (format.frameRate == -1.0f || format.frameRate <= parameters.maxFrameRate) && (format.bitrate == -1 || format.bitrate <= parameters.maxBitrate);
    }

    private boolean isWithinMinConstraints(boolean windowDefaultIndex, SelectionParameters parameters) {
        AudioFormat2 format = this.format;
        return windowDefaultIndex && (format.width == -1 || format.width >= parameters.minWidth) && (format.height == -1 || format.height >= parameters.minHeight) && (format.frameRate == -1.0f || format.frameRate >= parameters.minFrameRate) && (format.bitrate == -1 || format.bitrate >= parameters.minBitrate);
    }

    @Override
    public final boolean isCompatibleWith(TrackCandidate trackCandidate) {
        // The cast throws ClassCastException for any other candidate type.
        VideoTrackCandidate videoCandidate = (VideoTrackCandidate) trackCandidate;
        // Mime types must match unless tunnelingAllowed is set; decoder flags must match unless
        // mixed decoder support is allowed.
        return (tunnelingAllowed || Util.areEqual(format.mimeType, videoCandidate.format.mimeType))
                && (parameters.allowMixedDecoderSupport || (hardwareAccelerated == videoCandidate.hardwareAccelerated && isSecureCapable == videoCandidate.isSecureCapable));
    }

    private int getMimeTypeIndex(DefaultFormatKey imageDataSource) {
        // Returns the first position of the format's mime type in the preferred list; a missing or
        // null type gives Integer.MAX_VALUE, so it ranks after every listed type.
        for (int i = 0; i < imageDataSource.size(); ++i) {
            if (format.mimeType != null && format.mimeType.equals(imageDataSource.get(i))) {
                return i;
            }
        }
        return Integer.MAX_VALUE;
    }

    private int getMimeTypeRank(int formatSupport) {
        if (format.mimeType == null) {
            return 0;
        }
        // A null or unlisted mime type ranks 0, below every listed type.
        return switch (format.mimeType) {
            case "video/av01" -> 4;
            case "video/hevc" -> 3;
            case "video/avc" -> 1;
            case "video/x-vnd.on2.vp9" -> 2;
            case "video/dolby-vision" -> 5;
            default -> 0;
        };
    }

    // Returns 0, 1 or 2; a higher value is a better match
    private int calculateSupportLevel(int formatSupport, SelectionParameters parameters, int period) {
        // Gives 0 when the format has role bit 16384, is unsupported even when exceeding
        // capabilities is allowed, or breaks the max limits while they may not be exceeded.
        if ((format.roleFlags & 16384) != 0 || !TrackSelectorSupport.isSupported(formatSupport, parameters.allowExceedingCapabilities) || (!withinMaxSize && !parameters.allowExceedingConstraints)) {
            return 0;
        }
        // Level 2 needs full support, both size ranges met, a known bitrate, neither bitrate
        // override and a bit shared with the mask; any other format that passes the first test
        // gets 1.
        return TrackSelectorSupport.isSupported(formatSupport, false) && withinMinSize && withinMaxSize
                && format.bitrate != -1 && !parameters.forceLowestBitrate
                && !parameters.forceHighestBitrate && (period & formatSupport) != 0 ? 2 : 1;
    }
}
