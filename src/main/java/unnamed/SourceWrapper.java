/*
 * Holds one SourceItem, which is fixed at construction.
 */
package unnamed;

public final class SourceWrapper {
	public final SourceItem source;

	public SourceWrapper(SourceItem source) {
		this.source = source;
	}
}
