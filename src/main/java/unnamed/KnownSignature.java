/*
 * Immutable value pairing a signature string with a release flag, and equals, hashCode and
 * toString all use both fields.
 */
package unnamed;

public final class KnownSignature {
    public final String signature;
    public final boolean release;

    public KnownSignature(String signature, boolean release) {
        this.signature = signature;
        this.release = release;
    }

    public final boolean equals(Object o) {
        // The same instance is equal at once; otherwise both the signature text and the flag must
        // match.
        if (this != o) {
            if (!(o instanceof KnownSignature)) {
                return false;
            }
            KnownSignature knownSignature = (KnownSignature) o;
            if (!this.signature.equals(knownSignature.signature)) {
                return false;
            }
            if (this.release != knownSignature.release) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the same signature with
        // different flags gets hashes 6 apart.
        return Boolean.hashCode(this.release) + (this.signature.hashCode() * 31);
    }

    public final String toString() {
        return "KnownSignature(signature=" + this.signature + ", release=" + this.release + ")";
    }
}
