/*
 * Frame that pairs an id, passed to BaseFrame, with the ParsableByteArray holding its data.
 */
package unnamed;

public final class SampleHeaderFrame extends BaseFrame {
    public final ParsableByteArray data;

    public SampleHeaderFrame(int id, ParsableByteArray data) {
        super(id);
        this.data = data;
    }
}
