/*
 * Splits an H.265 byte stream into NAL units and turns them into sample metadata and a video/hevc
 * track format on an ExtractorOutput. setFormat must run first, because it creates the output and
 * the SampleReader that writeSample relies on. writeSample scans each chunk for start codes and
 * feeds the bytes between them through appendToBuffers into the parameter-set and SEI buffers. It
 * also moves sample boundaries in the SampleReader as each NAL unit ends and the next begins. Once
 * the VPS, SPS and PPS buffers all complete, their bytes become the format's initialization data.
 * SEI payloads go to the outputs of the shared SeiReaderHolder.
 */
package unnamed;

import java.util.Collections;

public final class H265Reader implements TrackOutputCallback {
    /**
     * Set by setFormat from the id generator and copied into the emitted format.
     */
    public String trackId;
    /**
     * Counts the bytes received since the last flush. The whole chunk is added before it is
     * scanned, so positions below are measured back from the chunk's end.
     */
    public long bytesRead;
    public final SeiReaderHolder seiReader;
    public ExtractorOutput output;
    public SampleReader sampleReader;
    public boolean hasOutputFormat;
    /**
     * Carried between findNalUnit calls and cleared by flush.
     */
    public final boolean[] prefixFlags;
    /**
     * Each buffer receives every startNalUnit, endNalUnit and append call. The vps/sps/pps buffers
     * only get them until hasOutputFormat becomes true.
     */
    public final NalUnitBuffer vpsBuffer;
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer prefixSeiBuffer;
    public final NalUnitBuffer suffixSeiBuffer;
    /**
     * Starts at the sentinel and is changed by queueSeek. Each newly started NAL unit is stamped
     * with it, and SEI parsing receives it.
     */
    public long pesTimeUs;
    /**
     * Reused for every SEI NAL unit; reset over the unescaped buffer bytes each time.
     */
    public final ParsableByteArray seiPayload;

    public H265Reader(SeiReaderHolder seiReader) {
        this.seiReader = seiReader;
        this.prefixFlags = new boolean[3];
        this.vpsBuffer = new NalUnitBuffer(32);
        this.spsBuffer = new NalUnitBuffer(33);
        this.ppsBuffer = new NalUnitBuffer(34);
        this.prefixSeiBuffer = new NalUnitBuffer(39);
        this.suffixSeiBuffer = new NalUnitBuffer(40);
        this.pesTimeUs = -9223372036854775807L;
        this.seiPayload = new ParsableByteArray();
    }

