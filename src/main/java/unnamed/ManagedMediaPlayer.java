/*
 * Wraps MediaPlayer so that setting a data source can be handled by a MediaPlayerBehavior looked
 * up from MAMComponents. Each public setDataSource override passes its arguments to the behavior
 * when one exists, and to the platform method otherwise. The realSetDataSource methods always call
 * the platform method directly. The static create factories mirror MediaPlayer's: the Uri ones
 * build and prepare an instance of this class, and the resource-id ones defer to
 * MediaPlayer.create.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.microsoft.intune.mam.client.app.MAMComponents;
import com.microsoft.intune.mam.client.media.HookedMediaPlayer;
import com.microsoft.intune.mam.client.media.MediaPlayerBehavior;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public class ManagedMediaPlayer extends MediaPlayer implements HookedMediaPlayer {
  /**
   * Null when MAMComponents has no MediaPlayerBehavior. Every override then falls back to the
   * plain MediaPlayer method.
   */
  final MediaPlayerBehavior behavior = (MediaPlayerBehavior) MAMComponents.get(MediaPlayerBehavior.class);

  /**
   * Field initializers run before this body, so behavior has already been looked up when it
   * receives the new player, before any data source is set.
   */
  public ManagedMediaPlayer() {
    if (behavior != null) {
      behavior.initialize(this);
    }
  }

  /**
   * Audio attributes and session id are set before the source and the synchronous prepare.
   * IllegalArgumentException, SecurityException or IOException make it return null, while other
   * exceptions such as IllegalStateException propagate.
   */
  @TargetApi(21)
  public static MediaPlayer create(Context context, Uri uri, SurfaceHolder holder, AudioAttributes audioAttributes, int audioSessionId) {
    ManagedMediaPlayer mp = new ManagedMediaPlayer();
    try {
      mp.setAudioAttributes(audioAttributes);
      mp.setAudioSessionId(audioSessionId);
      // Goes through the Uri overload below, so the behavior sees this source.
      mp.setDataSource(context, uri);
      mp.setDisplay(holder);
      mp.prepare();
      return mp;
    } catch (IllegalArgumentException | SecurityException e) {

    } catch (IOException e) {

    }
    return null;
  }

  @Override
  public MediaPlayer asMediaPlayer() {
    return this;
  }

  /**
   * The realSetDataSource methods call super and skip behavior, giving HookedMediaPlayer callers a
   * way to reach the platform implementation without re-entering these overrides.
   */
  @Override
  public final void realSetDataSource(String path)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.setDataSource(path);
  }

  @Override
  public void setDataSource(FileDescriptor fd, long offset, long length)
      throws IllegalArgumentException, IllegalStateException, IOException {
    if (behavior != null) {
      behavior.setDataSource(fd, offset, length);
    } else {
      super.setDataSource(fd, offset, length);
    }
  }

  @Override
  public final void realSetDataSource(FileDescriptor fd, long offset, long length)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.setDataSource(fd, offset, length);
  }

  @Override
  public final void realSetDataSource(FileDescriptor fd)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.setDataSource(fd);
  }

  @Override
  public final void realSetDataSource(Context context, Uri uri, Map<String, String> headers)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.setDataSource(context, uri, headers);
  }

  @Override
  @TargetApi(26)
  public final void realSetDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
      throws IllegalArgumentException, IllegalStateException, IOException {
    super.setDataSource(context, uri, headers, cookies);
  }

  @Override
  @TargetApi(24)
  public final void realSetDataSource(AssetFileDescriptor afd) throws IllegalStateException, IllegalArgumentException, IOException {
    super.setDataSource(afd);
  }

  @Override
  public void setDataSource(Context context, Uri uri, Map<String, String> headers)
      throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
    if (behavior != null) {
      behavior.setDataSource(context, uri, headers);
    } else {
      super.setDataSource(context, uri, headers);
    }
  }

  @Override
  @TargetApi(26)
  public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
      throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
    if (behavior != null) {
      behavior.setDataSource(context, uri, headers, cookies);
    } else {
      super.setDataSource(context, uri, headers, cookies);
    }
  }

  /**
   * Passing null headers routes the two-argument form through the behavior-aware three-argument
   * overload.
   */
  @Override
  public void setDataSource(Context context, Uri uri)
      throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
    setDataSource(context, uri, null);
  }

  @Override
  public void setDataSource(String path) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
    if (behavior != null) {
      behavior.setDataSource(path);
    } else {
      super.setDataSource(path);
    }
  }

  /**
   * setDisplay is skipped for a null holder, and the exceptions in the catch clauses yield null
   * instead of a player.
   */
  public static MediaPlayer create(Context context, Uri uri, SurfaceHolder holder) {
    MediaPlayer mp = new ManagedMediaPlayer();
    try {
      mp.setDataSource(context, uri);
      if (holder != null) {
        mp.setDisplay(holder);
      }
      mp.prepare();
      return mp;
    } catch (IllegalArgumentException e) {
    } catch (SecurityException e) {
    } catch (IOException e) {
    }
    return null;
  }

  @Override
  public void setDataSource(FileDescriptor fd)
      throws IllegalArgumentException, IllegalStateException, IOException {
    if (behavior != null) {
      behavior.setDataSource(fd);
    } else {
      super.setDataSource(fd);
    }
  }

  /**
   * Delegates to MediaPlayer.create, so the returned player is a plain MediaPlayer and behavior is
   * not involved.
   */
  @TargetApi(21)
  public static MediaPlayer create(Context context, int resId, AudioAttributes audioAttributes, int audioSessionId) {
    return MediaPlayer.create(context, resId, audioAttributes, audioSessionId);
  }

  /**
   * As above, the result is a plain MediaPlayer, not this class.
   */
  public static MediaPlayer create(Context context, int resId) {
    return MediaPlayer.create(context, resId);
  }

  @Override
  @TargetApi(24)
  public void setDataSource(AssetFileDescriptor afd) throws IOException {
    if (behavior != null) {
      behavior.setDataSource(afd);
    } else {
      super.setDataSource(afd);
    }
  }

  /**
   * Passes a null holder, so the player is prepared with no display.
   */
  public static MediaPlayer create(Context context, Uri uri) {
    return create(context, uri, null);
  }

}
