/*
 * Resolves a Glide ModelLoader from a MultiModelLoaderFactory.
 */
package unnamed;

public interface RequestFactory {
    com.bumptech.glide.load.model.ModelLoader resolve(com.bumptech.glide.load.model.MultiModelLoaderFactory options);
}
