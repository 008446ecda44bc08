package unnamed;

/**
 * Told which section of a SectionGroup (two radio sections: 0 and 1) the user picked.
 */
public interface SectionGroupListener {
    void onSectionChanged(int index);
}
