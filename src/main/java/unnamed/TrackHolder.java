/*
 * Groups a track's info, sample table and output. It adds a TrueHD parser only when the track's
 * sample MIME type is "audio/true-hd"; for all other tracks that field is null.
 */
package unnamed;

public final class TrackHolder {
	public final TrackInfo trackInfo;
	public final SampleTable sampleSource;
	public final ExtractorOutput sampleReader;
	public final TrueHdParser trueHdParser;
	public int trackState;

	public TrackHolder(TrackInfo trackInfo, SampleTable sampleTable, ExtractorOutput extractorOutput) {
		this.trackInfo = trackInfo;
		this.sampleSource = sampleTable;
		this.sampleReader = extractorOutput;
		this.trueHdParser = "audio/true-hd".equals(trackInfo.format.sampleMimeType) ? new TrueHdParser() : null;
	}
}
