/*
 * Immutable value object holding two uid/index pairs, a MediaItem, two long positions and a group
 * and sub index, all set once in the constructor. equals and hashCode cover the same nine fields,
 * so instances that compare equal also hash alike and can serve as map keys or set members.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.Util;
import java.util.Arrays;

public final class SampleInfo
    implements BundleDecodable
{

    public final Object firstUid;
    public final int firstIndex;
    public final MediaItem chainRequest;
    public final Object secondUid;
    public final int secondIndex;
    public final long firstPosition;
    public final long secondPosition;
    public final int groupIndex;
    public final int subIndex;

    static
    {
        int sdkVersion = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
    }

    /**
     * Stores each argument as given without checks, so any of the three object fields may be null.
     */
    public SampleInfo(Object firstUid, int firstIndex, MediaItem chainRequest, Object secondUid, int secondIndex, long firstPosition, long secondPosition,
            int groupIndex, int subIndex)
    {
        this.firstUid = firstUid;
        this.firstIndex = firstIndex;
        this.chainRequest = chainRequest;
        this.secondUid = secondUid;
        this.secondIndex = secondIndex;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.groupIndex = groupIndex;
        this.subIndex = subIndex;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Identity returns true at once; null or any object of another class returns false.
        if(this == obj)
        {
            return true;
        }
        if(obj != null)
        {
            Class objClass = obj.getClass();
            if(SampleInfo.class == objClass)
            {
                // Util.areEqual treats two nulls as equal and otherwise calls equals, so null uids
                // or a null MediaItem do not throw here.
                SampleInfo other = (SampleInfo)obj;
                // Primitive fields are compared first. The two uids and chainRequest are compared
                // last through Util.areEqual.
                if(firstIndex == other.firstIndex && secondIndex == other.secondIndex && firstPosition == other.firstPosition && secondPosition == other.secondPosition && groupIndex == other.groupIndex && subIndex == other.subIndex && Util.areEqual(firstUid, other.firstUid) && Util.areEqual(secondUid, other.secondUid) && Util.areEqual(chainRequest, other.chainRequest))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Fields are boxed into the array in a fixed order, and Arrays.hashCode depends on that
        // order and gives null entries 0, so swapping firstUid and secondUid generally yields a
        // different hash.
        Object values[] = new Object[9];
        values[0] = firstUid;
        values[1] = Integer.valueOf(firstIndex);
        values[2] = chainRequest;
        values[3] = secondUid;
        values[4] = Integer.valueOf(secondIndex);
        values[5] = Long.valueOf(firstPosition);
        values[6] = Long.valueOf(secondPosition);
        values[7] = Integer.valueOf(groupIndex);
        values[8] = Integer.valueOf(subIndex);
        return Arrays.hashCode(values);
    }
}
