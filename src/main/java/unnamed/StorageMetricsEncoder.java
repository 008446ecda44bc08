/*
 * A Firebase ObjectEncoder that writes a ModelHolder's model as its only field, storageMetrics,
 * whose descriptor is built with 1 through MiscUtils.protoField. It keeps no state, so the single
 * INSTANCE serves every call.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {
  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
  public static final FieldDescriptor STORAGE_METRICS_DESCRIPTOR =
      MiscUtils.protoField(1, FieldDescriptor.builder("storageMetrics"));

  @Override
  public final void encode(Object obj, Object objectEncoderContext) throws IOException {
    ModelHolder modelHolder = (ModelHolder) obj;
    final ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
    objectEncoderContext2.add(STORAGE_METRICS_DESCRIPTOR, modelHolder.model);
  }
}
