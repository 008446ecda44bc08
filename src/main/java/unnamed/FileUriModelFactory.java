/*
 * Builds a ModelLoader for the stored data class by requesting a File loader and a Uri loader of
 * that class from the multi-model factory, then handing both, with the context, to a
 * UriModelLoaderFactory.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.File;

public final class FileUriModelFactory implements RequestFactory
{
  public final Context context;
  public final Class dataClass;
  
  public FileUriModelFactory( final Context context, final Class dataClass )
  {
    this.context = context;
    this.dataClass = dataClass;
  }
  
  @Override
  public ModelLoader resolve( final MultiModelLoaderFactory multiFactory )
  {
    final var fileLoader = multiFactory.build( File.class, this.dataClass );
    final var uriLoader = multiFactory.build( Uri.class, this.dataClass );
    
    return new UriModelLoaderFactory( this.context, fileLoader, uriLoader, this.dataClass );
  }
}
