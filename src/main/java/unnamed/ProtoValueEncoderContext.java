/*
 * Adapts Firebase's ValueEncoderContext to a protobuf writer so that a value encoder writes
 * exactly one value for the current field. Each add overload first calls markValueWritten, then
 * forwards the value to ProtobufDataEncoderContext with fieldDescriptor and dense. Both of these
 * are public fields that this class never assigns, so they must be set before any add.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {
    /**
     * Passed unchanged with every forwarded value.
     */
    public boolean dense;
    public FieldDescriptor fieldDescriptor;
    public final ProtobufDataEncoderContext protoWriter;
    public boolean valueWritten;

    public ProtoValueEncoderContext(ProtobufDataEncoderContext protoWriter) {
        this.protoWriter = protoWriter;
        this.valueWritten = false;
        this.dense = false;
    }

    /**
     * A second add on the same instance throws EncodingException. valueWritten is not reset
     * anywhere in this class.
     */
    public final void markValueWritten() {
        if (!this.valueWritten) {
            this.valueWritten = true;
            return;
        }
        throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, str, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(float f) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, f, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(double d) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, d, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int i) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, i, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(long value) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, value, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        markValueWritten();
        // Booleans are written as the int 1 or 0.
        this.protoWriter.add(this.fieldDescriptor, value ? 1 : 0, this.dense);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bytes) throws IOException {
        markValueWritten();
        this.protoWriter.add(this.fieldDescriptor, bytes, this.dense);
        return this;
    }
}
