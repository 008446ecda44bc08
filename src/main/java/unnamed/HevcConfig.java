/*
 * Parses an HEVC decoder configuration record into one parameter-set buffer, video dimensions,
 * pixel aspect ratio and a codecs string. parse walks the NAL arrays twice. The first pass totals
 * their sizes. After rewinding, the second pass copies each NAL unit behind the 4-byte
 * Assertions.nalStartCode into a single buffer and reads the SPS fields from it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final String codecs;
    public final int displayWidth;
    public final int height;
    public final int nalLengthSize;
    public final List<byte[]> parameterSets;
    public final float pixelWidthHeightRatio;
    public final int width;

    public HevcConfig(List<byte[]> parameterSets, int nalLengthSize, int width, int height, int displayWidth, float pixelWidthHeightRatio, String codecs) {
        this.parameterSets = parameterSets;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.displayWidth = displayWidth;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.codecs = codecs;
    }

    public static HevcConfig parse(ParsableByteArray input) throws ParserException {
        try {
            // Skips the fixed header fields before the byte that holds the NAL length size. Only
            // the low 2 bits are kept, so nalLengthSize is always 1 to 4.
            input.skipBytes(21);
            int nalLengthSizeMinusOne = input.readUnsignedByte() & 3;
            int numArrays = input.readUnsignedByte();
            int dataPosition = input.position;
            int totalSize = 0;
            // The first pass only sizes the buffer: each NAL adds its length plus 4 for the start
            // code. For example, NALs of 24 and 40 bytes give 28 + 44 = 72.
            for (int i = 0; i < numArrays; i++) {
                input.skipBytes(1);
                int numNalus = input.readUnsignedShort();
                for (int j = 0; j < numNalus; j++) {
                    int nalSize = input.readUnsignedShort();
                    totalSize += nalSize + 4;
                    input.skipBytes(nalSize);
                }
            }
            // Rewinds to the first array so the copy pass rereads the same bytes; the first pass
            // skipped each array's type byte, and the second pass reads it.
            input.setPosition(dataPosition);
            byte[] buffer = new byte[totalSize];
            int width = -1;
            int height = -1;
            int displayWidth = -1;
            String codecs = null;
            float pixelWidthHeightRatio = 1.0f;
            int offset = 0;
            for (int i = 0; i < numArrays; i++) {
                // The low 6 bits of the array header byte give the NAL unit type; the upper bits
                // are dropped.
                int nalUnitType = input.readUnsignedByte() & 0x3f;
                int numNalus = input.readUnsignedShort();
                for (int j = 0; j < numNalus; j++) {
                    int nalSize = input.readUnsignedShort();
                    System.arraycopy(Assertions.nalStartCode, 0, buffer, offset, 4);
                    offset += 4;
                    System.arraycopy(input.data, input.position, buffer, offset, nalSize);
                    // Only the first NAL of a type-33 array is passed to parseSpsData, reading
                    // from the buffer just past its start code. If none appears, width, height and
                    // displayWidth stay -1, the ratio stays 1.0 and codecs stays null.
                    if (nalUnitType == 33 && j == 0) {
                        SpsData hevcSpsData = Assertions.parseSpsData(offset, offset + nalSize, buffer);
                        width = hevcSpsData.width;
                        height = hevcSpsData.height;
                        displayWidth = hevcSpsData.displayWidth;
                        pixelWidthHeightRatio = hevcSpsData.pixelWidthHeightRatio;
                        codecs = JsonUtils.buildCodecs(hevcSpsData.generalProfileSpace, hevcSpsData.generalTierFlag, hevcSpsData.generalProfileIdc, hevcSpsData.generalProfileCompatibilityFlags, hevcSpsData.generalConstraintIndicatorFlags, hevcSpsData.generalLevelIdc);
                    }
                    offset += nalSize;
                    input.skipBytes(nalSize);
                }
            }
            // A record with no NAL units gives an empty list instead of a zero-length buffer.
            return new HevcConfig(totalSize == 0 ? Collections.emptyList() : Collections.singletonList(buffer), nalLengthSizeMinusOne + 1, width, height, displayWidth, pixelWidthHeightRatio, codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Running past the input data in either pass is reported as malformed HEVC config.
            throw ParserException.createMalformed("Error parsing HEVC config", e);
        }
    }
}
