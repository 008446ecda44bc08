/*
 * Value object holding a cue list by reference, as given. Equality and hashing come only from the
 * list, so two events with equal lists are equal.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.ArrayList;

/**
 * Event carrying a list of subtitle cues.
 */
public final class SubtitleCueEvent {
    public final ArrayList<Cue> cues;

    public SubtitleCueEvent(ArrayList<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public String toString() {
        return "SubtitleCueEvent(list=" + this.cues + ")";
    }

    @Override
    public int hashCode() {
        return this.cues.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SubtitleCueEvent) {
                SubtitleCueEvent other = (SubtitleCueEvent) o;
                if (this.cues.equals(other.cues)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
