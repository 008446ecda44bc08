/*
 * Takes one float value together with an output float array to write into.
 */
package unnamed;

public interface FloatOutput{
    void write(float value,float[] output);
}
