/*
 * Splits an H.264 ("video/avc") byte stream into NAL units and groups them into samples for one
 * track output. writeSample scans each chunk for start codes, and appendBytes feeds the bytes
 * between them to the SPS, PPS and SEI buffers and to sampleReader's slice-header parser. Each new
 * start code closes the previous unit. Parameter sets become the format and sampleReader's lookup
 * tables, SEI payloads go to seiReader, and a sample is written when the closed unit begins a new
 * picture. setFormat must run first, since it creates output and sampleReader. Position and timing
 * state carries from chunk to chunk.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;

public final class AvcReader implements TrackOutputCallback {
    public final SeiReaderHolder seiReader;
    public final boolean enableBFrames;
    public final boolean enableOpenGop;
    /**
     * Passed to gv2.t on every scan and cleared only by flush, so start-code match state carries
     * from one chunk into the next.
     */
    public final boolean[] nalPrefixState;
    /**
     * Built with 7, 8 and 6, the H.264 nal_unit_type values for SPS, PPS and SEI; writeSample
     * starts them with each new unit's type and ends them with a discard count.
     */
    public final NalUnitBuffer spsBuffer;
    public final NalUnitBuffer ppsBuffer;
    public final NalUnitBuffer seiBuffer;
    /**
     * One scratch array refilled for every completed SEI unit.
     */
    public final mk1 seiScratch;
    public String formatId;
    public lh2 output;
    public NalUnitReader sampleReader;
    /**
     * Bytes passed to writeSample since the last flush; absolute NAL positions are counted back
     * from it.
     */
    public long bytesRead;
    /**
     * Time given to NAL units as they start; -9223372036854775807L marks it unset until queueSeek
     * supplies a time.
     */
    public long sampleTimeUs;
    /**
     * Set by queueSeek and cleared once a keyframe unit is seen; it is the random-access state of
     * slices whenever sampleReader.expectIdr is false.
     */
    public boolean randomAccessPending;
    /**
     * Set once the first SPS/PPS pair has produced the track format; flush leaves it set.
     */
    public boolean formatWritten;

    public AvcReader(SeiReaderHolder seiReaderHolder, boolean z, boolean z2) {
        this.seiReader = seiReaderHolder;
        this.enableBFrames = z;
        this.enableOpenGop = z2;
        this.nalPrefixState = new boolean[3];
        this.spsBuffer = new NalUnitBuffer(7);
        this.ppsBuffer = new NalUnitBuffer(8);
        this.seiBuffer = new NalUnitBuffer(6);
        this.sampleTimeUs = -9223372036854775807L;
        this.seiScratch = new mk1();
    }

    @Override
    public final void writeSample(mk1 parsableByteArray) {
        // output and sampleReader are created by setFormat and used below without null checks.
        gv2.i(this.output);
        int i = vm2.a;
        int offset = parsableByteArray.b;
        int limit = parsableByteArray.c;
        byte[] bArr = parsableByteArray.a;
        // bytesRead now points at the end of this chunk, the reference for every position computed
        // below.
        this.bytesRead += (long) parsableByteArray.a();
        this.output.c(parsableByteArray.a(), parsableByteArray);
        while (true) {
            // nalOffset equals limit when the rest of the chunk holds no start code; otherwise the
            // NAL header sits three bytes after it.
            int nalOffset = gv2.t(bArr, offset, limit, this.nalPrefixState);
            // No further start code: the remaining bytes all belong to the unit already open, so
            // they are only appended.
            if (nalOffset == limit) {
                appendBytes(offset, limit, bArr);
                return;
            }
            int next = nalOffset + 3;
            // The low five bits of the NAL header byte are nal_unit_type.
            int nalType = bArr[next] & 0x1f;
            // A negative gap means part of the start code was appended in an earlier call; its
            // -gap bytes are handed to end() as discard.
            int gap = nalOffset - offset;
            if (gap > 0) {
                appendBytes(offset, nalOffset, bArr);
            }
            int bytesPastNal = limit - nalOffset;
            // Absolute offset of this start code. Example: a 200-byte chunk that brings bytesRead
            // to 1000, with a start code at 150, gives bytesPastNal 50 and position 950.
            long position = this.bytesRead - bytesPastNal;
            int discard;
            if (gap < 0) {
                discard = -gap;
            } else {
                discard = 0;
            }
            long timeUs = this.sampleTimeUs;
            boolean wasFormatWritten = this.formatWritten;
            NalUnitBuffer ppsBuffer = this.ppsBuffer;
            NalUnitBuffer spsBuffer = this.spsBuffer;
            // Parameter sets are collected until the format is written and afterwards only while
            // sampleReader.expectSps is set, the only case in which slice parsing looks them up.
            if (!wasFormatWritten || this.sampleReader.expectSps) {
                spsBuffer.end(discard);
                ppsBuffer.end(discard);
                boolean hasFormat = this.formatWritten;
                boolean spsCompleted = spsBuffer.completed;
                if (!hasFormat) {
                    // No format is built until both an SPS and a PPS have completed.
                    if (spsCompleted && ppsBuffer.completed) {
                        ArrayList arrayList = new ArrayList<>();
                        // Copies trimmed to the filled length become the initialization data, SPS
                        // first then PPS.
                        arrayList.add(Arrays.copyOf(spsBuffer.data, spsBuffer.length));
                        arrayList.add(Arrays.copyOf(ppsBuffer.data, ppsBuffer.length));
                        SpsInfo sps = gv2.E(3, spsBuffer.length, spsBuffer.data);
                        // Reads the PPS from byte 4: pic_parameter_set_id, seq_parameter_set_id,
                        // entropy_coding_mode_flag (skipped) and
                        // bottom_field_pic_order_in_frame_present_flag.
                        BitReader ppsReader = new BitReader(ppsBuffer.data, 4, ppsBuffer.length);
                        int ppsId = ppsReader.readUnsignedExpGolomb();
                        int spsId = ppsReader.readUnsignedExpGolomb();
                        ppsReader.skipBit();
                        boolean bottomFieldOrderPresent = ppsReader.readBit();
                        PpsInfo pps = new PpsInfo(ppsId, spsId, bottomFieldOrderPresent);
                        String codecs = JsonUtils.buildCodecString(sps.profileIdc, sps.constraintFlags, sps.levelIdc);
                        lh2 trackOutput = this.output;
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = this.formatId;
                        formatBuilder.mimeType = "video/avc";
                        formatBuilder.codecs = codecs;
                        formatBuilder.width = sps.width;
                        formatBuilder.height = sps.height;
                        formatBuilder.pixelRatio = sps.pixelAspectRatio;
                        formatBuilder.initData = arrayList;
                        MiscUtils.subscribeWrapped(formatBuilder, trackOutput);
                        // Set before the tables are filled, so every later parameter set takes the
                        // branches below instead.
                        this.formatWritten = true;
                        // Keyed by id, so a slice header finds its PPS and, through its spsId, the
                        // SPS.
                        this.sampleReader.spsList.append(sps.spsId, sps);
                        this.sampleReader.ppsList.append(ppsId, pps);
                        spsBuffer.reset();
                        ppsBuffer.reset();
                    }
                } else if (spsCompleted) {
                    SpsInfo sps = gv2.E(3, spsBuffer.length, spsBuffer.data);
                    this.sampleReader.spsList.append(sps.spsId, sps);
                    spsBuffer.reset();
                } else if (ppsBuffer.completed) {
                    BitReader ppsReader = new BitReader(ppsBuffer.data, 4, ppsBuffer.length);
                    int ppsId = ppsReader.readUnsignedExpGolomb();
                    int spsId = ppsReader.readUnsignedExpGolomb();
                    ppsReader.skipBit();
                    boolean bottomFieldOrderPresent = ppsReader.readBit();
                    PpsInfo pps = new PpsInfo(ppsId, spsId, bottomFieldOrderPresent);
                    this.sampleReader.ppsList.append(ppsId, pps);
                    ppsBuffer.reset();
                }
            }
            NalUnitBuffer seiBuffer = this.seiBuffer;
            // end() returns true when a complete SEI unit has just been closed.
            if (seiBuffer.end(discard)) {
                int unescapedLength = gv2.K(seiBuffer.length, seiBuffer.data);
                mk1 seiData = this.seiScratch;
                seiData.E(unescapedLength, seiBuffer.data);
                seiData.G(4);
                // SEI messages are timed with sampleTimeUs as read before this unit started and
                // are parsed into seiReader's outputs.
                MediaUtil2.parseSeiNalUnits(timeUs, seiData, this.seiReader.outputs);
            }
            NalUnitReader nalUnitReader = this.sampleReader;
            boolean hasFormat = this.formatWritten;
            boolean randomAccess = this.randomAccessPending;
            // Outputs the pending sample when this NAL unit starts a new one.
            sameSample: {
                // Falling out of this block ends the pending sample. A closed access unit
                // delimiter (type 9) always does; without expectSps nothing else does; with it, a
                // slice does when its header, previousSlice, belongs to a different picture than
                // currentSlice.
                if (nalUnitReader.nalUnitStart != 9) {
                    if (!nalUnitReader.expectSps) {
                        break sameSample;
                    }
                    SliceHeader slice = nalUnitReader.previousSlice;
                    SliceHeader otherSlice = nalUnitReader.currentSlice;
                    // A header that was not fully parsed never ends a sample.
                    if (!slice.complete) {
                        break sameSample;
                    }
                    if (otherSlice.complete) {
                        SpsInfo sliceSps = slice.sps;
                        gv2.i(sliceSps);
                        SpsInfo otherSps = otherSlice.sps;
                        gv2.i(otherSps);
                        int otherPocType = otherSps.picOrderCountType;
                        // Same picture only when frame_num, PPS id, field and bottom-field flags,
                        // nal_ref_idc (equal or both nonzero), the POC fields for types 0 and 1,
                        // IDR status and idr_pic_id all match. One difference, such as frameNum 3
                        // against 4, or an incomplete currentSlice, starts a new sample.
                        if (slice.frameNum == otherSlice.frameNum && slice.ppsId == otherSlice.ppsId
                                && slice.fieldPic == otherSlice.fieldPic
                                && (!slice.bottomFieldPresent || !otherSlice.bottomFieldPresent
                                        || slice.bottomField == otherSlice.bottomField)) {
                            int refIdc = slice.nalRefIdc;
                            int otherRefIdc = otherSlice.nalRefIdc;
                            if (refIdc == otherRefIdc || refIdc != 0 && otherRefIdc != 0) {
                                int pocType = sliceSps.picOrderCountType;
                                if ((pocType != 0 || otherPocType != 0
                                        || slice.picOrderCntLsb == otherSlice.picOrderCntLsb
                                                && slice.deltaPicOrderCntBottom == otherSlice.deltaPicOrderCntBottom)
                                        && (pocType != 1 || otherPocType != 1
                                                || slice.deltaPicOrderCnt0 == otherSlice.deltaPicOrderCnt0
                                                        && slice.deltaPicOrderCnt1 == otherSlice.deltaPicOrderCnt1)) {
                                    boolean idrPic = slice.idrPic;
                                    if (idrPic == otherSlice.idrPic && (!idrPic || slice.idrPicId == otherSlice.idrPicId)) {
                                        break sameSample;
                                    }
                                }
                            }
                        }
                    }
                }
                // Nothing is written before the format exists or before prefixSeen has recorded a
                // first sample start.
                if (hasFormat && nalUnitReader.prefixSeen) {
                    long nalPosition = nalUnitReader.totalBytes;
                    // The sample runs from pendingTimestamp to nalPosition, the start of the unit
                    // just closed, which opens the next sample. Example: bytesRead 1000, position
                    // 950, nalPosition 900 and pendingTimestamp 400 give size 500 and
                    // offsetFromEnd 50 + 50 = 100.
                    int offsetFromEnd = bytesPastNal + (int) (position - nalPosition);
                    long sampleTime = nalUnitReader.frameCount;
                    // When the sample's time is unset, no sample is announced.
                    if (sampleTime != -9223372036854775807L) {
                        // Flag 1 marks a keyframe, set when any unit of the sample was an IDR or
                        // random-access slice.
                        int keyFlag = nalUnitReader.hasSeenKeyframe ? 1 : 0;
                        int size = (int) (nalPosition - nalUnitReader.pendingTimestamp);
                        nalUnitReader.output.a(sampleTime, keyFlag, size, offsetFromEnd, null);
                    }
                }
                // The closed unit's start position and time become those of the next sample.
                nalUnitReader.pendingTimestamp = nalUnitReader.totalBytes;
                nalUnitReader.frameCount = nalUnitReader.lastTimestamp;
                nalUnitReader.hasSeenKeyframe = false;
                nalUnitReader.prefixSeen = true;
            }
            if (nalUnitReader.expectIdr) {
                SliceHeader slice = nalUnitReader.previousSlice;
                if (slice.hasSliceType) {
                    int sliceType = slice.sliceType;
                    randomAccess = sliceType == 7 || sliceType == 2;
                } else {
                    randomAccess = false;
                }
            }
            boolean wasKeyframe = nalUnitReader.hasSeenKeyframe;
            int currentType = nalUnitReader.nalUnitStart;
            // The sample becomes a keyframe if the closed unit is an IDR slice (type 5) or a
            // random-access non-IDR slice (type 1); the flag stays set until the sample is output.
            if (nalUnitReader.hasSeenKeyframe = wasKeyframe | (currentType == 5 || randomAccess && currentType == 1)) {
                this.randomAccessPending = false;
            }
            long nalTimeUs = this.sampleTimeUs;
            // Same condition as above and in appendBytes, so the parameter-set buffers only start
            // while they are tracked.
            if (!this.formatWritten || this.sampleReader.expectSps) {
                spsBuffer.start(nalType);
                ppsBuffer.start(nalType);
            }
            seiBuffer.start(nalType);
            NalUnitReader reader = this.sampleReader;
            // Type, time and absolute position of the unit now starting; the next start code reads
            // them back as those of the closed unit.
            reader.nalUnitStart = nalType;
            reader.lastTimestamp = nalTimeUs;
            reader.totalBytes = position;
            // Slices needing a header: type 1 under expectIdr (slice_type only) and types 1, 2 and
            // 5 under expectSps (full header). The last parsed header moves to currentSlice, and
            // the cleared one becomes previousSlice for appendBytes to fill. sampleState restarts
            // the count of header bytes.
            if ((reader.expectIdr && nalType == 1) || (reader.expectSps && (nalType == 5 || nalType == 1 || nalType == 2))) {
                SliceHeader swapped = reader.currentSlice;
                reader.currentSlice = reader.previousSlice;
                reader.previousSlice = swapped;
                swapped.hasSliceType = false;
                swapped.complete = false;
                reader.sampleState = 0;
                reader.sliceSeen = true;
            }
            // Scanning resumes at the NAL header byte, which the next append passes to the new
            // unit's buffers.
            offset = next;
        }
    }

    @Override
    public final void flush() {
        // Drops all position, time and partial-unit state, so the next chunk is scanned as a fresh
        // stream; formatWritten and the SPS/PPS tables survive.
        this.bytesRead = 0;
        this.randomAccessPending = false;
        this.sampleTimeUs = -9223372036854775807L;
        gv2.k(this.nalPrefixState);
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.seiBuffer.reset();
        NalUnitReader nalUnitReader = this.sampleReader;
        // sampleReader stays null until setFormat runs.
        if (nalUnitReader != null) {
            // With prefixSeen false, the next boundary cannot write a sample covering data from
            // before the flush.
            nalUnitReader.sliceSeen = false;
            nalUnitReader.prefixSeen = false;
            SliceHeader slice = nalUnitReader.previousSlice;
            slice.hasSliceType = false;
            slice.complete = false;
        }
    }

    /**
     * Does nothing; state is cleared only by flush.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final void queueSeek(int i, long j) {
        // An unset time (-9223372036854775807L) keeps the previous sampleTimeUs.
        if (j != -9223372036854775807L) {
            this.sampleTimeUs = j;
        }
        // Bit 2 of the flags requests random access; OR-ing keeps an earlier request pending until
        // a keyframe clears it.
        this.randomAccessPending |= (i & 2) != 0;
    }

    @Override
    public final void setFormat(PlayerHost playerHost, SequentialIdGenerator sequentialIdGenerator) {
        // A new id is generated before currentId and current are read; currentId names the format
        // and current picks the output.
        sequentialIdGenerator.generateNewId2();
        sequentialIdGenerator.checkIdGenerated();
        this.formatId = sequentialIdGenerator.currentId;
        sequentialIdGenerator.checkIdGenerated();
        lh2 createSelection = playerHost.createSelection(sequentialIdGenerator.current, 2);
        this.output = createSelection;
        // Both this reader and seiReader take their outputs from the same host and id generator.
        this.sampleReader = new NalUnitReader(createSelection, this.enableBFrames, this.enableOpenGop);
        this.seiReader.createTracks(playerHost, sequentialIdGenerator);
    }

    /**
     * Passes bytes start to end of the open unit to the active buffers and, while sliceSeen is
     * set, to the slice-header parser.
     */
    public final void appendBytes(int start, int end, byte[] bArr) {
        if (!this.formatWritten || this.sampleReader.expectSps) {
            this.spsBuffer.append(start, end, bArr);
            this.ppsBuffer.append(start, end, bArr);
        }
        this.seiBuffer.append(start, end, bArr);
        NalUnitReader nalUnitReader = this.sampleReader;
        SparseArray ppsList = nalUnitReader.ppsList;
        BitReader bits = nalUnitReader.bitReader;
        if (nalUnitReader.sliceSeen) {
            // Header bytes accumulate across calls and the buffer grows to twice the needed size:
            // 16 bytes held plus 20 new in a 32-byte buffer grows it to 72.
            int count = end - start;
            byte[] buffer = nalUnitReader.buffer;
            int length = buffer.length;
            int needed = nalUnitReader.sampleState + count;
            if (length < needed) {
                buffer = Arrays.copyOf(buffer, needed * 2);
                nalUnitReader.buffer = buffer;
            }
            System.arraycopy(bArr, start, buffer, nalUnitReader.sampleState, count);
            int filled = nalUnitReader.sampleState += count;
            // The accumulated header is parsed from its start on every call; an early return that
            // leaves sliceSeen set just waits for more bytes.
            bits.data = nalUnitReader.buffer;
            bits.byteOffset = 0;
            bits.byteLimit = filled;
            bits.bitOffset = 0;
            bits.checkOffset();
            // The NAL header byte holds forbidden_zero_bit, 2-bit nal_ref_idc and the 5-bit type;
            // first_mb_in_slice is then skipped and slice_type read.
            if (bits.canReadBits(8)) {
                bits.skipBit();
                int nalRefIdc = bits.readBits(2);
                bits.skipBits(5);
                if (bits.canReadExpGolomb()) {
                    bits.readUnsignedExpGolomb();
                    if (bits.canReadExpGolomb()) {
                        int sliceType = bits.readUnsignedExpGolomb();
                        // Without expectSps only slice_type is kept, for the expectIdr
                        // random-access check.
                        if (!nalUnitReader.expectSps) {
                            nalUnitReader.sliceSeen = false;
                            SliceHeader slice = nalUnitReader.previousSlice;
                            slice.sliceType = sliceType;
                            slice.hasSliceType = true;
                            return;
                        }
                        if (bits.canReadExpGolomb()) {
                            int ppsId = bits.readUnsignedExpGolomb();
                            // A slice naming a PPS not yet seen is dropped: sliceSeen is cleared
                            // and the header stays incomplete, so it never ends a sample.
                            if (ppsList.indexOfKey(ppsId) < 0) {
                                nalUnitReader.sliceSeen = false;
                                return;
                            }
                            PpsInfo pps = (PpsInfo) ppsList.get(ppsId);
                            SparseArray spsList = nalUnitReader.spsList;
                            int spsId = pps.spsId;
                            boolean bottomFieldOrderPresent = pps.bottomFieldOrderPresent;
                            SpsInfo sps = (SpsInfo) spsList.get(spsId);
                            boolean separateColourPlane = sps.separateColourPlane;
                            int pocLsbBits = sps.picOrderCountLsbBits;
                            int frameNumBits = sps.frameNumBits;
                            // colour_plane_id is present only when the SPS uses separate colour
                            // planes.
                            if (separateColourPlane) {
                                if (!bits.canReadBits(2)) {
                                    return;
                                }
                                bits.skipBits(2);
                            }
                            // The frame_num width comes from the SPS.
                            if (bits.canReadBits(frameNumBits)) {
                                int frameNum = bits.readBits(frameNumBits);
                                boolean fieldPic;
                                boolean bottomField;
                                boolean bottomFieldPresent;
                                // Field flags exist only when the SPS allows field coding;
                                // bottomFieldPresent records whether bottom_field_flag was read,
                                // for the comparison in writeSample.
                                if (!sps.frameMbsOnly) {
                                    if (!bits.canReadBits(1)) {
                                        return;
                                    }
                                    fieldPic = bits.readBit();
                                    if (fieldPic) {
                                        if (!bits.canReadBits(1)) {
                                            return;
                                        }
                                        bottomField = bits.readBit();
                                        bottomFieldPresent = true;
                                    } else {
                                        bottomField = false;
                                        bottomFieldPresent = false;
                                    }
                                } else {
                                    fieldPic = false;
                                    bottomField = false;
                                    bottomFieldPresent = false;
                                }
                                boolean idrPic;
                                // IDR status follows from unit type 5, and only IDR slices carry
                                // idr_pic_id.
                                if (nalUnitReader.nalUnitStart == 5) {
                                    idrPic = true;
                                } else {
                                    idrPic = false;
                                }
                                int idrPicId;
                                if (idrPic) {
                                    if (!bits.canReadExpGolomb()) {
                                        return;
                                    }
                                    idrPicId = bits.readUnsignedExpGolomb();
                                } else {
                                    idrPicId = 0;
                                }
                                int pocType = sps.picOrderCountType;
                                int pocLsb;
                                int deltaBottom;
                                int delta0;
                                int delta1;
                                // POC type 0 carries pic_order_cnt_lsb plus, for frames with the
                                // PPS flag, delta_pic_order_cnt_bottom; type 1 without
                                // delta_pic_order_always_zero carries one or two
                                // delta_pic_order_cnt values. Absent fields are stored as 0 so
                                // comparisons see them equal.
                                if (pocType == 0) {
                                    if (!bits.canReadBits(pocLsbBits)) {
                                        return;
                                    }
                                    pocLsb = bits.readBits(pocLsbBits);
                                    if (bottomFieldOrderPresent && !fieldPic) {
                                        if (!bits.canReadExpGolomb()) {
                                            return;
                                        }
                                        deltaBottom = bits.readSignedExpGolomb();
                                        delta0 = 0;
                                    } else {
                                        delta0 = 0;
                                        deltaBottom = 0;
                                    }
                                    delta1 = 0;
                                } else if (pocType == 1 && !sps.deltaPicOrderAlwaysZero) {
                                    if (!bits.canReadExpGolomb()) {
                                        return;
                                    }
                                    delta0 = bits.readSignedExpGolomb();
                                    if (bottomFieldOrderPresent && !fieldPic) {
                                        if (!bits.canReadExpGolomb()) {
                                            return;
                                        }
                                        delta1 = bits.readSignedExpGolomb();
                                        deltaBottom = 0;
                                        pocLsb = 0;
                                    } else {
                                        pocLsb = 0;
                                        deltaBottom = 0;
                                        delta1 = 0;
                                    }
                                } else {
                                    pocLsb = 0;
                                    delta0 = 0;
                                    deltaBottom = 0;
                                    delta1 = 0;
                                }
                                // The header goes into previousSlice and is marked complete;
                                // clearing sliceSeen stops further copying for this unit.
                                SliceHeader slice = nalUnitReader.previousSlice;
                                slice.sps = sps;
                                slice.nalRefIdc = nalRefIdc;
                                slice.sliceType = sliceType;
                                slice.frameNum = frameNum;
                                slice.ppsId = ppsId;
                                slice.fieldPic = fieldPic;
                                slice.bottomFieldPresent = bottomFieldPresent;
                                slice.bottomField = bottomField;
                                slice.idrPic = idrPic;
                                slice.idrPicId = idrPicId;
                                slice.picOrderCntLsb = pocLsb;
                                slice.deltaPicOrderCntBottom = deltaBottom;
                                slice.deltaPicOrderCnt0 = delta0;
                                slice.deltaPicOrderCnt1 = delta1;
                                slice.complete = true;
                                slice.hasSliceType = true;
                                nalUnitReader.sliceSeen = false;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
