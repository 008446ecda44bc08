package unnamed;

public final class UnsupportedInputFormatException
extends Exception {
    /**
     * Checked exception; the message embeds the format's toString, or "null".
     */
    public UnsupportedInputFormatException(InputAudioFormat audioFormat) {
        super("Unhandled input format: " + audioFormat);
    }
}
