/*
 * Wraps a non-null encoding name as a value whose equality and hash depend on the name alone.
 */
package unnamed;

public final class Encoding {
	public final String name;

	/**
	 * A null name is rejected through ParamChecks before any field is set.
	 */
	public Encoding(final String obj) {
		if (obj != null) {
			this.name = obj;
		} else {
			ParamChecks.throwNullParameter("name is null");
			throw null;
		}
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Encoding)) {
			return false;
		}
		final Encoding transportContext = (Encoding)obj;
		return this.name.equals(transportContext.name);
	}

	/**
	 * Both equals and hashCode use only the name, so equal names give equal hashes.
	 */
	@Override
	public final int hashCode() {
		return this.name.hashCode() ^ 0xF4243;
	}

	@Override
	public final String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("Encoding{name=\"");
		return StringFormatter.joinParts(sb, this.name, "\"}");
	}
}
