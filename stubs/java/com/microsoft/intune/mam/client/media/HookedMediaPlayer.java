/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * what a hooked MediaPlayer offers its behaviour; the realSetDataSource methods run the
 * platform's own setDataSource.
 */
package com.microsoft.intune.mam.client.media;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public interface HookedMediaPlayer {
    MediaPlayer asMediaPlayer();

    void realSetDataSource(String path) throws IOException;

    void realSetDataSource(FileDescriptor fd) throws IOException;

    void realSetDataSource(FileDescriptor fd, long offset, long length) throws IOException;

    void realSetDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException;

    void realSetDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IOException;

    void realSetDataSource(AssetFileDescriptor afd) throws IOException;
}
