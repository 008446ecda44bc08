/*
 * Encodes a ClientInfo for the Firebase encoders framework as two named fields, clientType and
 * androidClientInfo, through the shared INSTANCE and the static descriptors. The client type
 * written is fixed rather than taken from the input, while the Android client info is read from
 * the object's own field.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.ClientInfo.ClientType;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder<ClientInfo> {

  public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

  public static final FieldDescriptor CLIENT_TYPE_DESCRIPTOR =
      FieldDescriptor.of("clientType");
  public static final FieldDescriptor ANDROID_CLIENT_INFO_DESCRIPTOR =
      FieldDescriptor.of("androidClientInfo");

  @Override
  public final void encode(ClientInfo clientInfo, ObjectEncoderContext objectEncoderContext)
      throws IOException {
    // ANDROID_FIREBASE is written for every input; the ClientInfo's own type is never consulted.
    objectEncoderContext.add(
        CLIENT_TYPE_DESCRIPTOR, ClientType.ANDROID_FIREBASE);
    // The input must be a ClientInfo2; any other implementation fails the cast.
    objectEncoderContext.add(
        ANDROID_CLIENT_INFO_DESCRIPTOR, ((ClientInfo2) clientInfo).androidClientInfo);
  }

}
