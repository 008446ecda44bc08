/*
 * Turns parsed cue settings into an ExoPlayer Cue.Builder and fills any unset settings from the
 * text alignment type. -Float.MAX_VALUE marks unset floats and Integer.MIN_VALUE unset ints, as
 * the constructor's defaults show. The fields map to setters as follows: lineSize feeds
 * setPosition, lineAnchor feeds setPositionAnchor, textPosition feeds setLineAnchor and sizeAnchor
 * feeds setVerticalType.
 */
package unnamed;

import android.text.Layout;

import com.google.android.exoplayer2.text.Cue;

public final class CueBuilder {
  public long startTimeUs;
  public long endTimeUs;
  public CharSequence text;
  public int textAlignmentType;
  public float linePosition;
  public int lineType;
  public int textPosition;
  public float lineSize;
  public int lineAnchor;
  public float cueSize;
  public int sizeAnchor;

  public final Cue.Builder build() {
    final float lineSize = this.lineSize;

    final float _lineSize;
    int alignmentType2;

    // Unset position: alignment 4 gives 0.0, 5 gives 1.0 and any other gives 0.5.
    if (lineSize == -3.4028235E38f) {
      alignmentType2 = this.textAlignmentType;
      if (alignmentType2 != 4) {
        if (alignmentType2 != 5) _lineSize = 0.5f;
        else _lineSize = 1.0f;
      } else _lineSize = 0.0f;
    } else _lineSize = lineSize;

    final int lineAnchor = this.lineAnchor;

    final int lineAnchorNew;
    // Unset anchor: alignments 1 and 4 give 0, 3 and 5 give 2, and any other gives 1.
    if (lineAnchor == Integer.MIN_VALUE) {
      alignmentType2 = this.textAlignmentType;
      if(alignmentType2 != 1) {
        if(alignmentType2 != 3) {
          if(alignmentType2 == 4) lineAnchorNew = 0;
          else lineAnchorNew = alignmentType2 != 5 ? 1 : 2;
        } else lineAnchorNew = 2;
      } else lineAnchorNew = 0;
    } else lineAnchorNew = lineAnchor;

    final Cue.Builder textCue = new Cue.Builder();

    switch (this.textAlignmentType) {
      case 1:
        textCue.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
        break;
      case 2:
        textCue.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
        break;
      case 3:
        textCue.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        break;
      case 4:
        textCue.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
        break;
      case 5:
        textCue.setTextAlignment(Layout.Alignment.ALIGN_OPPOSITE);
        break;
      default:
        // An unknown type is reported with a count and leaves the alignment null.
        MiscUtils.reportWithCount(this.textAlignmentType, "Unknown textAlignment: ", "WebvttCueParser");
        textCue.setTextAlignment(null);
    }

    final float linePosition = this.linePosition;
    final int lineType = this.lineType;
    // With lineType 0, both a value outside 0..1 and an unset value become 1.0; with any other
    // lineType an unset value passes through as the sentinel. E.g. lineType 0 with 1.5 gives 1.0.
    final float linePositionNew = (linePosition == -3.4028235E38f || lineType != 0 || (!(linePosition < 0.0f) && !(linePosition > 1.0f)))
            ? (linePosition != -3.4028235E38f ? linePosition : lineType == 0 ? 1.0f : linePosition)
            : 1.0f;

    textCue.setLine(linePositionNew, lineType);
    textCue.setLineAnchor(this.textPosition);
    textCue.setPosition(_lineSize);
    textCue.setPositionAnchor(lineAnchorNew);

    final float cueSize = this.cueSize;
    final float size;

    final int lineAnchorNew2 = lineAnchorNew;
    // Largest size the anchor allows: position 0.3 gives 0.7 for anchor 0, 0.6 for anchor 1 and
    // 0.3 for anchor 2. Any other anchor, such as an explicitly set 7, throws.
    switch (lineAnchorNew2) {
      case 0:
        size = 1.0f - _lineSize;
        break;
      case 1:
        if (_lineSize <= 0.5f) size = _lineSize * 2.0f;
        else size = (1.0f - _lineSize) * 2.0f;
        break;
      case 2:
        size = _lineSize;
        break;
      default:
        throw new IllegalStateException(String.valueOf(lineAnchorNew2));
    }

    // The stored cueSize (default 1.0) can only narrow the derived size.
    textCue.setSize(Math.min(cueSize, size));
    textCue.setVerticalType(this.sizeAnchor);

    final CharSequence _text = this.text;
    if(_text != null) textCue.setText(_text);
    return textCue;
  }

  /**
   * startTimeUs and endTimeUs are not read by build.
   */
  public CueBuilder() {
    this.startTimeUs = 0L;
    this.endTimeUs = 0L;
    this.textAlignmentType = 2;
    this.linePosition = -3.4028235E38F;
    this.lineType = 1;
    this.textPosition = 0;
    this.lineSize = -3.4028235E38F;
    this.lineAnchor = Integer.MIN_VALUE;
    this.cueSize = 1.0f;
    this.sizeAnchor = Integer.MIN_VALUE;
  }
}
