/*
 * Provides a MediaRenderer, either directly or built from a context and options.
 */
package unnamed;

public interface RendererFactory2 {
    MediaRenderer getRenderer();

    MediaRenderer createRenderer(RendererContext context, RendererOptions options);
}
