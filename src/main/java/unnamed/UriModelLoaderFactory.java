/*
 * Accepts Uri models that DialogUtils.isSupportedUri approves. For each load it builds a qb1 keyed
 * by a UriDataSpec of the Uri, wrapping a UriDataLoader that receives both delegate loaders, the
 * requested size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Builds load data for {@link Uri Uris}; the data loader it creates gets both delegate loaders.
 */
public final class UriModelLoaderFactory implements rb1 {
  public final Context context;
  public final rb1 primaryLoader;
  public final rb1 fallbackLoader;
  public final Class dataClass;

  public UriModelLoaderFactory(
      Context context,
      rb1 primaryLoader,
      rb1 fallbackLoader,
      Class dataClass) {
    // Keeps the application context, so an Activity passed in is not held by the factory.
    this.context = context.getApplicationContext();
    this.primaryLoader = primaryLoader;
    this.fallbackLoader = fallbackLoader;
    this.dataClass = dataClass;
  }

  @Override
  public final boolean canHandle(final Object data) {
      // The model is cast to Uri, so any other type throws ClassCastException.
      return DialogUtils.isSupportedUri((Uri) data);
  }

  @Override
  public final qb1 b(final Object model, final int width, final int height, final FileSource options) {
    Uri uri = (Uri) model;
    UriDataSpec sourceKey = new UriDataSpec(uri);
    return new qb1(
            sourceKey,
            new UriDataLoader(
                    context,
                    primaryLoader,
                    fallbackLoader,
                    uri,
                    width,
                    height,
                    options,
                    dataClass));
  }
}
