/*
 * Serializes a TimeRange as two fields, start then end, each registered with proto field numbers 1
 * and 2 on a Firebase encoder descriptor.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Encodes {@code TimeRange} instances.
 */
public final class TimeRangeEncoder implements ObjectEncoder {
  public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();
  public static final FieldDescriptor START_MS_DESCRIPTOR =
      MiscUtils.protoField(1, FieldDescriptor.builder("startMs"));
  public static final FieldDescriptor END_MS_DESCRIPTOR =
      MiscUtils.protoField(2, FieldDescriptor.builder("endMs"));

  @Override
  public final void encode(Object object, Object objectEncoderContext)
      throws IOException {
    TimeRange range = (TimeRange) object;
    ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
    // The object is cast without a check, so anything other than a TimeRange fails with
    // ClassCastException before any field is written.
    encoderContext.add(START_MS_DESCRIPTOR, range.start);
    encoderContext.add(END_MS_DESCRIPTOR, range.end);
  }
}
