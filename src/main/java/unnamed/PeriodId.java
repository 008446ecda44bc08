/*
 * A MediaPeriodId subtype whose constructors pass their arguments straight to the parent, plus a
 * method that copies the id with a different period uid.
 */
package unnamed;

public final class PeriodId extends MediaPeriodId {

  public PeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup,
      long windowSequenceNumber, int nextAdGroupIndex) {
    super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
  }

  public PeriodId(Object periodUid, long windowSequenceNumber) {
    super(periodUid, windowSequenceNumber);
  }

  public PeriodId(Object periodUid, int adGroupIndex, long windowSequenceNumber) {
    super(periodUid, adGroupIndex, windowSequenceNumber);
  }

  public PeriodId(Object periodUid) {
    super(periodUid);
  }

  public PeriodId(MediaPeriodId mediaPeriodId) {
    super(mediaPeriodId);
  }

  /** Returns a copy with the given period uid, keeping the other values. */
  public final PeriodId withPeriodUid(Object newPeriodUid) {
    // A new PeriodId is returned even when the uid is equal; only when it differs is a fresh
    // MediaPeriodId built first, with the new uid and the same four other values.
    return new PeriodId(this.periodUid.equals(newPeriodUid)
            ? this : new MediaPeriodId(newPeriodUid, adGroupIndex, adIndexInAdGroup,
            windowSequenceNumber, nextAdGroupIndex));
  }
}