    @Override
    public final void flush() {
        this.bytesRead = 0L;
        this.pesTimeUs = -9223372036854775807L;
        // Clears position, time and buffers, but keeps output, sampleReader and hasOutputFormat.
        // After a flush the format is therefore not emitted again, and the parameter-set buffers
        // stay idle.
        Assertions.clearPrefixFlags(this.prefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.prefixSeiBuffer.reset();
        this.suffixSeiBuffer.reset();
        // sampleReader is null until setFormat has run, hence the check.
        SampleReader reader = this.sampleReader;
        if (reader != null) {
            reader.lookingForFirstSliceFlag = false;
            reader.isFirstSlice = false;
            reader.isFirstPrefixNalUnit = false;
            reader.readingSample = false;
            reader.readingPrefix = false;
        }
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void queueSeek(int receivedEventTime, long startPositionUs) {
        // A sentinel start position leaves the previous pesTimeUs in place; the first argument is
        // not used.
        if (startPositionUs != -9223372036854775807L) {
            this.pesTimeUs = startPositionUs;
        }
    }

    @Override
    public final void setFormat(PlayerHost playerHost, SequentialIdGenerator idGenerator) {
        // The id is generated before currentId and current are read.
        idGenerator.generateNewId2();
        idGenerator.checkIdGenerated();
        this.trackId = idGenerator.currentId;
        idGenerator.checkIdGenerated();
        this.output = playerHost.createSelection(idGenerator.current, 2);
        // The SampleReader writes sample metadata to the same output that receives the sample
        // bytes.
        this.sampleReader = new SampleReader(this.output);
        this.seiReader.createTracks(playerHost, idGenerator);
    }

    @Override
    public final void writeSample(ParsableByteArray input) {
        // Fails unless setFormat has created the output.
        Assertions.checkStateNotNull(this.output);
        int sdkVersion = Util.sdkVersion;

        while (input.bytesLeft() > 0) {
            int offset = input.position;
            int limit = input.limit;
            byte[] data = input.data;
            // Example: with 1000 bytes already read and a 200-byte chunk, bytesRead becomes 1200.
            // A start code at index 50 of limit 200 then gets absolute position 1200 - 150 = 1050.
            this.bytesRead += (long) input.bytesLeft();
            this.output.sampleData(input.bytesLeft(), input);

            int nextOffset;
            for (; offset < limit; offset = nextOffset) {
                int nalUnitOffset = Assertions.findNalUnit(data, offset, limit, this.prefixFlags);
                // With no further start code in this chunk, the rest belongs to the current NAL
                // unit and parsing resumes on the next call.
                if (nalUnitOffset == limit) {
                    this.appendToBuffers(offset, limit, data);
                    return;
                }

                // Skips the 3-byte start code to the first header byte. The type is bits 1 to 6 of
                // that byte, e.g. 0x40 gives (0x40 & 0x7e) >> 1 = 32.
                nextOffset = nalUnitOffset + 3;
                int nalUnitType = (data[nextOffset] & 0x7e) >> 1;
                int lengthToNalUnit = nalUnitOffset - offset;
                if (lengthToNalUnit > 0) {
                    this.appendToBuffers(offset, nalUnitOffset, data);
                }

                int bytesWrittenPastPosition = limit - nalUnitOffset;
                long absolutePosition = this.bytesRead - bytesWrittenPastPosition;
                int discardPadding;
                // A negative distance means the found start code began before offset, in bytes
                // already appended. endNalUnit is told how many of those trailing bytes to
                // discard.
                if (lengthToNalUnit < 0) {
                    discardPadding = -lengthToNalUnit;
                } else {
                    discardPadding = 0;
                }

                long pesTimeUs = this.pesTimeUs;
                ExtractorOutput[] seiOutputs = this.seiReader.outputs;

                // finish the NAL unit that just ended and emit the previous sample if one is complete
                SampleReader reader = this.sampleReader;
                boolean formatKnown = this.hasOutputFormat;
                // A prefix run followed by the first slice of a picture takes the slice's keyframe
                // flag. Otherwise the first prefix NAL unit or first slice opens a new sample, and
                // the sample in progress is emitted first.
                if (reader.readingPrefix && reader.isFirstSlice) {
                    reader.sampleIsKeyframe = reader.nalUnitIsKeyframe;
                    reader.readingPrefix = false;
                } else if (reader.isFirstPrefixNalUnit || reader.isFirstSlice) {
                    if (formatKnown && reader.readingSample) {
                        long nalUnitPosition = reader.nalUnitPosition;
                        // This is the distance from the end of written data back to the ended
                        // unit's start. Example: nalUnitPosition 900, absolutePosition 1050 and
                        // 150 bytes past gives 150 + 150 = 300.
                        int offsetFromEnd = bytesWrittenPastPosition + (int) (absolutePosition - nalUnitPosition);
                        long sampleTimeUs = reader.sampleTimeUs;
                        if (sampleTimeUs != -9223372036854775807L) {
                            int flags = reader.sampleIsKeyframe ? 1 : 0;
                            // The sample spans from its start to the start of the NAL unit that
                            // opens the next one.
                            int size = (int) (nalUnitPosition - reader.samplePosition);
                            reader.output.sampleMetadata(sampleTimeUs, flags, size, offsetFromEnd, null);
                        }
                    }

                    reader.samplePosition = reader.nalUnitPosition;
                    reader.sampleTimeUs = reader.nalUnitTimeUs;
                    reader.sampleIsKeyframe = reader.nalUnitIsKeyframe;
                    reader.readingSample = true;
                }

                NalUnitBuffer vpsBuffer = this.vpsBuffer;
                NalUnitBuffer spsBuffer = this.spsBuffer;
                NalUnitBuffer ppsBuffer = this.ppsBuffer;
                // Parameter sets are collected only until the format has been emitted once.
                if (!this.hasOutputFormat) {
                    vpsBuffer.endNalUnit(discardPadding);
                    spsBuffer.endNalUnit(discardPadding);
                    ppsBuffer.endNalUnit(discardPadding);
                    if (vpsBuffer.isCompleted && spsBuffer.isCompleted && ppsBuffer.isCompleted) {
                        ExtractorOutput output = this.output;
                        String trackId = this.trackId;
                        int vpsLength = vpsBuffer.nalLength;
                        // VPS, SPS and PPS together form the codec initialization data
                        byte[] csdData = new byte[spsBuffer.nalLength + vpsLength + ppsBuffer.nalLength];
                        System.arraycopy(vpsBuffer.nalData, 0, csdData, 0, vpsLength);
                        System.arraycopy(spsBuffer.nalData, 0, csdData, vpsBuffer.nalLength, spsBuffer.nalLength);
                        System.arraycopy(ppsBuffer.nalData, 0, csdData, vpsBuffer.nalLength + spsBuffer.nalLength, ppsBuffer.nalLength);
                        byte[] spsData = spsBuffer.nalData;
                        // The codec string and the picture dimensions both come from the parsed
                        // SPS.
                        SpsData sps = Assertions.parseSpsNalUnit(3, spsBuffer.nalLength, spsData);
                        String codecs = JsonUtils.buildHevcCodecString(sps.profileSpace, sps.tierFlag, sps.profileIdc, sps.profileCompatibilityFlags, sps.constraintBytes, sps.levelIdc);
                        FormatBuilder format = new FormatBuilder();
                        format.id = trackId;
                        format.sampleMimeType = "video/hevc";
                        format.codecs = codecs;
                        format.width = sps.width;
                        format.height = sps.height;
                        format.pixelWidthHeightRatio = sps.pixelWidthHeightRatio;
                        format.initializationData = Collections.singletonList(csdData);
                        // Setting hasOutputFormat stops parameter-set collection and allows sample
                        // metadata to be emitted from now on.
                        MiscUtils.subscribeWrapped(format, output);
                        this.hasOutputFormat = true;
                    }
                }

                NalUnitBuffer prefixSeiBuffer = this.prefixSeiBuffer;
                boolean prefixSeiEnded = prefixSeiBuffer.endNalUnit(discardPadding);
                ParsableByteArray seiPayload = this.seiPayload;
                if (prefixSeiEnded) {
                    byte[] seiData = prefixSeiBuffer.nalData;
                    seiPayload.reset(Assertions.unescapeStream(prefixSeiBuffer.nalLength, seiData), prefixSeiBuffer.nalData);
                    // skip the NAL unit header and payload type bytes
                    seiPayload.skipBytes(5);
                    // pesTimeUs was captured before the next NAL unit is stamped, so the SEI gets
                    // the time in effect when it ended.
                    MediaUtil2.parseSeiNalUnits(pesTimeUs, seiPayload, seiOutputs);
                }

                NalUnitBuffer suffixSeiBuffer = this.suffixSeiBuffer;
                if (suffixSeiBuffer.endNalUnit(discardPadding)) {
                    byte[] seiData = suffixSeiBuffer.nalData;
                    seiPayload.reset(Assertions.unescapeStream(suffixSeiBuffer.nalLength, seiData), suffixSeiBuffer.nalData);
                    seiPayload.skipBytes(5);
                    MediaUtil2.parseSeiNalUnits(pesTimeUs, seiPayload, seiOutputs);
                }

                // start the next NAL unit
                long nalUnitTimeUs = this.pesTimeUs;
                SampleReader nextReader = this.sampleReader;
                boolean outputFormatKnown = this.hasOutputFormat;
                nextReader.isFirstSlice = false;
                nextReader.isFirstPrefixNalUnit = false;
                nextReader.nalUnitTimeUs = nalUnitTimeUs;
                nextReader.nalUnitBytesRead = 0;
                long nalUnitPosition = nextReader.nalUnitPosition = absolutePosition;
                boolean lookingForFirstSliceFlag;
                // Any type of 32 or more except 40 ends a sample that is being read outside a
                // prefix run. That sample's metadata uses bytesWrittenPastPosition as its offset,
                // since it ends exactly at this start code.
                if (nalUnitType >= 32 && nalUnitType != 40) {
                    if (nextReader.readingSample && !nextReader.readingPrefix) {
                        if (outputFormatKnown) {
                            long sampleTimeUs = nextReader.sampleTimeUs;
                            if (sampleTimeUs != -9223372036854775807L) {
                                int flags = nextReader.sampleIsKeyframe ? 1 : 0;
                                int size = (int) (nalUnitPosition - nextReader.samplePosition);
                                nextReader.output.sampleMetadata(sampleTimeUs, flags, size, bytesWrittenPastPosition, null);
                            }
                        }
                        lookingForFirstSliceFlag = false;
                        nextReader.readingSample = false;
                    } else {
                        lookingForFirstSliceFlag = false;
                    }

                    // Types 32 to 35 and 39 start or continue a prefix run; isFirstPrefixNalUnit
                    // is true only for the first one in the run.
                    if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                        nextReader.isFirstPrefixNalUnit = !nextReader.readingPrefix;
                        nextReader.readingPrefix = true;
                    }
                } else {
                    lookingForFirstSliceFlag = false;
                }

                boolean isKeyframe;
                if (nalUnitType >= 16 && nalUnitType <= 21) {
                    isKeyframe = true;
                } else {
                    isKeyframe = false;
                }

                nextReader.nalUnitIsKeyframe = isKeyframe;
                // Keyframe types 16 to 21 and every type up to 9 make appendToBuffers read the
                // first-slice flag from the next bytes.
                if (isKeyframe || nalUnitType <= 9) {
                    lookingForFirstSliceFlag = true;
                }

                nextReader.lookingForFirstSliceFlag = lookingForFirstSliceFlag;
                if (!this.hasOutputFormat) {
                    vpsBuffer.startNalUnit(nalUnitType);
                    spsBuffer.startNalUnit(nalUnitType);
                    ppsBuffer.startNalUnit(nalUnitType);
                }

                // Unlike the parameter-set buffers, the SEI buffers are always restarted.
                prefixSeiBuffer.startNalUnit(nalUnitType);
                suffixSeiBuffer.startNalUnit(nalUnitType);
            }
        }
    }

    /**
     * Routes the bytes of the current NAL unit to the buffers. While lookingForFirstSliceFlag is
     * set, it reads bit 0x80 of the byte that follows the 2-byte header. nalUnitBytesRead carries
     * the count across chunks: e.g. after 1 byte arrived earlier, the next chunk at offset 0
     * checks index 0 + 2 - 1 = 1.
     */
    public final void appendToBuffers(int offset, int limit, byte[] data) {
        SampleReader reader = this.sampleReader;
        if (reader.lookingForFirstSliceFlag) {
            int bytesRead = reader.nalUnitBytesRead;
            int headerOffset = offset + 2 - bytesRead;
            if (headerOffset < limit) {
                reader.isFirstSlice = (data[headerOffset] & 0x80) != 0;
                reader.lookingForFirstSliceFlag = false;
            } else {
                reader.nalUnitBytesRead = limit - offset + bytesRead;
            }
        }

        if (!this.hasOutputFormat) {
            this.vpsBuffer.appendToNalUnit(offset, limit, data);
            this.spsBuffer.appendToNalUnit(offset, limit, data);
            this.ppsBuffer.appendToNalUnit(offset, limit, data);
        }

        this.prefixSeiBuffer.appendToNalUnit(offset, limit, data);
        this.suffixSeiBuffer.appendToNalUnit(offset, limit, data);
    }
}
