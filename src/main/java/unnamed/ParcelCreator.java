/*
 * One Parcelable.Creator serves many Parcelable types, picked by the integer kind given at
 * construction. createFromParcel and newArray switch on the same kind numbers, so each instance
 * rebuilds objects of one type and makes arrays of that same type. Most kinds hand the Parcel to
 * the type's own Parcel constructor. A few kinds read the fields here, and for those the reads
 * must follow the order in which the writer wrote them, or later fields get the wrong values. Any
 * kind outside 0 to 28, negative ones included, falls to the SpliceInsertCommand case.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.container.CreationTime;
import com.google.android.exoplayer2.container.Mp4LocationData;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.material.badge.BadgeState$State;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.microsoft.intune.mam.client.app.startup.ADALConnectionDetails;
import com.microsoft.intune.mam.client.identity.MAMIdentity;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.player.LastPlayHistory;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses the target type in both methods. The numbering must stay the same in
     * createFromParcel and newArray, or arrays would not match the objects.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // For example, kind 9 reads one long and builds a DateValidatorPointForward from it, and
        // kind 29 or -1 builds a SpliceInsertCommand.
        switch (this.kind) {
            case 0:
                // Kind 0 stores its four values as one JSON string, not as separate Parcel fields.
                String readString = parcel.readString();
                StartupLogger logger = ADALConnectionDetails.l;
                ADALConnectionDetails details;
                try {
                    JSONObject jSONObject = new JSONObject(readString);
                    // getString and getBoolean throw JSONException when a key is missing or has
                    // the wrong type, so an incomplete JSON object ends in the catch below.
                    details = new ADALConnectionDetails(jSONObject.getString("com.microsoft.intune.mam.aad.Authority"), jSONObject.getString("com.microsoft.intune.mam.aad.ClientID"), jSONObject.getString("com.microsoft.intune.mam.aad.NonBrokerRedirectUri"), jSONObject.getBoolean("com.microsoft.intune.mam.aad.SkipBroker"));
                } catch (JSONException e) {
                    StartupLogger errorLogger = ADALConnectionDetails.l;
                    SdkErrorCode sdkErrorCode = SdkErrorCode.ADAL_CONN_DETAILS_JSON_ERROR;
                    // When parsing fails, the error is logged with ADAL_CONN_DETAILS_JSON_ERROR
                    // and the method returns null.
                    details = null;
                    errorLogger.logError(sdkErrorCode, "Error parsing ADAL details from JSON", e, null);
                }
                return details;
            case 1:
                return new ApicFrame(parcel);
            case 2:
                String readString2 = parcel.readString();
                // Throws NullPointerException when the Parcel held a null string, before the int
                // is read.
                readString2.getClass();
                // The string comes before the int in the Parcel, although the constructor takes
                // the int first.
                return new AppInfoTable(parcel.readInt(), readString2);
            case 3:
                BadgeState$State badgeState$State = new BadgeState$State(0);
                // Starting values for p, r, s, t and A. Each is read again further down, so the
                // values from the Parcel are the ones returned.
                badgeState$State.p = 255;
                badgeState$State.r = -2;
                badgeState$State.s = -2;
                badgeState$State.t = -2;
                badgeState$State.A = true;
                // From here the read order fixes the layout: one int, seven serializable Integers,
                // then int p, string q and ints r, s and t.
                badgeState$State.h = parcel.readInt();
                // Each readSerializable result is cast to its field's type, so a null stays null
                // and a value of another type throws ClassCastException.
                badgeState$State.i = (Integer) parcel.readSerializable();
                badgeState$State.j = (Integer) parcel.readSerializable();
                badgeState$State.k = (Integer) parcel.readSerializable();
                badgeState$State.l = (Integer) parcel.readSerializable();
                badgeState$State.m = (Integer) parcel.readSerializable();
                badgeState$State.n = (Integer) parcel.readSerializable();
                badgeState$State.o = (Integer) parcel.readSerializable();
                badgeState$State.p = parcel.readInt();
                badgeState$State.q = parcel.readString();
                badgeState$State.r = parcel.readInt();
                badgeState$State.s = parcel.readInt();
                badgeState$State.t = parcel.readInt();
                // After v and w come int x, then ten serializable Integers (z, B to G, J, H, I),
                // then A, u, K and L.
                badgeState$State.v = parcel.readString();
                badgeState$State.w = parcel.readString();
                badgeState$State.x = parcel.readInt();
                badgeState$State.z = (Integer) parcel.readSerializable();
                badgeState$State.B = (Integer) parcel.readSerializable();
                badgeState$State.C = (Integer) parcel.readSerializable();
                badgeState$State.D = (Integer) parcel.readSerializable();
                badgeState$State.E = (Integer) parcel.readSerializable();
                badgeState$State.F = (Integer) parcel.readSerializable();
                badgeState$State.G = (Integer) parcel.readSerializable();
                // J is read before H and I, so the writer must keep this same order.
                badgeState$State.J = (Integer) parcel.readSerializable();
                badgeState$State.H = (Integer) parcel.readSerializable();
                badgeState$State.I = (Integer) parcel.readSerializable();
                badgeState$State.A = (Boolean) parcel.readSerializable();
                // u is read as a serialized Locale and sits between the two Booleans A and K.
                badgeState$State.u = (Locale) parcel.readSerializable();
                badgeState$State.K = (Boolean) parcel.readSerializable();
                badgeState$State.L = (Integer) parcel.readSerializable();
                return badgeState$State;
            case 4:
                return new BinaryFrame(parcel);
            case 5:
                return new ChapterFrame(parcel);
            case 6:
                return new ChapterTocFrame(parcel);
            case 7:
                return new CommentFrame(parcel);
            case 8:
                return new CreationTime(parcel);
            case 9:
                return new DateValidatorPointForward(parcel.readLong());
            case 10:
                return new DrmInitData(parcel);
            case 11:
                return new EventMessage(parcel);
            case 12:
                return new GeobFrame(parcel);
            case 13:
                return new HlsTrackMetadataEntry(parcel);
            case 14:
                return new IcyHeaders(parcel);
            case 15:
                return new IcyInfo(parcel);
            case 16:
                return new InternalFrame(parcel);
            case 17:
                // Throws NullPointerException at once if the Parcel is null.
                parcel.getClass();
                // Reads one string and then a string array, in that order.
                return new LastPlayHistory(parcel.readString(), parcel.createStringArray());
            case 18:
                ArrayList<String> arrayList = new ArrayList<>();
                // The string list comes first in the Parcel, followed by three strings and an int.
                parcel.readStringList(arrayList);
                // The last int becomes a boolean: 0 gives false and any other value, such as 1 or
                // -1, gives true.
                return new MAMIdentity(arrayList, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
            case 19:
                return new MdtaMetadataEntry(parcel);
            case 20:
                return new Metadata(parcel);
            case 21:
                return new MlltFrame(parcel);
            case 22:
                return new MotionPhotoMetadata(parcel);
            case 23:
                return new Mp4LocationData(parcel);
            case 24:
                return new PictureFrame(parcel);
            case 25:
                // Throws NullPointerException at once if the Parcel is null.
                parcel.getClass();
                // Reads one string and then four longs, passed to the constructor in the order
                // they are read.
                return new PlayerProgressEvent(parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong());
            case 26:
                return new PrivFrame(parcel);
            case 27:
                return new PrivateCommand(parcel);
            case 28:
                return new SmtaMetadataEntry(parcel);
            default:
                // Reached for every kind not listed above, so an unexpected kind still returns an
                // object instead of throwing.
                return new SpliceInsertCommand(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ADALConnectionDetails[i];
            case 1:
                return new ApicFrame[i];
            case 2:
                return new AppInfoTable[i];
            case 3:
                return new BadgeState$State[i];
            case 4:
                return new BinaryFrame[i];
            case 5:
                return new ChapterFrame[i];
            case 6:
                return new ChapterTocFrame[i];
            case 7:
                return new CommentFrame[i];
            case 8:
                return new CreationTime[i];
            case 9:
                return new DateValidatorPointForward[i];
            case 10:
                return new DrmInitData[i];
            case 11:
                return new EventMessage[i];
            case 12:
                return new GeobFrame[i];
            case 13:
                return new HlsTrackMetadataEntry[i];
            case 14:
                return new IcyHeaders[i];
            case 15:
                return new IcyInfo[i];
            case 16:
                return new InternalFrame[i];
            case 17:
                return new LastPlayHistory[i];
            case 18:
                return new MAMIdentity[i];
            case 19:
                return new MdtaMetadataEntry[i];
            case 20:
                return new Metadata[i];
            case 21:
                return new MlltFrame[i];
            case 22:
                return new MotionPhotoMetadata[i];
            case 23:
                return new Mp4LocationData[i];
            case 24:
                return new PictureFrame[i];
            case 25:
                return new PlayerProgressEvent[i];
            case 26:
                return new PrivFrame[i];
            case 27:
                return new PrivateCommand[i];
            case 28:
                return new SmtaMetadataEntry[i];
            default:
                // Same fallback as createFromParcel, so arrays keep matching the objects for
                // unexpected kinds.
                return new SpliceInsertCommand[i];
        }
    }
}
