/*
 * Firebase object encoder that writes a ClientMetrics value as four fields: window,
 * logSourceMetrics, globalMetrics and appNamespace. A single shared instance is exposed. Both
 * encode arguments arrive as Object and are cast, so any other argument types fail with a
 * ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder instance = new LogRequestEncoder();
    /**
     * Each descriptor pairs a field name with the number passed to protoField, 1 to 4, and encode
     * adds the values in that numeric order.
     */
    public static final FieldDescriptor windowDescriptor = MiscUtils.protoField(1, FieldDescriptor.builder("window"));
    public static final FieldDescriptor logSourceMetricsDescriptor = MiscUtils.protoField(2, FieldDescriptor.builder("logSourceMetrics"));
    public static final FieldDescriptor globalMetricsDescriptor = MiscUtils.protoField(3, FieldDescriptor.builder("globalMetrics"));
    public static final FieldDescriptor appNamespaceDescriptor = MiscUtils.protoField(4, FieldDescriptor.builder("appNamespace"));

    @Override
    public final void encode(Object logRequest, Object objectEncoderContext) throws IOException {
        ClientMetrics metrics = (ClientMetrics) logRequest;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;

        objectEncoderContext2.add(windowDescriptor, metrics.getWindowInternal());
        objectEncoderContext2.add(logSourceMetricsDescriptor, metrics.getLogSourceMetricsList());
        objectEncoderContext2.add(globalMetricsDescriptor, metrics.getGlobalMetricsInternal());
        objectEncoderContext2.add(appNamespaceDescriptor, metrics.getAppNamespace());
    }
}
